// Stand-in for the Apptentive feedback SDK's log levels (see Apptentive.java).
package com.apptentive.android.sdk;

public class ApptentiveLog {
    public enum Level { VERBOSE, DEBUG, INFO, WARN, ERROR }
}

// Stand-in for the Apptentive feedback SDK's configuration (see Apptentive.java).
package com.apptentive.android.sdk;

public class ApptentiveConfiguration {
    private final String appKey;
    private final String appSignature;
    private ApptentiveLog.Level logLevel = ApptentiveLog.Level.INFO;

    public ApptentiveConfiguration(String appKey, String appSignature) {
        this.appKey = appKey;
        this.appSignature = appSignature;
    }

    public void setLogLevel(ApptentiveLog.Level level) {
        logLevel = level;
    }
}

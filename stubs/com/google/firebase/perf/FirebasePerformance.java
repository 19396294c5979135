// Stand-in for firebase-perf's FirebasePerformance (firebase-perf is served by no registry here):
// traces measure their time on the device and are reported to no Performance Monitoring server.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance instance = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return instance;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}

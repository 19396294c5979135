// Stand-in for play-services-ads' LoadAdError (play-services-ads is not on this build's class path):
// why a banner did not load.
package com.google.android.gms.ads;

public class LoadAdError {
    /** AdRequest's ERROR_CODE_NO_FILL. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int mCode;
    private final String mMessage;

    public LoadAdError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}

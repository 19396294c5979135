package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in for Google Mobile Ads' full-screen ad activity (play-services-ads is not served at the
 * version the program needs): the program only recognises it among the started activities.
 */
public class AdActivity extends Activity {
}

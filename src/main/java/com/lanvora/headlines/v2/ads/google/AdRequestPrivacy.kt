package com.lanvora.headlines.v2.ads.google

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

/** Adds the CCPA (US privacy) string to an AdMob request's network extras; none when it is null. */
fun addUsPrivacyString(builder: AdRequest.Builder, usPrivacyString: String?): AdRequest.Builder {
    if (usPrivacyString == null) return builder
    return builder.addNetworkExtrasBundle(
        AdMobAdapter::class.java,
        Bundle().apply { putString("IABUSPrivacy_String", usPrivacyString) },
    )
}

// Stand-in for play-services-ads' AdMobAdapter: the key class of the AdMob network extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

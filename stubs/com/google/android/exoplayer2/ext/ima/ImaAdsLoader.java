// Stand-in for ExoPlayer's IMA extension loader (extension-ima is not served at any version): the
// player only declares a field of this type; its ads go through the IMA stand-in directly.
package com.google.android.exoplayer2.ext.ima;

public class ImaAdsLoader {
}

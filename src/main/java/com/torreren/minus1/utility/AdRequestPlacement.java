package com.torreren.minus1.utility;

/**
 * Where in the content an ad is requested.
 */
public enum AdRequestPlacement {
    PreRoll,
    MidRoll,
    PostRoll
}

/*
 * Passes the seed, the constant 31 and the string to c_2.e.
 */
package com.torsano.cliprefactoring.data.cache.model;

import androidx.compose.animation.core.c_2;

public abstract class ModelHashString {

    public static int hashString(String str, int i) {
        return c_2.e(i, 31, str);
    }
}

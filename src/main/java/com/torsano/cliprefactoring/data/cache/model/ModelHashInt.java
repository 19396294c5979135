/*
 * Combines two ints by passing them, with the constant 31, to c_2.a.
 */
package com.torsano.cliprefactoring.data.cache.model;

import androidx.compose.animation.core.c_2;

public abstract class ModelHashInt {

    public static int combineInts(int i, int i2) {
        return c_2.a(i, i2, 31);
    }
}

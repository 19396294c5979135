/*
 * Passes the seed, the constant 31 and the list to c_2.f and returns its result.
 */
package com.torsano.cliprefactoring.data.cache.model;

import androidx.compose.animation.core.c_2;

import java.util.List;

public abstract class ModelHashList {

    public static int hashList(int i, List list) {
        return c_2.f(i, 31, list);
    }
}

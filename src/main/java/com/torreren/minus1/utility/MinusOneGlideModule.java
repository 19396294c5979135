package com.torreren.minus1.utility;

import android.content.Context;

/**
 * Sends image cache errors to the app log instead of the default handling.
 */
public class MinusOneGlideModule extends f2.a_2 {

    @Override
    public void b(Context context, k1.f_2 builder)
    {
        final t1.a_2.b_2 logCacheErrorHandler = w5.a_2::c;
        // Both the disk and source executors get the same handler, so failures from either are
        // logged the same way.
        builder.d(t1.a_2.i(logCacheErrorHandler));
        builder.b(t1.a_2.f(logCacheErrorHandler));
    }
}

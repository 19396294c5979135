/*
 * Configures Glide's app-wide options so that throwables escaping its disk cache and source
 * loading threads are logged through Timber as errors; both executors share one handler.
 */
package com.torreren.minus1.utility;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.module.AppGlideModule;

import timber.log.Timber;

@GlideModule
public class MinusOneGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder)
    {
        final GlideExecutor.UncaughtThrowableStrategy logCacheErrorHandler = Timber::e;
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor(logCacheErrorHandler));
        builder.setSourceExecutor(GlideExecutor.newSourceExecutor(logCacheErrorHandler));
    }
}

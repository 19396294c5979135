/*
 * Builds an ImagePreloader on each get(), taking a Context, a StoriesSource and an ImageLoader
 * from the providers.
 */
package com.torsano.data.preloading;

import android.content.Context;

import coil.ImageLoader;

import com.torsano.data.stories.StoriesSource;
import com.torsano.ui.common.ViewStateHelper;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Factory for [com.torsano.data.preloading.ImagePreloader]
 */
public final class PreloadServiceFactory implements Factory {
    public final Factory context;
    public final Provider imageLoader;
    public final Provider stories;

    /**
     * The arguments map by position: the second goes to stories and the third to imageLoader.
     * Swapping them only fails at get(), when the casts run.
     */
    public PreloadServiceFactory(InstanceFactory provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        this.context = provider;
        this.stories = provider2;
        this.imageLoader = provider3;
    }

    @Override
    public final Object get() {
        // ViewStateHelper is not injected; each get() creates a new one.
        return new ImagePreloader((Context) this.context.get(), (StoriesSource) this.stories.get(), new ViewStateHelper(), (ImageLoader) this.imageLoader.get());
    }
}

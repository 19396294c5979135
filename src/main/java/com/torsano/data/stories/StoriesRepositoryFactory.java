/*
 * Builds a StoryDao from twelve injected providers. The constructor only stores the providers, and
 * nothing is resolved until get() is called. Then every provider is asked for its value, cast to
 * the type StoryDao expects, and passed in a fixed order. Each get() call constructs a new
 * StoryDao from whatever the providers return at that moment.
 */
package com.torsano.data.stories;

import com.torsano.data.platform.PlatformInfo;
import com.torsano.data.settings.SettingsStore;
import com.torsano.data.storage.StorageStore;
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes;
import com.torsano.domain.usecases.data.AttributeSync;
import com.torsano.domain.usecases.data.DataUsage;
import com.torsano.ui.common.ClipsState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesRepositoryFactory implements Factory {
    public final Provider apiQueue;
    public final Provider attributes;
    public final Provider attributeSync;
    public final Provider clipsState;
    public final Provider dataUsage;
    public final Provider networkSource;
    public final Provider platformStore;
    public final Provider platformInfo;
    public final Provider queueSource;
    public final Provider settingsStore;
    public final Provider storageStore;
    public final Provider storiesSource;

    /**
     * Parameters are stored by position, and their order differs from the order the fields are
     * declared in. The first goes to platformInfo, the second to platformStore, and so on through
     * the twelfth to attributeSync. The order must match the provider wiring, or the casts in
     * get() throw a ClassCastException. Some parameters are javax.inject.Provider and others
     * dagger.internal.Provider, so which type goes in each slot also matters.
     */
    public StoriesRepositoryFactory(Provider provider, dagger.internal.Provider provider2, Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, Provider provider8, Provider provider9, Provider provider10, dagger.internal.Provider provider11, dagger.internal.Provider provider12) {
        this.platformInfo = provider;
        this.platformStore = provider2;
        this.storiesSource = provider3;
        this.clipsState = provider4;
        this.networkSource = provider5;
        this.queueSource = provider6;
        this.apiQueue = provider7;
        this.settingsStore = provider8;
        this.attributes = provider9;
        this.storageStore = provider10;
        this.dataUsage = provider11;
        this.attributeSync = provider12;
    }

    @Override
    public final Object get() {
        // The arguments follow StoryDao's constructor order. platformStore is cast to SessionStore
        // and attributes to StorytellerUserAttributes, so a provider bound to another type fails
        // here rather than at construction.
        return new StoryDao(
                        (PlatformInfo) this.platformInfo.get(),
                        (SessionStore) this.platformStore.get(),
                        (StoriesSource) this.storiesSource.get(),
                        (ClipsState) this.clipsState.get(),
                        (NetworkSource) this.networkSource.get(),
                        (QueueSource) this.queueSource.get(),
                        (ApiQueue) this.apiQueue.get(),
                        (SettingsStore) this.settingsStore.get(),
                        (StorytellerUserAttributes) this.attributes.get(),
                        (StorageStore) this.storageStore.get(),
                        (DataUsage) this.dataUsage.get(),
                        (AttributeSync) this.attributeSync.get()
                );
    }
}

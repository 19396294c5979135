/*
 * Keeps a list of clips in a MutableStateFlow and republishes it as one StateFlow bound to the
 * caller's CoroutineScope, merged with a second, lazily built state flow and an update trigger.
 * The constructor stores the feed, store, story and mapping collaborators. It then builds
 * clipsFlow by combining clipList, getStateFlow() and updateTrigger through ClipStatesCombiner and
 * sharing the result with stateIn, starting from an empty list.
 */
package com.torsano.cache.clips;

import com.torsano.data.clips.ports.ClipCachePort;
import com.torsano.data.stories.StoryCache;
import com.torsano.data.stories.StoryRepository;
import com.torsano.domain.clips.ClipFeed;
import com.torsano.domain.clips.ClipMapper;
import com.torsano.domain.clips.ClipSorter;
import com.torsano.domain.clips.ClipStore;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ClipCache implements ClipCachePort {

    public boolean initialized;
    public final ClipFeed clipFeed;
    public final ClipStore clipStore;
    public final StoryCache storyCache;
    public final StoryRepository storyRepository;
    public final ClipMapper clipMapper;
    public final ClipSorter clipSorter;

    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Built on the first getValue(). Because the constructor calls getStateFlow(), this flow
     * exists from construction onward.
     */
    public final Lazy stateFlow$delegate = LazyKt.lazy(StateFlowInitializer.INSTANCE);

    public final Lazy pendingFlows$delegate = LazyKt.lazy(PendingFlowsInitializer.INSTANCE);

    public final Lazy emptyFlows$delegate = LazyKt.lazy(EmptyFlowsInitializer.INSTANCE);

    public final MutableStateFlow clipList = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

    public final Lazy loadedIds$delegate = LazyKt.lazy(LoadedIdsInitializer.INSTANCE);

    public final Lazy viewCounts$delegate = LazyKt.lazy(ViewCountsInitializer.INSTANCE);

    /**
     * Holds a plain Object. A new Object never equals the previous value, so assigning one always
     * makes the combined flow recompute, even when clipList and the state flow are unchanged.
     */
    public final MutableStateFlow updateTrigger = StateFlowKt.MutableStateFlow(new Object());

    public final StateFlow clipsFlow;

    public final Lazy defaultsLazy$delegate;

    public ClipCache(ClipFeed clipFeed, ClipStore clipStore, CoroutineScope coroutineScope, StoryCache storyCache, StoryRepository storyRepository, ClipMapper clipMapper, ClipSorter clipSorter) {
        this.clipFeed = clipFeed;
        this.clipStore = clipStore;
        this.storyCache = storyCache;
        this.storyRepository = storyRepository;
        this.clipMapper = clipMapper;
        this.clipSorter = clipSorter;
        // Allocations whose results are never kept.
        StateFlowKt.MutableStateFlow(null);
        new LinkedHashSet<>();
        // This runs after the field initializers, so clipList, updateTrigger and the lazy delegate
        // are already set when combine reads them.
        Flow combined = FlowKt.combine(this.clipList, getStateFlow(), this.updateTrigger, new ClipStatesCombiner(this, null));
        this.clipsFlow = FlowKt.stateIn(combined, coroutineScope, SharingStarted.Companion.b(), EmptyList.INSTANCE);
        this.defaultsLazy$delegate = LazyKt.lazy(DefaultsInitializer.INSTANCE);
    }

    public final MutableStateFlow getStateFlow() {
        return (MutableStateFlow) this.stateFlow$delegate.getValue();
    }
}

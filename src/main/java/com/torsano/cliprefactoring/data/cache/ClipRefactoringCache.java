/*
 * Holds the clip cache's shared state: three concurrent maps, two insertion-ordered ID sets, an
 * insertion-ordered story map, a state flow that starts as an empty map, and a provider that stays
 * null until it is assigned.
 */
package com.torsano.cliprefactoring.data.cache;

import com.torsano.cliprefactoring.domain.providers.ClipProvider;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ClipRefactoringCache implements ClipRefactoringCacheContract {

    public final ConcurrentHashMap clipsById = new ConcurrentHashMap<>();

    public final ConcurrentHashMap clipsByStory = new ConcurrentHashMap<>();

    public final ConcurrentHashMap clipViews = new ConcurrentHashMap<>();

    /**
     * Unlike the maps above, these LinkedHashSets and storyClips keep insertion order and are not
     * thread-safe.
     */
    public final LinkedHashSet pendingIds = new LinkedHashSet<>();

    public final LinkedHashSet removedIds = new LinkedHashSet<>();

    public final MutableStateFlow cacheState = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());

    public final LinkedHashMap storyClips = new LinkedHashMap<>();

    public ClipProvider provider;
}

/*
 * Merges pager and clip event handling into one object by forwarding each interface to its
 * injected handler, and also holds clip and ads state, a coroutine scope and an optional list
 * delegate.
 */
package com.torsano.ui.list.delegate

import com.torsano.ui.common.AdsState
import com.torsano.ui.common.ClipsState
import com.torsano.ui.list.StorytellerListViewDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ClipDelegateController(
    private val storyRepoDelegate: ClipsState,
    private val storyPagerActivityDelegate: AdsState,
    private val clipPagerEventHandler: ClipPagerEventHandling,
    private val clipEventHandling: ClipEventHandling,
    private val coroutineScope: CoroutineScope,
) : ClipPagerEventHandling by clipPagerEventHandler,
    ClipEventHandling by clipEventHandling {
    /**
     * Nullable; both shown handler implementations skip the callback when it is null.
     */
    private var delegate: StorytellerListViewDelegate? = null
    private var delegatesJob: Job? = null
}

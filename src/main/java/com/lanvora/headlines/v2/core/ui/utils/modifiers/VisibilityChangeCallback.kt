/*
 * Works as an onGloballyPositioned callback that starts a one-second job when the node becomes
 * visible enough and cancels it when the node drops below the threshold. jobState holds the
 * pending job, and null means no timer, so repeated passes while visible never start a second job.
 * A finished job stays stored, so no new timer starts until the node drops below the threshold.
 */
package com.lanvora.headlines.v2.core.ui.utils.modifiers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import timber.log.Timber

internal class VisibilityChangeCallback(
    private val store: ScreenInteractionStore,
    private val info: ScreenInteractionStore.InteractionInfo?,
    private val jobState: MutableState<Job?>,
    private val scope: CoroutineScope,
    private val onVisible: () -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Once the store contains info, positioning passes neither start nor cancel jobs.
        if (store.contains(info)) return

        jobState.run {
            val isVisibleEnough = coordinates.isVisibleEnough()
            if (isVisibleEnough && value == null) {
                Timber.d("Visibility job start")
                val visibilityCheck = {
                    if (!store.contains(info)) {
                        onVisible()
                    }
                }
                value = scope.launchVisibilityJob(visibilityCheck)
            } else if (!isVisibleEnough && value != null) {
                // Resetting to null lets the next visible-enough pass start a fresh one-second
                // wait.
                value?.cancel()
                value = null
            }
        }
    }
}

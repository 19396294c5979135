/*
 * Builds the content of a custom bottom sheet: a drag handle, an optional header, then either a
 * body lambda that is handed a sheet-action callback or, when no body is given, a vertically
 * scrollable footer wired to manual nested scrolling. The constructor captures the sheet state,
 * animation and dismissal inputs, and invoke composes them. Both branches build a
 * BottomSheetActionLambda from the same inputs and differ only in its last integer argument.
 * Overscroll is switched off around both branches.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.overscroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * headerContent and bodyContent are nullable, but footerContent is not, even though the footer is
 * composed only when bodyContent is null.
 */
class BottomSheetContentLambda(
    private val headerContent: (@Composable ColumnScope.() -> Unit)?,
    private val bodyContent: (@Composable ColumnScope.(() -> Unit) -> Unit)?,
    private val contentPadding: PaddingValues,
    private val scrollState: ScrollState,
    private val sheetState: CustomBottomSheetState,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val dragOffset: Float,
    private val onOffsetChange: (Float) -> Unit,
    private val footerContent: @Composable ColumnScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // The column fills the sheet and centres its children horizontally, so the drag handle
        // sits in the middle while the inner columns start-align their own children.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The drag handle is always drawn first, whatever combination of header and body is
            // supplied.
            androidx.compose.material3.BottomSheetDefaults.DragHandle()

            // Header content - not clipped by imePadding
            if (headerContent != null) {
                // The header wraps its own height, leaving the remaining parent height to the body Column below.
                // Measure both together when changing sizes.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    headerContent()
                }
            }

            // Disable over-scroll at the composition local level
            CompositionLocalProvider(
                LocalOverscrollFactory provides null
            ) {
                // Body content or footer content
                if (bodyContent != null) {
                    // imePadding is applied only when there is no header, so with a header the
                    // body is not lifted above the keyboard. contentPadding comes after imePadding
                    // and therefore sits inside it.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .then(if (headerContent == null) Modifier.imePadding() else Modifier)
                            .then(Modifier.padding(contentPadding)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The keys include dragOffset, a Float, so every change in drag offset
                        // builds a new action; without it the action would keep the offset it was
                        // created with.
                        val sheetAction = remember(sheetState, onDismiss, scope, offsetAnimatable, dragOffset, onOffsetChange) {
                            BottomSheetActionLambda(
                                sheetState,
                                onDismiss,
                                scope,
                                offsetAnimatable,
                                dragOffset,
                                onOffsetChange,
                                2
                            )
                        }
                        // The body receives the action as a plain () -> Unit and decides when to
                        // call it.
                        bodyContent(sheetAction)
                    }
                } else {
                    // Scrollable content
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .then(
                                if (headerContent == null) {
                                    Modifier.imePadding()
                                } else {
                                    // With a header present, this branch adds no modifier, so the
                                    // scrollable column is not IME-padded either.
                                    Modifier
                                }
                            )
                            .verticalScroll(scrollState, enabled = true)
                            .overscroll(null) // Disable over-scroll
                            .manualBottomSheetNestedScroll(
                                scrollState,
                                remember(sheetState, onDismiss, scope, offsetAnimatable, dragOffset, onOffsetChange) {
                                    // This is the same construction as the body branch but with 3
                                    // instead of 2. It is passed with the same scrollState that
                                    // verticalScroll uses, so both modifiers read one scroll
                                    // position.
                                    BottomSheetActionLambda(
                                        sheetState,
                                        onDismiss,
                                        scope,
                                        offsetAnimatable,
                                        dragOffset,
                                        onOffsetChange,
                                        3
                                    )
                                }
                            )
                            .then(Modifier.padding(contentPadding)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Padding is applied after verticalScroll, so it lies inside the scrolled
                        // area and moves with the footer rather than staying fixed.
                        footerContent()
                    }
                }
            }
        }
    }
}

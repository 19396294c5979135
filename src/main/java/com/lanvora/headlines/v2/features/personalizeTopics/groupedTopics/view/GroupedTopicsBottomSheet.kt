/*
 * Shows a modal bottom sheet where the user picks topics from named groups and saves them.
 * GroupedTopicsBottomSheet collects the view model's state and one-off effects and decides whether
 * the sheet is shown. GroupedTopicsBottomSheetLayout draws the sheet only once a model exists,
 * with the title above the topic list. GroupedTopicsBottomSheetContent keeps the working selection
 * and hands it back on Done. A save goes to the view model as SaveTopics, and its Updated effect
 * is turned into the onSaved callback with a resolved message.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.composables.PrimaryButton
import com.lanvora.headlines.v2.core.ui.composables.customBottomSheet
import com.lanvora.headlines.v2.core.ui.resources.sheetBackground
import com.lanvora.headlines.v2.core.ui.resources.secondaryTextColor
import com.lanvora.headlines.v2.core.ui.resources.titleTextColor
import com.lanvora.headlines.v2.core.ui.resources.colorWithAlpha
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.utils.withNonScaledSp
import com.lanvora.headlines.v2.core.ui.utils.rememberSystemBarsController
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.model.GroupedTopicsModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.resources.doneButtonShapeSize
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.resources.groupedTopicsDimen
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.GroupedTopicsViewModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.GroupedTopicsState
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.SaveTopics
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.Updated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupedTopicsBottomSheet(
    viewModel: GroupedTopicsViewModel = hiltViewModel(),
    onSaved: (Boolean, String) -> Unit,
) {
    // Each new state from the view model recomposes the sheet, so its model and saved selection
    // stay current.
    val uiState by viewModel.container.stateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val systemBarsController = rememberSystemBarsController()
    val sheetState = rememberModalBottomSheetState()
    val bottomSheetVisibleState = remember { mutableStateOf(false) }

    val sheetVisibilityState = remember { mutableStateOf(true) }

    // Runs after every successful recomposition, so the status bar icon setting is reapplied each
    // time the sheet recomposes.
    SideEffect {
        systemBarsController.setStatusBarIcon(true)
    }

    // Keyed on Unit, so the collector starts once and lives as long as this composable does, not
    // the sheet. An Updated effect that arrives after the sheet has closed still reaches onSaved.
    // Its message resource is resolved with the context captured here.
    LaunchedEffect(Unit) {
        viewModel.container.sideEffectFlow.collect {
            when (it) {
                is Updated -> {
                    onSaved(it.isSuccess, context.getString(it.messageRes))
                }
                else -> Unit
            }
        }
    }

    // The key starts as true, so the first run calls reEnable and then marks the sheet visible. A
    // false key would partly collapse the sheet first and then hide it.
    LaunchedEffect(sheetVisibilityState.value) {
        if (sheetVisibilityState.value) {
            viewModel.reEnable()
            bottomSheetVisibleState.value = true
        } else {
            sheetState.partialExpand()
            bottomSheetVisibleState.value = false
        }
    }

    AppTheme {
        // The layout gets the mutable visibility flag so that it can close itself.
        GroupedTopicsBottomSheetLayout(
            viewModel = viewModel,
            uiState = uiState,
            scope = scope,
            sheetState = sheetState,
            onSaved = onSaved,
            bottomSheetVisibleState = bottomSheetVisibleState
        )
    }
}

@Composable
fun GroupedTopicsBottomSheetContent(
    data: GroupedTopicsModel,
    preSelectedTopics: Set<String>,
    onDoneButtonClick: (selectedTopicIds: Set<String>) -> Unit,
    onDismissRequest: () -> Unit
) {
    val haptic = LocalHapticFeedback.current
    // Seeded once from the saved selection and then changed locally by taps until Done.
    val selectedTopics = remember { mutableStateOf(preSelectedTopics) }
    val isButtonEnabled = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // Keyed on the incoming selection. When the view model publishes a new saved set, local edits
    // are replaced by it.
    LaunchedEffect(preSelectedTopics) {
        selectedTopics.value = preSelectedTopics
    }

    Box {
        // The bottom padding equals the height of the button bar drawn over it, so the last topics
        // can scroll out from under the button.
        Column(
            modifier = Modifier
                .padding(bottom = groupedTopicsDimen())
                .padding(horizontal = AppTheme.dimensions.paddingHorizontal)
                .verticalScroll(scrollState)
                .customBottomSheet(scrollState) { onDismissRequest() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Groups are drawn in model order. A topic id picked in two groups is still one entry,
            // because the selection is a set.
            data.categoryGroups.forEach {
                // Each group adds to or removes from the same shared selection.
                GroupedTopicsContent(
                    title = it.name,
                    scrollEnabled = isButtonEnabled.value,
                    topics = it.topics,
                    onTopicSelected = { topic ->
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        selectedTopics.value = selectedTopics.value + topic
                    },
                    onTopicDeselected = { topic ->
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        selectedTopics.value = selectedTopics.value - topic
                    }
                )
            }
            Spacer(Modifier.height(AppTheme.dimensions.large))
        }
        // While the flag is false it is recomputed during composition. For example, with a saved
        // set {a} and an untouched selection {a} it becomes true at once. Once it is true this
        // block leaves composition and the flag stays true. With an empty saved set it stays
        // false, so no group gets scrolling enabled.
        if (!isButtonEnabled.value) {
            isButtonEnabled.value = selectedTopics.value == preSelectedTopics &&
                    preSelectedTopics.isNotEmpty()
            // Runs once, after the first composition of this branch. It sets the flag from whether
            // any topics were already saved, whatever the current selection is.
            LaunchedEffect(Unit) {
                isButtonEnabled.value = preSelectedTopics.isNotEmpty()
            }
        }
        // Drawn after the Column inside the Box, so it sits on top of the list with the sheet's
        // background behind the button.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1.0f)
                .height(groupedTopicsDimen())
                .background(sheetBackground()),
            contentAlignment = Alignment.Center
        ) {
            PrimaryButton(
                modifier = Modifier.align(Alignment.Center),
                text = data.buttonText,
                textColor = titleTextColor(),
                backGroundColor = Color.Black,
                disabledBackgroundColor = colorWithAlpha(Color.Black, 40.0f),
                disabledTextColor = titleTextColor(),
                shapeSize = doneButtonShapeSize(),
                // As on the full screen, an empty selection can't be saved.
                enabled = selectedTopics.value.isNotEmpty(),
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onDoneButtonClick(selectedTopics.value)
                }
            )
        }
    }
}

/**
 * Centered title and subtitle that sit above the scrolling topic column inside the sheet, so they
 * stay in place while topics scroll.
 */
@Composable
fun GroupedTopicsBottomSheetContentTitle(data: GroupedTopicsModel) {

    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = AppTheme.dimensions.paddingHorizontal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        //title
        Text(
            modifier = Modifier
                .padding(top = AppTheme.dimensions.small)
                .align(Alignment.CenterHorizontally),
            text = data.title,
            color = Color.Black,
            style = MaterialTheme.typography.titleLarge
                .copy(
                    fontWeight = FontWeight.Bold
                )
                .withNonScaledSp()
        )

        //subTitle
        Text(
            modifier = Modifier
                .padding(
                    top = AppTheme.dimensions.medium,
                    bottom = AppTheme.dimensions.large
                )
                .align(Alignment.CenterHorizontally),
            text = data.subTitle,
            color = secondaryTextColor(),
            style = MaterialTheme.typography.bodyMedium
                .withNonScaledSp()
        )

    }
}

/**
 * The sheet while it is marked visible: the title over the topics. Done saves the choice through
 * the view model, whose Updated effect reaches onSaved; Done and a dismiss close the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupedTopicsBottomSheetLayout(
    viewModel: GroupedTopicsViewModel,
    uiState: GroupedTopicsState,
    scope: CoroutineScope,
    sheetState: SheetState,
    onSaved: (Boolean, String) -> Unit,
    bottomSheetVisibleState: MutableState<Boolean>,
) {
    // Copied to a local so the null check below smart-casts it for the rest of the function.
    val model = uiState.model
    // Nothing is composed until the sheet is marked visible and a model has loaded. Clearing the
    // flag removes the whole ModalBottomSheet.
    if (!bottomSheetVisibleState.value || model == null) return
    // Hides the sheet first and only then clears the flag. invokeOnCompletion also runs if the
    // hide is cancelled, so the flag is cleared either way. Clearing it first would drop the sheet
    // without its hide animation.
    val close = { scope.launch { sheetState.hide() }.invokeOnCompletion { bottomSheetVisibleState.value = false } }
    // A swipe or scrim tap has already dismissed the sheet, so this only clears the flag without
    // calling hide again.
    ModalBottomSheet(
        onDismissRequest = { bottomSheetVisibleState.value = false },
        sheetState = sheetState,
        containerColor = sheetBackground(),
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        GroupedTopicsBottomSheetContentTitle(model)
        GroupedTopicsBottomSheetContent(
            data = model,
            preSelectedTopics = uiState.selectedTopicIds,
            onDoneButtonClick = { topicIds ->
                viewModel.onEvent(SaveTopics(topicIds))
                close()
            },
            onDismissRequest = { close() },
        )
    }
}

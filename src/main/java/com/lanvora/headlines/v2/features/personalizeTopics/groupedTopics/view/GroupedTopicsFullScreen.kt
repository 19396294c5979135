/*
 * Shows a full-screen topic picker whose title, subtitle and category groups come from the view
 * model's state, and reports the outcome of a save to the caller. GroupedTopicsFullScreen collects
 * the container's state, sends OnScreenDisplayed once, and listens for side effects. ThemedContent
 * composes nothing until the state holds a model. GroupedTopicsFullScreenContent keeps the user's
 * picks in local state and sends them as a SaveTopics event when the button is pressed. An Updated
 * side effect then reaches onSaved with its resolved message and, when navigation is present,
 * sends BackAction, while a Back side effect calls goBack on navigation.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.composables.ButtonStatesStyles
import com.lanvora.headlines.v2.core.ui.composables.FullWidthRoundedActionButton
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.gradientColor
import com.lanvora.headlines.v2.core.utils.withDelay
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.model.GroupedTopicsModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.navigation.GroupedTopicsNavigation
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.Back
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.BackAction
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.GroupedTopicsState
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.GroupedTopicsViewModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.OnScreenDisplayed
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.SaveTopics
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.Updated

/**
 * Navigation may be null: an Updated effect still reaches onSaved, but no BackAction is sent and
 * Back does nothing.
 */
@Composable
internal fun GroupedTopicsFullScreen(
    viewModel: GroupedTopicsViewModel = hiltViewModel(),
    navigation: GroupedTopicsNavigation?,
    style: SaveButtonStyle,
    shouldBeEnabled: Boolean,
    onSaved: (isSuccess: Boolean, message: String) -> Unit
) {

    // collectAsState recomposes the screen on every state the container emits.
    val state by viewModel.container.stateFlow.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, so the event is sent and side-effect collection starts once per entry into
    // composition, and it lasts until the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(OnScreenDisplayed(false))

        // Side effects pass through withDelay(700L) before they are handled.
        viewModel.container.sideEffectFlow
            .withDelay(700L)
            .collect { event ->
                when (event) {
                    is Updated -> {
                        // messageRes is a string resource id, resolved with the context captured
                        // at composition.
                        val resources = context.getString(event.messageRes)
                        onSaved(event.isSuccess, resources)
                        // BackAction is sent only when there is navigation to act on a later Back.
                        navigation?.let {
                            viewModel.onEvent(BackAction)
                        }
                    }

                    Back -> {
                        navigation?.goBack()
                    }
                }
            }
    }

    AppTheme {


        ThemedContent(
            shouldBeEnabled = shouldBeEnabled,
            state = state,
            navigation = navigation,
            viewModel = viewModel,
            style = style,
            onSaved = onSaved
        )

    }


}

/** The screen's title and subtitle over the topics; a choice is saved through the view model. */
@Composable
private fun ThemedContent(
    shouldBeEnabled: Boolean,
    state: GroupedTopicsState,
    navigation: GroupedTopicsNavigation?,
    viewModel: GroupedTopicsViewModel,
    style: SaveButtonStyle,
    onSaved: (isSuccess: Boolean, message: String) -> Unit
) {
    // While the state carries no model, nothing is composed.
    val model = state.model ?: return
    // When shouldBeEnabled is false the whole column is drawn at 40% opacity.
    Column(Modifier.fillMaxSize().background(Color.White).alpha(if (shouldBeEnabled) 1f else 0.4f)) {
        Text(
            model.title,
            modifier = Modifier.padding(AppTheme.dimensions.paddingHorizontal),
            style = AppTheme.typography.h3,
        )
        Text(
            model.subTitle,
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingHorizontal),
            style = AppTheme.typography.body,
        )
        // The content's save callback becomes a SaveTopics event carrying the chosen ids.
        GroupedTopicsFullScreenContent(model, state.selectedTopicIds, style) { viewModel.onEvent(SaveTopics(it)) }
    }
}

/**
 * Picks live in local state, so toggling a topic does not reach the view model until the button is
 * pressed.
 */
@Composable
private fun GroupedTopicsFullScreenContent(
    model: GroupedTopicsModel,
    selectedTopicIds: Set<String>,
    style: SaveButtonStyle,
    onSaved: (Set<String>) -> Unit
) {

    // remember has no key, so a new selectedTopicIds does not reset this state by itself; the
    // effect below receives the state whenever the ids change.
    val chosenTopics = remember { mutableStateOf(selectedTopicIds) }
    val shouldScroll = remember { mutableStateOf(false) }

    // The effect restarts each time selectedTopicIds changes, handing it and the local picks to
    // GroupedTopicsFullScreenContentEffect.
    LaunchedEffect(selectedTopicIds) {
        GroupedTopicsFullScreenContentEffect(
            chosenTopicsState = chosenTopics,
            selectedTopicIds = selectedTopicIds
        )
    }

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimensions.paddingHorizontal
                )
                .weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each category group becomes one GroupedTopicsContent. Because the picks are a Set,
            // selecting an id twice or deselecting an absent one leaves them unchanged.
            model.categoryGroups.forEach {
                GroupedTopicsContent(
                    title = it.name,
                    scrollEnabled = shouldScroll.value,
                    topics = it.topics,
                    onTopicSelected = { topicId ->
                        chosenTopics.value = chosenTopics.value + topicId
                    },
                    onTopicDeselected = { topicId ->
                        chosenTopics.value = chosenTopics.value - topicId
                    }
                )
            }
        }

        // Evaluated once until it becomes true
        if (!shouldScroll.value) {
            // This state is written during composition. With saved ids {"a","b"} and untouched
            // picks {"a","b"}, it turns true at once. With no saved ids, it stays false here.
            shouldScroll.value = chosenTopics.value == selectedTopicIds && selectedTopicIds.isNotEmpty()
            // Keyed on Unit, so it runs once while this branch is composed and is cancelled when
            // shouldScroll turns true and the branch leaves composition.
            LaunchedEffect(Unit) {
                ValidateSelection(
                    scrollEnabled = shouldScroll,
                    selectedTopicIds = selectedTopicIds

                )
            }
        }

        // Save Button: as wide as the screen and no taller than the button, so the weighted list
        // above keeps the rest of the height.
        Box(modifier = Modifier.fillMaxWidth()) {
            val buttonPadding = AppTheme.dimensions.paddingVertical
            // A non-null style.bottomPadding overrides the bottom padding; otherwise the theme's
            // vertical padding is used, as it is on top.
            val customBottomPadding = style.bottomPadding ?: buttonPadding

            // The button is enabled only while at least one topic is picked. Its disabled colors
            // are the style's colors at style.disabledAlpha, and a null style.height falls back to
            // the theme's button height.
            FullWidthRoundedActionButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = AppTheme.dimensions.paddingHorizontal,
                        top = buttonPadding,
                        end = AppTheme.dimensions.paddingHorizontal,
                        bottom = customBottomPadding
                    ),
                buttonText = model.buttonText,
                enabled = chosenTopics.value.isNotEmpty(),
                styles = ButtonStatesStyles(
                    backgroundColor = Brush.linearGradient(listOf(gradientColor, gradientColor)),
                    fontWeight = FontWeight.Bold,
                    disabledColors = ButtonStatesStyles.ButtonStyle(
                        containerColor = style.backgroundColor.copy(alpha = style.disabledAlpha),
                        contentColor = style.contentColor.copy(alpha = style.disabledAlpha)
                    ),
                    enabledColors = ButtonStatesStyles.ButtonStyle(
                        containerColor = style.backgroundColor,
                        contentColor = style.contentColor
                    )
                ),
                height = style.height ?: AppTheme.dimensions.buttonHeight
            ) {
                // This sends the current local picks, which may differ from the saved
                // selectedTopicIds.
                onSaved(chosenTopics.value)
            }
        }
    }
}

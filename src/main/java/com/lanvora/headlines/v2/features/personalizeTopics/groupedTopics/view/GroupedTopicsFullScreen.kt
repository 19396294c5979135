package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.composables.ButtonStatesStyles
import com.lanvora.headlines.v2.core.ui.composables.fullWidthRoundedActionButton
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.MainTheme
import com.lanvora.headlines.v2.core.ui.resources.dimensions
import com.lanvora.headlines.v2.core.ui.resources.gradientColor
import com.lanvora.headlines.v2.core.utils.withDelay
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.model.GroupedTopicsModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.navigation.GroupedTopicsNavigation
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.Back
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.BackAction
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.GroupedTopicsViewModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.OnScreenDisplayed
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.Updated

@Composable
internal fun GroupedTopicsFullScreen(
    viewModel: GroupedTopicsViewModel = hiltViewModel(),
    navigation: GroupedTopicsNavigation?,
    style: SaveButtonStyle,
    shouldBeEnabled: Boolean,
    onSaved: (isSuccess: Boolean, message: String) -> Unit
) {

    val state by viewModel.uiState.state.collectAsState()
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        // Keyed on Unit, so the displayed event is sent and the collection started once per entry
        // into composition, not on every recomposition.
        viewModel.onEvent(OnScreenDisplayed(false))

        // Each side effect is delivered 700 ms late, so onSaved and navigation run after that
        // pause rather than at once.
        viewModel.uiState.sideEffects
            .withDelay(700L)
            .collect { event ->
                when (event) {
                    is Updated -> {
                        // The message is resolved here because the event carries only a resource
                        // id and a Context is needed to turn it into text.
                        val resources = context.getString(event.messageRes)
                        onSaved(event.isSuccess, resources)
                        // With no navigation the screen stays in place after saving; with
                        // navigation, going back is asked of the view model, which answers with a
                        // Back event handled below.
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

    MainTheme {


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

@Composable
private fun GroupedTopicsFullScreenContent(
    model: GroupedTopicsModel,
    selectedTopicIds: Set<String>,
    style: SaveButtonStyle,
    onSaved: (Set<String>) -> Unit
) {

    // Seeded only on the first composition; later changes to selectedTopicIds reach this state
    // through the LaunchedEffect below, not through remember.
    val chosenTopics = remember { mutableStateOf(selectedTopicIds) }
    val shouldScroll = remember { mutableStateOf(false) }

    // Restarts whenever the incoming selection changes, so chosenTopics can be brought back in
    // line with it.
    LaunchedEffect(selectedTopicIds) {
        GroupedTopicsFullScreenContentEffect(
            chosenTopicsState = chosenTopics,
            selectedTopicIds = selectedTopicIds
        )
    }

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) lets this list take the leftover height so the save button below stays in
        // view while the topics scroll.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensions().screenPadding
                )
                .weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Selection callbacks add or remove a single id; set semantics mean selecting twice or
            // deselecting an absent id leaves the set unchanged.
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
            // On the first composition chosenTopics equals selectedTopicIds, so scrolling turns on
            // as soon as there is at least one preselected topic; an empty preselection keeps it
            // off.
            shouldScroll.value = chosenTopics.value == selectedTopicIds && selectedTopicIds.isNotEmpty()
            // Keyed on Unit, this runs once while the block stays in composition; once
            // shouldScroll is true the block leaves and the effect is cancelled.
            LaunchedEffect(Unit) {
                ValidateSelection(
                    scrollEnabled = shouldScroll,
                    selectedTopicIds = selectedTopicIds

                )
            }
        }

        // Save Button
        Box(modifier = Modifier.fillMaxSize(1f)) {
            val buttonPadding = AppTheme.dimens.buttonVerticalPadding
            // A style without its own bottom padding falls back to the theme's vertical button
            // padding, giving equal top and bottom spacing.
            val customBottomPadding = style.bottomPadding ?: buttonPadding

            fullWidthRoundedActionButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = AppTheme.dimens.buttonHorizontalPadding,
                        top = buttonPadding,
                        end = AppTheme.dimens.buttonHorizontalPadding,
                        bottom = customBottomPadding
                    ),
                text = model.buttonText,
                isEnabled = false,
                buttonStyle = ButtonStatesStyles(
                    backgroundBrush = Brush.linearGradient(listOf(gradientColor, gradientColor)),
                    fontWeight = FontWeight.Bold,
                    colorsDisabled = ButtonStatesStyles.ButtonStyle(
                        backgroundColor = style.backgroundColor.copy(alpha = style.disabledAlpha),
                        textColor = style.contentColor.copy(alpha = style.disabledAlpha)
                    ),
                    colorsEnabled = ButtonStatesStyles.ButtonStyle(
                        backgroundColor = style.backgroundColor,
                        textColor = style.contentColor
                    )
                ),
                buttonHeight = style.height ?: AppTheme.dimens.buttonHeight
            ) {
                // Hands back the current working set, which may differ from selectedTopicIds after
                // the user toggles topics.
                onSaved(chosenTopics.value)
            }
        }
    }
}

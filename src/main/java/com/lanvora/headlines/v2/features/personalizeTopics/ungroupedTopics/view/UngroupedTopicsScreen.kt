/*
 * Shows a topic-picking screen built from a view model's state and sends the user's actions back
 * to the view model as events. customizeContentScreen collects the state flow and hands each value
 * to customizeContentView. It also forwards every navigation event, together with the current
 * state, to the navigation object. customizeContentView handles snackbar messages and system bar
 * transparency, then wraps customizeContent in a Scaffold. customizeContent fills four column
 * slots in order: top bar, title and description, a scrolling group of topic chips, and the update
 * button.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.R
import com.lanvora.headlines.v2.core.ui.composables.ChipsGroup
import com.lanvora.headlines.v2.core.ui.composables.StyledButton
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.utils.rememberSystemBarsController
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.model.UngroupedTopicsStyle
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.navigation.UngroupedTopicsNavigation
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsScreenEvent
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsScreenState
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsViewModel

/**
 * The state flow is collected into a State holder rather than a plain value, so the navigation
 * collector below can read whatever value is current when an event arrives.
 */
@Composable
fun customizeContentScreen(
    model: UngroupedTopicsViewModel = hiltViewModel(),
    ungroupedTopicsNavigation: UngroupedTopicsNavigation,
    screenStyle: UngroupedTopicsStyle
) {

    val viewModel = model
    // collect states
    val state = viewModel.stateHolder.state.collectAsState()

    // Every event from the view is passed to the view model unchanged; no event is filtered or
    // handled here.
    customizeContentView(state.value, screenStyle) { event ->
        viewModel.onEvent(event)
    }

    // forward navigation requests of the view model together with the latest state
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it starts once and is never restarted on recomposition.
        // Reading state.value at collect time is what gives the navigator the latest state instead
        // of the state at launch.
        viewModel.navigationEvents.collect { event ->
            ungroupedTopicsNavigation.navigate(event, state.value)
        }
    }
}

/**
 * Everything shown comes from the state argument, and every interaction leaves through the action
 * callback; the only local state is the snackbar host.
 */
@Composable
fun customizeContentView(
    state: UngroupedTopicsScreenState,
    style: UngroupedTopicsStyle,
    action: (UngroupedTopicsScreenEvent) -> Unit
) {

    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackBarHostState = remember { SnackbarHostState() }
    val customizeStyle = ungroupedTopicsScreenStyle(style)


    // The string is resolved here in composition because stringResource cannot be called inside
    // the coroutine. The effect is keyed on the whole message state, so only an unequal new state
    // relaunches it and shows the message again. A null messageRes shows nothing.
    state.snackBarMsgState.messageRes?.let {
        val msg = stringResource(it)
        LaunchedEffect(state.snackBarMsgState) {
            snackBarHostState.showSnackbar(msg)
        }
    }

    // keep the system bars in sync with the screen state
    val systemBarsController = rememberSystemBarsController()
    // SideEffect runs after every successful composition, so the bars are set to match
    // isTransparent again each time the screen recomposes.
    SideEffect {
        systemBarsController.setTransparentBars(state.isTransparent)
    }

    // In transparent mode the scaffold gets Color.Unspecified, so the screen's own background
    // color is not painted behind the content.
    val mainBackgroundColor =
        if (state.isTransparent) Color.Unspecified else customizeStyle.backgroundColor


    // The padding supplied by Scaffold is passed to the content so it does not sit under the
    // scaffold's reserved areas.
    Scaffold(
        snackbarHost = { SnackbarHost(snackBarHostState) },
        containerColor = mainBackgroundColor
    ) { paddingValues ->
        customizeContent(
            Modifier.padding(paddingValues),
            style,
            state,
            action
        )
    }

}

/**
 * The topics slot uses weight(1f, fill = false). A long list therefore takes at most the height
 * left after the header, title and footer and scrolls inside it, which keeps the update button on
 * screen. A short list takes only its own height.
 */
@Composable
fun customizeContent(
    modifier: Modifier,
    style: UngroupedTopicsStyle,
    state: UngroupedTopicsScreenState,
    action: (UngroupedTopicsScreenEvent) -> Unit
) {
    // The screen style is derived again from the raw style here rather than passed in from
    // customizeContentView.
    val customizeStyle = ungroupedTopicsScreenStyle(style)
    customizeContentColumn(
        modifier = modifier,
        header = {
            TopBar(customizeStyle.backgroundColor, state.isTransparent) {
                // A back press in the top bar becomes an OnBackClick event; navigation itself is
                // left to the view model.
                action.invoke(UngroupedTopicsScreenEvent.OnBackClick)
            }
        },
        title = {
            pickTopicsTitle(
                this,
                titleText = state.title,
                titleStyle = customizeStyle.topicsTitleStyle,
                descriptionText = state.description
            )
        },
        topics = {
            customizeTopicsContainer(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState()),
                list = state.topics,
                customizeStyle = customizeStyle,
                action = action
            )
        },
        footer = {
            updateButton(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = AppTheme.dimensions.contentPadding),
                stringResource(R.string.customize_update_button_text),
                state.isUpdateEnabled,
                customizeStyle
            ) {
                // Whether the button is enabled comes from state.isUpdateEnabled; a click becomes
                // an OnUpdateClick event.
                action.invoke(UngroupedTopicsScreenEvent.OnUpdateClick)
            }
        }
    )
}


/**
 * The caller's modifier, including its padding, is applied to the button itself. The surrounding
 * Box only fills the width and centers the button.
 */
@Composable
fun updateButton(
    modifier: Modifier,
    btnText: String,
    btnEnabled: Boolean,
    customizeStyle: UngroupedTopicsScreenStyle,
    onClick: () -> Unit,
) {

    // buttons
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // update button
        StyledButton(
            modifier = modifier.align(Alignment.Center),
            text = btnText,
            enabled = btnEnabled,
            styles = customizeStyle.buttonStyles,
            testTag = UPDATE_BTN_TEST_TAG,
            onClick = onClick)
    }

}


/**
 * The ColumnScope is passed in explicitly because align is only available inside that scope. Both
 * strings go through AnnotatedString.fromHtml, so HTML markup in the title or description is shown
 * as styled text.
 */
@Composable
fun pickTopicsTitle(
    scope: ColumnScope,
    modifier: Modifier = Modifier,
    titleText: String,
    titleStyle: UngroupedTopicsScreenStyle.TopicsTitleStyle,
    descriptionText: String? = null,
    titleHorizontalPadding: Dp = AppTheme.dimensions.contentPadding
) {

    // apply makes the scope the receiver, which is what lets the Column's modifier call align.
    scope.apply {
        Column(
            modifier = modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = titleHorizontalPadding,
                    top = AppTheme.dimensions.paddingLarge,
                    end = titleHorizontalPadding,
                    bottom = AppTheme.dimensions.paddingMedium
                ),
            verticalArrangement = Arrangement.Top
        ) {

            // title
            Text(
                text = AnnotatedString.fromHtml(titleText),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = titleStyle.titleColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.h3.copy(
                    fontSize = FontSize.title,
                    lineHeight = 24.sp
                )
            )

            // When the description is null, only the title is drawn. An empty but non-null
            // description still emits a Text and its small top padding.
            if (descriptionText != null) {
                // description
                Text(
                    text = AnnotatedString.fromHtml(descriptionText),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = AppTheme.dimensions.paddingSmall),
                    color = titleStyle.descriptionColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.copy(
                        fontSize = FontSize.description,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp
                    )
                )
            }
        }
    }

}

/**
 * An empty list emits nothing, so the weighted, scrollable slot takes no space. Each chip click
 * sends OnTopicClick with the item value that ChipsGroup passes back.
 */
@Composable
fun customizeTopicsContainer(
    modifier: Modifier,
    list: List<UngroupedTopicsViewHolder>,
    customizeStyle: UngroupedTopicsScreenStyle,
    action: (UngroupedTopicsScreenEvent) -> Unit
) {
    if (list.isNotEmpty()) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // topic chips
            ChipsGroup(
                items = list,
                styles = customizeStyle.chipStyles,
                onChipClick = {
                    action.invoke(UngroupedTopicsScreenEvent.OnTopicClick(it))
                })
        }
    }
}

/**
 * The four slots are emitted in a fixed top-to-bottom order. Each slot runs with the Column's
 * scope as receiver so it can use weight and align.
 */
@Composable
fun customizeContentColumn(
    modifier: Modifier,
    header: @Composable ColumnScope.() -> Unit,
    title: @Composable ColumnScope.() -> Unit,
    topics: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        header()
        title()
        topics()
        footer()
    }
}

/**
 * Passed to StyledButton as its testTag, so UI tests can find the update button by this string.
 */
const val UPDATE_BTN_TEST_TAG = "UpdateBtnTestTag"

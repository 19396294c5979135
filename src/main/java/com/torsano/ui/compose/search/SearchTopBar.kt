/*
 * Draws a search top bar with three parts: a back box, a rounded search field with a leading icon
 * and an optional clear button, and a trailing action box that shows a search text button, a
 * filter image or nothing, depending on SearchUiState. User input goes out as SearchAction values
 * through searchEventCallback. The field keeps a local TextFieldValue that is replaced whenever
 * searchUiState.searchText changes, so the state owner's text is what ends up displayed. Three
 * SearchViewModel event flows are collected for as long as the bar is composed, to hide the
 * keyboard, clear the query or refocus the field.
 */
package com.torsano.ui.compose.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import coil.compose.rememberAsyncImagePainter
import com.torsano.R
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.conditional
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.compose.toFontFamily
import com.torsano.ui.search.SearchViewModel
import kotlinx.coroutines.launch
import theming.ThemeColors

/**
 * Colors, the back icon and the font all come from theme, and theme.isDark() picks the dark or
 * light variant in every color choice below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchTopBar(
    modifier: Modifier = Modifier,
    theme: UiTheme.Theme,
    searchViewModel: SearchViewModel,
    searchUiState: SearchUiState,
    searchEventCallback: (SearchAction) -> Unit,
) {

    // One remembered FocusRequester is shared by the text field's focusRequester modifier, the
    // initial-focus effect and the focusSearchEvent collector. The effects run after the first
    // composition, when the modifier is already attached.
    val focusRequester = remember {
        FocusRequester()
    }

    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    val view = LocalView.current
    val context = LocalContext.current
    // Uses plain remember, so this value starts empty again after recreation. The LaunchedEffect
    // keyed on searchUiState.searchText then refills it from state.
    var searchQueryTextFieldValue by remember {
        mutableStateOf(
            TextFieldValue("")
        )
    }
    // Saved with rememberSaveable, so the automatic focus request happens once and is not repeated
    // after the state is restored, for example on rotation.
    var isInitialFocusRequested by rememberSaveable {
        mutableStateOf(false)
    }

    // Set by the back box's onFocusChanged and read by its conditional border, so keyboard focus
    // on the box shows a 2dp outline.
    var backButtonFocus by remember {
        mutableStateOf(false)
    }

    // Does the same job for the trailing action box as backButtonFocus does for the back box.
    var actionButtonFocus by remember {
        mutableStateOf(false)
    }

    // click handler of the trailing search/filter button
    var onActionButtonClick: (() -> Unit)? by remember {
        // Assigned while the action box's when block composes and read by both the outer
        // debounceClickable and the inner clickables. Clicks therefore run whatever the latest
        // branch stored, and null makes them do nothing.
        mutableStateOf<(() -> Unit)?>(null)
    }
    // The Unit key makes this run once each time SearchTopBar enters composition. It is gated
    // further by the saved flag.
    LaunchedEffect(key1 = Unit) {
        if (!isInitialFocusRequested) {
            isInitialFocusRequested = true
            focusRequester.requestFocus()
        }
    }

    // Each collect suspends until cancelled, so the three flows need separate launches. Run one
    // after another, only the first would ever be collected. The launches use the remembered
    // scope, which is cancelled when SearchTopBar leaves composition.
    LaunchedEffect(key1 = Unit) {
        coroutineScope.launch {
            searchViewModel.hideKeyboardEvent.collect {
                // Focus is cleared first and then the IME is hidden through the window insets
                // controller. The controller lookup may return null, hence the safe call.
                focusManager.clearFocus(force = false)
                ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.ime())
            }
        }
        coroutineScope.launch {
            searchViewModel.clearSearchEvent.collect {
                // A clear event is routed straight back into the view model. Any change to
                // searchText then reaches the field through the effect below.
                searchViewModel.clearSearchQuery()
            }
        }
        coroutineScope.launch {
            searchViewModel.focusSearchEvent.collect {
                focusRequester.requestFocus()
            }
        }
    }

    // Rebuilds the field value whenever the state's text changes and puts the cursor at the end.
    // For example, text "cat" gives selection TextRange(3, 3). Typed text that the state echoes
    // back also passes through here, so the selection is reset to the end each time.
    LaunchedEffect(key1 = searchUiState.searchText) {
        searchQueryTextFieldValue = TextFieldValue(
            searchUiState.searchText,
            selection = TextRange(searchUiState.searchText.length, searchUiState.searchText.length)
        )
    }
    // Despite its name, this value is only used as the placeholder text color.
    val iconBackgroundColor = if (theme.isDark()) theme.colors().dark().colorInt() else
        theme.colors().light().colorInt()
    val textColor = if (theme.isDark()) ThemeColors.darkTextColor(theme) else ThemeColors.lightTextColor(theme)
    // The themed back icon is either a packaged drawable or a file loaded asynchronously by Coil.
    // The chevron drawable is the fallback when the file model is null.
    val searchIcon: Painter = when (val drawableResource = theme.icons().back()) {
        is ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource -> {
            painterResource(id = drawableResource.id())
        }

        is ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableFile -> {
            rememberAsyncImagePainter(
                model = drawableResource.file(),
                fallback = painterResource(id = R.drawable.storyteller_ic_new_chevron_left)
            )
        }
    }
    // All text in the bar, including the placeholder, uses the theme font at regular weight.
    val fontFamily: FontFamily = theme.font()
        .toFontFamily(ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.REGULAR)
    // The IME shows a Search key only when search is enabled and the field has text. Otherwise it
    // shows Done: an empty field, or a disabled search with "cat", both give Done.
    val keyboardOptions = if (!searchUiState.isSearchDisabled && (searchQueryTextFieldValue.text.isNotEmpty())
    ) {
        KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        )
    } else {
        KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        )
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // When search is disabled, the default actions apply and no search is sent. Otherwise only
    // onSearch is defined, so Done keeps its default behavior. The search sends searchQuery, not
    // searchText.
    val keyboardAction = if (searchUiState.isSearchDisabled) {
        KeyboardActions.Default
    } else {
        KeyboardActions(
            onSearch = {
                keyboardController?.hide()
                focusManager.clearFocus(force = false)
                searchEventCallback(SearchAction.OnSearchTriggered(searchUiState.searchQuery))
            }
        )
    }

    Row(
        modifier = modifier
            .height(TopBarHeight)
            .fillMaxWidth(1f)
            .padding(start = 8.dp, end = 8.dp, top = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click has no ripple, so the focus border is the only visual feedback. onFocusChanged
        // comes before clickable so it observes the focus target that clickable adds.
        Box(
            modifier = Modifier
                .size(TopBarHeight)
                .onFocusChanged {
                    backButtonFocus = it.isFocused
                }
                .conditional(backButtonFocus) {
                    border(
                        2.dp,
                        Color(if (theme.isDark()) ThemeColors.darkTextColor(theme) else ThemeColors.lightTextColor(theme))
                    )
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    searchEventCallback(SearchAction.OnBackClicked)
                }
        ) {
            // The tint is read with getColor from the dark or light search-icon color resource,
            // with a null resource theme.
            Icon(
                painter = searchIcon,
                contentDescription = stringResource(
                    id = R.string.storyteller_accessibility_backBtn
                ),
                tint = Color(
                    view.context.resources.getColor(
                        if (theme.isDark()) R.color.storyteller_search_icon_dark else R.color.storyteller_search_icon_light,
                        null
                    )
                )
            )
        }
        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) gives the field container all the width left between the back box and the
        // action box.
        Box(
            modifier = Modifier
                .height(40.dp)
                .weight(1f)
                .background(
                    color = colorResource(
                        id = if (theme.isDark()) R.color.storyteller_search_background_dark else R.color.storyteller_search_background_light
                    ),
                    shape = RoundedCornerShape(4.dp)
                )
                .focusable(false),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.focusable(false),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The decorative magnifier is hidden from accessibility with invisibleToUser, so
                // its contentDescription is not announced next to the field's own description.
                Icon(
                    modifier = Modifier
                        .semantics { invisibleToUser() }
                        .padding(start = 8.dp)
                        .size(20.dp)
                        .focusable(false),
                    painter = painterResource(id = R.drawable.storyteller_ic_search_small),
                    contentDescription = stringResource(
                        id = R.string.storyteller_accessibility_searchBtn
                    ),
                    tint = Color(theme.searchIconColor(view.context))
                )
                // The field shows the local value. Each edit is capped, stored locally and
                // reported to the callback.
                BasicTextField(
                    value = searchQueryTextFieldValue,
                    onValueChange = {
                        // the search query is limited to 32 characters
                        var updatedText = it
                        if (it.text.length > 32) {
                            // Input longer than 32 characters is cut to its first 32: pasting 40
                            // characters leaves characters 1 to 32. The callback then receives the
                            // trimmed text.
                            updatedText = updatedText.copy(
                                text = it.text.take(32)
                            )
                        }
                        searchQueryTextFieldValue = updatedText
                        searchEventCallback(SearchAction.SearchTextChanged(searchQueryTextFieldValue.text))
                    },
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged {
                            // OnSearchBoxFocused is sent on every gain of focus. This includes the
                            // automatic request made when the bar first appears.
                            if (it.isFocused) {
                                searchEventCallback(SearchAction.OnSearchBoxFocused)
                            }
                        }
                        .fillMaxWidth(1f)
                        .focusRequester(focusRequester)
                        .padding(horizontal = 2.dp)
                        .background(Color.Transparent)
                        .semantics {
                            // The test tag and accessibility description are set on the field
                            // itself, where the focus requester is also attached.
                            testTag = "Search field"
                            contentDescription = context.resources.getString(
                                R.string.storyteller_accessibility_searchBox
                            )
                        },
                    textStyle = TextStyle.Default.copy(
                        color = Color(textColor),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Start,
                        fontFamily = fontFamily
                    ),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardAction,
                    singleLine = true,
                    cursorBrush = SolidColor(Color(textColor)),
                    decorationBox = { innerTextField ->
                        if (searchQueryTextFieldValue.text.isEmpty()) {
                            // The placeholder is drawn only while the local text is empty.
                            // innerTextField is still drawn after it, so the cursor stays visible
                            // over the hint.
                            Text(
                                text = stringResource(id = R.string.storyteller_search_search),
                                color = Color(iconBackgroundColor),
                                style = LocalTextStyle.current.copy(
                                    color = Color(iconBackgroundColor),
                                    fontSize = 18.sp,
                                    fontFamily = fontFamily
                                )
                            )
                        }
                        innerTextField()
                    }
                )
                // This button only sends OnSearchCleared and hides the keyboard. The field empties
                // once the state's searchText changes and the effect above runs.
                if (searchUiState.showClearButton) {
                    IconButton(
                        onClick = {
                            searchEventCallback(SearchAction.OnSearchCleared)
                            keyboardController?.hide()
                        },
                        modifier = Modifier
                            .padding(
                                top = 0.dp,
                                bottom = 0.dp,
                                start = 0.dp,
                                end = 8.dp
                            )
                            .size(20.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.storyteller_ic_clear_small),
                            contentDescription = stringResource(
                                R.string.storyteller_accessibility_clearBtn
                            ),
                            tint = Color(theme.searchIconColor(view.context))
                        )
                    }
                }
            }
        }
        // One interaction source is shared by whichever inner clickable is composed, the search
        // text or the filter image.
        val actionInteractionSource = remember { MutableInteractionSource() }
        // The outer box is clickable with debouncing. It runs the same handler as the inner
        // element, so a click reaches one handler whether it lands on the box padding or on the
        // content.
        Box(
            modifier = Modifier
                .debounceClickable {
                    onActionButtonClick?.invoke()
                }
                .onFocusChanged {
                    actionButtonFocus = it.isFocused
                }
                .conditional(actionButtonFocus) {
                    border(
                        2.dp,
                        Color(if (theme.isDark()) ThemeColors.darkTextColor(theme) else ThemeColors.lightTextColor(theme))
                    )
                }
                .wrapContentSize()
                .padding(start = 8.dp, end = 8.dp, top = 4.dp)
        ) {
            // showSearchButton is checked first, so when both flags are true only the search
            // button appears.
            when {
                searchUiState.showSearchButton -> {
                    // The lambda is rebuilt on each recomposition, so it reads the current
                    // searchUiState. It searches only when searchText is non-empty, which also
                    // guards clicks arriving through the outer box.
                    onActionButtonClick = {
                        if (searchUiState.searchText.isNotEmpty()) {
                            keyboardController?.hide()
                            focusManager.clearFocus(force = false)
                            searchEventCallback(SearchAction.OnSearchTriggered(searchUiState.searchQuery))
                        }
                    }
                    // The inner clickable is disabled while searchText is empty. A click on the
                    // outer box still reaches the handler, which ignores it in that case.
                    Text(
                        modifier = Modifier
                            .focusable(true)
                            .align(Alignment.Center)
                            .clickable(
                                interactionSource = actionInteractionSource,
                                indication = null,
                                enabled = searchUiState.searchText.isNotEmpty()
                            ) {
                                onActionButtonClick?.invoke()
                            }.semantics {
                                // This description is a fixed English string, not a string
                                // resource.
                                contentDescription = "Search. Button. Enter text in the Search field to Search"
                            }
                        ,
                        text = stringResource(id = R.string.storyteller_search_search),
                        color = Color(textColor)
                    )
                }

                searchUiState.showFilterButton -> {
                    // The filter handler only reports OnFilterClicked and leaves focus and the
                    // keyboard unchanged.
                    onActionButtonClick = { searchEventCallback(SearchAction.OnFilterClicked) }
                    Image(
                        modifier = Modifier
                            .focusable(true)
                            .size(TopBarHeight)
                            .align(Alignment.Center)
                            .clickable(
                                interactionSource = actionInteractionSource,
                                indication = null
                            ) {
                                onActionButtonClick?.invoke()
                            },
                        painter = painterResource(id = R.drawable.storyteller_ic_new_filters_icon),
                        contentDescription = stringResource(
                            id = R.string.storyteller_accessibility_searchFilterBtn
                        ),
                        colorFilter = ColorFilter.tint(Color(textColor))
                    )
                }

                else -> {
                    // With neither button shown, clearing the handler makes the empty outer box
                    // ignore clicks.
                    onActionButtonClick = null
                }
            }
        }
    }
}

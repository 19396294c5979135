/*
 * Compose pieces for an in-app review dialog: a header with a back icon and a centred title, a
 * subtitle, a list of selectable options, a feedback text field, a submit button and a scroll
 * container. Each composable takes its text from InAppReviewDataModel and its look from
 * InAppReviewStyleModel, and it reports taps and typing through callbacks instead of keeping
 * selection state. The feedback field wraps a platform EditText through AndroidView. Its text
 * lives in a remembered Compose state that the TextWatcher writes and bindEditText reads back when
 * the view is created or updated. Typing in the field or focusing it asks the given
 * BringIntoViewRequester to scroll the feedback column into view.
 */
package com.lanvora.sharedlibs.inappreview.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lanvora.sharedlibs.inappreview.R
import com.lanvora.sharedlibs.inappreview.model.InAppReviewDataModel
import com.lanvora.sharedlibs.inappreview.model.InAppReviewStyleModel
import com.lanvora.sharelibs.core.extensions.EMPTY_STRING
import kotlin.collections.withIndex
import kotlinx.coroutines.launch

/**
 * Accessibility description for the header's back icon, so screen readers announce it as a back
 * control.
 */
internal const val BACK_BUTTON_CONTENT_DESC = "Back"
@Composable
internal fun InAppReviewDialogHeader(
    data: InAppReviewDataModel,
    style: InAppReviewStyleModel,
    onClose: () -> Unit
) {
    // The Box is at least 64dp tall and grows with its content. The icon sits at the start, while
    // the title row is centred on the full width, so the title's position does not depend on the
    // icon's width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 64.dp)
            .wrapContentHeight(),
        contentAlignment = Alignment.CenterStart
    ) {
        // Padding comes before clickable, so only the icon area itself is tappable and the 20dp
        // margin around it is not.
        Image(
            painter = painterResource(id = style.backButtonIcon),
            contentDescription = BACK_BUTTON_CONTENT_DESC,
            modifier = Modifier
                .padding(20.dp)
                .clickable { onClose.invoke() },
            alignment = Alignment.CenterStart
        )
        // This row is centred in the same Box as the icon instead of following it in a layout, so
        // a long title can extend under the icon's area.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
        ) {
            Text(
                text = data.title,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = style.titleTextStyle
            )
        }
    }
}
@Composable
internal fun InAppReviewDialogSubtitle(
    data: InAppReviewDataModel,
    style: InAppReviewStyleModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(horizontal = 24.dp)
    ) {
        Text(
            text = data.subtitle,
            modifier = Modifier,
            style = style.subtitleTextStyle
        )
    }
}
@Composable
internal fun InAppReviewDialogOptions(
    data: InAppReviewDataModel,
    style: InAppReviewStyleModel,
    onOptionClick: (Int) -> Unit
) {
    // The column is indented 12dp, and the options title adds another 12dp, so the title lines up
    // with the text next to the option icons.
    Column(
        modifier = Modifier.padding(
            start = 12.dp
        )
    ) {
        Text(
            text = data.optionsTitle,
            modifier = Modifier.padding(
                start = 12.dp,
                bottom = 8.dp
            ),
            style = style.optionsTitleTextStyle
        )
        // Each row reports its position in data.options. Both a tap on the row and a tap on the
        // icon button send the same index. The caller must update isSelected in the model, because
        // the check icon is drawn only from that flag.
        data.options.withIndex().forEach { indexedOption ->
            Row(
                modifier = Modifier
                    .height(48.dp)
                    .clickable {
                        onOptionClick.invoke(indexedOption.index)
                    }
            ) {
                InAppReviewOption(
                    isSelected = indexedOption.value.isSelected,
                    onClick = { onOptionClick.invoke(indexedOption.index) },
                    style = style,
                )
                Text(
                    text = indexedOption.value.text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = style.optionTextStyle
                )
            }
        }
    }
}
@Composable
internal fun InAppReviewFeedback(
    data: InAppReviewDataModel,
    style: InAppReviewStyleModel,
    bringIntoViewRequester: BringIntoViewRequester,
    onTextValueChange: (String) -> Unit
) {
    // bringIntoView is a suspend call, so it is launched in a scope tied to this composition, and
    // that scope is cancelled when the field leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .bringIntoViewRequester(bringIntoViewRequester)
    ) {
        Text(text = data.feedbackTitle, style = style.feedbackTitleTextStyle)
        Spacer(modifier = Modifier.height(12.dp))
        // The callbacks are remembered with their captured values as keys, so they keep the same
        // identity across recompositions and do not change the keys of the factory remember in
        // InAppReviewInputTextField.
        InAppReviewInputTextField(
            model = style,
            placeholderText = data.feedbackPlaceholder,
            maxLength = data.feedbackMaxLength,
            onTextChanged = remember(onTextValueChange, coroutineScope, bringIntoViewRequester) {
                { text: String ->
                    onTextValueChange(text)
                    // Each change to the text launches a new scroll request, so the column stays
                    // visible as the field grows while the user types.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            },
            onFocused = remember(coroutineScope, bringIntoViewRequester) {
                {
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
        )
    }

}
@Composable
internal fun InAppReviewOption(
    isSelected: Boolean,
    onClick: () -> Unit,
    style: InAppReviewStyleModel
) {
    // If the style gives no icon for the current state, the library's own selected or unselected
    // drawable is used instead.
    val checkedResId = if (isSelected) {
        style.selectedOptionIcon ?: R.drawable.inapp_review_option_selected
    } else {
        style.unselectedOptionIcon ?: R.drawable.inapp_review_option_unselected
    }
    IconButton(
        onClick = remember(onClick) {
            onClick
        }
    ) {
        Image(
            painter = painterResource(id = checkedResId),
            contentDescription = if (isSelected) "Checked" else "Unchecked",
            colorFilter = style.optionIconTint?.let { tintColor ->
                ColorFilter.tint(tintColor)
            }
        )
    }
}
@Composable
internal fun InAppReviewInputTextField(
    model: InAppReviewStyleModel,
    placeholderText: String,
    maxLength: Int,
    onTextChanged: (String) -> Unit,
    onFocused: () -> Unit
) {
    // Holds the typed text across recompositions, starting empty. The TextWatcher writes it, and
    // bindEditText pushes it back into the EditText.
    val inputText = remember { mutableStateOf(String.EMPTY_STRING) }
    val textFieldModifier: Modifier = model.textFieldModifier
    // The view factory is rebuilt only when one of these inputs changes. It registers the
    // listeners and applies the first binding, so the hint and the length limit are set before the
    // first update pass.
    val factory = remember(
        model,
        placeholderText,
        maxLength,
        onTextChanged,
        onFocused
    ) {
        { context: Context ->
            EditText(context).apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    // The state is written before the callback is invoked, so the state already
                    // holds the new text while the caller handles it.
                    override fun afterTextChanged(s: Editable?) {
                        val text = s?.toString().orEmpty()
                        inputText.value = text
                        onTextChanged.invoke(text)
                    }
                })
                // Only gaining focus triggers onFocused. Losing focus does nothing.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) onFocused.invoke()
                }
                bindEditText(this, inputText, placeholderText, maxLength)
            }
        }
    }
    // The update block runs again whenever this composable recomposes and re-applies the state,
    // hint and length limit to the existing EditText.
    return AndroidView(
        factory = factory,
        update = {
            bindEditText(it, inputText, placeholderText, maxLength)
        },
        modifier = textFieldModifier
    )
}
// Syncs the EditText with the current state and applies hint, enabled flag and length limit.
internal fun bindEditText(
    it: EditText,
    state: MutableState<String>,
    placeholderText: String,
    maxLength: Int
) {
    // The text is set only when it differs: setText would fire the TextWatcher again and reset the
    // cursor. For example, if the state holds "abc" and the field shows "abc", nothing is set.
    state.value.also { input ->
        if (it.text.toString() != input) {
            it.setText(input)
        }
    }
    it.hint = placeholderText
    it.isEnabled = true
    // Replaces every filter on the EditText with one length cap. With maxLength 500, pasting 600
    // characters keeps only the first 500.
    it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}
@Composable
internal fun InAppSubmitButton(
    data: InAppReviewDataModel,
    style: InAppReviewStyleModel,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // A 100 percent corner radius gives the 148 by 38dp button fully rounded ends, a pill
        // shape.
        TextButton(
            onClick = onClick,
            modifier = Modifier
                .width(148.dp)
                .height(38.dp),
            shape = RoundedCornerShape(percent = 100),
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = style.submitButtonColor
            ),
        ) {
            Text(
                text = data.submitButtonText,
                style = style.submitButtonTextStyle,
                modifier = Modifier
            )
        }
    }
}

/**
 * The outer Box takes the caller's modifier for size and placement. The inner Box scrolls
 * vertically with a remembered state, so the scroll position survives recomposition, and the
 * content is anchored top-start.
 */
@Composable
internal fun ScrollableWithoutFade(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val scrollState = rememberScrollState()
    Box(modifier = modifier) {
        Box(
            modifier = Modifier.verticalScroll(scrollState),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

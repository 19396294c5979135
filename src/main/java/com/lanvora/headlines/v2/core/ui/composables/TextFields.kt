/*
 * Hosts an Android EditText in Compose, with an optional bordered and titled wrapper around it.
 * Typed text flows from the view's listener into a remembered state and into onTextChanged. On
 * each update pass, updateEditText pushes that state back only when it differs from the view. It
 * also reapplies the hint, the enabled flag and the length limit.
 */
package com.lanvora.headlines.v2.core.ui.composables

import android.text.InputFilter
import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doAfterTextChanged
import com.lanvora.headlines.v2.core.extensions.empty
import com.lanvora.headlines.v2.core.ui.resources.AppTheme

@Composable
fun NativeOutlinedTextField(
  modifier: Modifier = Modifier,
  placeholderText: String,
  topTitleText: String,
  enabled: Boolean,
  color: Color,
  titleBackgroundColor: Color,
  textColor: Color,
  maxLength: Int,
  onTextChanged: (String) -> Unit,
  onFocused: () -> Unit
) {
  // Box stacks the title over the field. The 8dp top padding pushes the border down, so the title
  // placed at top-start straddles the border line.
  Box {
    NativeTextField(
      modifier = modifier
        .fillMaxWidth()
        .padding(top = 8.dp)
        .border(1.dp, color, RoundedCornerShape(12.dp))
        .padding(start = 16.dp, end = 16.dp, top = 18.dp, bottom = 18.dp),
      placeholderText = placeholderText,
      enabled = enabled,
      maxLength = maxLength,
      color = color,
      textColor = textColor,
      onTextChanged = onTextChanged,
      onFocused = onFocused
    )
    // A blank title, including one of only whitespace, draws nothing.
    if (topTitleText.isNotBlank()) {
      // The background colour hides the border behind the title, and the x offset of 16dp lines
      // the title up with the field's inner start padding.
      Text(
        text = topTitleText,
        modifier = Modifier
          .align(Alignment.TopStart)
          .offset(x = 16.dp)
          .background(titleBackgroundColor)
          .padding(horizontal = 4.dp),
        style = AppTheme.typography.caption.copy(
          color = color,
          lineHeight = 18.sp
        )
      )
    }
  }
}

@Composable
fun NativeTextField(
  modifier: Modifier,
  placeholderText: String,
  enabled: Boolean,
  maxLength: Int,
  color: Color,
  textColor: Color,
  onTextChanged: (String) -> Unit,
  onFocused: () -> Unit
) {
  // Remembered across recompositions. Only the view's listener writes it, and updateEditText reads
  // it.
  val text = remember { mutableStateOf(String.empty()) }

  // factory builds the EditText once, while update runs after creation and again whenever the
  // values it reads change.
  AndroidView(
    factory = { context ->
      EditText(context).apply {
        // This runs only in factory, so a later textColor change does not reach the view.
        setTextColor(textColor.toArgb())
        setOnFocusChangeListener { _, hasFocus ->
          if (hasFocus) onFocused()
        }
        doAfterTextChanged {
          // The state is stored before the callback so that it equals the view. The next update
          // then skips setText, which would move the cursor and fire this listener again.
          text.value = it.toString()
          onTextChanged(it.toString())
        }
      }
    },
    update = {
      updateEditText(it, text, placeholderText, enabled, maxLength)
    },
    modifier = modifier,
  )
}

// Syncs the EditText with the held text and applies hint, enabled state and length limit.
fun updateEditText(
  editText: EditText,
  text: MutableState<String>,
  placeholderText: String,
  enabled: Boolean,
  maxLength: Int
) {
  if (editText.text.toString() != text.value) {
    editText.setText(text.value)
  }
  editText.hint = placeholderText
  editText.isEnabled = enabled
  // A new single-filter array replaces any filters set earlier. A maxLength of 0 blocks all input.
  editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

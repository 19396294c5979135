/*
 * Draws the page where the user chooses a reason and may type feedback before disabling.
 * Everything on it comes from the DisablePageViewState of DisableSettingsViewModel, collected
 * through Orbit. Every input goes straight back to a view model method: back, option selection,
 * text change and the disable button. The page then redraws from the state the view model reduces.
 * Side effects from the view model are handed to the caller's callback, which for the destination
 * is the navigator.
 */
package com.lanvora.headlines.v2.features.settings.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.composables.TitleScreenHeader
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.features.settings.model.models.DisableSettingsModel
import com.lanvora.headlines.v2.features.settings.viewmodel.AppSettingsNavigation
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsSideEffect
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisablePageViewState
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableScreenStyle
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableSettingsViewModel
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.disableScreenStyle
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The disable button carries this tag through withTag so UI tests can find it.
 */
const val DISABLE_BTN_TEST_TAG = "DisableButtonTestTag"

/** The disable-with-feedback destination. */
@Composable
fun DisableScreen(navigator: AppSettingsNavigation) {
    // Resolves the view model through Hilt and lets the navigator carry out each side effect.
    DisableScreen(hiltViewModel(), navigator::onSettingsSideEffect)
}

/** The disable-with-feedback page of [viewModel]; [onSideEffect] carries out its navigation. */
@Composable
fun DisableScreen(
    viewModel: DisableSettingsViewModel,
    onSideEffect: (SettingsSideEffect) -> Unit,
    style: DisableScreenStyle = disableScreenStyle(),
) {
    // The delegated state makes the page recompose on each new state the view model emits.
    val state by viewModel.collectAsState()
    // Each side effect posted by the view model is passed on to onSideEffect as it arrives.
    viewModel.collectSideEffect(sideEffect = onSideEffect)
    Surface(modifier = Modifier.fillMaxSize(), color = style.backgroundColor) {
        // Both the Surface and the content fill the whole screen; the background colour comes from
        // the style.
        DisableScreenContent(Modifier.fillMaxSize(), state, viewModel, style)
    }
}

@Composable
fun DisableScreenContent(
    modifier: Modifier,
    state: DisablePageViewState,
    viewModel: DisableSettingsViewModel,
    style: DisableScreenStyle,
) {
    // Until the view model provides a model, the page draws the defaults: empty title and text, no
    // options, empty field, and an enabled button with an empty label.
    val model = state.settingsModel ?: DisableSettingsModel()
    Column(modifier = modifier) {
        // The header's back action only calls onBack; any navigation comes later as a side effect.
        TitleScreenHeader(model.title, style.backgroundColor, style.titleTextColor) { viewModel.onBack() }
        // weight(1f) gives the scrolling middle the height left over, so the disable button below
        // it stays pinned at the bottom however long the options list is.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppTheme.dimensions.paddingHorizontal),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        ) {
            // Only the body text depends on showContent; the options and feedback field are drawn
            // either way.
            if (state.showContent) {
                Text(model.text, color = style.bodyTextColor, style = AppTheme.typography.body)
            }
            // Selection lives in the model, so a tap only tells the view model, and the radio
            // changes only after the view model reduces a new model.
            model.feedbackOptions.forEach { option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = option.selected) { viewModel.onFeedbackOptionSelected(option) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With onClick null the radio button takes no clicks of its own, so the row's
                    // selectable modifier is the single touch target for the whole line.
                    RadioButton(
                        selected = option.selected,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(selectedColor = style.radioButtonsStyle.selectedColor),
                    )
                    Text(option.text, color = style.radioButtonsStyle.bodyTextColor, style = AppTheme.typography.body)
                }
            }
            // The field is controlled: it shows only the text stored in the model, so each
            // keystroke appears only once the view model has stored it. The hint is the
            // placeholder and the remaining-characters label sits below the field.
            OutlinedTextField(
                value = model.manualFeedback.text,
                onValueChange = viewModel::onManualFeedbackChanged,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(model.manualFeedback.hint) },
                supportingText = { Text(model.manualFeedback.charLimitText) },
            )
        }
        // While the lock screen is being turned off the button stays disabled.
        Button(
            onClick = viewModel::onDisableClicked,
            enabled = model.disableButton.enabled && !state.showLoadingIndicator,
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingMedium)
                .withTag(DISABLE_BTN_TEST_TAG),
            colors = ButtonDefaults.buttonColors(containerColor = style.buttonColor, contentColor = style.buttonTextColor),
        ) {
            // The label comes from the model and is empty until a model arrives.
            Text(model.disableButton.text)
        }
    }
}

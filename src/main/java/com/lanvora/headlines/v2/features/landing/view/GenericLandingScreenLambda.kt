/*
 * Builds a composable lambda, without composing it yet, that stacks the landing title, actions and
 * list content in a full-size column. Because the function is inline and onAction is crossinline,
 * the callback is captured inside the returned lambda and only runs when content raises an action.
 */
package com.lanvora.headlines.v2.features.landing.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lanvora.headlines.v2.features.landing.model.models.AppLandingModel

/**
 * Content of the app landing view: title, actions and list content stacked in a column.
 */
inline fun GenericLandingScreenLambda(
    modifier: Modifier,
    model: AppLandingModel,
    style: GenericLandingScreenStyle,
    crossinline onAction: (GenericLandingAction) -> Unit,
    isCompact: Boolean
): @Composable () -> Unit = {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        LandingTitle(
            model.title,
            style.titleStyle,
            style.titleSpacing
        )
        // The third argument is fixed to false here, whatever the model or style says.
        LandingActions(
            model.actions,
            isCompact,
            false
        )
        // Each action raised by the list content is forwarded unchanged to the captured onAction.
        LandingContent(
            model.listItems,
            model.showAlternateContents,
            model.itemMarkAsSelected,
            style
        ) { action ->
            onAction(action)
        }
    }
}

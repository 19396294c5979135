/*
 * Renders the welcome card from its model into remote views: two button labels, a slogan parsed
 * from HTML, and three click targets that open MinusOneActivity through the injected builder. Each
 * button's view id doubles as its request code, so the three PendingIntents stay distinct even
 * though their intents differ only in extras.
 */
package com.lanvora.headlines.v2.features.minusone.view

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import com.google.android.libraries.gsa.launcherclient.partnertab.PartnerTab
import com.lanvora.headlines.v2.features.minusone.R
import com.lanvora.headlines.v2.features.minusone.model.MinusOneWelcomeCardModel
import com.lanvora.headlines.v2.features.minusone.navigation.MinusOnePendingIntentBuilder

data class WelcomeCard(
    private val cardModel: MinusOneWelcomeCardModel,
    private val pendingIntentBuilder: MinusOnePendingIntentBuilder
) : PartnerCard {

    override fun buildContent(context: Context): PartnerTab.Content =
        RemoteViews(context.packageName, R.layout.welcome_card).apply {
            setTextViewText(R.id.explore, cardModel.exploreButtonText)
            setTextViewText(R.id.personalise, cardModel.personaliseButtonText)
            // The slogan is treated as HTML markup, and legacy mode separates block elements with
            // blank lines.
            setTextViewText(R.id.slogan, Html.fromHtml(cardModel.sloganText, Html.FROM_HTML_MODE_LEGACY))
            // The extras record which button was tapped under action_name and the label shown
            // under button_label.
            setOnClickPendingIntent(
                R.id.explore,
                pendingIntentBuilder.createPendingIntent(
                    R.id.explore,
                    bundleOf(
                        "action_name" to "explore_action",
                        "button_label" to cardModel.exploreButtonText
                    )
                )
            )
            setOnClickPendingIntent(
                R.id.personalise,
                pendingIntentBuilder.createPendingIntent(
                    R.id.personalise,
                    bundleOf(
                        "action_name" to "personalise_action",
                        "button_label" to cardModel.personaliseButtonText
                    )
                )
            )
            // Settings has no label in the model, so only its action name is sent.
            setOnClickPendingIntent(
                R.id.settings,
                pendingIntentBuilder.createPendingIntent(
                    R.id.settings,
                    bundleOf("action_name" to "settings_action")
                )
            )
        }.let { content -> PartnerTab.Content(content, Bundle()) }
}

/*
 * A stateless fallback card that inflates the empty_card layout into remote views, with no click
 * targets and an empty extras bundle.
 */
package com.lanvora.headlines.v2.features.minusone.view

import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.google.android.libraries.gsa.launcherclient.partnertab.PartnerTab
import com.lanvora.headlines.v2.features.minusone.R

object EmptyCard : PartnerCard {

    override fun buildContent(context: Context): PartnerTab.Content =
        PartnerTab.Content(RemoteViews(context.packageName, R.layout.empty_card), Bundle())
}

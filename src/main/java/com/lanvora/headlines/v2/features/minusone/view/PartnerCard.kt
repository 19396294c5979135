/*
 * A common contract for cards that render themselves into partner-tab content from a context.
 */
package com.lanvora.headlines.v2.features.minusone.view

import android.content.Context
import com.google.android.libraries.gsa.launcherclient.partnertab.PartnerTab

interface PartnerCard {

    fun buildContent(context: Context): PartnerTab.Content
}

/*
 * Shows a publisher's logo from its URL, 16 dp tall and scaled with Fit, above a card's title.
 */
package com.lanvora.headlines.v2.core.ui.taldeVan.commonViews

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.resources.ImageView

/** The publisher's logo over a card's title. */
@Composable
fun TaldeVanProviderLogo(logoUrl: String) {
    // The bottom padding lies inside the 16 dp height, so the logo itself draws in 12 dp.
    ImageView(Modifier.height(16.dp).padding(bottom = 4.dp), logoUrl, null, R.drawable.image_fail_placeholder, ContentScale.Fit)
}

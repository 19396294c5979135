/*
 * Shows a row with a small "Ad" text label followed by a circular logo built from the given
 * config. Tapping the logo reports the config's URL to the caller, which can be null.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.ads

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.sponsored.TortaLioLogo
import com.lanvora.headlines.v2.domain.model.models.ad.TortaLioConfigModel
import com.lanvora.headlines.v2.features.lockscreen.view.composables.CommonComposablesMeta
import com.lanvora.headlines.v2.features.lockscreen.view.resources.AdLabelColor

@Composable
internal fun AdBadges(
  modifier: Modifier,
  config: TortaLioConfigModel,
  onTortaLioLogoClick: (url: String?) -> Unit
) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The top padding lines the label up with the logo, and the 5 dp end gap separates the two.
    CommonComposablesMeta(
      modifier = Modifier.padding(
        top = AppTheme.dimensions.paddingSmall,
        end = 5.dp
      ),
      text = "Ad",
      color = AdLabelColor
    )

    // The click callback passes only configUrl from the clicked config, so the caller never sees
    // the full config.
    TortaLioLogo(
      modifier = Modifier,
      config = config,
      backgroundColor = Color.White,
      logoSize = 16.dp,
      shape = CircleShape,
      onTortaLioLogoClick = { onTortaLioLogoClick(it.configUrl) }
    )
  }
}

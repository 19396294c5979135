/*
 * Routes the feed's two-argument click callbacks to the view model: kind 0 dispatches an item
 * click, and every other kind dispatches a group more-button click.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view

import android.view.InputEvent
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryHomeViewModel
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.ModularGroupMoreButtonClick
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.ModularItemClick

class DiscoveryClickHandler(val viewModel: DiscoveryHomeViewModel, val kind: Int) : (Any?, Any?) -> Unit {
  override fun invoke(first: Any?, second: Any?) {
    when (kind) {
      0 -> {
        val itemInfo = first as ModularItemInfo
        val event = second as InputEvent?
        viewModel.dispatchAction(ModularItemClick(itemInfo, event))
      }

      else -> {
        val modularModel = first as TaldeVanGroupModel
        // The position must be a non-null Int; a null second argument makes this cast throw,
        // unlike the nullable InputEvent of kind 0.
        val itemPosition = second as Int
        viewModel.dispatchAction(ModularGroupMoreButtonClick(modularModel, itemPosition))
      }
    }
  }
}

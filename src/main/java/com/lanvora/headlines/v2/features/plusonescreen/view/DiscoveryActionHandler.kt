/*
 * Turns one value into a view model call, chosen by kind: kinds 0, 1 and 2 cast the value and
 * dispatch an action to the DiscoveryHomeViewModel, and any other kind acts as a state reducer
 * over an Orbit IntentContext.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view

import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryAction
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryHomeViewModel
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryViewState
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.ModularGroupsView
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.ModularItemsView
import org.orbitmvi.orbit.syntax.IntentContext

class DiscoveryActionHandler(val viewModel: DiscoveryHomeViewModel, val kind: Int) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? = when (kind) {
    0 -> {
      viewModel.dispatchAction(value as DiscoveryAction)
      Unit
    }

    1 -> {
      viewModel.dispatchAction(ModularGroupsView(value as List<Int>))
      Unit
    }

    2 -> {
      viewModel.dispatchAction(ModularItemsView(value as List<ModularItemInfo>))
      Unit
    }

    // Reducer that stores the view model's items update trigger in the state
    else -> (value as IntentContext<DiscoveryViewState>).state.copy(
      itemsUpdateTrigger = DiscoveryHomeViewModel.itemsUpdateTrigger(viewModel)
    )
  }
}

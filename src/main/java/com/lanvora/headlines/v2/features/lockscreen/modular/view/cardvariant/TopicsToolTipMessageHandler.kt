/*
 * Adapts a String callback to doAction: each message is wrapped in OnCustomizeTopicsToolTipView
 * and forwarded, with no filtering of empty or repeated messages.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OnCustomizeTopicsToolTipView
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

internal class TopicsToolTipMessageHandler(
    private val doAction: (LockScreenAction) -> Unit,
) : (String) -> Unit {

    override fun invoke(message: String) {
        doAction(OnCustomizeTopicsToolTipView(message))
    }
}

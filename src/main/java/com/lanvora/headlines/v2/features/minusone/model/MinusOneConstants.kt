/*
 * String keys for the three minus-one actions and for carrying an action name and a button label.
 */
package com.lanvora.headlines.v2.features.minusone.model

object MinusOneConstants {

    const val EXPLORE_ACTION = "explore_action"
    const val PERSONALISE_ACTION = "personalise_action"
    const val SETTINGS_ACTION = "settings_action"

    const val ACTION_NAME = "action_name"
    const val BUTTON_LABEL = "button_label"
}

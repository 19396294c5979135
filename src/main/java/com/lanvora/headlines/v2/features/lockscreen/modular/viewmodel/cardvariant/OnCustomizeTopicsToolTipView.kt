/*
 * A lock screen action carrying a tooltip message. Two instances are equal exactly when their
 * messages are equal, and the hash is the message's hash, so instances work consistently as set
 * members and map keys.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

class OnCustomizeTopicsToolTipView(message: String) : LockScreenAction {
    val message: String

    init {
        this.message = message
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is OnCustomizeTopicsToolTipView) return false
        val that: OnCustomizeTopicsToolTipView = o
        return if (message != that.message) false else true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "OnCustomizeTopicsToolTipView(message=" + message + ")"
    }
}

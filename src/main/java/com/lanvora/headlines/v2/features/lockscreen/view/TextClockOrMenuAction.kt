/*
 * Packs one of three actions into a single (Any?) -> Any? object, chosen by kind. Kinds 0 and 1
 * pass the second constructor's values to configureTextClock, either on a new TextClock built from
 * the Context argument or on a given TextClock. The first constructor fixes kind 2, which runs the
 * process-text entry and then closes the session argument.
 */
package com.lanvora.headlines.v2.features.lockscreen.view

import android.content.Context
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.widget.TextClock
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.ui.text.TextRange

/**
 * Shared callback: kind 0 creates a configured [TextClock], kind 1 updates an existing one,
 * any other kind runs a "process text" context menu entry and closes the session.
 */
class TextClockOrMenuAction : (Any?) -> Any? {
    /**
     * Each Any? slot holds a different type depending on the constructor, and invoke casts it back
     * by kind. A kind that does not match the constructor used fails with ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val flag: Boolean

    @JvmField
    val third: Any?

    @JvmField
    val packedValue: Long

    constructor(context: Context, resolveInfo: ResolveInfo, flag: Boolean, text: CharSequence, packedValue: Long) {
        kind = 2
        first = context
        second = resolveInfo
        this.flag = flag
        third = text
        this.packedValue = packedValue
    }

    /**
     * invoke reads this constructor's slots correctly only for kind 0 or 1. Any other kind casts
     * them to Context and ResolveInfo.
     */
    constructor(text: String, secondText: String, packedValue: Long, flag: Boolean, typeface: Typeface, kind: Int) {
        this.kind = kind
        first = text
        second = secondText
        this.packedValue = packedValue
        this.flag = flag
        third = typeface
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // The new clock is returned so the caller receives the configured view.
                val context = arg as Context
                val clock = TextClock(context)
                configureTextClock(clock, first as String, second as String, packedValue, flag, third as Typeface)
                clock
            }
            1 -> {
                // This branch reconfigures the given clock in place and returns Unit.
                val clock = arg as TextClock
                configureTextClock(clock, first as String, second as String, packedValue, flag, third as Typeface)
                Unit
            }
            else -> {
                // packedValue is rebuilt into a TextRange. The session is closed only after f
                // returns.
                val session = arg as TextContextMenuSession
                ProcessTextApi23Impl.a().f(
                    first as Context,
                    second as ResolveInfo,
                    flag,
                    third as CharSequence,
                    TextRange(packedValue),
                )
                session.close()
                Unit
            }
        }
    }
}

/*
 * A lock screen action reporting a click on the personalization carousel card at a given position.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

class PersonalizationCarouselCardClicked(position: Int) : LockScreenAction {
    val position: Int

    init {
        this.position = position
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PersonalizationCarouselCardClicked) return false
        val that: PersonalizationCarouselCardClicked = o
        return if (position != that.position) false else true
    }

    /**
     * The position itself serves as the hash, so position 4 hashes to 4. This stays consistent
     * with equals, which compares only position.
     */
    override fun hashCode(): Int {
        return position
    }

    override fun toString(): String {
        return "PersonalizationCarouselCardClicked(position=" + position + ")"
    }
}

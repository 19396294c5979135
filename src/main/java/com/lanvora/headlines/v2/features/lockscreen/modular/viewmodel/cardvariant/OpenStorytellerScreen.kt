/*
 * A side effect requesting the storyteller screen for a collection, with value equality across all
 * five fields. firstVideoId may be null, and equals and hashCode both treat null as an ordinary
 * value, with hashCode hashing it as 0.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects

class OpenStorytellerScreen(
    collectionId: String,
    firstVideoId: String?,
    showBottomNavBar: Boolean,
    id: Int,
    closeOnScreenOff: Boolean,
    ) : LockScreenSideEffects {
    val collectionId: String
    val firstVideoId: String?
    val showBottomNavBar: Boolean
    val id: Int
    val closeOnScreenOff: Boolean

    init {
        this.collectionId = collectionId
        this.firstVideoId = firstVideoId
        this.showBottomNavBar = showBottomNavBar
        this.id = id
        this.closeOnScreenOff = closeOnScreenOff
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is OpenStorytellerScreen) return false
        val that: OpenStorytellerScreen = o
        // Checks the fields in the order collectionId, firstVideoId, showBottomNavBar,
        // closeOnScreenOff, id, and stops at the first mismatch.
        return if (if (collectionId != that.collectionId) false else if (firstVideoId != that.firstVideoId) false else if (showBottomNavBar != that.showBottomNavBar) false else if (closeOnScreenOff != that.closeOnScreenOff) false else id == that.id) true else false
    }

    /**
     * Uses the same field order as equals, so equal effects hash alike. Field hashes h1 to h5 fold
     * as (((h1*31+h2)*31+h3)*31+h4)*31+h5.
     */
    override fun hashCode(): Int {
        var result: Int = collectionId.hashCode() * 31
        result = (result + (firstVideoId?.hashCode() ?: 0)) * 31
        result = (result + showBottomNavBar.hashCode()) * 31
        result = (result + closeOnScreenOff.hashCode()) * 31
        return id.hashCode() + result
    }

    override fun toString(): String {
        return "OpenStorytellerScreen(collectionId=$collectionId, firstVideoId=$firstVideoId, showBottomNavBar=$showBottomNavBar, closeOnScreenOff=$closeOnScreenOff, id=$id)"
    }
}

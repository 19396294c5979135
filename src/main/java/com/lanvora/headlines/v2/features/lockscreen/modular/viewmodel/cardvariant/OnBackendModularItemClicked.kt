/*
 * Carries a click on a backend content item as a lock screen action, with value equality over
 * item, position and id.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant

import com.lanvora.headlines.v2.domain.model.models.modular.BackendContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

class OnBackendModularItemClicked(item: BackendContentItemModel, position: Int, id: Int) : LockScreenAction {
    val item: BackendContentItemModel
    val position: Int
    val id: Int

    init {
        this.item = item
        this.position = position
        this.id = id
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is OnBackendModularItemClicked) return false
        val that: OnBackendModularItemClicked = o
        // Compares item first and returns false as soon as item, position or id differs.
        if (if (item != that.item) return false else position != that.position) return false
        return if (id != that.id) false else true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31. For example, item hash 1,
     * position 2 and id 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result: Int = item.hashCode() * 31
        result = (result + position.hashCode()) * 31
        return id.hashCode() + result
    }

    override fun toString(): String {
        return StringBuilder("OnBackendModularItemClicked(item=").append(item).append(", position=")
            .append(position).append(", id=").append(id).append(")").toString()
    }
}

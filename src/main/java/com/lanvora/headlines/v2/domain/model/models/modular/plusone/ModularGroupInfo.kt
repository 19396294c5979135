package com.lanvora.headlines.v2.domain.model.models.modular.plusone

import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel

/** A group of the discovery feed at [position]; [canTrack] says whether its views are reported. */
data class ModularGroupInfo(
    val position: Int,
    val isLastIndex: Boolean,
    val group: TaldeVanGroupModel,
    val canTrack: Boolean = true,
) {
    val contents: TaldeVanGroupModel get() = group
}

/** An item of a group, at [index] of the group at position [groupInfo]. */
data class ModularItemInfo(
    val index: Int,
    val groupInfo: Int,
    val groupId: String,
    val isDismissed: Boolean,
    val item: TaldeVanItemModel,
)

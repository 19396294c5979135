package com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup

import android.view.InputEvent
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo

// Wraps a clicked content item with its position in the group before forwarding it.
internal fun modularItemClickHandler(
    onItemClick: (ModularItemInfo, InputEvent) -> Unit,
    groupInfo: ModularGroupInfo,
    group: TaldeVanGroupModel,
    index: Int,
) = { item: TaldeVanItemModel, inputEvent: InputEvent ->
    onItemClick(
        ModularItemInfo(
            index = index,
            groupInfo = groupInfo.position,
            groupId = group.id,
            isDismissed = false,
            item = item,
        ),
        inputEvent,
    )
}

/*
 * An item of a modular group: either backend content or an ad slot that the app places itself.
 */
package com.lanvora.headlines.v2.domain.model.models.modular

sealed class TaldeVanItemModel {
    data class BackendItemModel(
        val itemModel: BackendContentItemModel,
    ) : TaldeVanItemModel()

    data class FrontendItemModel(
        val adItem: FrontendAdItemModel,
    ) : TaldeVanItemModel()
}

package com.lanvora.headlines.v2.features.lockscreen.model.models.contents

/** One article of the lock screen's carousel. */
data class ContentItemModel(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val source: String = "",
    val category: String = "",
    val imageUrl: String = "",
    val url: String = "",
    val videoUrl: String? = null,
    val layoutType: LayoutItemTypeModel = LayoutItemTypeModel.CAROUSEL,
)

/** Whether the item is a video, shown with a play icon. */
val ContentItemModel.isVideo: Boolean
    get() = !videoUrl.isNullOrEmpty()

/** How a carousel item is laid out. */
enum class LayoutItemTypeModel {
    CAROUSEL,
    DOUBLE_CARD,
    CUSTOM_BANNER,
}

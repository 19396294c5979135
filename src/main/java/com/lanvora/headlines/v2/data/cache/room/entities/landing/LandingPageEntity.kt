package com.lanvora.headlines.v2.data.cache.room.entities.landing

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Room entity for the landing page configuration. */
@Entity(tableName = "landing_configuration")
data class LandingPageEntity(
    @PrimaryKey
    val id: Int = 1,
    @ColumnInfo(name = "header_description")
    val headerDescription: String,
    @ColumnInfo(name = "welcome_image_url")
    val welcomeImageUrl: String,
    @ColumnInfo(name = "list_item")
    val listItems: List<ListItemEntity>,
    @ColumnInfo(name = "video_url")
    val videoUrl: String,
    @ColumnInfo(name = "background_animation_url")
    val backgroundAnimationUrl: String,
    @ColumnInfo(name = "foreground_animation_url")
    val foregroundAnimationUrl: String,
    @Embedded(prefix = "text_animation_")
    val textAnimation: TextAnimationEntity?,
    @ColumnInfo(name = "footer_description")
    val footerDescription: String,
)

/** One item of the landing page's list; action names the ItemAction that its button runs. */
data class ListItemEntity(
    val title: String,
    val description: String? = null,
    val action: String? = null,
)

/** The landing page's animated text. */
data class TextAnimationEntity(
    val url: String,
    val text: String,
)

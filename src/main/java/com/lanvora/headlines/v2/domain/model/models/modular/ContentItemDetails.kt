package com.lanvora.headlines.v2.domain.model.models.modular

import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel

/** The article details a card shows for this content; none for content that is no article. */
fun ContentItemModel.toDetailsModel(): ContentDetailsModel? = (this as? ContentItemModel.ArticleItemModel)?.details

/** The small card's name for [toDetailsModel]. */
fun ContentItemModel.toContentDetailsModel(): ContentDetailsModel? = toDetailsModel()

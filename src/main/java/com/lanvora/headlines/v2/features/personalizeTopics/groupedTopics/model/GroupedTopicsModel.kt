package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.model

import com.lanvora.headlines.v2.core.utils.model.TopicModel

/** The grouped topics screen's content, from the grouped-topics configuration. */
data class GroupedTopicsModel(
    val title: String,
    val subTitle: String,
    val buttonText: String,
    val categoryGroups: List<CategoryGroupModel>,
)

/** The topics under one category title. */
data class CategoryGroupModel(
    val name: String,
    val topics: List<TopicModel>,
)

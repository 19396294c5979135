/*
 * Welcome card content: a slogan plus labels for the explore and personalise buttons.
 */
package com.lanvora.headlines.v2.features.minusone.model

data class MinusOneWelcomeCardModel(
    val sloganText: String,
    val exploreButtonText: String,
    val personaliseButtonText: String
) : MinusOneModel()

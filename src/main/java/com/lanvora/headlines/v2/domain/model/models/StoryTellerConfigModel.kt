/*
 * Groups StoryTeller settings: API key, ad unit ID, override collection ID.
 */
package com.lanvora.headlines.v2.domain.model.models

data class StoryTellerConfigModel(
    val apiKey: String,
    val adUnitId: String,
    private val overrideCollectionId: String
)

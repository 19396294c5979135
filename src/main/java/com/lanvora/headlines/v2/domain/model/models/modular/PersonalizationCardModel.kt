package com.lanvora.headlines.v2.domain.model.models.modular

/** The card inviting the user to personalize the feed's topics. */
data class PersonalizationCardModel(val title: String, val buttonText: String)

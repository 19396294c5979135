package com.lanvora.headlines.v2.domain.model.models.modular

/**
 * An ad slot that the app itself places in the modular feed.
 */
class FrontendAdItemModel

/*
 * Navigation targets that the discovery screen and category page call; each method is one
 * destination, and some pass on the data that destination needs.
 */
package com.lanvora.headlines.v2.features.plusonescreen.viewmodel

/** Where the discovery (plus-one) screen and the category page lead. */
interface PlusOneScreenNavigation {
    fun navigateBack()

    fun navigateToWebView(webViewData: com.lanvora.headlines.v2.core.utils.model.WebViewData)

    fun navigateToCategoryPage(categoryTitle: String, categoryId: String)

    fun navigateToStoryteller(
        collectionId: String,
        firstVideoId: String?,
        showSystemNavBar: Boolean,
        stId: Int,
        closeOnScreenOff: Boolean,
    )

    fun openCustomizeContent()

    fun openTopics()
}

/*
 * Picks the loading skeleton for an ad slot: each placeholder type maps to the composable that
 * draws it, and the caller's modifier is passed on unchanged. MPU, banner, native and modular card
 * variants each have their own drawer.
 */
package com.lanvora.lib.ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The function body is the when expression itself. Any type without its own branch falls to else
 * and draws nothing, so a new placeholder type needs a branch here before it can appear.
 */
@Composable
fun AdPlaceholder(
    adPlaceholderType: AdPlaceholderType,
    modifier: Modifier
) =
    when (adPlaceholderType) {
        AdPlaceholderType.MPU_LOADING -> mpuAdLoadingPlaceholder(modifier)
        AdPlaceholderType.MPU_DYNAMIC_LOADING -> mpuDynamicAdLoadingPlaceholder(modifier)
        AdPlaceholderType.BANNER_LOADING -> bannerAdLoadingPlaceholder(modifier)
        // Native Ad
        AdPlaceholderType.NATIVE_ARTICLE_LOADING -> nativeArticleAdLoadingPlaceholder(modifier)
        AdPlaceholderType.NATIVE_MEDIUM_LOADING -> nativeMediumAdLoadingPlaceholder(modifier)
        AdPlaceholderType.NATIVE_LARGE_LOADING -> nativeLargeAdLoadingPlaceholder(modifier)
        AdPlaceholderType.NATIVE_SMALL_LOADING -> nativeSmallAdLoadingPlaceholder(modifier)
        // MODULAR
        AdPlaceholderType.MODULAR_HEADER_LOADING -> modularHeaderAdLoadingPlaceholder(modifier)
        AdPlaceholderType.MODULAR_CARD_ITEM_LOADING -> modularCardItemAdLoadingPlaceholder(modifier)
        // Each modular card type has its own modularNative drawer, one per card type.
        AdPlaceholderType.MODULAR_SMALL_CARD_LOADING -> modularNativeSmallCardLoadingPlaceholder(
            modifier
        )
        AdPlaceholderType.MODULAR_MEDIUM_CARD_LOADING -> modularNativeMediumCardLoadingPlaceholder(
            modifier
        )
        AdPlaceholderType.MODULAR_SMALL_VERTICAL_CARD_LOADING -> modularNativeSmallVerticalCardLoadingPlaceholder(
            modifier
        )
        AdPlaceholderType.MODULAR_MEDIUM_VERTICAL_CARD_LOADING -> modularNativeMediumVerticalCardLoadingPlaceholder(
            modifier
        )
        AdPlaceholderType.MODULAR_LARGE_CARD_LOADING -> modularNativeLargeCardLoadingPlaceholder(
            modifier
        )
        AdPlaceholderType.MODULAR_HERO_CARD_LOADING -> modularNativeHeroCardLoadingPlaceholder(
            modifier
        )
        else -> Unit
    }

/*
 * Every public placeholder here ends in placeholderBox, which clips a rounded grey box onto the
 * caller's modifier. Fixed-size slots go through cardPlaceholder and full-width slots through
 * fullWidthPlaceholder. The two modular placeholders instead lay out modularPlaceholderText lines
 * in the darker line colour, which sketches a header, or a thumbnail with two text lines. Each
 * size is a fixed dp value for its slot, except the dynamic MPU, which takes the full width at a
 * 300:250 ratio.
 */
package com.lanvora.lib.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The loading placeholders of the ad slots: plain grey shapes of each ad's size, so the slot keeps
// its size while the ad loads.

private val placeholderColor = Color(0xFFE0E0E0)
/**
 * Darker than the box colour, so the text lines stand apart from the grey boxes beside them.
 */
private val placeholderLineColor = Color(0xFFBDBDBD)
/**
 * Shared by every box; text lines use half their own height instead.
 */
private val cornerRadius = 8.dp

@Composable
private fun placeholderBox(modifier: Modifier) {
    // Clip comes before background so the fill takes the rounded shape; in the other order the
    // corners would be painted square.
    Box(modifier.clip(RoundedCornerShape(cornerRadius)).background(placeholderColor))
}

/**
 * Only the height differs per slot; the width always fills the parent.
 */
@Composable
private fun fullWidthPlaceholder(modifier: Modifier, height: Dp) = placeholderBox(modifier.fillMaxWidth().height(height))

/**
 * Sets width and height in dp, for example 300 by 250 for the MPU.
 */
@Composable
private fun cardPlaceholder(modifier: Modifier, width: Dp, height: Dp) = placeholderBox(modifier.size(width, height))

/** A text line of the modular placeholders: [adPlaceholderWidth] of the row's width, [labelDp] high. */
@Composable
fun modularPlaceholderText(adPlaceholderWidth: Float, modifier: Modifier = Modifier, labelDp: Float = 12f) {
    // adPlaceholderWidth is a fraction of the available width, so 0.6 gives 60%. A corner radius
    // of half the height rounds the ends fully: 6 dp for the default 12 dp line.
    Box(
        modifier
            .fillMaxWidth(adPlaceholderWidth)
            .height(labelDp.dp)
            .clip(RoundedCornerShape(labelDp.dp / 2))
            .background(placeholderLineColor)
    )
}

/**
 * The standard 300 by 250 MPU size.
 */
@Composable
fun mpuAdLoadingPlaceholder(modifier: Modifier) = cardPlaceholder(modifier, 300.dp, 250.dp)

/**
 * Scales with the width instead: on a 360 dp wide slot the height is 360 × 250 / 300 = 300 dp.
 */
@Composable
fun mpuDynamicAdLoadingPlaceholder(modifier: Modifier) = placeholderBox(modifier.fillMaxWidth().aspectRatio(300f / 250f))

/**
 * The standard 320 by 50 banner.
 */
@Composable
fun bannerAdLoadingPlaceholder(modifier: Modifier) = cardPlaceholder(modifier, 320.dp, 50.dp)

/**
 * The native slots span the width, and only their heights (80 to 320 dp) tell them apart.
 */
@Composable
fun nativeArticleAdLoadingPlaceholder(modifier: Modifier) = fullWidthPlaceholder(modifier, 280.dp)

@Composable
fun nativeMediumAdLoadingPlaceholder(modifier: Modifier) = fullWidthPlaceholder(modifier, 120.dp)

@Composable
fun nativeLargeAdLoadingPlaceholder(modifier: Modifier) = fullWidthPlaceholder(modifier, 320.dp)

@Composable
fun nativeSmallAdLoadingPlaceholder(modifier: Modifier) = fullWidthPlaceholder(modifier, 80.dp)

@Composable
fun modularHeaderAdLoadingPlaceholder(modifier: Modifier) {
    // Padding, lines and spacing add up to 8 + 16 + 6 + 12 + 8 = 50 dp of height.
    Column(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // A wider, taller title line above a shorter line at the default height.
        modularPlaceholderText(0.6f, labelDp = 16f)
        modularPlaceholderText(0.3f)
    }
}

@Composable
fun modularCardItemAdLoadingPlaceholder(modifier: Modifier) {
    // The row height matches the 96 dp square thumbnail.
    Row(modifier.fillMaxWidth().height(96.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        placeholderBox(Modifier.width(96.dp).height(96.dp))
        // The 8 dp top padding moves the two text lines down from the thumbnail's top edge.
        Column(Modifier.padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            modularPlaceholderText(0.9f)
            modularPlaceholderText(0.6f)
        }
    }
}

@Composable
fun modularNativeSmallCardLoadingPlaceholder(modifier: Modifier) = cardPlaceholder(modifier, 160.dp, 200.dp)

@Composable
fun modularNativeMediumCardLoadingPlaceholder(modifier: Modifier) = fullWidthPlaceholder(modifier, 220.dp)

/**
 * The vertical cards are taller than they are wide, with both sides fixed.
 */
@Composable
fun modularNativeSmallVerticalCardLoadingPlaceholder(modifier: Modifier) = cardPlaceholder(modifier, 140.dp, 220.dp)

@Composable
fun modularNativeMediumVerticalCardLoadingPlaceholder(modifier: Modifier) = cardPlaceholder(modifier, 180.dp, 280.dp)

@Composable
fun modularNativeLargeCardLoadingPlaceholder(modifier: Modifier) = fullWidthPlaceholder(modifier, 320.dp)

@Composable
fun modularNativeHeroCardLoadingPlaceholder(modifier: Modifier) = fullWidthPlaceholder(modifier, 420.dp)

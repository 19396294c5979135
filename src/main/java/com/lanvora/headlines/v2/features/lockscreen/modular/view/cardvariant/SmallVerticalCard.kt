/*
 * Draws a fixed-size lockscreen card for one content item and reports each click together with the
 * card's last known bounds. SmallVerticalCard converts the item to a details model and stops
 * through onItemLoadFail when that gives null. Otherwise it wraps the layered card content in a
 * container that adds the shared-element transition, clipping, bounds tracking and click handling.
 * One HazeState links the background image, registered as the blur source, to the reel badge,
 * which draws a blurred copy of what lies beneath it. The container writes sharedBounds on layout,
 * and the click lambda reads it when a click happens.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.lanvora.headlines.v2.domain.model.utils.GestureInfo
import com.lanvora.headlines.v2.core.ui.composables.clickableWithGestureInfo
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.ContentTitle
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.PublisherLabel
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.CardPlaceholderColor
import com.lanvora.headlines.v2.core.ui.resources.CardTitleColor
import com.lanvora.headlines.v2.core.ui.resources.DrawableImage
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.RemoteImage
import com.lanvora.headlines.v2.core.ui.resources.withAlphaPercent
import com.lanvora.headlines.v2.core.ui.utils.onBoundsChanged
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel
import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.toContentDetailsModel
import com.lanvora.headlines.v2.features.lockscreen.modular.R
import com.lanvora.headlines.v2.features.lockscreen.view.resources.SmallVerticalCardCornerRadius
import com.lanvora.headlines.v2.features.lockscreen.view.resources.SmallVerticalCardHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.SmallVerticalCardWidth
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.haze
import dev.chrisbanes.haze.hazeChild
import dev.chrisbanes.haze.rememberHazeState
import unnamed.StackedImages

/**
 * Entry point for one card; index only feeds the shared-element key, so two cards with equal items
 * but different positions still get distinct keys.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SmallVerticalCard(
    index: Int,
    contentItemModel: ContentItemModel,
    isNightMode: Boolean,
    onItemClicked: (GestureInfo, Rect?) -> Unit,
    onItemLoadFail: () -> Unit,
    onTortaLioLogoClick: (String) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedContentScope,
) {
    // The conversion reruns only when contentItemModel changes, and it may yield null, which is
    // handled below.
    val contentDetailsModel = remember(contentItemModel) {
        contentItemModel.toContentDetailsModel()
    }

    // Items that are not stories get a key with "null" in place of the story id.
    val sharedKey = remember(contentItemModel, index) {
        "${(contentItemModel as? ContentItemModel.StoryTellerItemModel)?.storyId}$index"
    }

    // This check runs during composition, so onItemLoadFail fires on every recomposition while the
    // model stays null, and nothing is drawn for the card.
    if (contentDetailsModel == null) {
        onItemLoadFail()
        return
    }

    // The same state goes to the background image (haze) and to the reel badge (hazeChild), so the
    // badge can blur the image behind it.
    val backgroundHazeState = rememberHazeState(isNightMode)

    // Last reported bounds of the card, handed over together with each click.
    val sharedBounds = remember {
        // Stays null until the card is first laid out, so a click that lands before that reports
        // null bounds.
        mutableStateOf<Rect?>(null)
    }
    // The bounds are read when the click happens, not when the lambda is built, so the caller gets
    // the latest layout position; the lambda is rebuilt only if onItemClicked changes.
    val onItemClick: (GestureInfo) -> Unit = remember(onItemClicked) {
        { gestureInfo ->
            onItemClicked.invoke(gestureInfo, sharedBounds.value)
        }
    }

    CardSharedElementContainer(
        sharedTransitionScope = sharedTransitionScope,
        animatedContentScope = animatedVisibilityScope,
        storyId = sharedKey,
        onItemClick = onItemClick,
        cardBounds = sharedBounds,
    ) {
        CardDefaultContainer(
            contentDetailsModel = contentDetailsModel,
            backgroundHazeState = backgroundHazeState,
            contentItemModel = contentItemModel,
            onTortaLioLogoClick = onTortaLioLogoClick,
        )
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun CardSharedElementContainer(
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    storyId: String?,
    onItemClick: (GestureInfo) -> Unit,
    cardBounds: MutableState<Rect?>,
    content: @Composable () -> Unit,
) {
    // A null key leaves the card without a shared element, so it gets no transition animation.
    val sharedElementModifier = if (storyId != null) {
        with(sharedTransitionScope) {
            // The other side of the transition must use the same key to be matched, for example
            // "story-card-abc2" for story id abc at index 2, or "story-card-null2" for a non-story
            // item at index 2.
            Modifier.sharedElement(
                rememberSharedContentState("story-card-$storyId"),
                animatedContentScope,
            )
        }
    } else {
        Modifier
    }

    // zIndex(1f) draws the card above siblings that keep the default 0 in the same parent; the
    // size is fixed, so the content fills a known area.
    Box(
        modifier = Modifier
            .width(SmallVerticalCardWidth)
            .height(SmallVerticalCardHeight)
            .zIndex(1f)
            .then(sharedElementModifier)
            .clip(RoundedCornerShape(SmallVerticalCardCornerRadius))
            .onBoundsChanged(
                remember(cardBounds) {
                    { bounds: Rect -> cardBounds.value = bounds }
                },
            )
            .clickableWithGestureInfo(
                remember(onItemClick) {
                    { gestureInfo: GestureInfo -> onItemClick(gestureInfo) }
                },
            ),
    ) {
        content()
    }
}

@Composable
private fun CardBackground(
    imageUrl: String?,
    hazeState: HazeState,
    placeholderRes: Int,
) {
    // The placeholder color is painted behind the image, and haze marks this image as the source
    // that hazeChild users of the same state blur.
    RemoteImage(
        modifier = Modifier
            .background(CardPlaceholderColor)
            .fillMaxSize()
            .haze(hazeState),
        imageUrl = imageUrl,
        contentDescription = null,
        placeholderRes = placeholderRes,
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun CardForegroundContent(
    contentItemModel: ContentItemModel,
    contentDetailsModel: ContentDetailsModel,
    hazeState: HazeState,
) {
    // The reel badge sits at the top end, and the weighted spacer pushes the publisher row and the
    // title to the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = AppTheme.dimens.spacingMedium,
                vertical = AppTheme.dimens.spacingLarge,
            ),
    ) {
        // Only video and story items get the reel badge; for all other items the spacer takes the
        // top of the column.
        if (contentItemModel is ContentItemModel.VideoItemModel ||
            contentItemModel is ContentItemModel.StoryTellerItemModel
        ) {
            ReelIconIndicator(
                hazeState = hazeState,
                modifier = Modifier.align(Alignment.End),
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        PublisherContent(contentItemModel, contentDetailsModel)
        // The title is cut at three lines, so long headlines cannot push the publisher row out of
        // the fixed-height card.
        ContentTitle(
            text = contentDetailsModel.title,
            modifier = Modifier.padding(top = AppTheme.dimens.spacingSmall),
            fontSize = FontSize.body,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp,
            letterSpacing = 0.12.sp,
            maxLines = 3,
            color = CardTitleColor,
        )
    }
}

@Composable
private fun ReelIconIndicator(
    hazeState: HazeState,
    modifier: Modifier,
) {
    // Clipping comes before hazeChild, so the blur is drawn in a rounded pill, and the padding
    // comes after it, so the icon sits inside the blurred area. The white fill and the tint are
    // both set to 15% alpha.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.dimens.spacingLarge))
            .hazeChild(
                hazeState,
                HazeStyle(
                    blurRadius = AppTheme.dimens.blurRadius,
                    backgroundColor = withAlphaPercent(Color.White, 15f),
                    tint = HazeTint(withAlphaPercent(Color.White, 15f)),
                ),
            )
            .padding(AppTheme.dimens.spacingXSmall),
    ) {
        DrawableImage(
            R.drawable.ic_reel,
            null,
            Modifier.size(11.5.dp),
        )
    }
}

@Composable
fun PublisherContent(
    contentItemModel: ContentItemModel,
    contentDetailsModel: ContentDetailsModel,
) {
    // Smarticle items show one logo for each bundled article's publisher, taken in article order;
    // all other items show the publisher name from the details model.
    if (contentItemModel is ContentItemModel.SmarticleItemModel) {
        StackedImages(
            contentItemModel.articles.map { it.publisher.logoUrl },
            null,
            0,
            16,
            4.dp,
            4.dp,
            2,
        )
    } else {
        PublisherLabel(name = contentDetailsModel.publisher.name)
    }
}

@Composable
private fun GradientOverlay() {
    // Two stacked gradients darken the card's ends. The first stays clear down to about 46% of the
    // height, then reaches 65% black at 75% and 80% black at the bottom, behind the title. The
    // second starts at 28% black at the top and fades out by 25%, behind the reel badge.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.4632f to Color.Transparent,
                        0.75f to Color.Black.copy(alpha = 0.65f),
                        1f to Color.Black.copy(alpha = 0.8f),
                    ),
                ),
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to Color.Black.copy(alpha = 0.28f),
                        0.25f to Color.Transparent,
                        1f to Color.Transparent,
                    ),
                ),
        )
    }
}

/** The card's layers: the image feeding the blur, the gradients, then the publisher and title. */
@Composable
private fun CardDefaultContainer(
    contentDetailsModel: ContentDetailsModel,
    backgroundHazeState: HazeState,
    contentItemModel: ContentItemModel,
    onTortaLioLogoClick: (String) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The image is drawn first so the gradients and the text paint over it.
        CardBackground(contentDetailsModel.imageUrl, backgroundHazeState, R.drawable.image_fail_placeholder)
        GradientOverlay()
        // Passing the background's haze state lets the reel badge blur the image directly beneath
        // it.
        CardForegroundContent(contentItemModel, contentDetailsModel, backgroundHazeState)
    }
}

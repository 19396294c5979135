/*
 * Draws one lockscreen banner for a ContentItemModel in Jetpack Compose, and `variant` picks which
 * part is drawn. Variant 0 builds the whole banner. It is a column holding a coloured row, and the
 * row holds three things: an image surface, a text column with the title, the publisher and the
 * category, and an action button. The image surface draws its content through a second instance of
 * this class, built with variant 1 for the same item. Variant 1, and every value other than 0 or
 * 1, loads `contentItem.imageUrl` with Coil and draws it, with a play icon on top for video items.
 * The constructor fields are the only state, and each call to invoke reads them afresh.
 */
package com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.article

import androidx.compose.animation.core.c_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImagePainter
import coil.compose.SingletonAsyncImagePainterKt
import coil.request.ImageRequest
import com.lanvora.headlines.v2.core.ui.composables.PlayIconKt
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.utils.ModifiersKt
import com.lanvora.headlines.v2.features.lockscreen.defaultType.R
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.LockScreenComponentsKt
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.CommonKt
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.resources.ColorKt
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModelKt
import java.util.Locale
import kotlin.jvm.functions.Function2
import unnamed.LayoutNodeUpdates

/**
 * An instance is a composable lambda: `contentItem` supplies every text, URL and video check, and
 * `variant` is matched only against 0 and 1, with any other value taking the sponsored image path.
 */
class BannerArticleContentLambda(
  val contentItem: ContentItemModel,
  val variant: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Every branch follows the same shape: test `changed`, draw only when that test passes, and
   * otherwise call composer.m() and emit nothing.
   */
  override fun invoke(composer: Composer, changed: Int) {
    when (variant) {
      // Banner article body: image, title, publisher row and action button
      0 -> {
        val contentItem = contentItem
        // The second argument is true unless the low two bits of `changed` equal 2; for example,
        // changed = 2 gives false, while 0, 1 or 3 give true, and 6 (binary 110) gives false
        // because its low bits are 10.
        if (composer.C(changed and 1, (changed and 3) != 2)) {
          if (ComposerKt.o()) {
            // This trace call runs only when ComposerKt.o() is true, and the matching
            // ComposerKt.q() sits at the end of the branch under the same test.
            ComposerKt.r(871262220, changed, -1,
              "com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.article.BannerArticleLayoutB.<anonymous>.<anonymous> (BannerArticleLayoutB.kt:95)")
          }
          val companion: Modifier.Companion = Modifier.Companion
          val columnModifier: Modifier = SizeKt.d(companion)
          val columnArrangement: Arrangement.Vertical = Arrangement.g()
          val columnPolicy: MeasurePolicy = c_2.j(Alignment.Companion, columnArrangement, composer, 0)
          val columnKeyHash = ComposablesKt.b(composer).hashCode()
          val columnLocals: PersistentCompositionLocalMap = composer.g()
          val materializedColumnModifier: Modifier = ComposedModifierKt.e(composer, columnModifier)
          val columnFactory = ComposeUiNode.Companion.a()
          // If composer.z() is null, ComposablesKt.d() is called and a NullPointerException is
          // thrown, so nothing after this point runs; the same guard comes before each of the four
          // nodes in this branch.
          if (composer.z() == null) {
            ComposablesKt.d()
            throw NullPointerException()
          }
          composer.l()
          // On the composer.x() path the node is created from `columnFactory`, and otherwise
          // composer.h() is called; the other three nodes repeat this with their own factories.
          if (composer.x()) {
            composer.O(columnFactory)
          } else {
            composer.h()
          }
          val columnKeyHashSetter = LayoutNodeUpdates.applyLayoutUpdates(composer, columnPolicy, composer, columnLocals)
          // `columnKeyHash` was read before the node was opened, and the update runs when
          // composer.x() is true or when composer.J() no longer equals that value.
          if (composer.x() || composer.J() != columnKeyHash) {
            LayoutNodeUpdates.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, columnKeyHashSetter)
          }
          Updater.b(composer, materializedColumnModifier, ComposeUiNode.Companion.f())

          val rowFillWidth: Modifier = SizeKt.e(companion, 1.0f)
          // ColorKt.bannerBackgroundColor() is applied to this row and again to the text column,
          // so both draw in the same colour behind the image surface.
          val rowModifier: Modifier = BackgroundKt.c(ColorKt.bannerBackgroundColor(), rowFillWidth)
          val rowPolicy: MeasurePolicy = RowKt.a(Arrangement.f(), Alignment.Companion.l(), composer, 0)
          val rowKeyHash = ComposablesKt.b(composer).hashCode()
          val rowLocals: PersistentCompositionLocalMap = composer.g()
          val materializedRowModifier: Modifier = ComposedModifierKt.e(composer, rowModifier)
          val rowFactory = ComposeUiNode.Companion.a()
          if (composer.z() == null) {
            ComposablesKt.d()
            throw NullPointerException()
          }
          composer.l()
          if (composer.x()) {
            composer.O(rowFactory)
          } else {
            composer.h()
          }
          val rowKeyHashSetter = LayoutNodeUpdates.applyLayoutUpdates(composer, rowPolicy, composer, rowLocals)
          if (composer.x() || composer.J() != rowKeyHash) {
            LayoutNodeUpdates.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter)
          }
          Updater.b(composer, materializedRowModifier, ComposeUiNode.Companion.f())
          val rowScope = RowScopeInstance.INSTANCE
          val imageModifier: Modifier = SizeKt.c(SizeKt.t(companion, 67f), 1.0f)
          // The key -73919753 is the same constant that variant 1 passes to ComposerKt.r, and the
          // nested lambda gets the same `contentItem`, so the image follows whatever item this
          // banner holds.
          SurfaceKt.a(imageModifier, null, Color.h(), 0L, 0.0f, 0.0f, null,
            ComposableLambdaKt.c(-73919753, composer, BannerArticleContentLambda(contentItem, 1)), composer, 12583302,
            122)

          val textColumnArrangement: Arrangement.HorizontalOrVertical = Arrangement.b()
          val textColumnWeighted: Modifier =
            rowScope.a(SizeKt.c(BackgroundKt.c(ColorKt.bannerBackgroundColor(), companion), 1.0f), 0.5f)
          // This one `themeStable` value goes to every AppTheme.dimensions and AppTheme.typography
          // call in this branch.
          val themeStable = AppTheme.`$stable`
          // contentPadding() is read twice and passed in two of the padding slots, with 0.0f in
          // the other two.
          val textColumnModifier: Modifier = PaddingKt.j(textColumnWeighted, AppTheme.dimensions(composer, themeStable).contentPadding(), 0.0f,
            AppTheme.dimensions(composer, themeStable).contentPadding(), 0.0f, 10)
          val textColumnPolicy: MeasurePolicy = ColumnKt.a(textColumnArrangement, Alignment.Companion.k(), composer, 6)
          val textColumnKeyHash = ComposablesKt.b(composer).hashCode()
          val textColumnLocals: PersistentCompositionLocalMap = composer.g()
          val materializedTextColumnModifier: Modifier = ComposedModifierKt.e(composer, textColumnModifier)
          val textColumnFactory = ComposeUiNode.Companion.a()
          if (composer.z() == null) {
            ComposablesKt.d()
            throw NullPointerException()
          }
          composer.l()
          if (composer.x()) {
            composer.O(textColumnFactory)
          } else {
            composer.h()
          }
          val textColumnKeyHashSetter =
            LayoutNodeUpdates.applyLayoutUpdates(composer, textColumnPolicy, composer, textColumnLocals)
          if (composer.x() || composer.J() != textColumnKeyHash) {
            LayoutNodeUpdates.updateCompositeKeyHash(textColumnKeyHash, composer, textColumnKeyHash, textColumnKeyHashSetter)
          }
          Updater.b(composer, materializedTextColumnModifier, ComposeUiNode.Companion.f())

          // The tagged modifier is not used; the plain companion is passed on
          ModifiersKt.withTag(companion, "BannerTitleTestTag")
          // The title goes into the new text column first, followed by the publisher row; TextKt.c
          // gets 2 in the same argument position where the publisher text gets 1.
          val title: String = contentItem.title
          val titleAlign = TextAlign.d()
          val titleStyle: TextStyle = AppTheme.typography(composer, themeStable).titleStyle()
          val titleColor = Color.j()
          val titleOverflow = TextOverflow.b()
          TextKt.c(title, companion, titleColor, 0L, null, null, null, 0L, TextAlign(titleAlign), 0L, titleOverflow, false, 2, 0, null,
            titleStyle, composer, 384, 24960, 109560)

          val publisherRowModifier: Modifier = SizeKt.e(companion, 1.0f)
          val publisherRowAlignment: Alignment.Vertical = Alignment.Companion.i()
          val publisherRowPolicy: MeasurePolicy = RowKt.a(Arrangement.f(), publisherRowAlignment, composer, 48)
          val publisherRowKeyHash = ComposablesKt.b(composer).hashCode()
          val publisherRowLocals: PersistentCompositionLocalMap = composer.g()
          val materializedPublisherRowModifier: Modifier = ComposedModifierKt.e(composer, publisherRowModifier)
          val publisherRowFactory = ComposeUiNode.Companion.a()
          if (composer.z() == null) {
            ComposablesKt.d()
            throw NullPointerException()
          }
          composer.l()
          if (composer.x()) {
            composer.O(publisherRowFactory)
          } else {
            composer.h()
          }
          val publisherRowKeyHashSetter =
            LayoutNodeUpdates.applyLayoutUpdates(composer, publisherRowPolicy, composer, publisherRowLocals)
          if (composer.x() || composer.J() != publisherRowKeyHash) {
            LayoutNodeUpdates.updateCompositeKeyHash(publisherRowKeyHash, composer, publisherRowKeyHash, publisherRowKeyHashSetter)
          }
          Updater.b(composer, materializedPublisherRowModifier, ComposeUiNode.Companion.f())

          ModifiersKt.withTag(companion, "BannerPublisherTestTag")
          // Locale.ROOT keeps the result the same on every device; for example, "The Daily"
          // becomes "THE DAILY", and under a Turkish default locale a lowercase i would not turn
          // into a dotted capital.
          val publisher: String = contentItem.publisher.uppercase(Locale.ROOT)
          val publisherAlign = TextAlign.d()
          val publisherStyle: TextStyle = AppTheme.typography(composer, themeStable).labelStyle()
          val publisherColor = ColorKt.publisherTextColor()
          val publisherOverflow = TextOverflow.b()
          TextKt.c(publisher, companion, publisherColor, 0L, null, null, null, 0L, TextAlign(publisherAlign), 0L, publisherOverflow, false, 1, 0,
            null, publisherStyle, composer, 384, 24960, 109560)
          // The category content is placed in the publisher row after the publisher text, and it
          // receives the same ContentItemModel as the rest of the banner.
          CommonKt.categoryContent(contentItem, composer, ContentItemModel.`$stable`)
          // This branch has four composer.i() calls, one for each composer.l(), taken in the
          // reverse order the nodes were opened; keep them paired when adding or removing a node,
          // because the calls that follow land in whichever node is still open.
          composer.i()
          composer.i()
          val text: String
          // The label depends only on isVideo: video items get R.string.watch_button and all
          // others get R.string.read_button. Each path calls composer.r with its own key and then
          // composer.o().
          if (ContentItemModelKt.isVideo(contentItem)) {
            composer.r(-2063190834)
            text = StringResources_androidKt.a(R.string.watch_button, composer, 0)
            composer.o()
          } else {
            composer.r(-2063087697)
            text = StringResources_androidKt.a(R.string.read_button, composer, 0)
            composer.o()
          }
          // The button is emitted after the two composer.i() calls above, so it follows the text
          // column within the outer row.
          LockScreenComponentsKt.actionButton(0, composer, null, text)
          composer.i()
          composer.i()
          if (ComposerKt.o()) {
            ComposerKt.q()
          }
        } else {
          // On this path no node, text or image is emitted for the banner body.
          composer.m()
        }
      }
      // Article image inside the banner surface
      1 -> {
        // Uses the same `changed` test as variant 0; for example, changed = 2 skips to
        // composer.m().
        if (composer.C(changed and 1, (changed and 3) != 2)) {
          if (ComposerKt.o()) {
            ComposerKt.r(-73919753, changed, -1,
              "com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.article.BannerArticleLayoutB.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BannerArticleLayoutB.kt:109)")
          }
          val contentItem = contentItem
          // The request is built from `contentItem.imageUrl` alone, with null in the second
          // argument.
          val request: ImageRequest = com.lanvora.headlines.v2.features.lockscreen.view.CommonKt.imageRequest(contentItem.imageUrl, null,
            composer, 0, 2)
          // The painter and the Image both take ContentScale.Companion.a(), so loading and drawing
          // use the same scale.
          val painter: AsyncImagePainter = SingletonAsyncImagePainterKt.a(request, ContentScale.Companion.a(),
            composer, 3072, 54)
          val scale: ContentScale = ContentScale.Companion.a()
          val alignment: Alignment = Alignment.Companion.e()
          val companion: Modifier.Companion = Modifier.Companion
          ModifiersKt.withTag(companion, "BannerImageTestTag")
          // "Article" is passed as the image's content description.
          ImageKt.a(painter, "Article", companion, alignment, scale, 0.0f, null, composer, 27696, 96)
          // The play icon is drawn only for video items. Both paths call composer.r with their own
          // key and share the single composer.o() after the if/else, so the calls stay balanced
          // either way.
          if (ContentItemModelKt.isVideo(contentItem)) {
            composer.r(1175507081)
            PlayIconKt.PlayIcon(null, composer, 0, 1)
          } else {
            composer.r(1169889323)
          }
          composer.o()
          if (ComposerKt.o()) {
            ComposerKt.q()
          }
        } else {
          composer.m()
        }
      }
      // Sponsored banner image
      else -> {
        // Any variant other than 0 or 1 reaches this branch, for example 2 or -1. It repeats the
        // variant 1 image logic with different composer keys.
        if (composer.C(changed and 1, (changed and 3) != 2)) {
          if (ComposerKt.o()) {
            ComposerKt.r(1671028967, changed, -1,
              "com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.sponsored.BannerSponsoredLayoutB.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BannerSponsoredLayoutB.kt:115)")
          }
          val contentItem = contentItem
          val request: ImageRequest = com.lanvora.headlines.v2.features.lockscreen.view.CommonKt.imageRequest(contentItem.imageUrl, null,
            composer, 0, 2)
          val painter: AsyncImagePainter = SingletonAsyncImagePainterKt.a(request, ContentScale.Companion.a(),
            composer, 3072, 54)
          val scale: ContentScale = ContentScale.Companion.a()
          val alignment: Alignment = Alignment.Companion.e()
          val companion: Modifier.Companion = Modifier.Companion
          ModifiersKt.withTag(companion, "BannerImageTestTag")
          // "Sponsored Ad" is the content description here, and it is the only visible difference
          // from the article image in variant 1.
          ImageKt.a(painter, "Sponsored Ad", companion, alignment, scale, 0.0f, null, composer, 27696, 96)
          // As in variant 1, each path calls composer.r with its own key, and the composer.o()
          // after the if/else closes whichever one ran.
          if (ContentItemModelKt.isVideo(contentItem)) {
            composer.r(-1341321223)
            PlayIconKt.PlayIcon(null, composer, 0, 1)
          } else {
            composer.r(-1347297093)
          }
          composer.o()
          if (ComposerKt.o()) {
            ComposerKt.q()
          }
        } else {
          composer.m()
        }
      }
    }
  }
}

/*
 * Holds thirty unrelated two-argument bodies behind one Function2, chosen by a kind fixed at
 * construction. Kind 0 restarts a lockscreen composable, kind 2 supplies lazy-grid item spans, and
 * every other kind turns a Compose state or text-styling value into a saveable form under a
 * SaverScope. Most saver kinds delegate to a static helper on the state class or on SaversKt; a
 * few build the saved list inline from packed fields. invoke casts both arguments per kind, so
 * each kind needs the argument types its branch expects or a ClassCastException follows.
 */
package app.lockscreen.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import com.lanvora.headlines.v2.features.lockscreen.view.tiktok.TikTokVerticalKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

// Shared two-argument lambda body: kind 0 is a composable callback, the rest are state savers.
public final class StateSaverLambda implements Function2 {

    /**
     * 0 through 28 have their own branches; 29 and any other value, including negatives, run the
     * SpanStyle default.
     */
    public final int kind;

    // Always selects the composable callback (kind 0).
    public StateSaverLambda(int ignored) {
        this.kind = 0;
    }

    /**
     * Use this overload for every kind other than 0; the byte only separates it from the int
     * constructor.
     */
    public StateSaverLambda(byte unused, int kind) {
        this.kind = kind;
    }

    /**
     * For kind 0 the first argument is a Composer, for kind 2 a LazyGridItemSpanScope, and for the
     * rest a SaverScope; the second argument is the value to save or, for kind 2, an item index.
     */
    @Override
    public final Object invoke(Object saverScopeObj, Object valueObj) {
        switch (this.kind) {
            case 0:
                // Only the Composer is used; the changed flags are RecomposeScopeImplKt.a applied
                // to 1, the same bit-0 pattern ContentItemComposable forwards.
                TikTokVerticalKt.a((Composer) saverScopeObj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 1:
                LazyListState listState = (LazyListState) valueObj;
                // Reassigning the cast result only checks the type, so a wrong scope fails here
                // before the state helper runs; the later saver branches repeat this check.
                saverScopeObj = (SaverScope) saverScopeObj;
                return LazyListState.c((SaverScope) saverScopeObj, listState);
            case 2:
                LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) saverScopeObj;
                ((Number) valueObj).intValue();
                // Every item gets a span of one cell whatever index is passed.
                return new GridItemSpan(1);
            case 3:
                LazyGridState gridState = (LazyGridState) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                return LazyGridState.b((SaverScope) saverScopeObj, gridState);
            case 4:
                saverScopeObj = (SaverScope) saverScopeObj;
                LazyStaggeredGridState staggeredGridState = (LazyStaggeredGridState) valueObj;
                // The staggered-grid, text-scroller and carousel helpers in kinds 4 to 7 take only
                // the state, so the scope serves purely as a type check.
                return LazyStaggeredGridState.a(staggeredGridState);
            case 5:
                saverScopeObj = (SaverScope) saverScopeObj;
                TextFieldScrollerPosition scrollerPosition = (TextFieldScrollerPosition) valueObj;
                return TextFieldScrollerPosition.a(scrollerPosition);
            case 6:
                saverScopeObj = (SaverScope) saverScopeObj;
                CarouselPagerState pagerState = (CarouselPagerState) valueObj;
                return CarouselPagerState.V(pagerState);
            case 7:
                saverScopeObj = (SaverScope) saverScopeObj;
                CarouselState carouselState = (CarouselState) valueObj;
                return CarouselState.b(carouselState);
            case 8:
                PullToRefreshStateImpl pullToRefreshState = (PullToRefreshStateImpl) valueObj;
                // Kind 8 casts only the value, so any first argument, even null, is accepted.
                return PullToRefreshStateImpl.f(pullToRefreshState);
            case 9:
                AnnotatedString annotatedString = (AnnotatedString) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                return SaversKt.f((SaverScope) saverScopeObj, annotatedString);
            case 10:
                // Kinds 10, 13, 15, 22, 26 and 27 save the single value returned by the object's
                // own accessor, using the scope for nothing beyond its type check.
                saverScopeObj = (SaverScope) saverScopeObj;
                TextDecoration decoration = (TextDecoration) valueObj;
                int saversValueDecoration = SaversKt.a;
                return decoration.e();
            case 11:
                saverScopeObj = (SaverScope) saverScopeObj;
                TextGeometricTransform transform = (TextGeometricTransform) valueObj;
                int saversValueTransform = SaversKt.a;
                // Saved as a two-element Float list in the order b(), then c().
                return CollectionsKt.k(new Float[]{Float.valueOf(transform.b()),
                        Float.valueOf(transform.c())});
            case 12:
                TextIndent indent = (TextIndent) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                return SaversKt.r((SaverScope) saverScopeObj, indent);
            case 13:
                saverScopeObj = (SaverScope) saverScopeObj;
                FontWeight fontWeight = (FontWeight) valueObj;
                int saversValueWeight = SaversKt.a;
                return fontWeight.n();
            case 14:
                LinkAnnotation.Url urlLink = (LinkAnnotation.Url) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                return SaversKt.n((SaverScope) saverScopeObj, urlLink);
            case 15:
                saverScopeObj = (SaverScope) saverScopeObj;
                BaselineShift baselineShift = (BaselineShift) valueObj;
                int saversValueShift = SaversKt.a;
                return baselineShift.d();
            case 16:
                List list = (List) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                // The whole list goes to SaversKt.a with the scope; its elements are not checked
                // here.
                return SaversKt.a((SaverScope) saverScopeObj, list);
            case 17:
                saverScopeObj = (SaverScope) saverScopeObj;
                TextRange textRange = (TextRange) valueObj;
                // Worked example: a packed value of 0x0000000300000007 saves as [3, 7], the int
                // casts taking each half after the shift or mask.
                int saversValueRange = SaversKt.a;
                // Start is packed in the high 32 bits, end in the low 32 bits.
                return CollectionsKt.k(new Integer[]{(int) (textRange.k() >> 32),
                        (int) (textRange.k() & 0xffffffffL)});
            case 18:
                Shadow shadow = (Shadow) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                return SaversKt.e((SaverScope) saverScopeObj, shadow);
            case 19:
                saverScopeObj = (SaverScope) saverScopeObj;
                TextUnit textUnit = (TextUnit) valueObj;
                int saversValueUnit = SaversKt.a;
                // When TextUnit.b reports the packed value equal to TextUnit.a(), Boolean.FALSE is
                // stored as a marker instead of a list; otherwise the list holds TextUnit.d of the
                // value and a TextUnitType wrapping TextUnit.c of it.
                return (textUnit != null ? TextUnit.b(textUnit.g(), TextUnit.a()) : false) ? Boolean.FALSE
                        : CollectionsKt.k(new Object[]{TextUnit.d(textUnit.g()), new TextUnitType(TextUnit.c(textUnit.g()))});
            case 20:
                saverScopeObj = (SaverScope) saverScopeObj;
                Offset offset = (Offset) valueObj;
                // Boolean.FALSE is stored when Offset.g matches the packed value against
                // Offset.b(); otherwise each half is read as float bits, so 0x3F80000040000000
                // saves as [1.0, 2.0].
                int saversValueOffset = SaversKt.a;
                // x is packed in the high 32 bits, y in the low 32 bits.
                return (offset != null ? Offset.g(offset.p(), Offset.b()) : false) ? Boolean.FALSE
                        : CollectionsKt.k(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.p() >> 32))),
                        Float.valueOf(Float.intBitsToFloat((int) (offset.p() & 0xffffffffL)))});
            case 21:
                LocaleList localeList = (LocaleList) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                return SaversKt.u((SaverScope) saverScopeObj, localeList);
            case 22:
                Locale locale = (Locale) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                int saversValueLocale = SaversKt.a;
                return locale.d();
            case 23:
                saverScopeObj = (SaverScope) saverScopeObj;
                LineHeightStyle lineHeightStyle = (LineHeightStyle) valueObj;
                int saversValueLineHeight = SaversKt.a;
                // Three wrapped values in the fixed order Alignment, Trim, Mode, each built from a
                // separate accessor of the style.
                return CollectionsKt.k(new Object[]{new LineHeightStyle.Alignment(lineHeightStyle.b()), new LineHeightStyle.Trim(lineHeightStyle.d()), new LineHeightStyle.Mode(lineHeightStyle.c())});
            case 24:
                saverScopeObj = (SaverScope) saverScopeObj;
                AnnotatedString.Range annotationRange = (AnnotatedString.Range) valueObj;
                return SaversKt.l((SaverScope) saverScopeObj, annotationRange);
            case 25:
                LinkAnnotation.Clickable clickable = (LinkAnnotation.Clickable) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                return SaversKt.v((SaverScope) saverScopeObj, clickable);
            case 26:
                VerbatimTtsAnnotation verbatimAnnotation = (VerbatimTtsAnnotation) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                int saversValueVerbatim = SaversKt.a;
                return verbatimAnnotation.a();
            case 27:
                UrlAnnotation urlAnnotation = (UrlAnnotation) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                int saversValueUrl = SaversKt.a;
                return urlAnnotation.a();
            case 28:
                ParagraphStyle paragraphStyle = (ParagraphStyle) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                return SaversKt.h((SaverScope) saverScopeObj, paragraphStyle);
            // Reached for kind 29 and every unknown kind, so a mismatched kind shows up as a
            // ClassCastException on SpanStyle.
            default:
                SpanStyle spanStyle = (SpanStyle) valueObj;
                saverScopeObj = (SaverScope) saverScopeObj;
                return SaversKt.p((SaverScope) saverScopeObj, spanStyle);
        }
    }
}

/*
 * A restart lambda that redraws one lockscreen content item by calling one of eight layout
 * functions with a stored model and child content lambda. The constructor fixes the model, the
 * content function, the caller's changed flags and a kind number. invoke then casts its first
 * argument to the Composer and dispatches on kind. The changed flags always come from the stored
 * field, never from the second argument.
 */
package app.lockscreen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.editorial.EditorialCarouselLayoutKt;
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.article.BannerArticleKt;
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.article.BannerArticleLayoutAKt;
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.article.BannerArticleLayoutBKt;
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.article.MpuArticleKt;
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.article.MpuArticleLayoutAKt;
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.article.MpuArticleLayoutBKt;
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel;
import com.lanvora.headlines.v2.features.lockscreen.view.tiktok.TikTokVerticalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes one content item layout; kind selects which layout function is called.
public final class ContentItemComposable implements Function2 {

    /**
     * Changed flags from the original call; invoke forces bit 0 on before forwarding them, so 4
     * becomes 5 and 5 stays 5.
     */
    public final int changedBits;

    public final ContentItemModel model;

    public final kotlin.jvm.functions.Function2 content;

    /**
     * Values 0 through 6 pick the first seven cases in switch order; 7 and every other value,
     * including negatives, reach the MPU layout B default.
     */
    public final int kind;

    public ContentItemComposable(ContentItemModel model, kotlin.jvm.functions.Function2 content, int changedBits, int kind) {
        this.kind = kind;
        this.model = model;
        this.content = content;
        this.changedBits = changedBits;
    }

    /**
     * The first argument must be a Composer, or each branch throws ClassCastException while
     * building its arguments, before any layout runs.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Computed once and shared by every branch, so each layout sees the same flags for a given
        // call.
        int displayChanged = RecomposeScopeImplKt.a((changedBits | 1));
        switch (this.kind) {
            case 0:
                TikTokVerticalKt.b(this.model,
                        this.content,
                        (Composer) composerObj,
                        displayChanged);
                return Unit.INSTANCE;
            case 1:
                EditorialCarouselLayoutKt.a(this.model,
                        this.content,
                        (Composer) composerObj,
                        displayChanged);
                return Unit.INSTANCE;
            case 2:
                BannerArticleKt.a(this.model,
                        this.content,
                        (Composer) composerObj,
                        displayChanged);
                return Unit.INSTANCE;
            case 3:
                BannerArticleLayoutAKt.a(this.model,
                        this.content,
                        (Composer) composerObj,
                        displayChanged);
                return Unit.INSTANCE;
            case 4:
                BannerArticleLayoutBKt.a(this.model,
                        this.content,
                        (Composer) composerObj,
                        displayChanged);
                return Unit.INSTANCE;
            case 5:
                MpuArticleKt.a(this.model,
                        this.content,
                        (Composer) composerObj,
                        displayChanged);
                return Unit.INSTANCE;
            case 6:
                MpuArticleLayoutAKt.a(this.model,
                        this.content,
                        (Composer) composerObj,
                        displayChanged);
                return Unit.INSTANCE;
            // Handles kind 7 and any unknown kind, so a bad kind still renders the MPU layout B
            // instead of failing.
            default:
                MpuArticleLayoutBKt.a(this.model,
                        this.content,
                        (Composer) composerObj,
                        displayChanged);
                return Unit.INSTANCE;
        }
    }
}

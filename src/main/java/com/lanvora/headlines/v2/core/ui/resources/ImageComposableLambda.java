/*
 * Holds the arguments of one BitmapImage call and replays that call with the same image, modifier,
 * alignment, content scale, alpha and flags each time it is invoked with a Composer. Every field
 * is set once in the constructor and never changes afterwards, and invoke always returns Unit.
 */
package com.lanvora.headlines.v2.core.ui.resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageComposableLambda implements Function2 {
    public final Alignment alignment;
    public final float alpha;
    public final int changed;
    public final ContentScale contentScale;
    public final int flags;
    public final ImageBitmap image;
    public final Modifier modifier;

    public ImageComposableLambda(ImageBitmap imageBitmap, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, int changed, int flags) {
        this.image = imageBitmap;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.changed = changed;
        this.flags = flags;
    }

    // Recomposition entry point: re-invokes the image composable with the captured arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured change mask gets its lowest bit set before it goes through
        // updateChangedFlags, while the flags value is passed on unchanged as the last argument.
        ImageKt.BitmapImage(this.image, this.modifier, this.alignment, this.contentScale, this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}

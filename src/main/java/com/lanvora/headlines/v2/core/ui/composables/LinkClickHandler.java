/*
 * Resolves a click position in an AnnotatedString to the first "url" string annotation covering
 * that position and hands its two ';'-separated parts to a two-argument callback. When no
 * annotation is found, mode 0 calls back with two empty strings, and any other mode does nothing.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class LinkClickHandler implements Function1 {

    public final int mode;
    public final AnnotatedString text;
    public final Function2 onLinkClick;

    public LinkClickHandler(AnnotatedString text, Function2 onLinkClick, int mode) {
        this.mode = mode;
        this.text = text;
        this.onLinkClick = onLinkClick;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int mode = this.mode;
        int position = ((Integer) arg).intValue();
        // The "url" annotation holds two values separated by ';'.
        if (mode == 0) {
            // Querying the range from position to position returns the annotations that span the
            // clicked character, and only the first is used when several overlap.
            AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.firstOrNull(this.text.getStringAnnotations("url", position, position));
            if (range != null) {
                // For example, "a;b" gives "a" and "b". "a;b;c" gives three parts and the third is
                // dropped. Text with no ';' gives one part, and get(1) then throws
                // IndexOutOfBoundsException.
                List parts = StringsKt.split((CharSequence) range.getItem(), new String[]{";"}, false, 0);
                this.onLinkClick.invoke((String) parts.get(0), (String) parts.get(1));
            } else {
                this.onLinkClick.invoke("", "");
            }
        } else {
            AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.firstOrNull(this.text.getStringAnnotations("url", position, position));
            if (range != null) {
                List parts = StringsKt.split((CharSequence) range.getItem(), new String[]{";"}, false, 0);
                String first = (String) parts.get(0);
                String second = (String) parts.get(1);
                this.onLinkClick.invoke(first, second);
            }
        }
        return Unit.INSTANCE;
    }
}

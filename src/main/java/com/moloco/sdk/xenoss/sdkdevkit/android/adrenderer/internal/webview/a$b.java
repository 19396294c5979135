/*
 * Disposal callback for a Compose effect that detaches the held WebView from its parent when the
 * effect leaves composition.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;

public final class a$b implements DisposableEffectResult {
    public final WebView a;

    public a$b(WebView webView) {
        this.a = webView;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        ViewParent parent = this.a.getParent();
        // The WebView is removed only when its parent is a ViewGroup. No parent, or any other
        // parent type, leaves it untouched.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(this.a);
        }
    }
}

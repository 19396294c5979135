/*
 * Gives many views one View.OnClickListener class. The stored `kind` decides how each click is
 * sent on to `target`. Each branch casts `target` to the type it expects and either calls a static
 * helper of that type, usually passing the clicked view, or calls a method on it directly. The
 * secondary constructor exists so a plain lambda can be attached. A wrong pairing of kind and
 * target throws ClassCastException only when the view is clicked, and every kind above 25 goes to
 * the ComponentTextView branch.
 */
package ui.listeners

import android.view.View
import com.adsbynimbus.render.NimbusAdViewDialog
import com.adsbynimbus.render.StaticAdController
import com.adsbynimbus.render.mraid.ControllerKt
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b
import com.torsano.ui.onboarding.OnboardingActivity
import com.torsano.ui.onboarding.u
import com.torsano.ui.pager.pages.quizui.e
import com.torsano.ui.search.s
import com.torsano.ui.search.y0_2
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.components.links.UCLinkPMLegacy
import com.usercentrics.sdk.ui.popup.LanguagePopup
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import kotlinx.coroutines.flow.update

// Click listener shared by many views; `kind` selects how the click is forwarded to `target`.
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Kind 7 is the branch that invokes a Function0, so this constructor attaches a plain
     * no-argument lambda.
     */
    constructor(action: () -> Any?) : this(action, 7)

    override fun onClick(view: View) {
        when (kind) {
            0 -> ComponentWebView.a(target as ComponentWebView, view)
            // When n is null the click does nothing.
            1 -> (target as e).n?.invoke()
            2 -> NimbusAdViewDialog.c(target as NimbusAdViewDialog)
            3 -> ControllerKt.a(target as StaticAdController)
            4 -> MoreOfferContainerView.c(target as MoreOfferContainerView, view)
            5 -> SoundImageView.b(target as SoundImageView, view)
            // A constant string is passed to the a field's a method, and the clicked view is not
            // used.
            6 -> (target as b).a.a("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html")
            7 -> (target as Function0<*>).invoke()
            // a() returns a function, which is invoked straight away.
            8 -> (target as UCLinkPMLegacy).a().invoke()
            9 -> (target as UCToggle).toggle()
            10 -> UCSecondLayerFooter.v(target as UCSecondLayerFooter)
            11 -> UCSecondLayerHeader.w(target as UCSecondLayerHeader)
            12 -> {
                val dialog = target as s
                // If G already holds f, the dialog just closes. Otherwise f is stored in G,
                // I.h(Unit) is called, g_2 is set, and k is set to true, all before the dialog is
                // dismissed.
                if ((dialog.d.value as y0_2).G.value == dialog.f) {
                    dialog.dismiss()
                } else {
                    (dialog.d.value as y0_2).G.value = dialog.f
                    (dialog.d.value as y0_2).I.h(Unit)
                    dialog.g_2 = true
                    (dialog.d.value as y0_2).k.update { true }
                    dialog.dismiss()
                }
            }
            13 -> LanguagePopup.a(target as LanguagePopup, view)
            14 -> (target as com.torsano.databinding.a_2).j.reload()
            15 -> {
                val activity = target as OnboardingActivity
                // The cast happens on each click, so p.value has to be a u by the time the view is
                // clicked.
                val viewModel = activity.p.value as u
                // A new b is built from the view model's a and passed to c.o.
                viewModel.c.o(com.torsano.ui.onboarding.b(viewModel.a))
            }
            // Kinds 16–25 and the else branch all forward to the component's static a together
            // with the clicked view.
            16 -> ComponentButton.a(target as ComponentButton, view)
            17 -> ComponentFrameLayout.a(target as ComponentFrameLayout, view)
            18 -> ComponentGridView.a(target as ComponentGridView, view)
            19 -> ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, view)
            20 -> ComponentImageView.a(target as ComponentImageView, view)
            21 -> ComponentInduceClickView.a(target as ComponentInduceClickView, view)
            22 -> ComponentLinearLayout.a(target as ComponentLinearLayout, view)
            23 -> ComponentListView.a(target as ComponentListView, view)
            24 -> ComponentRelativeLayout.a(target as ComponentRelativeLayout, view)
            25 -> ComponentScrollView.a(target as ComponentScrollView, view)
            else -> ComponentTextView.a(target as ComponentTextView, view)
        }
    }
}

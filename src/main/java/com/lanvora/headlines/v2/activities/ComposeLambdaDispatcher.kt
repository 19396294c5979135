/*
 * Implements a four-argument function whose body is picked by variant on every call. The arguments
 * arrive untyped, and each branch casts the ones it reads, so a caller must pass values of the
 * types that branch expects or the cast throws ClassCastException. Variant 0 shows the in-app
 * update view, and variant 2 shows the onboarding dialog that matches the destination. Variant 7
 * never returns normally, because it always throws for an unknown XML field.
 */
package com.lanvora.headlines.v2.activities

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.navigation.NavBackStackEntry
import com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModel
import com.lanvora.headlines.v2.features.onboarding.model.models.OnboardingDialogDestination
import com.lanvora.headlines.v2.features.onboarding.view.CCPADialog
import com.lanvora.headlines.v2.features.onboarding.view.ProminentDisclosureDialog
import com.lanvora.headlines.v2.features.onboarding.view.UpgradeDialog
import com.lanvora.headlines.v2.features.onboarding.view.WelcomeOnboardingDialog
import com.lanvora.headlines.v2.inappupdate.view.InAppUpdateView
import javax.xml.namespace.QName
import nl.adaptivity.xmlutil.XmlReader
import nl.adaptivity.xmlutil.serialization.InputKind
import nl.adaptivity.xmlutil.serialization.UnknownXmlFieldException

/**
 * Shared body of several small lambdas, chosen by [variant]: the in-app update and onboarding
 * destinations, empty placeholder slots, and the handler that rejects unknown XML fields.
 */
class ComposeLambdaDispatcher(@JvmField val variant: Int) :
  Function4<Any?, Any?, Any?, Any?, Any?> {
  /**
   * The value of the chosen branch is the value that invoke returns, and arguments a branch does
   * not read are ignored.
   */
  override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
    0 -> {
      val acs = p0 as AnimatedContentScope
      val navBackStackEntry = p1 as NavBackStackEntry
      InAppUpdateView()
    }

    1 -> {
      val model = p0 as FrontendAdItemModel
    }

    2 -> {
      val acs = p0 as AnimatedContentScope
      // This inner when is the last expression of the branch, so it must cover every enum
      // constant; a new destination constant stops compilation until a case is added here. NOTHING
      // yields Unit, so no dialog is shown.
      when (p1 as OnboardingDialogDestination) {
        OnboardingDialogDestination.WELCOME -> WelcomeOnboardingDialog()
        OnboardingDialogDestination.PROMINENT_DISCLOSURE -> ProminentDisclosureDialog()
        OnboardingDialogDestination.UPGRADE -> UpgradeDialog()
        OnboardingDialogDestination.CCPA -> CCPADialog()
        OnboardingDialogDestination.NOTHING -> Unit
      }
    }

    3 -> {
      val model = p0 as FrontendAdItemModel
    }

    4 -> {
      val model = p0 as FrontendAdItemModel
    }

    5 -> {
      val model = p0 as FrontendAdItemModel
    }

    6 -> {
      val bs = p0 as BoxScope
    }

    // The input kind is cast but is not used in the exception.
    7 -> {
      val reader = p0 as XmlReader
      val input = p1 as InputKind
      // A null name marks text content rather than an element, which is what the CDATA fallback
      // below reports.
      val name = p2 as QName?
      @Suppress("UNCHECKED_CAST")
      val candidates = p3 as Collection<Any>
      // Text content has no element name, so it is reported as CDATA.
      throw UnknownXmlFieldException(
        reader.extLocationInfo,
        name?.toString() ?: "<CDATA>",
        candidates,
      )
    }

    else -> {
      val model = p0 as FrontendAdItemModel
    }
  }
}

/*
 * Packs many unrelated one-argument lambdas into a single Function1 class. Each instance holds a
 * captured value in operand and an integer kind, and invoke casts operand and its argument p1 to
 * the types that kind expects before running that branch. The kinds cover Orbit state reducers,
 * Compose drawing and modifier search, Ktor client teardown and header rendering,
 * kotlinx.serialization descriptor building and text rendering, XML namespace calls and a disk
 * cache error callback. A caller must pair each kind with the right operand and argument, since a
 * mismatch throws ClassCastException at the first cast.
 */
package com.lanvora.headlines.v2.features.settings.viewmodel.disable

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.tooling.animation.AnimationSearch

import com.lanvora.headlines.v2.features.settings.model.models.DisableSettingsModel
import com.lanvora.headlines.v2.features.settings.model.models.PrivacySettingsModel
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsViewState
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenLoadError
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenViewModel
import com.lanvora.sharedlibs.inappreview.model.InAppReviewDialogModel
import com.lanvora.sharedlibs.inappreview.viewmodel.InAppReviewViewModel
import com.lanvora.sharedlibs.mraid.MraidSdk
import com.lanvora.sharedlibs.mraid.model.Size
import com.lanvora.sharedlibs.video.storyteller.config.StorytellerError

import dev.chrisbanes.haze.RenderScriptBlurEffect

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.http.CodecsKt
import io.ktor.http.ContentType
import io.ktor.http.HeaderValueParam
import io.ktor.http.HeaderValueWithParametersKt
import io.ktor.http.MimesKt
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.util.TextKt
import io.ktor.utils.io.ByteReadChannel
import io.ktor.websocket.PingPongKt

import java.io.IOException
import java.io.RandomAccessFile

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.jvm.internal.TypeReference

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.JobSupport
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer

import nl.adaptivity.xmlutil.SimpleNamespaceContext
import nl.adaptivity.xmlutil.core.impl.NamespaceHolder
import nl.adaptivity.xmlutil.util.impl.FragmentNamespaceContext

import okhttp3.internal.cache.DiskLruCache

import org.orbitmvi.orbit.syntax.IntentContext

/** Shared function object: [kind] selects which body runs against [operand]. */
class ObjectSerialDescriptorBuilder(
  @JvmField val operand: kotlin.Any?,
  @JvmField val kind: kotlin.Int,
) : Function1<kotlin.Any?, kotlin.Any?> {

  /**
   * Produces a kind 24 instance from the given encoding, so the result renders HeaderValueParam
   * entries with that encoding.
   */
  constructor(parameterized: HttpAuthHeader.Parameterized, encoding: HeaderValueEncoding) : this(encoding, 24)

  /**
   * Dispatches on kind, and branches that only have side effects return Unit so that every path
   * yields an Any? value.
   */
  override fun invoke(p1: kotlin.Any?): kotlin.Any? = when (kind) {
      0 -> {
          // Kind 0 reduces a disable page state, storing the model and passing as the second copy
          // argument a flag that is true only when the model exists and its text is non-empty, so
          // a null model or text "" gives false.
          val model = this.operand as DisableSettingsModel?
          ((p1 as IntentContext<*>).state as DisablePageViewState).copy(model, model != null && model.text.length > 0)
        }
      // Kind 1 replaces only privacySettings in the current privacy state, and a null model is
      // stored as null.
      1 -> ((p1 as IntentContext<*>).state as PrivacySettingsViewState).copy(privacySettings = this.operand as PrivacySettingsModel?)
      // Kind 2 wraps the storyteller error as a load error, forwards it to the captured view model
      // and returns Unit.
      2 -> {
          (this.operand as StorytellerScreenViewModel).onError(StorytellerScreenLoadError(p1 as StorytellerError))
          Unit
        }
      // Kind 3 uses the factory passed in to create the review view model from the captured dialog
      // model.
      3 -> (p1 as InAppReviewViewModel.Factory).create(this.operand as InAppReviewDialogModel)
      // Kind 4 draws the captured graphics layer into the given draw scope.
      4 -> (p1 as DrawScope).drawLayer(this.operand as GraphicsLayer)
      // Kinds 5 and 6 hand both the captured object and the argument to static helpers on the
      // captured object's type.
      5 -> RenderScriptBlurEffect.e(this.operand as RenderScriptBlurEffect, p1 as DrawScope)
      6 -> MraidSdk.applySize(this.operand as MraidSdk, p1 as Size)
      7 -> {
          // Kind 7 visits modifier elements, collecting those whose runtime class name equals the
          // string exactly and returning whether each one matched, so a subclass with another name
          // is not collected.
          val search = this.operand as AnimationSearch.AnimateContentSizeSearch
          val element = p1 as Modifier.Element
          if (element.javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement") {
            search.b().add(element)
            true
          } else {
            false
          }
        }
      // Kinds 8 and 9 call static helpers: kind 8 captures the client and receives a throwable,
      // while kind 9 receives the client and captures the plugin.
      8 -> HttpClient.a(this.operand as HttpClient, p1 as Throwable)
      9 -> HttpClientConfig.a(p1 as HttpClient, this.operand as HttpClientPlugin<*, *>)
      // Kind 10 closes the captured engine and ignores the argument.
      10 -> (this.operand as HttpClientEngine).close()
      // Kind 11 returns the captured channel, whatever the argument is.
      11 -> this.operand as ByteReadChannel
      12 -> {
          (this.operand as DefaultClientSSESession).p()
          Unit
        }
      13 -> {
          // Kind 13 returns a Pair whose first value is computed from the extension argument and
          // whose second is the captured content type.
          val type = this.operand as ContentType
          val extension = p1 as String
          MimesKt.INITIAL_MIMES_LIST_SIZE
          TextKt.b(extension) to type
      }
      // Kind 14 reads the lazy value, which initializes it on first access, and then closes it as
      // a RandomAccessFile.
      14 -> {
          (this.operand as Lazy<*>).value.let { it as RandomAccessFile }.close()
      }
      15 -> {
          val support: JobSupport = this.operand as JobImpl
          PingPongKt.a
          support.a(null)
          Unit
        }
      16 -> {
          // Kind 16 renders one collection element, printing a marker when the element is the
          // collection itself so that a self-containing collection does not recurse forever.
          if (p1 === (this.operand as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        }
      17 -> {  // renders a map entry as key=value
          // The key and the value are each compared by identity with the map, so an entry holding
          // the map prints "(this Map)" instead of recursing.
          val map = this.operand as AbstractMap<*, *>
          val entry = p1 as Map.Entry<*, *>
          buildString {
            append(if (entry.key === map) "(this Map)" else entry.key.toString())
            append('=')
            append(if (entry.value !== map) entry.value.toString() else "(this Map)")
          }
        }
      18 -> {  // renders a type projection
          this.operand as TypeReference
          val projection = p1 as KTypeProjection
          // A null variance marks a star projection.
          val variance = projection.variance
          if (variance == null) {
              "*"
          } else {
              // A nested TypeReference is rendered by its own method a with true, and any other
              // type falls back to toString, so an OUT projection prints "out " followed by that
              // text.
              val string = (projection.type as? TypeReference)?.a(true) ?: projection.type.toString()
              when (variance) {
                KVariance.INVARIANT -> string
                KVariance.IN -> "in $string"
                KVariance.OUT -> "out $string"
              }
          }
        }
      // Kinds 19 to 21 pass the descriptor builder to a static helper on the captured serializer's
      // type.
      19 -> ContextualSerializer.d(this.operand as ContextualSerializer<*>, p1 as ClassSerialDescriptorBuilder)
      20 -> PolymorphicSerializer.h(this.operand as PolymorphicSerializer<*>, p1 as ClassSerialDescriptorBuilder)
      21 -> ObjectSerializer.d(this.operand as ObjectSerializer<*>, p1 as ClassSerialDescriptorBuilder)
      22 -> {
          // Kind 22 describes one element by index as "name: serialName". For example, index 0
          // named id with serial name kotlin.Int gives "id: kotlin.Int", and an index outside the
          // element count throws.
          val element = this.operand as SerialDescriptor
          val index = p1 as Int
          "${element.getElementName(index)}: ${element.getElementDescriptor(index).serialName}"
        }
      // Kind 23 returns the captured serializer unchanged.
      23 -> this.operand as KSerializer<*>
      24 -> {  // renders name=value, encoding the value as requested
          // QUOTED_WHEN_REQUIRED applies helper b only when helper a returns true, QUOTED_ALWAYS
          // always applies b, and URI_ENCODE passes the value to CodecsKt.f with false.
          val encoding = this.operand as HeaderValueEncoding
          val param = p1 as HeaderValueParam
          "${param.name}=${when (encoding) {
            HeaderValueEncoding.QUOTED_WHEN_REQUIRED ->
                param.value.let {
                  HeaderValueWithParametersKt.a
                  if (HeaderValueWithParametersKt.a(it)) HeaderValueWithParametersKt.b(it) else it
                }
            HeaderValueEncoding.QUOTED_ALWAYS -> HeaderValueWithParametersKt.b(param.value)
            HeaderValueEncoding.URI_ENCODE -> CodecsKt.f(param.value, false)
          }}"
        }
      // Kinds 25 and 26 pass the integer argument to the captured namespace object.
      25 -> (this.operand as SimpleNamespaceContext).c(p1 as Int)
      26 -> (this.operand as NamespaceHolder).v(p1 as Int)
      27 -> FragmentNamespaceContext.a(this.operand as FragmentNamespaceContext, p1 as String)
      // Kind 28 passes the captured cache and the IOException to a static DiskLruCache helper.
      28 -> DiskLruCache.a(this.operand as DiskLruCache, p1 as IOException)
      else -> {
          (this.operand as CompletableJob).l()
          // Every kind outside 0 to 28 ends here, so such instances must capture a CompletableJob.
          Unit
        }
  }
}

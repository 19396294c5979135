/*
 * Holds two unrelated one-argument bodies in one class, picked by kind, which only the two public
 * constructors set: 0 for the KSerializer form and 1 for the DisableSettingsModel form. Kind 0
 * sets the NavType and nullability on a NavArgumentBuilder for one element of a serializable
 * route. Kind 1 returns a copy of the disable page state with a rebuilt feedback counter. The
 * fields change meaning with kind: index is the element position or the character limit, and
 * serialName is the argument name or the typed text.
 */
package androidx.navigation.serialization

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.lanvora.headlines.v2.features.settings.model.models.DisableSettingsModel
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisablePageViewState
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableSettingsViewModel
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * One-argument lambdas sharing one class: [kind] 0 configures a route argument,
 * [kind] 1 updates the disable page state with the feedback character limit.
 */
class c_2 private constructor(
    val kind: Int,
    val index: Int,
    val serialName: String,
    val serializer: Any?,
    val route: Any?,
) : Function1<Any?, Any?> {

    constructor(
        serializer: KSerializer<*>,
        index: Int,
        route: Map<KType, NavType<*>>,
        serialName: String,
    ) : this(
        0,
        index,
        serialName,
        serializer,
        route,
    )

    constructor(
        index: Int,
        serialName: String,
        serializer: DisableSettingsModel,
        route: DisableSettingsViewModel,
    ) : this(
        1,
        index,
        serialName,
        serializer,
        route,
    )

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val serializer: SerializationStrategy<*> = serializer as KSerializer<*>
            val typeMap = route as Map<KType, NavType<Any?>>
            val argument = p1 as NavArgumentBuilder
            val descriptor = serializer.descriptor.a(index)
            val isNullable = descriptor.c()
            // The element's NavType is looked up in typeMap. If no type is found, an
            // IllegalArgumentException is thrown, with a message built from the argument name, the
            // element and route serial names, and the map.
            val navType = RouteSerializerKt.a(descriptor, typeMap)
            if (navType == null) {
                throw IllegalArgumentException(RouteSerializerKt.e(serialName, descriptor.i(), serializer.descriptor.i(), typeMap.toString()))
            } else {
                argument.d(navType)
                argument.c(isNullable)
                // argument.e is called only when the route descriptor's k returns true for this
                // index.
                if (serializer.descriptor.k(index)) argument.e()
                Unit
            }
        }

        else -> {
            val settings = serializer as DisableSettingsModel
            val viewModel = route as DisableSettingsViewModel
            val context = p1 as IntentContext<*>
            val strings = arrayOfNulls<String>(2)
            val length = serialName.length
            val limit = index
            val feedback = settings.manualFeedback()
            val resolver = viewModel.stringResolver
            // The remaining count is limit minus text length. For example, a limit of 500 with 120
            // characters gives "380" and "500" as the format arguments, and text over the limit
            // gives a negative count.
            strings[0] = (limit - length).toString()
            strings[1] = limit.toString()
            // The new feedback gets the resolved counter string and the typed text. The result is
            // a copy of the context's current state holding the updated settings.
            val updatedFeedback = feedback.copy(
                resolver.resolve(
                    strings,
                    com.lanvora.headlines.v2.features.settings.R.string.settings_disable_action_char_limit
                ),
                serialName
            )
            (context.a() as DisablePageViewState).copy(settings.copy(manualFeedback = updatedFeedback))
        }
    }
}

package com.lanvora.headlines.v2.activities

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavGraphBuilderKt
import com.mbridge.msdk.activity.a_2
import com.lanvora.headlines.v2.core.utils.model.ColorSchemeModel
import com.lanvora.headlines.v2.data.BaseNavRoute
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.navigation.AppNavigator
import kotlin.jvm.functions.Function1

/**
 * Defines every destination of the main navigation graph each time the NavHost applies it. The
 * activity supplies the deep-link base, and the navigator and state are passed to each screen.
 */
class AppNavGraphBuilder(val transitionScope: SharedTransitionScope, val state: State<*>, val activity: MainActivity, val navigator: AppNavigator) :
    Function1<NavGraphBuilder, Unit> {
    /**
     * Each destination is registered with the route, arguments and deep links of a composable
     * wrapped in a ComposableLambdaImpl. The trailing integer is a default mask for the omitted
     * parameters.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Every deep link pattern starts with the activity's URI base.
        val lockScreenRoute = NavRoute.LockScreen.route
        val lockScreenDeepLink = NavDeepLinkDslBuilder()
        // Deep links match only URIs that begin with deepLinkBaseUri(). The string appended after
        // it must match the path the sender uses exactly.
        lockScreenDeepLink.uriPattern = activity.deepLinkBaseUri() + "lockscreen"
        val lockScreenDeepLinks = listOf(lockScreenDeepLink.build())
        // source is the only nullable argument here, so the lock screen can be opened without it.
        val lockScreenArguments = listOf(
            NamedNavArgument("source", a_2.h(NavArgumentBuilder(), NavType.StringType, true))
        )
        NavGraphBuilderKt.a(
            builder, lockScreenRoute, lockScreenArguments, lockScreenDeepLinks,
            ComposableLambdaImpl(
                -513959705,
                LockScreenContent(
                    transitionScope,
                    state,
                    activity,
                    navigator
                ),
                true
            ), 248
        )

        val customizeRoute = NavRoute.CustomizeContent.route
        val customizeDeepLink = NavDeepLinkDslBuilder()
        customizeDeepLink.uriPattern = activity.deepLinkBaseUri() + "customize_topics"
        val customizeDeepLinks = listOf(customizeDeepLink.build())
        NavGraphBuilderKt.a(
            builder, customizeRoute, null, customizeDeepLinks,
            ComposableLambdaImpl(
                177632208,
                CustomizeTopicsContent(
                    navigator,
                    state,
                    activity
                ),
                true
            ), 250
        )

        val groupedTopicsRoute = NavRoute.GroupedTopics.route
        val groupedTopicsDeepLink = NavDeepLinkDslBuilder()
        groupedTopicsDeepLink.uriPattern = activity.deepLinkBaseUri() + "grouped_topics"
        val groupedTopicsDeepLinks = listOf(groupedTopicsDeepLink.build())
        // Several screens share MainActivityLambda. The trailing integer picks which screen body
        // it renders, so it must stay unique among these registrations.
        NavGraphBuilderKt.a(
            builder,
            groupedTopicsRoute,
            null,
            groupedTopicsDeepLinks,
            ComposableLambdaImpl(
                522195567,
                MainActivityLambda(
                    navigator,
                    activity,
                    3
                ),
                true
            ),
            250
        )

        val landingRoute = NavRoute.AppLanding.route
        val landingDeepLink = NavDeepLinkDslBuilder()
        landingDeepLink.uriPattern = activity.deepLinkBaseUri() + "home"
        val landingDeepLinks = listOf(landingDeepLink.build())
        NavGraphBuilderKt.a(
            builder,
            landingRoute,
            null,
            landingDeepLinks,
            ComposableLambdaImpl(
                866758926,
                MainActivityLambda(
                    activity,
                    navigator
                ),
                true
            ),
            250
        )

        val webViewRoute = BaseNavRoute.WebView.route
        val colorSchemeArgument = NavArgumentBuilder()
        // WebView has no deep link and is reached only through in-app navigation. Every argument
        // is non-null, so callers must supply all of them in the route.
        val webViewArguments = arrayOf(
            NamedNavArgument("url_key", a_2.h(NavArgumentBuilder(), NavType.StringType, false)),
            NamedNavArgument("is_fullscreen_webview", a_2.h(NavArgumentBuilder(), NavType.BoolType, false)),
            NamedNavArgument(
                "webview_color_scheme",
                colorSchemeArgument.let {
                    // Enum arguments need an explicit EnumType, because the helper used for the
                    // other arguments is given only the built-in NavTypes.
                    it.type = NavType.EnumType(ColorSchemeModel::class.java)
                    it.nullable = false
                    it.build()
                }
            ),
            NamedNavArgument("is_aichat_webview", a_2.h(NavArgumentBuilder(), NavType.BoolType, false)),
            NamedNavArgument("is_ads_enabled", a_2.h(NavArgumentBuilder(), NavType.BoolType, false)),
            NamedNavArgument("is_show_title", a_2.h(NavArgumentBuilder(), NavType.BoolType, false)),
            NamedNavArgument("status_bar_height", a_2.h(NavArgumentBuilder(), NavType.IntType, false)),
            NamedNavArgument("source", a_2.h(NavArgumentBuilder(), NavType.StringType, false)),
            NamedNavArgument("publisher", a_2.h(NavArgumentBuilder(), NavType.StringType, false)),
            NamedNavArgument("id", a_2.h(NavArgumentBuilder(), NavType.StringType, false)),
            NamedNavArgument("category", a_2.h(NavArgumentBuilder(), NavType.StringType, false)),
            NamedNavArgument("title", a_2.h(NavArgumentBuilder(), NavType.StringType, false)),
            NamedNavArgument("showSystemNavBar", a_2.h(NavArgumentBuilder(), NavType.BoolType, false)),
            NamedNavArgument("closeOnScreenOff", a_2.h(NavArgumentBuilder(), NavType.BoolType, false))
        )
        NavGraphBuilderKt.a(
            builder, webViewRoute, webViewArguments.asList(), null,
            ComposableLambdaImpl(
                1211322285,
                MainActivityLambda(
                    navigator,
                    activity,
                    5
                ),
                true
            ), 252
        )

        val settingsRoute = NavRoute.Settings.route
        val settingsDeepLink = NavDeepLinkDslBuilder()
        // The query placeholder must carry the same name as the finishActivityOnBack argument so
        // that the deep link can fill it in.
        settingsDeepLink.uriPattern = activity.deepLinkBaseUri() + "settings?finishActivityOnBack={finishActivityOnBack}"
        val settingsDeepLinks = listOf(settingsDeepLink.build())
        val finishOnBackArgument = NavArgumentBuilder()
        finishOnBackArgument.type = NavType.BoolType
        // b() is called on both boolean builders before they are built. Only finishActivityOnBack
        // is named in the deep link, so hideSystemNavBar is filled from elsewhere.
        finishOnBackArgument.b()
        val hideNavBarArgument = NavArgumentBuilder()
        hideNavBarArgument.type = NavType.BoolType
        hideNavBarArgument.b()
        val settingsArguments = arrayOf(
            NamedNavArgument("finishActivityOnBack", finishOnBackArgument.build()),
            NamedNavArgument("hideSystemNavBar", hideNavBarArgument.build())
        )
        NavGraphBuilderKt.a(
            builder,
            settingsRoute,
            settingsArguments.asList(),
            settingsDeepLinks,
            ComposableLambdaImpl(
                1555885644,
                MainActivityLambda(
                    navigator,
                    activity,
                    6
                ),
                true
            ),
            248
        )

        val privacyRoute = NavRoute.PrivacySettings.route
        val privacyDeepLink = NavDeepLinkDslBuilder()
        privacyDeepLink.uriPattern = activity.deepLinkBaseUri() + "privacy_settings"
        val privacyDeepLinks = listOf(privacyDeepLink.build())
        NavGraphBuilderKt.a(
            builder, privacyRoute, null, privacyDeepLinks,
            ComposableLambdaImpl(
                1900449003,
                MainActivityLambda(
                    navigator,
                    activity,
                    0
                ),
                true
            ),
            250
        )

        val disableRoute = NavRoute.DisableWithFeedbackSettings.route
        val disableDeepLink = NavDeepLinkDslBuilder()
        disableDeepLink.uriPattern = activity.deepLinkBaseUri() + "disable_headlines"
        val disableDeepLinks = listOf(disableDeepLink.build())
        NavGraphBuilderKt.a(
            builder,
            disableRoute,
            null,
            disableDeepLinks,
            ComposableLambdaImpl(
                -2049954934,
                MainActivityLambda(
                    navigator,
                    activity,
                    1
                ),
                true
            ),
            250
        )

        val inAppUpdateRoute = NavRoute.InAppUpdate.route
        val inAppUpdateDeepLink = NavDeepLinkDslBuilder()
        inAppUpdateDeepLink.uriPattern = activity.deepLinkBaseUri() + "inapp_update"
        val inAppUpdateDeepLinks = listOf(inAppUpdateDeepLink.build())
        NavGraphBuilderKt.a(
            builder, inAppUpdateRoute, null, inAppUpdateDeepLinks,
            `ComposableSingletons$MainActivityKt`.a(), 250
        )

        val categoryRoute = NavRoute.CategoryPage.route
        val categoryDeepLink = NavDeepLinkDslBuilder()
        // category_title comes from the path segment of the deep link. It is non-null, so a link
        // without it does not match.
        categoryDeepLink.uriPattern = activity.deepLinkBaseUri() + "category_page/category_title={category_title}"
        val categoryDeepLinks = listOf(categoryDeepLink.build())
        val categoryArguments = listOf(
            NamedNavArgument("category_title", a_2.h(NavArgumentBuilder(), NavType.StringType, false))
        )
        NavGraphBuilderKt.a(
            builder,
            categoryRoute,
            categoryArguments,
            categoryDeepLinks,
            ComposableLambdaImpl(
                -1360828216,
                MainActivityLambda(
                    navigator,
                    activity,
                    2
                ),
                true
            ),
            248
        )

        val storytellerRoute = NavRoute.StorytellerScreen.route
        // st_first_video_id is nullable, while the other Storyteller arguments must be present.
        val storytellerArguments = arrayOf(
            NamedNavArgument("st_id", a_2.h(NavArgumentBuilder(), NavType.StringType, false)),
            NamedNavArgument("st_collection_id", a_2.h(NavArgumentBuilder(), NavType.StringType, false)),
            NamedNavArgument("st_first_video_id", a_2.h(NavArgumentBuilder(), NavType.StringType, true)),
            NamedNavArgument("showSystemNavBar", a_2.h(NavArgumentBuilder(), NavType.BoolType, false)),
            NamedNavArgument("closeOnScreenOff", a_2.h(NavArgumentBuilder(), NavType.BoolType, false))
        )
        NavGraphBuilderKt.a(
            builder, storytellerRoute, storytellerArguments.asList(), null,
            ComposableLambdaImpl(
                -2131729316,
                MainActivityLambda(
                    navigator, transitionScope,
                    7
                ),
                true
            ), 252
        )
    }
}

/*
 * Registers the app's navigation destinations on a NavGraphBuilder. Each screen gets a route from
 * NavRoute or BaseNavRoute and may get a list of typed arguments. Most screens also get a deep
 * link whose pattern is built from the activity's base URI. AppNavGraphBuilder is itself a
 * function of NavGraphBuilder, so it can be handed over wherever a graph-building lambda is
 * expected. The screen bodies it registers are separate lambda objects built from the activity,
 * navigator, state and transition scope it captures. The private argument helper builds every
 * argument that has no default value from a name, a type and a nullability.
 */
package com.lanvora.headlines.v2.activities

import com.lanvora.headlines.v2.inappupdate.view.InAppUpdateView
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.State
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.lanvora.headlines.v2.core.utils.model.ColorSchemeModel
import com.lanvora.headlines.v2.data.BaseNavRoute
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.navigation.AppNavigator

/**
 * The four constructor values mostly pass through to the destination bodies. Only activity is also
 * read while the graph is built, for the deep link base URI. A new instance is therefore needed
 * for the graph to see changed inputs.
 */
class AppNavGraphBuilder(val transitionScope: SharedTransitionScope, val state: State<*>, val activity: MainActivity, val navigator: AppNavigator) :
    (NavGraphBuilder) -> Unit {
    /**
     * Each destination is registered with the route, arguments and deep links of a composable
     * whose body is one of the destination lambda classes.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Every deep link pattern starts with the activity's URI base.
        val lockScreenRoute = NavRoute.LockScreen.route
        val lockScreenDeepLink = NavDeepLink.Builder()
        lockScreenDeepLink.setUriPattern(activity.deepLinkBaseUri() + "lockscreen")
        val lockScreenDeepLinks = listOf(lockScreenDeepLink.build())
        // source is nullable, so a lock screen link or route may carry no source at all.
        val lockScreenArguments = listOf(
            argument("source", NavType.StringType, true)
        )
        // A new LockScreenContent object is built each time this entry's content runs. The
        // receiver passed on is the entry's animated content scope and it is the
        // NavBackStackEntry.
        builder.composable(lockScreenRoute, lockScreenArguments, lockScreenDeepLinks) { LockScreenContent(transitionScope, state, activity, navigator).invoke(this, it) }

        val customizeRoute = NavRoute.CustomizeContent.route
        val customizeDeepLink = NavDeepLink.Builder()
        customizeDeepLink.setUriPattern(activity.deepLinkBaseUri() + "customize_topics")
        val customizeDeepLinks = listOf(customizeDeepLink.build())
        // Customize topics takes no arguments, and its deep link pattern has no placeholders.
        builder.composable(customizeRoute, emptyList(), customizeDeepLinks) { CustomizeTopicsContent(navigator, state, activity).invoke(this, it) }

        val groupedTopicsRoute = NavRoute.GroupedTopics.route
        val groupedTopicsDeepLink = NavDeepLink.Builder()
        groupedTopicsDeepLink.setUriPattern(activity.deepLinkBaseUri() + "grouped_topics")
        val groupedTopicsDeepLinks = listOf(groupedTopicsDeepLink.build())
        // Several screens share MainActivityLambda. Its last argument picks which screen body it
        // renders, so it must stay unique among these registrations.
        builder.composable(groupedTopicsRoute, emptyList(), groupedTopicsDeepLinks) { MainActivityLambda(navigator, activity, 3).invoke(this, it) }

        val landingRoute = NavRoute.AppLanding.route
        val landingDeepLink = NavDeepLink.Builder()
        landingDeepLink.setUriPattern(activity.deepLinkBaseUri() + "home")
        val landingDeepLinks = listOf(landingDeepLink.build())
        // The landing body uses the two-argument MainActivityLambda constructor with no selector
        // value, unlike the other MainActivityLambda screens here.
        builder.composable(landingRoute, emptyList(), landingDeepLinks) { MainActivityLambda(activity, navigator).invoke(this, it) }

        val webViewRoute = BaseNavRoute.WebView.route
        // None of these fourteen arguments is nullable or given a default. The screen has no deep
        // link, so it is reached only by route.
        val webViewArguments = arrayOf(
            argument("url_key", NavType.StringType, false),
            argument("is_fullscreen_webview", NavType.BoolType, false),
            navArgument("webview_color_scheme") {
                // EnumType reads this argument by the constant name of a ColorSchemeModel value.
                type = NavType.EnumType(ColorSchemeModel::class.java)
                nullable = false
            },
            argument("is_aichat_webview", NavType.BoolType, false),
            argument("is_ads_enabled", NavType.BoolType, false),
            argument("is_show_title", NavType.BoolType, false),
            argument("status_bar_height", NavType.IntType, false),
            argument("source", NavType.StringType, false),
            argument("publisher", NavType.StringType, false),
            argument("id", NavType.StringType, false),
            argument("category", NavType.StringType, false),
            argument("title", NavType.StringType, false),
            argument("showSystemNavBar", NavType.BoolType, false),
            argument("closeOnScreenOff", NavType.BoolType, false)
        )
        builder.composable(webViewRoute, webViewArguments.asList(), emptyList()) { MainActivityLambda(navigator, activity, 5).invoke(this, it) }

        val settingsRoute = NavRoute.Settings.route
        val settingsDeepLink = NavDeepLink.Builder()
        // The query placeholder lets a link carry the flag, so settings?finishActivityOnBack=true
        // after the base URI sets it to true. A link without the query still matches and keeps the
        // default false.
        settingsDeepLink.setUriPattern(activity.deepLinkBaseUri() + "settings?finishActivityOnBack={finishActivityOnBack}")
        val settingsDeepLinks = listOf(settingsDeepLink.build())
        // Both boolean arguments default to false. Only finishActivityOnBack is named in the deep
        // link, so hideSystemNavBar is filled from elsewhere.
        val settingsArguments = arrayOf(
            navArgument("finishActivityOnBack") {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument("hideSystemNavBar") {
                type = NavType.BoolType
                defaultValue = false
            }
        )
        builder.composable(settingsRoute, settingsArguments.asList(), settingsDeepLinks) { MainActivityLambda(navigator, activity, 6).invoke(this, it) }

        val privacyRoute = NavRoute.PrivacySettings.route
        val privacyDeepLink = NavDeepLink.Builder()
        privacyDeepLink.setUriPattern(activity.deepLinkBaseUri() + "privacy_settings")
        val privacyDeepLinks = listOf(privacyDeepLink.build())
        builder.composable(privacyRoute, emptyList(), privacyDeepLinks) { MainActivityLambda(navigator, activity, 0).invoke(this, it) }

        val disableRoute = NavRoute.DisableWithFeedbackSettings.route
        val disableDeepLink = NavDeepLink.Builder()
        disableDeepLink.setUriPattern(activity.deepLinkBaseUri() + "disable_headlines")
        val disableDeepLinks = listOf(disableDeepLink.build())
        builder.composable(disableRoute, emptyList(), disableDeepLinks) { MainActivityLambda(navigator, activity, 1).invoke(this, it) }

        val inAppUpdateRoute = NavRoute.InAppUpdate.route
        val inAppUpdateDeepLink = NavDeepLink.Builder()
        inAppUpdateDeepLink.setUriPattern(activity.deepLinkBaseUri() + "inapp_update")
        val inAppUpdateDeepLinks = listOf(inAppUpdateDeepLink.build())
        // In-app update is the only destination here whose body is a direct composable call rather
        // than a lambda object, so it receives none of the captured inputs.
        builder.composable(inAppUpdateRoute, emptyList(), inAppUpdateDeepLinks) { InAppUpdateView() }

        val categoryRoute = NavRoute.CategoryPage.route
        val categoryDeepLink = NavDeepLink.Builder()
        // The title sits in the path as category_title={category_title}. A link ending
        // category_page/category_title=Sports therefore fills category_title with Sports.
        categoryDeepLink.setUriPattern(activity.deepLinkBaseUri() + "category_page/category_title={category_title}")
        val categoryDeepLinks = listOf(categoryDeepLink.build())
        val categoryArguments = listOf(
            argument("category_title", NavType.StringType, false)
        )
        builder.composable(categoryRoute, categoryArguments, categoryDeepLinks) { MainActivityLambda(navigator, activity, 2).invoke(this, it) }

        val storytellerRoute = NavRoute.StorytellerScreen.route
        // st_first_video_id is the only nullable Storyteller argument. This body receives the
        // transition scope instead of the activity.
        val storytellerArguments = arrayOf(
            argument("st_id", NavType.StringType, false),
            argument("st_collection_id", NavType.StringType, false),
            argument("st_first_video_id", NavType.StringType, true),
            argument("showSystemNavBar", NavType.BoolType, false),
            argument("closeOnScreenOff", NavType.BoolType, false)
        )
        builder.composable(storytellerRoute, storytellerArguments.asList(), emptyList()) { MainActivityLambda(navigator, transitionScope, 7).invoke(this, it) }
    }
}

/** An argument named [name] of [type]; only a nullable one may be left out of the route. */
private fun argument(name: String, type: NavType<*>, nullable: Boolean) =
    navArgument(name) {
        // The explicit this is needed because the parameter names shadow the builder's type and
        // nullable properties.
        this.type = type
        this.nullable = nullable
    }

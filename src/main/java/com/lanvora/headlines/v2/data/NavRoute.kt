/*
 * Lists the main graph's destinations as singleton route patterns built on BaseNavRoute; because
 * the class is sealed, each of its destinations is one of these objects.
 */
package com.lanvora.headlines.v2.data

/** The destinations of the main navigation graph (AppNavGraphBuilder registers each). */
sealed class NavRoute(route: String) : BaseNavRoute(route) {
    object LockScreen : NavRoute("lockscreen?source={source}")
    object CustomizeContent : NavRoute("customize_content")
    object GroupedTopics : NavRoute("grouped_topics")
    object AppLanding : NavRoute("app_landing")
    /**
     * Settings takes two query arguments, each filled into its placeholder.
     */
    object Settings : NavRoute("settings?finishActivityOnBack={finishActivityOnBack}&hideSystemNavBar={hideSystemNavBar}")
    object PrivacySettings : NavRoute("privacy_settings")
    object DisableWithFeedbackSettings : NavRoute("disable_with_feedback_settings")
    object InAppUpdate : NavRoute("inapp_update")
    /**
     * The category title is carried in a path segment written as category_title=value, not as a
     * query parameter.
     */
    object CategoryPage : NavRoute("category_page/category_title={category_title}")
    /**
     * Uses the same showSystemNavBar and closeOnScreenOff arguments as the web view route.
     */
    object StorytellerScreen : NavRoute(
        "storyteller_screen?st_id={st_id}&st_collection_id={st_collection_id}" +
            "&st_first_video_id={st_first_video_id}&showSystemNavBar={showSystemNavBar}" +
            "&closeOnScreenOff={closeOnScreenOff}"
    )
}

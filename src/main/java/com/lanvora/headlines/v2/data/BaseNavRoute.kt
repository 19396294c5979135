package com.lanvora.headlines.v2.data

/**
 * A destination of the navigation graph; [route] is its pattern, with `{name}` placeholders for
 * its arguments. The web view is shared by every flavour's graph.
 */
open class BaseNavRoute(val route: String) {
    object WebView : BaseNavRoute(
        "webview?url_key={url_key}&is_fullscreen_webview={is_fullscreen_webview}" +
            "&webview_color_scheme={webview_color_scheme}&is_aichat_webview={is_aichat_webview}" +
            "&is_ads_enabled={is_ads_enabled}&is_show_title={is_show_title}" +
            "&status_bar_height={status_bar_height}&source={source}&publisher={publisher}&id={id}" +
            "&category={category}&title={title}&showSystemNavBar={showSystemNavBar}" +
            "&closeOnScreenOff={closeOnScreenOff}"
    )
}

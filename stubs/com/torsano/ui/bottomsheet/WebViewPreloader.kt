// Stand-in (stories SDK, not served): preloads the web pages clip actions open (none here).
package com.torsano.ui.bottomsheet

class WebViewPreloader

// Stand-in for the Nimbus SDK's AdController: the rendered ad's view, removed on destroy.
package com.adsbynimbus.render

import android.view.View
import android.view.ViewGroup

class AdController(val view: View?) {
    fun destroy() {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}

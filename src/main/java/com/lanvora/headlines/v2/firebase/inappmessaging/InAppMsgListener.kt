package com.lanvora.headlines.v2.firebase.inappmessaging

import android.app.Activity
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the activity that in-app messages are shown over (ActivityLifecycleListener attaches
 * MainActivity and detaches it when it stops).
 */
@Singleton
class InAppMsgListener @Inject constructor() {
    private var activity: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun detach() {
        activity = null
    }
}

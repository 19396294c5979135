package com.lanvora.headlines.v2.listeners

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdActivity
import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.firebase.inappmessaging.InAppMsgListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ActivityLifecycleListener
constructor(
  private val inAppMsgListener: InAppMsgListener,
  private val deviceUnlocker: DeviceUnlocker,
  private val coroutineScopeMain: CoroutineScope,
) : Application.ActivityLifecycleCallbacks {
  // Held weakly so this app-scoped listener never keeps a finished MainActivity alive; cleared
  // only by the garbage collector, never reset here.
  private var refActivity: WeakReference<Activity>? = null

  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    Timber.d("Activity is created ${activity.localClassName}")
    // Ensure in-app messaging is initialized only for MainActivity
    if (activity is MainActivity) {
      // Only MainActivity instances are recorded, so a later non-main activity can reach the most
      // recent one.
      refActivity = WeakReference(activity)
      inAppMsgListener.attach(activity)
    } else {
      // Work for other activities is launched on the main scope, so it runs after this callback
      // returns and the activity may already be moving on.
      coroutineScopeMain.launch {
        // Read inside the coroutine, so it sees whichever MainActivity is current when the block
        // runs, or null if none was created or it was collected.
        val mainActivity = refActivity?.get()
        // An ad opened over the lockscreen needs the keyguard dismissed through a live main activity
        if (activity is AdActivity) {
          Timber.tag("DeviceUnlocker")
          Timber.d("AdMob is opening an ad, requesting to dismiss keyguard")
          // A finishing or destroyed activity cannot host the keyguard dismissal, so the request
          // is dropped silently in that case.
          if (mainActivity != null && !mainActivity.isFinishing && !mainActivity.isDestroyed) {
            Timber.tag("DeviceUnlocker")
            Timber.d("unlock lockscreen main activity is available")
            deviceUnlocker.dismissKeyguard(
              mainActivity,
              {},
            )
          }
        }
      }
    }
  }

  // Called when activity lifecycle moves to the started state.
  override fun onActivityStarted(activity: Activity) {
    Timber.d("Activity is started ${activity.localClassName}")
  }

  // Called when activity lifecycle moves to the resumed state.
  override fun onActivityResumed(activity: Activity) {
    Timber.d("Activity is resumed ${activity.localClassName}")
    // Re-enable in-app messaging when MainActivity is resumed.
    if (activity is MainActivity) {
      // Attaching again on resume pairs with the detach in onActivityStopped, so messaging follows
      // MainActivity's visible period.
      inAppMsgListener.attach(activity)
    }
  }

  override fun onActivityPaused(activity: Activity) {
    Timber.d("Activity is paused ${activity.localClassName}")
  }

  // Called when activity lifecycle moves to the stopped state.
  override fun onActivityStopped(activity: Activity) {
    Timber.d("Activity is stopped ${activity.localClassName}")
    // Disable in-app messaging when MainActivity is stopped.
    if (activity is MainActivity) {
      // Detach takes no activity, so a stopped MainActivity detaches whatever is attached, even
      // when another MainActivity instance is still visible.
      inAppMsgListener.detach()
    }
  }

  // Called when activity lifecycle moves to the saveInstanceState state.
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    Timber.d("Activity save instance state ${activity.localClassName}")
  }

  // Called when activity lifecycle moves to the destroyed state.
  override fun onActivityDestroyed(activity: Activity) {
    Timber.d("Activity is destroyed ${activity.localClassName}")
  }
}

/*
 * Opens a URL in an outside viewer through an ACTION_VIEW intent, packaged as a no-argument
 * callback. The kind value is set by whichever public constructor is used. It decides whether the
 * link starts from the navigator's NavController context, with any failure logged, or from the
 * activity with FLAG_ACTIVITY_NEW_TASK.
 */
package com.lanvora.headlines.v2.activities

import android.content.Intent
import android.net.Uri
import com.lanvora.headlines.v2.navigation.AppNavigator
import kotlin.jvm.functions.Function0
import timber.log.Timber

class LinkLauncher private constructor(val kind: Int, val url: String, val owner: Any) : Function0<Unit> {
    constructor(url: String, activity: MainActivity) : this(1, url, activity)

    constructor(navigator: AppNavigator, url: String) : this(0, url, navigator)

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val context = (owner as AppNavigator).navController.context
                // A failure here is logged together with the URL and goes no further.
                runCatching {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }.onFailure { Timber.Forest.e(it, "Couldn't launch link: ".plus(url)) }
            }
            else -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (owner as MainActivity).startActivity(intent)
            }

        }
    }
}

/*
 * Opens the search screen from any context. It picks the tablet or phone activity and passes the
 * search origin, scope, optional story or clip parcel and analytics context as extras.
 */
package com.torsano.ui.search

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.torsano.data.ComponentKey
import com.torsano.domain.entities.SearchFrom
import com.torsano.ui.common.isTablet
import java.util.HashMap

internal object SearchNavigator {

    fun launch(
        context: Context,
        searchFrom: SearchFrom,
        scopeId: ComponentKey?,
        analyticsContext: HashMap<String, Any?>?,
        storyParcel: SearchStoryArgs? = null,
        clipParcel: SearchClipParcel? = null,
        ) {
        var searchActivityContext = context
        // Unwraps nested ContextWrappers until an Activity is reached, so a context wrapped around
        // an Activity is accepted; a context with no Activity underneath throws.
        while (searchActivityContext is ContextWrapper && searchActivityContext !is Activity) {
            searchActivityContext = searchActivityContext.baseContext
        }
        searchActivityContext = searchActivityContext as? Activity
            ?: throw IllegalArgumentException("Context must be an activity")

        val destinationView = if (searchActivityContext.isTablet()) {
            SearchActivityTablet::class.java
        } else {
            SearchActivity::class.java
        }

        // The intent is started from the original context; the unwrapped Activity is only used for
        // the tablet check.
        context.startActivity(
            Intent(context, destinationView)
                .putExtra("ARG_SEARCH_FROM", searchFrom.serializedValue)
                .putExtra("ARG_SCOPE_ID", scopeId)
                .putExtra("ARG_STORY_PARCEL", storyParcel)
                .putExtra("ARG_CLIP_PARCEL", clipParcel)
                .also {
                    // The analytics extra is added only when present, so code reading this intent
                    // must treat its absence as having no analytics context.
                    if (analyticsContext != null) {
                        it.putExtra("ARG_ANALYTICS_CONTEXT", analyticsContext)
                    }
                }
        )
    }
}

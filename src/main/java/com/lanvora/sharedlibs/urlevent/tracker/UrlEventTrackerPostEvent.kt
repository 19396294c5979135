/*
 * Forwards one payload to the repository, skipping blank URLs such as "" or "   ".
 */
package com.lanvora.sharedlibs.urlevent.tracker

import com.lanvora.sharedlibs.urlevent.model.PostDataModel

internal suspend fun UrlEventTracker.postEvent(
    url: String,
    postDataModel: PostDataModel,
) {
    if (url.isNotBlank()) {
        repository.postEvent(
            url = url,
            data = postDataModel
        )
    }
}

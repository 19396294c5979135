package com.lanvora.sharedlibs.urlevent.model

/** The body of a URL event sent by POST, as JSON fields. */
data class PostDataModel(val fields: Map<String, Any?>)

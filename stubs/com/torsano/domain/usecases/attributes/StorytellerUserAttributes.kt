// Stand-in (stories SDK, not served): the user attributes sent with the SDK's requests (none set).
package com.torsano.domain.usecases.attributes

class StorytellerUserAttributes {
    val attributes: MutableMap<String, String> = mutableMapOf()
}

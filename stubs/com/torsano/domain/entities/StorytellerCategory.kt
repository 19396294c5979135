// Stand-in (stories SDK, not served): a category as the SDK hands it to the host.
package com.torsano.domain.entities

data class StorytellerCategory(val externalId: String, val name: String = "")

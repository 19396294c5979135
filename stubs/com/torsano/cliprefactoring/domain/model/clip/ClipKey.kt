// Stand-in (stories SDK, not served): the key of one clip feed: the collection id, the feed type
// and a cursor (the caller's discriminator, null to start from the first page).
package com.torsano.cliprefactoring.domain.model.clip

data class ClipKey(val id: String, val type: Type, val cursor: Int?) {
    enum class Type(val value: String) { Default("default") }
}

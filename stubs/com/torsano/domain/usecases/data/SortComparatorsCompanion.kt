// Stand-in (stories SDK, not served): the companion object type of SortComparators (it has no
// members that anything calls).
package com.torsano.domain.usecases.data

class SortComparatorsCompanion

package com.torsano.ui.search

/**
 * Returns true when the flag is set and the list is empty.
 */
internal class EmptyResultsCondition: suspend (Boolean, List<Any>) -> Boolean{
    /**
     * An empty list with the flag false still gives false.
     */
    override suspend operator fun invoke(isFally: Boolean, resultsList: List<Any>): Boolean {
        return isFally && resultsList.isEmpty()
    }
}

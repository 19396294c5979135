// Stand-ins (stories SDK, not served): the sort steps that SortComparators chains and that the
// first commit lacks, written like their siblings (pinned and live first, rank and sort order
// ascending, newest first, id as the last tie break).
package com.torsano.domain.usecases.data

import com.torsano.domain.entities.stories.Story

private fun entry(a: Any?) = (a as SortableEntry).item

class StoryLiveComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((b as Story).isLive, (a as Story).isLive)
}
class StoryRankComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((a as Story).rank, (b as Story).rank)
}
class StoryIdComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((a as Story).id, (b as Story).id)
}
class ItemRankComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(entry(a).rank, entry(b).rank)
}
class ItemPublishAtComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(entry(b).publishAt, entry(a).publishAt)
}
class EntryPinnedComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(entry(b).isPinned, entry(a).isPinned)
}
class EntryLiveComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(entry(b).isLive, entry(a).isLive)
}
class EntryRankComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(entry(a).rank, entry(b).rank)
}
class EntrySortOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(entry(a).sortOrder, entry(b).sortOrder)
}
class EntryPublishAtComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(entry(b).publishAt, entry(a).publishAt)
}
class EntryIdComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(entry(a).id, entry(b).id)
}
class FlaggedItemSortOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(entry(a).sortOrder, entry(b).sortOrder)
}
class FlaggedItemPublishAtComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(entry(b).publishAt, entry(a).publishAt)
}
class FlaggedItemIdComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(entry(a).id, entry(b).id)
}

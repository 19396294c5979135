/*
 * Builds four shared sort orders once, when the class loads, by chaining single-key comparators
 * with then. Instances add no state, so every SortComparators object sees the same static
 * comparators.
 */
package com.torsano.domain.usecases.data;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class SortComparators {
    @NotNull
    public static final SortComparatorsCompanion Companion = new SortComparatorsCompanion();

    /**
     * Raw Comparator fields: sorting elements of the wrong type fails with ClassCastException only
     * when compare runs.
     */
    public static final Comparator storyComparator;
    public static final Comparator itemIdComparator;
    public static final Comparator itemSortComparator;
    public static final Comparator itemFlagsComparator;

    // Each comparator chains its steps in order; a later step only breaks ties of the earlier ones.
    static {
        // Stories order as pinned first, then live first, then the rank comparator, ascending
        // sortOrder, newest publishAt first, and finally the id comparator.
        storyComparator = kotlin.comparisons.ComparisonsKt.then(
                kotlin.comparisons.ComparisonsKt.then(
                        kotlin.comparisons.ComparisonsKt.then(
                                kotlin.comparisons.ComparisonsKt.then(
                                        kotlin.comparisons.ComparisonsKt.then(new StoryPinnedComparator(), new StoryLiveComparator()),
                                        new StoryRankComparator()),
                                new StorySortOrderComparator()),
                        new StoryPublishAtComparator()),
                new StoryIdComparator());
        // Uses the same six-step shape over SortableEntry items; the first two steps put pinned
        // items and then live items first.
        itemIdComparator = kotlin.comparisons.ComparisonsKt.then(
                kotlin.comparisons.ComparisonsKt.then(
                        kotlin.comparisons.ComparisonsKt.then(
                                kotlin.comparisons.ComparisonsKt.then(
                                        kotlin.comparisons.ComparisonsKt.then(new ItemPinnedDescComparator(), new ItemLiveDescComparator()),
                                        new ItemRankComparator()),
                                new ItemSortOrderComparator()),
                        new ItemPublishAtComparator()),
                new ItemIdComparator());
        // Uses the same six-step shape again, built from the Entry comparators.
        itemSortComparator = kotlin.comparisons.ComparisonsKt.then(
                kotlin.comparisons.ComparisonsKt.then(
                        kotlin.comparisons.ComparisonsKt.then(
                                kotlin.comparisons.ComparisonsKt.then(
                                        kotlin.comparisons.ComparisonsKt.then(new EntryPinnedComparator(), new EntryLiveComparator()),
                                        new EntryRankComparator()),
                                new EntrySortOrderComparator()),
                        new EntryPublishAtComparator()),
                new EntryIdComparator());
        // Has five steps and no rank step: pinned first and live first, then the flagged-item
        // sort-order, publish-time and id comparators.
        itemFlagsComparator = kotlin.comparisons.ComparisonsKt.then(
                kotlin.comparisons.ComparisonsKt.then(
                        kotlin.comparisons.ComparisonsKt.then(
                                kotlin.comparisons.ComparisonsKt.then(new ItemPinnedComparator(), new ItemLiveComparator()),
                                new FlaggedItemSortOrderComparator()),
                        new FlaggedItemPublishAtComparator()),
                new FlaggedItemIdComparator());
    }
}

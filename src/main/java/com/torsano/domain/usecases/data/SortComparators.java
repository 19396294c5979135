package com.torsano.domain.usecases.data;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the shared, stateless comparator chains; every instance reads the same static fields.
 */
public final class SortComparators {
    @NotNull
    public static final SortComparatorsCompanion Companion = new SortComparatorsCompanion();

    public static final Comparator storyComparator;
    public static final Comparator itemIdComparator;
    public static final Comparator itemSortComparator;
    public static final Comparator itemFlagsComparator;

    // Each comparator chains its steps in order; a later step only breaks ties of the earlier ones.
    static {
        // Sorts stories with pinned first, then live, then rank, then sort order, then publish
        // time, with id as the final tie break. A different step order gives a different list.
        storyComparator = new kotlin.comparisons.a_2(
                new kotlin.comparisons.a_2(
                        new kotlin.comparisons.a_2(
                                new kotlin.comparisons.a_2(
                                        new kotlin.comparisons.a_2(new StoryPinnedComparator(), new StoryLiveComparator()),
                                        new StoryRankComparator()),
                                new androidx.compose.ui.semantics.a_2(new StorySortOrderComparator(), 2)),
                        new androidx.compose.ui.semantics.a_2(new StoryPublishAtComparator(), 2)),
                new StoryIdComparator());
        // The same chain as storyComparator, applied to the items inside SortableEntry objects.
        itemIdComparator = new kotlin.comparisons.a_2(
                new kotlin.comparisons.a_2(
                        new kotlin.comparisons.a_2(
                                new kotlin.comparisons.a_2(
                                        new kotlin.comparisons.a_2(new ItemPinnedDescComparator(), new ItemLiveDescComparator()),
                                        new ItemRankComparator()),
                                new androidx.compose.ui.semantics.a_2(new ItemSortOrderComparator(), 2)),
                        new androidx.compose.ui.semantics.a_2(new ItemPublishAtComparator(), 2)),
                new ItemIdComparator());
        // The same six-step chain, built from the Entry comparators.
        itemSortComparator = new kotlin.comparisons.a_2(
                new kotlin.comparisons.a_2(
                        new kotlin.comparisons.a_2(
                                new kotlin.comparisons.a_2(
                                        new kotlin.comparisons.a_2(new EntryPinnedComparator(), new EntryLiveComparator()),
                                        new EntryRankComparator()),
                                new androidx.compose.ui.semantics.a_2(new EntrySortOrderComparator(), 2)),
                        new androidx.compose.ui.semantics.a_2(new EntryPublishAtComparator(), 2)),
                new EntryIdComparator());
        // This chain has no rank step: pinned, then live, then sort order, then publish time, then
        // id.
        itemFlagsComparator = new kotlin.comparisons.a_2(
                new kotlin.comparisons.a_2(
                        new kotlin.comparisons.a_2(
                                new kotlin.comparisons.a_2(new ItemPinnedComparator(), new ItemLiveComparator()),
                                new androidx.compose.ui.semantics.a_2(new FlaggedItemSortOrderComparator(), 2)),
                        new androidx.compose.ui.semantics.a_2(new FlaggedItemPublishAtComparator(), 2)),
                new FlaggedItemIdComparator());
    }
}

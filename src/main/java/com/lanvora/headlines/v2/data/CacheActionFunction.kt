/*
 * Runs one of thirty small bodies, picked by caseIndex, on the single argument passed to invoke.
 * The bodies build a key string, run SQL statements against the cache tables, return updated
 * copies of landing or carousel lock-screen view state, or classify lock-screen side effects.
 * Cases 1 to 18 take an open SQLiteConnection, prepare one statement, step it and close it through
 * use, then map the rows into entities, counts or Unit. Cases 19 to 25 and every index from 28 up
 * read the state held by an Orbit IntentContext and return a modified copy of it. The only shared
 * state is owner, which only case 4 reads and only the two-argument constructor sets.
 */
package com.lanvora.headlines.v2.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.data.cache.room.dao.modular.LockscreenModularItemsDao_Impl
import com.lanvora.headlines.v2.data.cache.room.entities.ActionButtonEntity
import com.lanvora.headlines.v2.data.cache.room.entities.ConfigurationStateEntity
import com.lanvora.headlines.v2.data.cache.room.entities.modular.FeedItemType
import com.lanvora.headlines.v2.data.cache.room.entities.modular.lockscreen.LockscreenModularItemEntity
import com.lanvora.headlines.v2.data.cache.room.entities.modular.plusone.DiscoveryFeedModularItemEntity
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.UngroupedTopicsConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.settings.UngroupedTopicEntity
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingViewState
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewState
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.ScrollToCarouselItem
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import org.orbitmvi.orbit.syntax.IntentContext

// Several small lambda bodies share this class; caseIndex selects which one runs.
class CacheActionFunction(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    /** The value the case captured, such as the time case 4 compares expiries with. */
    private var owner: Any? = null

    /**
     * Only this constructor sets owner. Instances made with caseIndex alone keep owner null, so
     * case 4 must be built here with a Long time or its cast fails.
     */
    constructor(owner: Any?, caseIndex: Int) : this(caseIndex) {
        this.owner = owner
    }

    /**
     * The argument's type depends on the case: a String for 0, a SQLiteConnection for 1 to 18, an
     * IntentContext for 19 to 25 and 28 onward, a LockScreenSideEffects for 26, and a Boolean for
     * 27. Any other type makes the cast throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // The when is wrapped in a local lambda that is called once at the end, so each branch's
        // last expression becomes invoke's result. Any index not listed, including negatives,
        // falls to the final else.
        val writingFunction = {
            when (caseIndex) {
                0 -> {
                    // Builds a placeholder pair from the id, so "sports" yields "sports={sports}".
                    val newTopicId = p1 as String
                    "${newTopicId}={${newTopicId}}"
                }

                1 -> {
                    val connection = p1 as SQLiteConnection
                    // Clears every row in chips and returns Unit. The statement is closed by use
                    // even if step throws.
                    connection.prepare("DELETE FROM chips").use { it.step() }
                    Unit
                }

                2 -> {
                    val connection = p1 as SQLiteConnection
                    // Reads only the row with id 1. getColumnIndexOrThrow fails at once if either
                    // column is missing from the result.
                    connection.prepare("SELECT * from configuration_state WHERE id = 1").use { statement ->
                        val idIndex = getColumnIndexOrThrow(statement, "id")
                        val syncStateIndex = getColumnIndexOrThrow(statement, "essentialConfigSyncState")
                        // The sync flag is read as an integer and any nonzero value counts as
                        // true, so 2 maps to true and 0 to false.
                        if (statement.step()) {
                            ConfigurationStateEntity(
                                id = statement.getLong(idIndex).toInt(),
                                essentialConfigSyncState = statement.getLong(syncStateIndex).toInt() != 0
                            )
                        } else {
                            // When no row has id 1, the result is null rather than a default
                            // entity.
                            null
                        }
                    }
                }

                3 -> {
                    val connection = p1 as SQLiteConnection
                    // Same query and mapping as case 2, returning the id 1 configuration or null.
                    connection.prepare("SELECT * from configuration_state WHERE id = 1").use { statement ->
                        val idIndex = getColumnIndexOrThrow(statement, "id")
                        val syncStateIndex = getColumnIndexOrThrow(statement, "essentialConfigSyncState")
                        if (statement.step()) {
                            ConfigurationStateEntity(
                                id = statement.getLong(idIndex).toInt(),
                                essentialConfigSyncState = statement.getLong(syncStateIndex).toInt() != 0
                            )
                        } else {
                            null
                        }
                    }
                }

                4 -> {
                    val connection = p1 as SQLiteConnection
                    // The comparison is strict. A row fetched at 1000 with an expiry of 300 ends
                    // at 1300, so it is counted when the captured time is 1500 but not when it is
                    // exactly 1300.
                    connection.prepare(
                        "\n        SELECT COUNT(id) FROM content_items where\n        fetch_time_in_seconds + expiry_in_seconds <?"
                    ).use { statement ->
                        val collection: Int
                        // Counts the rows whose fetch time plus expiry lies before the captured time.
                        statement.bindLong(1, owner as Long)
                        // COUNT yields one row, so the zero branch only guards a step that returns
                        // no row. The Long count is narrowed to Int.
                        if (statement.step()) {
                            collection = statement.getLong(0).toInt()
                        } else {
                            collection = 0
                        }
                        collection
                    }
                }

                5 -> {
                    val connection = p1 as SQLiteConnection
                    // Removes all content items whatever their expiry, and returns Unit.
                    connection.prepare("DELETE FROM content_items").use { it.step() }
                    Unit
                }

                6 -> {
                    val connection = p1 as SQLiteConnection
                    // Empties screen_set only; case 7 clears screen separately, and the two run
                    // only in whatever order the caller invokes them.
                    connection.prepare("DELETE from screen_set").use { it.step() }
                    Unit
                }

                7 -> {
                    val connection = p1 as SQLiteConnection
                    connection.prepare("DELETE from screen").use { it.step() }
                    Unit
                }

                8 -> {
                    val connection = p1 as SQLiteConnection
                    // Marks only unseen screens as needing content again; seen screens keep their
                    // fetched flag.
                    connection.prepare("UPDATE screen SET is_content_fetched = 0 WHERE is_seen = 0").use { it.step() }
                    Unit
                }

                9 -> {
                    val connection = p1 as SQLiteConnection
                    // Clears every onboarding campaign row and returns Unit.
                    connection.prepare("DELETE FROM onboarding_campaign").use { it.step() }
                    Unit
                }

                10 -> {
                    val connection = p1 as SQLiteConnection
                    // Only the first row is read. Any further rows are ignored, and an empty table
                    // yields null.
                    connection.prepare("SELECT * from ungrouped_topics_configuration").use { statement ->
                        val idIndex = getColumnIndexOrThrow(statement, "id")
                        val titleIndex = getColumnIndexOrThrow(statement, "title")
                        val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                        val minimumTopicsIndex = getColumnIndexOrThrow(statement, "minimumTopicsSelected")
                        val labelIndex = getColumnIndexOrThrow(statement, "action_button_label")
                        val urlIndex = getColumnIndexOrThrow(statement, "action_button_url")
                        if (statement.step()) {
                            // The id is narrowed from Long to Int before it becomes the entity id.
                            statement.getLong(idIndex).toInt().let { itInt ->
                                val title: String =
                                    statement.getText(titleIndex)
                                val description: String =
                                    statement.getText(descriptionIndex)
                                val minimumTopicsSelected: Int =
                                    statement.getLong(minimumTopicsIndex)
                                        .toInt()
                                // The two action_button columns are folded into one nested
                                // ActionButtonEntity inside the configuration.
                                ActionButtonEntity(
                                    label = statement.getText(labelIndex),
                                    url = statement.getText(urlIndex)
                                ).let { actionButton ->
                                    UngroupedTopicsConfigurationEntity(
                                        id = itInt,
                                        title = title,
                                        description = description,
                                        actionButton = actionButton,
                                        minimumTopicsSelected = minimumTopicsSelected
                                    )
                                }
                            }
                        } else {
                            null
                        }
                    }
                }

                11 -> {
                    val connection = p1 as SQLiteConnection
                    // Collects every row into a list, so an empty table gives an empty list, never
                    // null. is_selected counts as true for any nonzero value.
                    connection.prepare("SELECT * from ungrouped_topics").use { statement ->
                        val idIndex = getColumnIndexOrThrow(statement, "id")
                        val nameIndex = getColumnIndexOrThrow(statement, "name")
                        val iconIndex = getColumnIndexOrThrow(statement, "icon")
                        val isSelectedIndex = getColumnIndexOrThrow(statement, "is_selected")
                        ArrayList<UngroupedTopicEntity>().apply {
                            while (statement.step()) {
                                add(
                                    UngroupedTopicEntity(
                                        id = statement.getText(idIndex),
                                        name = statement.getText(nameIndex),
                                        icon = statement.getText(iconIndex),
                                        isSelected = statement.getLong(isSelectedIndex).toInt() != 0
                                    )
                                )
                            }
                        }
                    }
                }

                12 -> {
                    val connection = p1 as SQLiteConnection
                    // The stored itemType text must match one of the two enum names exactly. The
                    // content column is kept as raw blob bytes.
                    connection.prepare("SELECT * from discovery_feed_modular_items").use { statement ->
                        val idIndex = getColumnIndexOrThrow(statement, "id")
                        val itemTypeIndex = getColumnIndexOrThrow(statement, "itemType")
                        val contentIndex = getColumnIndexOrThrow(statement, "serializedContentItem")
                        ArrayList<DiscoveryFeedModularItemEntity>().apply {
                            while (statement.step()) {
                                add(
                                    DiscoveryFeedModularItemEntity(
                                        id = statement.getText(idIndex),
                                        itemType = when (val itemTypeName: String =
                                            statement.getText(itemTypeIndex)) {
                                            "TaldeVanItem" -> {
                                                FeedItemType.TaldeVanItem
                                            }

                                            "TaldeVanGroup" -> {
                                                FeedItemType.TaldeVanGroup
                                            }

                                            else -> {
                                                // An unrecognised type name aborts the whole read
                                                // with IllegalArgumentException, so no partial list
                                                // is returned; use still closes the statement.
                                                throw IllegalArgumentException(
                                                    "Can't convert value to enum, unknown value: ${itemTypeName}"
                                                )
                                            }
                                        },
                                        serializedContentItem = statement.getBlob(contentIndex)
                                    )
                                )
                            }
                        }
                    }
                }

                13 -> {
                    val connection = p1 as SQLiteConnection
                    // Removes all discovery feed items and returns Unit.
                    connection.prepare("DELETE FROM discovery_feed_modular_items").use { it.step() }
                    Unit
                }

                14 -> {
                    val connection = p1 as SQLiteConnection
                    // Orders unseen rows first, newest batch first, then by ascending id within a
                    // batch; seen rows follow in random order. With unseen rows (id 1, batch 100),
                    // (id 2, batch 200) and (id 3, batch 200), the order is 2, 3, 1, then the seen
                    // rows, shuffled again on each read.
                    connection.prepare(
                        "\n    SELECT * FROM lockscreen_modular_items \n    ORDER BY \n        -- 1. Put Unseen items (0) before Seen items (1)\n        isSeen ASC,\n        -- 2. FOR UNSEEN ONLY: Sort by Newest Batch first\n        CASE WHEN isSeen = 0 THEN batchTimestamp ELSE 0 END DESC,\n        -- 3. FOR UNSEEN ONLY: Read in correct sequence (1, 2, 3...)\n        CASE WHEN isSeen = 0 THEN id ELSE 0 END ASC,\n        -- 4. FOR SEEN ONLY: Shuffle them randomly\n        CASE WHEN isSeen = 1 THEN RANDOM() ELSE 0 END\n    "
                    ).use { statement ->
                        val idIndex = getColumnIndexOrThrow(statement, "id")
                        val itemIdIndex = getColumnIndexOrThrow(statement, "itemId")
                        val itemTypeIndex = getColumnIndexOrThrow(statement, "itemType")
                        val contentIndex = getColumnIndexOrThrow(statement, "serializedContentItem")
                        val isSeenIndex = getColumnIndexOrThrow(statement, "isSeen")
                        val isImagePreloadedIndex = getColumnIndexOrThrow(statement, "isImagePreloaded")
                        val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                        val batchTimestampIndex = getColumnIndexOrThrow(statement, "batchTimestamp")
                        // The type text is converted through
                        // LockscreenModularItemsDao_Impl.toFeedItemType. isSeen and
                        // isImagePreloaded treat any nonzero integer as true.
                        ArrayList<LockscreenModularItemEntity>().apply {
                            while (statement.step()) {
                                add(
                                    LockscreenModularItemEntity(
                                        id = statement.getLong(idIndex).toInt(),
                                        itemId = statement.getText(itemIdIndex),
                                        itemType = LockscreenModularItemsDao_Impl.toFeedItemType(statement.getText(itemTypeIndex)),
                                        serializedContentItem = statement.getBlob(contentIndex),
                                        isSeen = statement.getLong(isSeenIndex).toInt() != 0,
                                        isImagePreloaded = statement.getLong(isImagePreloadedIndex).toInt() != 0,
                                        createdAt = statement.getLong(createdAtIndex),
                                        batchTimestamp = statement.getLong(batchTimestampIndex)
                                    )
                                )
                            }
                        }
                    }
                }

                15 -> {
                    val connection = p1 as SQLiteConnection
                    // Counts all lock-screen items, seen and unseen alike, narrowed to Int, and
                    // gives 0 if the step returns no row.
                    connection.prepare("SELECT COUNT(*) FROM lockscreen_modular_items").use { statement -> if (statement.step()) statement.getLong(0)
                            .toInt() else 0 }
                }

                16 -> {
                    val connection = p1 as SQLiteConnection
                    // Returns only seen items, in whatever order SQLite yields since there is no
                    // ORDER BY. The row mapping matches case 14.
                    connection.prepare("SELECT * from lockscreen_modular_items where isSeen = 1").use { statement ->
                        val idIndex = getColumnIndexOrThrow(statement, "id")
                        val itemIdIndex = getColumnIndexOrThrow(statement, "itemId")
                        val itemTypeIndex = getColumnIndexOrThrow(statement, "itemType")
                        val contentIndex = getColumnIndexOrThrow(statement, "serializedContentItem")
                        val isSeenIndex = getColumnIndexOrThrow(statement, "isSeen")
                        val isImagePreloadedIndex = getColumnIndexOrThrow(statement, "isImagePreloaded")
                        val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                        val batchTimestampIndex = getColumnIndexOrThrow(statement, "batchTimestamp")
                        ArrayList<LockscreenModularItemEntity>().apply {
                            while (statement.step()) {
                                add(
                                    LockscreenModularItemEntity(
                                        id = statement.getLong(idIndex).toInt(),
                                        itemId = statement.getText(itemIdIndex),
                                        itemType = LockscreenModularItemsDao_Impl.toFeedItemType(statement.getText(itemTypeIndex)),
                                        serializedContentItem = statement.getBlob(contentIndex),
                                        isSeen = statement.getLong(isSeenIndex).toInt() != 0,
                                        isImagePreloaded = statement.getLong(isImagePreloadedIndex).toInt() != 0,
                                        createdAt = statement.getLong(createdAtIndex),
                                        batchTimestamp = statement.getLong(batchTimestampIndex)
                                    )
                                )
                            }
                        }
                    }
                }

                17 -> {
                    val connection = p1 as SQLiteConnection
                    // Removes every lock-screen item, seen or not, and returns Unit.
                    connection.prepare("DELETE FROM lockscreen_modular_items").use { it.step() }
                    Unit
                }

                18 -> {
                    val connection = p1 as SQLiteConnection
                    // Counts only unseen lock-screen items, the ones case 14 places first.
                    connection.prepare("SELECT COUNT(*) from lockscreen_modular_items where isSeen = 0").use { statement -> if (statement.step()) statement.getLong(0)
                            .toInt() else 0 }
                }

                // Returns a landing state copy that stops refresh loading and keeps
                // pull-to-refresh disabled. The cast throws if the container holds some other
                // state type.
                19 -> {
                    ((p1 as IntentContext).state as LandingViewState).copy(
                        isRefreshLoading = false,
                        shouldEnablePullToRefresh = false
                    )
                }

                // Shows refresh loading while pull-to-refresh stays disabled; case 23 builds the
                // same copy.
                20 -> {
                    (((p1 as IntentContext).state) as LandingViewState).copy(
                        isRefreshLoading = true,
                        shouldEnablePullToRefresh = false
                    )
                }

                // Resets the landing error to NOTHING and leaves every other field as it was.
                21 -> {
                    ((p1 as IntentContext).state as LandingViewState).copy(
                        errorType = ErrorType.NOTHING
                    )
                }

                // Flags a missing connection on the landing state; case 24 produces the same copy.
                22 -> {
                    ((p1 as IntentContext).state as LandingViewState).copy(
                        errorType = ErrorType.NO_INTERNET_CONNECTION
                    )
                }

                23 -> {
                    (((p1 as IntentContext).state) as LandingViewState).copy(
                        isRefreshLoading = true,
                        shouldEnablePullToRefresh = false
                    )
                }

                24 -> {
                    (((p1 as IntentContext).state) as LandingViewState).copy(
                        errorType = ErrorType.NO_INTERNET_CONNECTION
                    )
                }

                // Clears showUpdateToast by setting it to null.
                25 -> {
                    (((p1 as IntentContext).state) as LandingViewState).copy(
                        showUpdateToast = null
                    )
                }

                // Returns true only for OpenNotifications and ScrollToCarouselItem instances;
                // every other side effect gives false.
                26 -> {
                    (p1 as LockScreenSideEffects).let {
                        when (it) {
                            is LockScreenSideEffects.OpenNotifications,
                            is ScrollToCarouselItem,
                                -> true
                            else -> false
                        }
                    }
                }

                // Only checks that the argument is a Boolean, throwing ClassCastException
                // otherwise, and returns Unit whatever its value.
                27 -> {
                    (p1 as Boolean).let { Unit }
                }

                // Drops the carousel lock-screen modular layout by setting it to null. Any index
                // from 29 up instead hides the article bottom sheet.
                28 -> {
                    ((p1 as IntentContext).state as CarouselLockScreenViewState).copy(
                        modularLayoutModel = null
                    )
                }

                else -> {
                    ((p1 as IntentContext).state as CarouselLockScreenViewState).copy(
                        showArticleBottomSheet = false
                    )
                }
            }
        }
        // Runs the selected body once per call. Nothing is kept between calls, so each SQL case
        // prepares and executes its statement again.
        return writingFunction()
    }

}

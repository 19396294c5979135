/*
 * Serves the grouped topics screen: the topic groups, the minimum number of topics to choose, and
 * the user's chosen topics. Topic groups come from the cached configuration, with one
 * essential-configuration sync on a cache miss. The minimum comes from its own cached
 * configuration, fetched from the API and stored on first request. The chosen topics are stored as
 * a string set in a private preferences file, and getGroupedTopics marks them selected in the
 * model it returns.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.model

import android.content.Context
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.utils.model.TopicModel
import com.lanvora.headlines.v2.data.cache.room.dao.GroupedTopicsConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.UngroupedTopicsConfigurationDao
import com.lanvora.headlines.v2.data.network.HeadlinesApi
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.GroupedTopicsConfigurationEntity
import com.lanvora.headlines.v2.domain.model.repository.EssentialConfigurationRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The topics to choose from (the cached grouped-topics configuration, fetched with the essential
 * configuration on a fresh install), the fewest the customize-content screen saves (its cached
 * configuration, fetched when first asked for) and the user's chosen topics, kept in preferences.
 */
class GroupedTopicsRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val groupedTopicsConfigurationDao: GroupedTopicsConfigurationDao,
    private val essentialConfigurationRepository: EssentialConfigurationRepository,
    private val ungroupedTopicsConfigurationDao: UngroupedTopicsConfigurationDao,
    private val api: HeadlinesApi,
) {
    /**
     * A preferences file of its own holds the chosen topics.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The topics, those in [selected] marked chosen. */
    suspend fun getGroupedTopics(selected: Set<String>): DomainResult<GroupedTopicsModel> {
        // On a cache hit, no sync or network call is made.
        groupedTopicsConfigurationDao.getGroupedTopicsConfiguration()?.let { return DomainResult.Success(it.toModel(selected)) }
        // Runs only when the cache is empty.
        val sync = essentialConfigurationRepository.syncEssentialConfiguration()
        // A sync failure is returned as it is, so the caller sees the sync's own error.
        if (sync is DomainResult.Failure) return sync
        // A sync that succeeds but stores no grouped configuration still ends in a Failure.
        return groupedTopicsConfigurationDao.getGroupedTopicsConfiguration()?.let { DomainResult.Success(it.toModel(selected)) }
            ?: DomainResult.Failure(IllegalStateException("No grouped topics configuration"))
    }

    /** The customize-content configuration's minimum of chosen topics; none (0) without a configuration. */
    suspend fun getMinimumSelectedTopics(): Int {
        // The cached value wins, so the API is asked only until one response has been saved.
        ungroupedTopicsConfigurationDao.getUngroupedTopicsConfiguration()?.let { return it.minimumTopicsSelected }
        val configuration = try {
            api.getUngroupedTopicsConfiguration()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still cancels, rather than being
            // treated as a failed request.
            throw e
        } catch (e: Exception) {
            // Any other request failure counts as no minimum (0), and nothing is cached, so the
            // next call tries again.
            return 0
        }
        // Saved before returning, so later calls are served from the cache.
        ungroupedTopicsConfigurationDao.saveUngroupedTopicsConfiguration(configuration)
        return configuration.minimumTopicsSelected
    }

    /**
     * No saved choice yields an empty set rather than null.
     */
    fun getSelectedTopics(): Set<String> = preferences.getStringSet(KEY_SELECTED_TOPICS, null).orEmpty()

    /** True once the choice is written. */
    suspend fun saveSelectedTopics(topics: Set<String>): Boolean = withContext(Dispatchers.IO) {
        // commit writes synchronously and returns whether it succeeded, which is why the call runs
        // on Dispatchers.IO.
        preferences.edit().putStringSet(KEY_SELECTED_TOPICS, topics).commit()
    }

    /**
     * Null groups give an empty list. Each topic string is passed as both of TopicModel's first
     * two arguments and marked selected when it is in selected.
     */
    private fun GroupedTopicsConfigurationEntity.toModel(selected: Set<String>) = GroupedTopicsModel(
        title = title,
        subTitle = subtitle,
        buttonText = actionButtonLabel,
        categoryGroups = groups.orEmpty().map { group ->
            CategoryGroupModel(group.title, group.topics.map { TopicModel(it, it, isSelected = it in selected) })
        },
    )

    private companion object {
        // The preferences file name and key; changing either loses every saved choice.
        const val PREFERENCES_NAME = "topics_preferences"
        const val KEY_SELECTED_TOPICS = "selected_topics"
    }
}

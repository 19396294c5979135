package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.model

import android.content.Context
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.utils.model.TopicModel
import com.lanvora.headlines.v2.data.cache.room.dao.GroupedTopicsConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.GroupedTopicsConfigurationEntity
import com.lanvora.headlines.v2.domain.model.repository.EssentialConfigurationRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The topics to choose from (the cached grouped-topics configuration, fetched with the essential
 * configuration on a fresh install) and the user's chosen topics, kept in preferences.
 */
class GroupedTopicsRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val groupedTopicsConfigurationDao: GroupedTopicsConfigurationDao,
    private val essentialConfigurationRepository: EssentialConfigurationRepository,
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The topics, those in [selected] marked chosen. */
    suspend fun getGroupedTopics(selected: Set<String>): DomainResult<GroupedTopicsModel> {
        groupedTopicsConfigurationDao.getGroupedTopicsConfiguration()?.let { return DomainResult.Success(it.toModel(selected)) }
        val sync = essentialConfigurationRepository.syncEssentialConfiguration()
        if (sync is DomainResult.Failure) return sync
        return groupedTopicsConfigurationDao.getGroupedTopicsConfiguration()?.let { DomainResult.Success(it.toModel(selected)) }
            ?: DomainResult.Failure(IllegalStateException("No grouped topics configuration"))
    }

    fun getSelectedTopics(): Set<String> = preferences.getStringSet(KEY_SELECTED_TOPICS, null).orEmpty()

    /** True once the choice is written. */
    suspend fun saveSelectedTopics(topics: Set<String>): Boolean = withContext(Dispatchers.IO) {
        preferences.edit().putStringSet(KEY_SELECTED_TOPICS, topics).commit()
    }

    private fun GroupedTopicsConfigurationEntity.toModel(selected: Set<String>) = GroupedTopicsModel(
        title = title,
        subTitle = subtitle,
        buttonText = actionButtonLabel,
        categoryGroups = groups.orEmpty().map { group ->
            CategoryGroupModel(group.title, group.topics.map { TopicModel(it, it, isSelected = it in selected) })
        },
    )

    private companion object {
        const val PREFERENCES_NAME = "topics_preferences"
        const val KEY_SELECTED_TOPICS = "selected_topics"
    }
}

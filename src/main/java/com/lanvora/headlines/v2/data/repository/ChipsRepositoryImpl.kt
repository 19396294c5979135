/*
 * Fetches chips from HeadlinesApi and mirrors them in the chips table, while cached reads go
 * straight to ChipsDao.
 */
package com.lanvora.headlines.v2.data.repository

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.cache.room.dao.ChipsDao
import com.lanvora.headlines.v2.data.cache.room.entities.chips.ChipEntity
import com.lanvora.headlines.v2.data.network.HeadlinesApi
import com.lanvora.headlines.v2.domain.model.repository.ChipsRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class ChipsRepositoryImpl @Inject constructor(
    private val api: HeadlinesApi,
    private val chipsDao: ChipsDao,
) : ChipsRepository {

    /** A failed fetch leaves the cached chips as they were. */
    override suspend fun fetchChips(): DomainResult<List<ChipEntity>> {
        val chips = try {
            api.getChips()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return DomainResult.Failure(e)
        }
        // On a successful fetch the cache is emptied first, so chips missing from the response
        // disappear, and an empty response leaves no chips.
        chipsDao.deleteAllChips()
        chipsDao.insertChips(ArrayList(chips))
        // Returns what the DAO reads back, not the response list itself.
        return DomainResult.Success(chipsDao.getChips())
    }

    override suspend fun getCachedChips(): List<ChipEntity> = chipsDao.getChips()
}

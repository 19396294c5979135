/*
 * Checks that ConfigurationStateRepositoryImpl's essential-config flag starts false on a new
 * database and then reads back each value written, true and then false again.
 */
package com.lanvora.headlines.v2.data.repository

import org.robolectric.RuntimeEnvironment
import com.lanvora.headlines.v2.di.modules.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurationStateRepositoryTest {
    private val database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())
    /**
     * Gets its DAO from the app's DatabaseModule, on a database closed after each test.
     */
    private val repository = ConfigurationStateRepositoryImpl(DatabaseModule.provideConfigurationStateDao(database))

    @After
    fun close() = database.close()

    @Test
    fun essentialConfigIsMissingUntilItsSyncIsRecorded() = runBlocking {
        assertFalse(repository.isEssentialConfigLoaded())
        repository.setEssentialConfigLoaded(true)
        assertTrue(repository.isEssentialConfigLoaded())
        repository.setEssentialConfigLoaded(false)
        assertFalse(repository.isEssentialConfigLoaded())
    }
}

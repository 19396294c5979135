/*
 * Supplies an injectable StoryTellerRepository that declares no members of its own.
 */
package com.lanvora.headlines.v2.data.repository

import com.lanvora.headlines.v2.domain.model.repository.StoryTellerRepository
import javax.inject.Inject

class StoryTellerRepositoryImpl @Inject constructor() : StoryTellerRepository

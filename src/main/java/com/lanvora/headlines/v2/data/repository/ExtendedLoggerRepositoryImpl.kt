/*
 * Supplies an injectable ExtendedLoggerRepository that declares no members of its own.
 */
package com.lanvora.headlines.v2.data.repository

import com.lanvora.headlines.v2.domain.model.repository.ExtendedLoggerRepository
import javax.inject.Inject

class ExtendedLoggerRepositoryImpl @Inject constructor() : ExtendedLoggerRepository

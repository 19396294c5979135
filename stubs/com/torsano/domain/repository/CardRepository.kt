// Stand-in (stories SDK, not served): the card repository type; CardRemoteDataSource implements it.
package com.torsano.domain.repository

interface CardRepository

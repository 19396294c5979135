// Stand-in (stories SDK, not served): hands out the one card data source.
package com.torsano.remote.card

import dagger.internal.Factory

class CardRepositoryFactory(private val dataSource: CardRemoteDataSource) : Factory<CardRemoteDataSource> {
    override fun get(): CardRemoteDataSource = dataSource
}

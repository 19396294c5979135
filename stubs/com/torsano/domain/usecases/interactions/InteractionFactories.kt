// Stand-ins (stories SDK, not served): the interaction factories ClipsAppComponent wires (read
// pages, likes, follows; kept in memory).
package com.torsano.domain.usecases.interactions

import com.torsano.ui.di.LambdaFactory
import com.torsano.ui.di.PassThroughFactory
import javax.inject.Provider

/** What the analytics tracker reads of the interactions. */
interface InteractionsUseCase

@Suppress("UNUSED_PARAMETER")
open class InteractionsUseCaseFactory(dataSource: Provider<*>, scope: Provider<*>, state: Provider<*>) : LambdaFactory<InteractionUseCase>({ InteractionUseCase() })

/** The interactions use case handed to the analytics view model. */
class InteractionsEventFactory(dispatcher: Provider<*>) : InteractionsUseCaseFactory(dispatcher, dispatcher, dispatcher)

class InteractionsDataSourceFactory(service: Provider<*>) : PassThroughFactory(service)
class InteractionsStateFactory(dispatcher: Provider<*>) : PassThroughFactory(dispatcher)
class InteractionsDataFactory(dispatcher: Provider<*>) : PassThroughFactory(dispatcher)
class InteractionsPortFactory(dispatcher: Provider<*>) : PassThroughFactory(dispatcher)
class InteractionsSyncFactory(preferences: Provider<*>) : PassThroughFactory(preferences)
class ClipInteractionsRepositoryFactory(@Suppress("UNUSED_PARAMETER") scope: Provider<*>, @Suppress("UNUSED_PARAMETER") dispatcher: Provider<*>) : LambdaFactory<InteractionUseCase>({ InteractionUseCase() })
class InteractionsCountFactory(@Suppress("UNUSED_PARAMETER") data: Provider<*>, @Suppress("UNUSED_PARAMETER") analytics: Provider<*>) : LambdaFactory<LikeUseCase>({ LikeUseCase() })
class InteractionsCounterFactory(@Suppress("UNUSED_PARAMETER") port: Provider<*>, @Suppress("UNUSED_PARAMETER") analytics: Provider<*>) : LambdaFactory<FollowUseCase>({ FollowUseCase() })

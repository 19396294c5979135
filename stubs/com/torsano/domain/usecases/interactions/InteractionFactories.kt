// Stand-ins (stories SDK, not served): the interaction factories ClipsAppComponent wires (read
// pages, likes, follows; kept in memory).
package com.torsano.domain.usecases.interactions

import com.torsano.ui.di.Made
import com.torsano.ui.di.Over
import javax.inject.Provider

/** What the analytics tracker reads of the interactions. */
interface InteractionsUseCase

@Suppress("UNUSED_PARAMETER")
open class InteractionsUseCaseFactory(dataSource: Provider<*>, scope: Provider<*>, state: Provider<*>) : Made<InteractionUseCase>({ InteractionUseCase() })

/** The interactions use case handed to the analytics view model. */
class InteractionsEventFactory(dispatcher: Provider<*>) : InteractionsUseCaseFactory(dispatcher, dispatcher, dispatcher)

class InteractionsDataSourceFactory(service: Provider<*>) : Over(service)
class InteractionsStateFactory(dispatcher: Provider<*>) : Over(dispatcher)
class InteractionsDataFactory(dispatcher: Provider<*>) : Over(dispatcher)
class InteractionsPortFactory(dispatcher: Provider<*>) : Over(dispatcher)
class InteractionsSyncFactory(preferences: Provider<*>) : Over(preferences)
class ClipInteractionsRepositoryFactory(@Suppress("UNUSED_PARAMETER") scope: Provider<*>, @Suppress("UNUSED_PARAMETER") dispatcher: Provider<*>) : Made<InteractionUseCase>({ InteractionUseCase() })
class InteractionsCountFactory(@Suppress("UNUSED_PARAMETER") data: Provider<*>, @Suppress("UNUSED_PARAMETER") analytics: Provider<*>) : Made<LikeUseCase>({ LikeUseCase() })
class InteractionsCounterFactory(@Suppress("UNUSED_PARAMETER") port: Provider<*>, @Suppress("UNUSED_PARAMETER") analytics: Provider<*>) : Made<FollowUseCase>({ FollowUseCase() })

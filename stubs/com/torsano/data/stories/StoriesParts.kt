// Stand-ins (stories SDK, not served): the parts the stories repository (StoryDao) is built from:
// the backend's stories API (NetworkSource) and the in-memory stores beside it.
package com.torsano.data.stories

import com.torsano.remote.story.StoriesApi
import com.torsano.ui.di.LambdaFactory
import com.torsano.ui.di.PassThroughFactory
import javax.inject.Provider

/** The current session's stories. */
class SessionStore

class NetworkSource(val api: StoriesApi)

class QueueSource

class ApiQueue

object StoriesStateFactory : LambdaFactory<SessionStore>({ SessionStore() })

class StoriesLocalDataFactory(@Suppress("UNUSED_PARAMETER") api: Provider<*>, @Suppress("UNUSED_PARAMETER") logger: Provider<*>) : LambdaFactory<QueueSource>({ QueueSource() })

class StoriesCacheFactory(@Suppress("UNUSED_PARAMETER") api: Provider<*>, @Suppress("UNUSED_PARAMETER") logger: Provider<*>) : LambdaFactory<ApiQueue>({ ApiQueue() })

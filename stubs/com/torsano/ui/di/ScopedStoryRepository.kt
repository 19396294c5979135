// Stand-in (stories SDK, not served): the stories repository: one ClipsAppComponent per scope,
// made on first use, kept while a list holds a request for it.
package com.torsano.ui.di

import com.torsano.data.DataHandle
import com.torsano.data.StoryRepository
import com.torsano.data.StoryScope
import com.torsano.device.sharing.ShareHandler
import com.torsano.domain.clips.ClipsModule
import com.torsano.ui.di.datasource.DataSource
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ScopedStoryRepository : StoryRepository {
    private val components = ConcurrentHashMap<StoryScope, ClipsAppComponent>()
    private val requests: MutableMap<DataHandle, StoryScope> = Collections.synchronizedMap(IdentityHashMap())
    private val scopes = CopyOnWriteArrayList<StoryScope>()

    override fun listAll(): MutableList<Any?> = components.values.toMutableList()

    override fun load(id: StoryScope): DataSource =
        components.getOrPut(id) { ClipsAppComponent(AppDiContainer.get(), ClipsModule(), id) }

    override fun loadWith(id: StoryScope, data: DataHandle): DataSource {
        requests[data] = id
        return load(id)
    }

    override fun share(data: DataHandle, id: StoryScope, sp: ShareHandler) = Unit

    /** Drops the components no other request holds. */
    override fun tryDelete(vararg data: DataHandle): Boolean {
        val dropped = data.mapNotNull { requests.remove(it) }
        dropped.filter { it !in requests.values }.forEach { components.remove(it) }
        return dropped.isNotEmpty()
    }

    override fun update(data: DataHandle) = Unit

    /** A key for [scope] that an intent can carry. */
    fun keyOf(scope: StoryScope): Int = scopes.indexOf(scope).takeIf { it >= 0 } ?: synchronized(scopes) { scopes.add(scope); scopes.size - 1 }

    fun scopeAt(key: Int): StoryScope = scopes[key]
}

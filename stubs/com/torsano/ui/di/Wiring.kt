// Stand-in (stories SDK, not served): the base of the SDK's generated factories that
// ClipsAppComponent wires by hand. A factory of a part that no job of this program asks for hands
// on the object of its first dependency (the part it is built over); the others build their object.
package com.torsano.ui.di

import dagger.internal.Factory
import javax.inject.Provider

open class LambdaFactory<T>(private val make: () -> T) : Factory<T> {
    override fun get(): T = make()
}

open class PassThroughFactory(source: Provider<*>) : LambdaFactory<Any?>({ source.get() })

package com.lanvora.headlines.v2.initializer

/**
 * Flavour-specific start work; MainApp runs it when the flavour binds one.
 */
interface AppFlavourInitializer {
    fun init()
}

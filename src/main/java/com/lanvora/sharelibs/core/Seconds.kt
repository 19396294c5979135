package com.lanvora.sharelibs.core

/**
 * A duration in seconds (TMobileEventsConfig prints its backoffs with it).
 */
@JvmInline
value class Seconds(val value: Long) {
    override fun toString(): String = "${value}s"
}

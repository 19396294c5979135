// Stand-in (stories SDK, not served): base of the ad-type keys; two types are equal when their
// keys are.
package com.torsano.domain.entities.ads

open class AdTypeBase(val key: String) {
    override fun equals(other: Any?): Boolean = other is AdTypeBase && other.key == key
    override fun hashCode(): Int = key.hashCode()
    override fun toString(): String = key
}

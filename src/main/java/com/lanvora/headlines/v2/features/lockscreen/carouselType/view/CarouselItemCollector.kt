/*
 * Adapts a single-item collector to receive lists, passing on only each list's first element; an
 * empty list throws.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import kotlinx.coroutines.flow.FlowCollector

private class CarouselItemCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        collector.emit(value.first())
    }
}

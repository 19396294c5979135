package com.lanvora.headlines.v2.core.schedulers

import androidx.work.PeriodicWorkRequest

/**
 * A worker's scheduler: the unique name and the periodic request it is enqueued with.
 */
interface PeriodicScheduler {
    val workName: String

    fun buildRequest(): PeriodicWorkRequest

    companion object {
        fun scheduleOn(scheduler: PeriodicScheduler, periodicWorkerScheduler: PeriodicWorkerScheduler) {
            periodicWorkerScheduler.schedule(scheduler.workName, scheduler.buildRequest())
        }
    }
}

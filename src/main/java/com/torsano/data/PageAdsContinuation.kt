/*
 * Carries the suspended state of fetchPageAd. The page, the request info and the resume result are
 * kept in fields, and invokeSuspend re-enters fetchPageAd with null arguments, so the call must
 * take its state from this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.data

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.pages.Page
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of [AdsDataSource.fetchPageAd] between suspensions.
 */
internal class PageAdsContinuation(private val outer: AdsDataSource, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var owner: AdsDataSource? = null
    var page: Page? = null
    var info: StorytellerAdRequestInfo.StoriesAdRequestInfo? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(data: Result<Any?>): Any? {
                this.result = data
                // Sets the sign bit and keeps the lower state bits: label 1 becomes 0x80000001,
                // which is negative.
                this.label = this.label or Int.MIN_VALUE
                return this.outer.fetchPageAd(null, null, this)
            }
}

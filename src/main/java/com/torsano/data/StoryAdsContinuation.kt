/*
 * Carries the suspended state of fetchStoryAd. The story, the request info and the resume result
 * are kept in fields, and invokeSuspend re-enters fetchStoryAd with null arguments, so the call
 * must take its state from this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.data

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.stories.Story
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of [AdsDataSource.fetchStoryAd] between suspensions.
 */
internal class StoryAdsContinuation(private val outer: AdsDataSource, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var owner: AdsDataSource? = null
    var story: Story? = null
    var info: StorytellerAdRequestInfo.StoriesAdRequestInfo? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(data: Result<Any?>): Any? {
            this.result = data
            // Sets the sign bit and keeps the lower state bits: label 2 becomes 0x80000002, which
            // is negative.
            this.label = this.label or Int.MIN_VALUE
            return this.outer.fetchStoryAd(null, null, this)
        }
}

/*
 * Supplies ExoPlayerManager's lazy DefaultRenderersFactory, built from the manager's context with
 * asynchronous MediaCodec queueing forced on.
 */
package com.torsano.ui.player

import androidx.media3.exoplayer.DefaultRenderersFactory

internal class RenderersFactoryProvider(
    private val owner: ExoPlayerManager,
) : (() -> DefaultRenderersFactory) {

    override fun invoke(): DefaultRenderersFactory {
        val renderersFactory = DefaultRenderersFactory(owner.context)
        renderersFactory.forceEnableMediaCodecAsynchronousQueueing()
        return renderersFactory
    }
}

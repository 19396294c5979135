// Stand-in (stories SDK, not served): the clip TV screen: loads the collection of the key from the
// backend (clips domain), plays its first clip on media3 and lists the clips in display order.
package com.torsano.ui.tv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.domain.clips.entities.Clip
import com.torsano.ui.di.StorytellerGraph
import com.torsano.ui.player.rememberPlayerView

@Composable
fun ClipTvContent(id: ClipKey) {
    val clips by produceState<List<Clip>?>(null, id) {
        value = runCatching { StorytellerGraph.clipsAggregate.clips(id.id) }.getOrDefault(emptyList())
    }
    Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
        clips?.firstOrNull { it.url != null }?.let { ClipPlayer(it) }
        clips?.forEach { Text(it.title, color = Color.White, modifier = Modifier.padding(top = 8.dp)) }
    }
}

@Composable
private fun ClipPlayer(clip: Clip) {
    val context = LocalContext.current
    val manager = remember { StorytellerGraph.playerController(context) }
    val player = remember(clip.id) { manager.createPlayer(Player.REPEAT_MODE_ONE, clip.id, isMuted = true) }
    DisposableEffect(player) {
        manager.resetAndLoad(player, clip.url!!, clip.isLive)
        player.playWhenReady = true
        onDispose { player.release() }
    }
    val view = rememberPlayerView(player)
    AndroidView(factory = { view }, modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f))
}

// Stand-in (stories SDK, not served): the clip TV screen: loads the collection of the key from the
// backend (clips domain) and lists its clips in display order.
package com.torsano.ui.tv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.domain.clips.entities.Clip
import com.torsano.ui.di.StorytellerGraph

@Composable
fun ClipTvContent(id: ClipKey) {
    val clips by produceState<List<Clip>?>(null, id) {
        value = runCatching { StorytellerGraph.clipsAggregate.clips(id.id) }.getOrDefault(emptyList())
    }
    Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
        clips?.forEach { Text(it.title, color = Color.White, modifier = Modifier.padding(top = 8.dp)) }
    }
}

// Stand-in (stories SDK, not served): the SDK's stories row composable (the host's entry point to
// the stories). It shows the tiles of a StorytellerStoriesEntryPointViewModel (the stories of the
// given categories, loaded from the backend; placeholders until then) and opens the story pager on a
// tapped tile. Thumbnails are plain shapes (no image is fetched): white for an unread story, grey
// for a read one, dark for a placeholder.
package com.torsano.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.compose.viewmodel.StorytellerStoriesEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate

@Composable
fun StorytellerStoriesRow(
    categories: List<String>,
    modifier: Modifier = Modifier,
    delegate: StorytellerListViewDelegate = NoDelegate,
) {
    val key = "storyteller-row:" + categories.joinToString(",")
    val viewModel: StorytellerStoriesEntryPointViewModel = viewModel(key = key, factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            StorytellerStoriesEntryPointViewModel(delegate, StorytellerStoriesDataModel(categories), ActionManager(), null)
                .also { it.setupDelegates(delegate) } as T
    })
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, viewModel) {
        val observer = LifecycleEventObserver { source, _ -> viewModel.lifecycle.value = source.lifecycle.currentState }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    val tiles by viewModel.tiles.collectAsState()
    val context = LocalContext.current
    val theme = remember { UiTheme() }
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(tiles, key = { it.id }) { tile ->
            Column(
                Modifier.width(96.dp).clickable(enabled = !tile.isPlaceholder) {
                    viewModel.onTileTapped(context, tile.id, theme, StorytellerListViewStyle.ROW, key, false)
                },
            ) {
                val color = when {
                    tile.isPlaceholder -> Color(0xFF3A3A3A)
                    tile.isRead -> Color(0xFF9E9E9E)
                    else -> Color.White
                }
                Box(Modifier.size(96.dp, 140.dp).background(color, RoundedCornerShape(8.dp)))
                if (tile.showTitle && !tile.isPlaceholder) {
                    Text(
                        tile.title, color = Color.White, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }
            }
        }
    }
}

private object NoDelegate : StorytellerListViewDelegate {
    override fun onTileTapped(tileType: StorytellerTileType) = Unit

    override fun onPlayerDismissed() = Unit
}

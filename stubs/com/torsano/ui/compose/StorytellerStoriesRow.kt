// Stand-in (stories SDK, not served): the SDK's stories row and grid composables (the host's entry
// points to the stories). Each shows the tiles of a StorytellerStoriesEntryPointViewModel (the stories of the
// given categories, loaded from the backend; placeholders until then) and opens the story pager on a
// tapped tile, or once on the row's openStoryId when that story has loaded. Thumbnails are plain shapes (no image is fetched): white for an unread story, grey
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.items as gridItems
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
    openStoryId: String? = null,
) {
    val list = rememberStoriesList(categories, StorytellerListViewStyle.ROW, delegate)
    val context = LocalContext.current
    var opened by rememberSaveable(openStoryId) { mutableStateOf(false) }
    LaunchedEffect(openStoryId, list.tiles) {
        if (!opened && list.tiles.any { it.id == openStoryId && !it.isPlaceholder }) {
            opened = true
            list.viewModel.onTileTapped(context, openStoryId!!, UiTheme(), list.style, list.marker, false)
        }
    }
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(list.tiles, key = { it.id }) { Tile(it, list) }
    }
}

@Composable
fun StorytellerStoriesGrid(
    categories: List<String>,
    columns: Int,
    modifier: Modifier = Modifier,
    delegate: StorytellerListViewDelegate = NoDelegate,
) {
    val list = rememberStoriesList(categories, StorytellerListViewStyle.GRID, delegate)
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        gridItems(list.tiles, key = { it.id }) { Tile(it, list) }
    }
}

private class StoriesList(
    val viewModel: StorytellerStoriesEntryPointViewModel,
    val tiles: List<TileModel>,
    val style: StorytellerListViewStyle,
    val marker: String,
)

@Composable
private fun rememberStoriesList(categories: List<String>, style: StorytellerListViewStyle, delegate: StorytellerListViewDelegate): StoriesList {
    val key = "storyteller-${style.name.lowercase()}:" + categories.joinToString(",")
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
    return StoriesList(viewModel, tiles, style, key)
}

@Composable
private fun Tile(tile: TileModel, list: StoriesList) {
    val context = LocalContext.current
    val theme = remember { UiTheme() }
    Column(
        Modifier.width(96.dp).clickable(enabled = !tile.isPlaceholder) {
            list.viewModel.onTileTapped(context, tile.id, theme, list.style, list.marker, false)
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

private object NoDelegate : StorytellerListViewDelegate {
    override fun onTileTapped(tileType: StorytellerTileType) = Unit

    override fun onPlayerDismissed() = Unit
}

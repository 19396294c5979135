/*
 * Renders ModularListView in the IDE preview over a full-size black background, using fixed sample
 * data from provideElectionItems. The group is marked as position 0 and as the last index, every
 * callback is a no-op lambda, and the list state is newly created, so the preview shows a static
 * first view with no interaction.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo

@Preview(showBackground = true)
@Composable
fun renderModularListPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {

        // The arguments are positional, so their order must match ModularListView's parameter
        // list. The LazyListState() created here starts at the first item with no scroll offset.
        ModularListView(
            true,
            ModularGroupInfo(
                position = 0,
                isLastIndex = true,
                group = provideElectionItems()
            ),
            LazyListState(),
            { _, _ -> },
            {},
            {},
            {},
            Modifier.padding(AppTheme.spacing.small)
        )
    }
}

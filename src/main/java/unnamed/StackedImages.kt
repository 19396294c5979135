package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Up to [maxCount] images of [imageUrls], each [imageSize] dp square with [cornerRadius] corners,
 * stacked from the left with each next one [overlap] over the one before it; [placeholderRes] (0
 * for none) shows while one loads.
 */
@Composable
fun StackedImages(
    imageUrls: List<String>,
    contentDescription: String?,
    placeholderRes: Int,
    imageSize: Int,
    overlap: Dp,
    cornerRadius: Dp,
    maxCount: Int,
) {
    Box {
        imageUrls.take(maxCount).forEachIndexed { index, url ->
            AsyncImage(
                model = url,
                contentDescription = contentDescription,
                placeholder = if (placeholderRes != 0) painterResource(placeholderRes) else null,
                modifier = Modifier
                    .offset(x = (imageSize.dp - overlap) * index)
                    .size(imageSize.dp)
                    .clip(RoundedCornerShape(cornerRadius)),
            )
        }
    }
}

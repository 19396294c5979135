package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The height of the grouped topics sheet's Done bar, which the topics list keeps clear of. */
fun groupedTopicsDimen(): Dp = 88.dp

/** The corner size of the sheet's Done button. */
fun doneButtonShapeSize(): Dp = 24.dp

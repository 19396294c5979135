package com.lanvora.headlines.v2.features.settings.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.lanvora.headlines.v2.features.plusonescreen.categorypage.view.ComposableLambdaSwitch

// Untracked composable lambda whose body is case 10 of ComposableLambdaSwitch.
@Suppress("UNCHECKED_CAST")
val lambda: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1462326347, false, ComposableLambdaSwitch(10)) as Function2<Composer, Int, Unit>

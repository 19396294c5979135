package com.lanvora.headlines.v2.activities

/** One-off requests from MainViewModel to the activity. */
sealed class MainActivitySideEffects

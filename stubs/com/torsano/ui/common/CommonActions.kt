// Stand-in (stories SDK, not served): the loading flag the SDK's screens share.
package com.torsano.ui.common

import kotlinx.coroutines.flow.MutableStateFlow

class CommonActions {
    val isLoading = MutableStateFlow(false)
}

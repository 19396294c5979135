// Stand-in (stories SDK, not served): the base of the SDK's view models.
package com.torsano.ui.common

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    public override fun onCleared() {
        super.onCleared()
    }
}

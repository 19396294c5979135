package com.lanvora.headlines.v2.domain.model.repository.lockscreen

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the lock-screen customization overlay is open; the main screen closes it when the lock screen comes back. */
@Singleton
class CustomizationOverlayVisibilityRepository @Inject constructor() {
    private val _isVisible = MutableStateFlow(false)
    val isVisible: StateFlow<Boolean> = _isVisible

    fun setVisible(visible: Boolean) {
        _isVisible.value = visible
    }
}

/*
 * Builds Orbit MVI containers for ViewModels with one shared settings block that installs
 * DefaultBuildExceptionHandler, so that exceptions raised in intents go to the Timber log.
 * createContainer runs the container in viewModelScope. createSavedStateContainer also passes a
 * SavedStateHandle, so Parcelable state can be restored. Both apply methods run the same block on
 * a builder supplied by the caller.
 */
package com.lanvora.headlines.v2.core.ui.utils

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.SettingsBuilder
import org.orbitmvi.orbit.container
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container

object OrbitContainerFactory {

    /**
     * Each run of this block creates a new handler instance.
     */
    private val defaultBuildSettings: SettingsBuilder.() -> Unit = {
        exceptionHandler = DefaultBuildExceptionHandler()
    }

    fun applyDefaultSettings(container: SettingsBuilder) {
        with(container, defaultBuildSettings)
    }

    fun applyDefaultContainerSettings(container: SettingsBuilder) {
        with(container, defaultBuildSettings)
    }

    /**
     * With the side-effect type set to Nothing, containers from either factory cannot post side
     * effects.
     */
    fun <S : Any> createContainer(
        viewModel: ViewModel,
        initialState: S,
        onCreate: suspend Syntax<S, Nothing>.() -> Unit,
    ): Container<S, Nothing> {
        // Because the container is tied to viewModelScope, its work is cancelled when the
        // ViewModel is cleared.
        return viewModel.viewModelScope.container(
            initialState = initialState,
            buildSettings = defaultBuildSettings,
            onCreate = onCreate,
        )
    }

    // Restores the state saved under "state" in the handle, falling back to initialState.
    fun <S : Parcelable> createSavedStateContainer(
        viewModel: ViewModel,
        initialState: S,
        savedStateHandle: SavedStateHandle,
        onCreate: suspend Syntax<S, Nothing>.() -> Unit,
    ): Container<S, Nothing> {
        return viewModel.container(
            initialState = initialState,
            savedStateHandle = savedStateHandle,
            buildSettings = defaultBuildSettings,
            onCreate = onCreate,
        )
    }
}

/*
 * Base activity that wires Hilt injection into MinusOneActivity. A listener registered in the
 * constructor calls injectIfNeeded, which injects once through a lazily created
 * ActivityComponentManager. onCreate takes a SavedStateHandleHolder from the same manager and
 * supplies creation extras when the holder is invalid; onDestroy clears it. The ViewModel factory
 * override passes the default factory through the entry point's d().a(...) chain.
 */
package com.lanvora.headlines.v2.features.minusone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MinusOneActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories.ActivityEntryPoint activityEntryPoint = (DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(DefaultViewModelFactories.ActivityEntryPoint.class, this);
        return activityEntryPoint.d().a(defaultViewModelProviderFactory);
    }

    public Hilt_MinusOneActivity() {
        // Injection runs once a context becomes available
        addOnContextAvailableListener(new Hilt_MinusOneActivity$1((MinusOneActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // The field is checked once without the lock and again inside it, so concurrent first
        // calls still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before inject runs, so a second call, even one made during
            // injection, returns at once. If inject throws, no later call retries.
            this.injected = true;
            ((MinusOneActivity_GeneratedInjector) generatedComponent()).inject((MinusOneActivity) this);
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate. setExtras runs only when isInvalid is true and uses the
        // default creation extras, which must be a MutableCreationExtras or the cast throws.
        SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras((MutableCreationExtras) getDefaultViewModelCreationExtras());
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The holder is null if onCreate never reached its assignment; this check avoids a
        // NullPointerException.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}

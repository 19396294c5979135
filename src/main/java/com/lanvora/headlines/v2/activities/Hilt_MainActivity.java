/*
 * Abstract base for MainActivity that connects the activity lifecycle to dependency injection. A
 * listener created in the constructor calls injectIfNeeded when a context becomes available, and
 * injectIfNeeded passes the activity to MainActivity_GeneratedInjector at most once. The lazily
 * built component manager behind o() is shared by injection, by the view model factory and by the
 * saved-state holder fetched in onCreate, which onDestroy hands back through its a() call.
 */
package com.lanvora.headlines.v2.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.lanvora.headlines.v2.base.activities.LockscreenBaseActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity extends LockscreenBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread seeing a non-null value from the unlocked check also sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Set to true before inject runs, so a second call, including one made during injection, skips
     * it.
     */
    private boolean injected = false;

    public Hilt_MainActivity() {
        x(new InjectionListener((MainActivity) this));
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check keeps two racing threads from each building a manager.
     */
    public final ActivityComponentManager getComponentManager() {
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
            this.injected = true;
            ((MainActivity_GeneratedInjector) o()).inject((MainActivity) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default is fetched first and passed through the entry point looked up for
        // this activity, and the result of that chain is returned in its place.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(DefaultViewModelFactories.ActivityEntryPoint.class, this)).d().a(defaultFactory);
    }

    @Override
    public final Object o() {
        return getComponentManager().o();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedStateHandleHolder holder = getComponentManager().b();
        this.savedStateHandleHolder = holder;
        if (holder.c()) {
            this.savedStateHandleHolder.d((MutableCreationExtras) getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        // The holder is null if onCreate never reached its assignment, and in that case the
        // release step is skipped.
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    // Injects the activity's members once its context becomes available.
    class InjectionListener implements OnContextAvailableListener {
        InjectionListener(MainActivity mainActivity) {
        }

        @Override
        public void onContextAvailable(Context context) {
            Hilt_MainActivity.this.injectIfNeeded();
        }
    }
}

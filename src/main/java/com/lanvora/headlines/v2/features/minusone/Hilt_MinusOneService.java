/*
 * Base service that injects MinusOneService's members once, during onCreate, using a
 * ServiceComponentManager that is created lazily on first use.
 */
package com.lanvora.headlines.v2.features.minusone;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MinusOneService extends Service implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures only one manager is built, even if
        // generatedComponent is first called from several threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Service
    public final void onCreate() {
        // Injection happens before super.onCreate, so the fields are already set when the
        // superclass creation code runs. The flag prevents a second injection.
        if (!this.injected) {
            this.injected = true;
            ((MinusOneService_GeneratedInjector) generatedComponent()).inject((MinusOneService) this);
        }
        super.onCreate();
    }
}

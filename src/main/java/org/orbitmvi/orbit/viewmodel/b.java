/*
 * One-argument counterpart that passes the bound parcelable and the incoming argument to the
 * static method i for kind 0, or to k for any other kind, and returns that result.
 */
package org.orbitmvi.orbit.viewmodel;

import kotlin.jvm.functions.Function1;

public final class b implements Function1 {
    public final int a;
    public final SavedStateContainerDecoratorParcelable b;

    public b(SavedStateContainerDecoratorParcelable parcelable, int kind) {
        a = kind;
        b = parcelable;
    }

    @Override
    public final Object invoke(Object p1) {
        // The incoming argument is forwarded without any check, so a null is passed on unchanged.
        switch (this.a) {
            case 0:
                return SavedStateContainerDecoratorParcelable.i(this.b, p1);
            default:
                return SavedStateContainerDecoratorParcelable.k(this.b, p1);
        }
    }
}

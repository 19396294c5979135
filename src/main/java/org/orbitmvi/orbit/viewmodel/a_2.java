/*
 * A no-argument function bound to one SavedStateContainerDecoratorParcelable. Kind 0 forwards the
 * parcelable to the static method j, and every other kind forwards it to l; the function returns
 * that call's result.
 */
package org.orbitmvi.orbit.viewmodel;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final int a;
    public final SavedStateContainerDecoratorParcelable b;

    public a_2(SavedStateContainerDecoratorParcelable parcelable, int kind) {
        a = kind;
        b = parcelable;
    }

    @Override
    public final Object invoke() {
        // The kind is fixed at construction, so repeated calls always take the same branch.
        switch (this.a) {
            case 0:
                return SavedStateContainerDecoratorParcelable.j(this.b);
            default:
                return SavedStateContainerDecoratorParcelable.l(this.b);
        }
    }
}

/*
 * Function reference that forwards each LockScreenAction to onAction of the view model stored as
 * its receiver.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ViewModelActionReference(
    arity: Int,
    receiver: ModularCardLockscreenViewModel,
    owner: Class<out Any>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (LockScreenAction) -> Unit {
    override fun invoke(action: LockScreenAction) {
        // The receiver is stored untyped, so it is cast back here; a receiver of any other type
        // would throw.
        with(receiver as ModularCardLockscreenViewModel) { onAction(action) }
    }
}

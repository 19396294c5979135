/*
 * Pairs a TCF special purpose with two toggle states.
 */
package com.usercentrics.sdk

import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose

data class SpecialPurposeProps private constructor(
    val checked: Boolean,
    val legitimateInterestChecked: Boolean,
    val purpose: TCFSpecialPurpose
) {
    /**
     * Only public constructor: starts unchecked, with legitimate interest checked.
     */
    constructor(purpose: TCFSpecialPurpose) : this(false, true, purpose)
}

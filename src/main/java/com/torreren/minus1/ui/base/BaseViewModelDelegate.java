/*
 * Declares one method that hands a Context to whoever holds the delegate.
 */
package com.torreren.minus1.ui.base;

import android.content.Context;

public interface BaseViewModelDelegate {
    Context getContext();
}

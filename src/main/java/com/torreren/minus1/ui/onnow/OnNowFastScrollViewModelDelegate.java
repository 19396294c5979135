/*
 * Callback given the group number parsed from a clicked fast-scroll label.
 */
package com.torreren.minus1.ui.onnow;

public interface OnNowFastScrollViewModelDelegate {
    void onGroupSelect(int branchPos);
}

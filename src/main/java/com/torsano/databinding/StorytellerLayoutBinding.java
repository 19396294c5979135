/*
 * Holds the root ConstraintLayout of a layout and the FragmentContainerView inside it, as a
 * ViewBinding.
 */
package com.torsano.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class StorytellerLayoutBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;

    public final ConstraintLayout rootView;

    public StorytellerLayoutBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Returns the stored root ConstraintLayout, which is what ViewBinding callers attach or
     * inflate into the hierarchy.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

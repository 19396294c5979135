/*
 * Callbacks by which the home view model reports feed results back to its screen.
 */
package com.torreren.minus1.ui.home;

public interface HomeModelDelegate {

    void onContentLoadError();

    /**
     * HomeFragment treats true as a reload and zeroes its scroll tracking.
     */
    void onContentLoadSuccess(boolean clearState);

    void onViewModelsAdded();
}

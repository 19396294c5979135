/*
 * ListComponent implementation that only holds the ListProviders from which ListViewModelFactory
 * reads its dependencies.
 */
package com.torsano.ui.pager.pages;

public final class ListComponentImpl implements ListComponent {

    public final ListProviders providers;

    public ListComponentImpl(ListProviders providers) {
        this.providers = providers;
    }
}

/*
 * Exposes one shared DelegateFactory instance, created when the class loads.
 */
package com.torsano.ui.pager.delegates;

public abstract class DelegateFactories {

    public static final DelegateFactory factory = new DelegateFactory();
}

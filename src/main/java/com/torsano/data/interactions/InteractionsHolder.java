/*
 * Holds one InteractionsSingleton, built at class initialization and shared through a static
 * field.
 */
package com.torsano.data.interactions;

public abstract class InteractionsHolder {
    public static final InteractionsSingleton instance = new InteractionsSingleton();
}

/*
 * Holds one shared static EmptyStateFactory, created when this class is initialized.
 */
package com.torsano.data;

public abstract class EmptyStateModule {
  public static final EmptyStateFactory emptyStateFactory = new EmptyStateFactory();
}

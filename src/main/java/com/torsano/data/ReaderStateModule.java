/*
 * Holds one shared static ReaderStateFactory, created when this class is initialized.
 */
package com.torsano.data;

public abstract class ReaderStateModule {
  public static final ReaderStateFactory stateFactory = new ReaderStateFactory();
}

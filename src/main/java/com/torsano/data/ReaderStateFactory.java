/*
 * Each get() returns a new ReaderState with position 0 and an empty title instead of null.
 */
package com.torsano.data;

import dagger.internal.Factory;

public final class ReaderStateFactory implements Factory<ReaderState> {
  @Override
  public final ReaderState get() {
    ReaderState state = new ReaderState();
    state.title = "";
    return state;
  }
}

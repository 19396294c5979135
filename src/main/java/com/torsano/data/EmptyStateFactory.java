/*
 * Dagger factory with no dependencies that returns a new EmptyState on every get() call.
 */
package com.torsano.data;

import dagger.internal.Factory;

public final class EmptyStateFactory implements Factory<EmptyState> {
  @Override
  public final EmptyState get() {
    return new EmptyState();
  }
}

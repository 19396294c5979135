/*
 * Empty holder type with only a public no-argument constructor and no state.
 */
package com.torsano.data;

public final class EmptyHolder {
  public EmptyHolder() {
  }
}

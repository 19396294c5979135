/*
 * Stateless type whose only member is a public no-argument constructor.
 */
package com.torsano.data;

public final class Sentinel {
  public Sentinel() {
  }
}

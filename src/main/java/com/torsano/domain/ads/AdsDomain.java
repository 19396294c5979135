/*
 * Declares an empty final class with no fields or methods.
 */
package com.torsano.domain.ads;

public final class AdsDomain {
}

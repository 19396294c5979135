/*
 * Declares an empty final class with no fields or methods.
 */
package com.torsano.domain.clips;

public final class ClipsModule {

}

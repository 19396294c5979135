/*
 * Stateless type with no fields or methods, created by EmptyStateFactory.
 */
package com.torsano.data;

public final class EmptyState {
}

/*
 * Empty final class that declares no fields or methods.
 */
package com.torsano.domain.usecases.data;

public final class DataPlaceholder {
}

/*
 * Empty final class that declares no fields or methods.
 */
package com.torsano.domain.entities;

public final class EntitiesMarker {
}

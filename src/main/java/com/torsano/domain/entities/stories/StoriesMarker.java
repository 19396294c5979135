/*
 * Empty final class that declares no fields or methods.
 */
package com.torsano.domain.entities.stories;

public final class StoriesMarker {
}

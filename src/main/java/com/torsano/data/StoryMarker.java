/*
 * Marker interface with no methods; implementing it adds only a type.
 */
package com.torsano.data;

public interface StoryMarker {
}

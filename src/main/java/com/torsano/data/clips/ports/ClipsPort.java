/*
 * Empty port interface; ClipsFactory injects it and passes it to Clips.
 */
package com.torsano.data.clips.ports;

public interface ClipsPort {
}

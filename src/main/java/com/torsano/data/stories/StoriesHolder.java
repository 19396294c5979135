/*
 * Holds one StoriesSingleton, created at class initialization and shared through a static field.
 */
package com.torsano.data.stories;

public abstract class StoriesHolder {
    public static final StoriesSingleton instance = new StoriesSingleton();
}

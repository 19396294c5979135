/*
 * Abstract base class whose subclasses each report whether they are enabled.
 */
package com.torsano.data;

public abstract class Toggle {
    abstract public boolean isEnabled();
}

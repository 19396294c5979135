/*
 * Mutable pair of reading position and title, with public fields and no checks.
 */
package com.torsano.data;

public final class ReaderState {
    public int position;
    public String title;
}

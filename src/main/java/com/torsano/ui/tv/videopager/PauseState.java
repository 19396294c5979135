/*
 * A pause UI state with no fields. Every PauseState equals every other, hashes to 1, and prints as
 * Pause(showPlayButton=true).
 */
package com.torsano.ui.tv.videopager;

public final class PauseState implements VideoPagerUiState {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof PauseState;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "Pause(showPlayButton=true)";
    }
}

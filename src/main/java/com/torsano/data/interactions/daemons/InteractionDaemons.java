package com.torsano.data.interactions.daemons;

/**
 * Has no members.
 */
public final class InteractionDaemons {
}

/*
 * Declares an empty abstract type with no fields or methods of its own.
 */
package com.torsano.ui.pager.components.playerActions;

public abstract class PlayerAction {
}

/*
 * An empty final class with no fields or methods; it carries no state.
 */
package com.torsano.ui.search;

public final class SearchPlaceholder {
}

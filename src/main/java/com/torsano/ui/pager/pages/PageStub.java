/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.torsano.ui.pager.pages;

public final class PageStub {
}

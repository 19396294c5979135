/*
 * Concrete curated placement module that takes all of its behavior unchanged from its base class.
 */
package com.torreren.minus1.ui.remote;

public class CuratedPlacementModule extends CuratedPlacementModuleBase {
}

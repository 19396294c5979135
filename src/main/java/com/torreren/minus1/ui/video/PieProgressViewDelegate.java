/*
 * Callback fired once a PieProgressView run reaches a full circle.
 */
package com.torreren.minus1.ui.video;

public interface PieProgressViewDelegate {
  void onPieProgressComplete();
}

/*
 * Callback told which channel row was picked, along with the clicked view.
 */
package com.torreren.minus1.ui.onnow;

import android.view.View;

import com.torreren.minus1.data.model.Channel;

public interface OnNowChannelViewModelDelegate {
    void onSelected(View v, Channel channel);
}

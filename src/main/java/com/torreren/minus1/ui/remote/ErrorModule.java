/*
 * Renders a full-width error card from a settable title, message and icon. Its positive, negative
 * and close buttons report back through click codes 1500, 1502 and 1501. It needs no assets and
 * produces no grid view models.
 */
package com.torreren.minus1.ui.remote;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torreren.minus1.R;
import com.torreren.minus1.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import remoteview.RemoteViewBuilder;
import remoteview.RemoteViewFactory;

public class ErrorModule extends MinusOneModule {

    /**
     * Empty defaults render blank text unless setTitle and setMessage are called before
     * generateViewContainer.
     */
    private String mTitle = "";
    private String mMessage = "";
    private int mIcon = R.drawable.bg_error_icon;
    private boolean mHideAllButtons = false;

    @Override
    public ModuleType getModuleType() {
        return ModuleType.OTHER;
    }

    public void setHideAllButtons(boolean isHidden) {
        mHideAllButtons = isHidden;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setTitle(String title) {
        mTitle= title;
    }

    @Override
    public int getMinimumItemCount() {
        // Zero, so the module needs no assets to render.
        return 0;
    }

    @Override
    public int getSpanSize(int position) {
        // Every item spans two columns.
        return 2;
    }

    @Override
    public RemoteViewBuilder generateViewContainer(Context context, RemoteViewFactory factory, Bundle data) {
        RemoteViewBuilder parentContainer = factory.createBuilder();
        parentContainer.setLayout(R.layout.module_error);
        parentContainer.setup(context, null);
        parentContainer.setImageResource(context, R.id.iv_error_icon, mIcon);
        parentContainer.setText(R.id.tv_title, mTitle);
        parentContainer.setText(R.id.tv_message, mMessage);

        // One empty extras bundle is shared by all three buttons, which are told apart only by
        // request code.
        Bundle extras = new Bundle();
        parentContainer.setClickExtras(context, mFeedPosition, R.id.btn_positive, 1500, extras);
        parentContainer.setClickExtras(context, mFeedPosition, R.id.btn_negative, 1502, extras);
        parentContainer.setClickExtras(context, mFeedPosition, R.id.btn_close, 1501, extras);

        // Close and positive become INVISIBLE and keep their space, while negative becomes GONE
        // and collapses.
        if (mHideAllButtons) {
            parentContainer.setVisibility(R.id.btn_close, View.INVISIBLE);
            parentContainer.setVisibility(R.id.btn_positive, View.INVISIBLE);
            parentContainer.setVisibility(R.id.btn_negative, View.GONE);
        }

        return parentContainer;
    }

    @Override
    public List<BaseViewModel> generateViewModels() {
        return new ArrayList<>();
    }
}

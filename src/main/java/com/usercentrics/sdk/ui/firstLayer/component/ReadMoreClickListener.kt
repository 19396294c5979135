/*
 * On a read-more tap, it tells the view model, removes the original message view, and renders the
 * message HTML into the collapsed view before binding it.
 */
package com.usercentrics.sdk.ui.firstLayer.component

import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.firstLayer.UCFirstLayerViewModelImpl

class ReadMoreClickListener(
    @JvmField val viewModel: UCFirstLayerViewModelImpl,
    @JvmField val contentWrapper: LinearLayoutCompat,
    @JvmField val originalTextView: UCTextView,
    @JvmField val collapsedTextView: UCTextView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        viewModel.onReadMoreClick()
        // Only the original view is removed here; the collapsed view is filled afterwards.
        contentWrapper.removeView(originalTextView)

        // Link taps inside the rendered HTML are routed to the view model's onHtmlLinkClick.
        collapsedTextView
            .setHtmlText(
                viewModel.getMessageSettings().getMessage(),
                viewModel.getMessageSettings().getUnderlineLinks(),
                viewModel::onHtmlLinkClick
            )
        bindMessageView(viewModel, collapsedTextView)
    }

}

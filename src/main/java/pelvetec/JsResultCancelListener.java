/*
 * Dialog cancel listener that cancels a pending WebView JavaScript result, so the page's dialog
 * call finishes as dismissed when the dialog is cancelled.
 */
package pelvetec;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.torsano.ui.link.h_2;

public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    public final JsResult jsResult;

    public JsResultCancelListener(JsResult jsResult) {
        this.jsResult = jsResult;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = h_2.b;
        JsResult jsResult = this.jsResult;
        // A null result is tolerated, and cancelling the dialog then has no effect on the page.
        if (jsResult != null) {
            jsResult.cancel();
        }
    }
}

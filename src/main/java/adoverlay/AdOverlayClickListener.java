/*
 * Click listener whose only action on each click is to pass a fixed message to a_2.a.a; the click
 * goes nowhere else.
 */
package adoverlay;

import android.view.View;

public final class AdOverlayClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        com.torsano.modules.ads.f.a_2.a.a("Image ad overlay clicked - consuming click");
    }
}

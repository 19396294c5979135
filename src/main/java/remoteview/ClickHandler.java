package remoteview;

import android.os.Bundle;

/**
 * A click on a module's card as the partner tab's host reports it: its bundle is the card's state
 * (e.g. which manage overlays are open), which the module changes and the next build reads.
 */
public class ClickHandler {
    private final Bundle mBundle;

    public ClickHandler(Bundle bundle) {
        mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }
}

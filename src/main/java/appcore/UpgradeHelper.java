package appcore;

import android.content.Intent;

import com.torreren.minus1.ui.forcedupgrade.ForcedUpgradeActivity;
import com.torreren.minus1.utility.MinusOneApplication;

/**
 * Sends the user to the forced-upgrade screen when the installed version is below the minimum.
 */
public final class UpgradeHelper {

    private UpgradeHelper() {
    }

    public static void launchUpgrade() {
        MinusOneApplication application = MinusOneApplication.getInstance();
        application.startActivity(new Intent(application, ForcedUpgradeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

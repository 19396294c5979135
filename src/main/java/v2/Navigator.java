package v2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

/**
 * Navigation from a view's screen: an action is taken only while the screen it belongs to is the
 * current destination, so a second tap during the transition does not navigate twice.
 */
public final class Navigator {

    private Navigator() {
    }

    public static void navigate(View view, int sourceDestinationId, int actionId, Bundle args) {
        navigate(view, sourceDestinationId, actionId, args, null);
    }

    public static void navigate(View view, int sourceDestinationId, int actionId, Bundle args, NavOptions navOptions) {
        NavController controller = Navigation.findNavController(view);
        NavDestination current = controller.getCurrentDestination();
        if (current != null && current.getId() == sourceDestinationId) {
            controller.navigate(actionId, args, navOptions);
        }
    }
}

package navsetup;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.torreren.minus1.R;

/** Joins the older MainActivity's bottom navigation to its NavController: one tab a destination. */
public final class BottomNavSetup {

    private BottomNavSetup() {}

    /** saveState: whether a tab keeps its back stack when left and restores it when chosen again. */
    public static void setup(BottomNavigationView bottomNav, NavController navController, boolean saveState) {
        if (bottomNav.getMenu().size() == 0) {
            bottomNav.inflateMenu(R.menu.menu_bottom_nav);
        }
        bottomNav.setOnItemSelectedListener(item -> NavigationUI.onNavDestinationSelected(item, navController, saveState));
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (bottomNav.getMenu().findItem(destination.getId()) != null) {
                bottomNav.markSelected(destination.getId());
            }
        });
    }
}

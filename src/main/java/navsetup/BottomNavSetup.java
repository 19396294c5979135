package navsetup;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Joins the older MainActivity's bottom navigation (its menu, menu_bottom_nav) to its NavController: one tab a destination. */
public final class BottomNavSetup {

    private BottomNavSetup() {}

    /** saveState: whether a tab keeps its back stack when left and restores it when chosen again. */
    public static void setup(BottomNavigationView bottomNav, NavController navController, boolean saveState) {
        NavigationUI.setupWithNavController(bottomNav, navController, saveState);
    }
}

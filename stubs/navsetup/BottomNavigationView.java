package navsetup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * Stand-in for Material's BottomNavigationView, whose resources Debian's aapt can't compile here:
 * one text tab per visible menu item, the selected one highlighted; a tap selects it through the
 * listener. Only the members the older MainActivity and BottomNavSetup call.
 */
@SuppressLint("RestrictedApi")
public class BottomNavigationView extends LinearLayout {

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final MenuBuilder mMenu;
    private OnItemSelectedListener mListener;
    private int mSelectedItemId;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mMenu = new MenuBuilder(context);
        mMenu.addMenuPresenter(new TabsPresenter());
    }

    public Menu getMenu() {
        return mMenu;
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, mMenu);
        if (mMenu.size() > 0 && mSelectedItemId == 0) {
            mSelectedItemId = mMenu.getItem(0).getItemId();
        }
        updateTabs();
    }

    public int getSelectedItemId() {
        return mSelectedItemId;
    }

    /** Selects the item as a tap does: the listener may refuse it. */
    public void setSelectedItemId(int itemId) {
        MenuItem item = mMenu.findItem(itemId);
        if (item != null && (mListener == null || mListener.onNavigationItemSelected(item))) {
            markSelected(itemId);
        }
    }

    /** Shows an item as selected without telling the listener (the destination changed elsewhere). */
    public void markSelected(int itemId) {
        mSelectedItemId = itemId;
        updateTabs();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private void updateTabs() {
        removeAllViews();
        for (int i = 0; i < mMenu.size(); i++) {
            MenuItem item = mMenu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView tab = new TextView(getContext());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setSelected(item.getItemId() == mSelectedItemId);
            tab.setTextColor(tab.isSelected() ? 0xFF1565C0 : 0xFF5F6368);
            tab.setOnClickListener(v -> setSelectedItemId(item.getItemId()));
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /** Rebuilds the tabs when an item is shown or hidden. */
    private class TabsPresenter implements MenuPresenter {
        @Override public void initForMenu(Context context, MenuBuilder menu) {}
        @Override public MenuView getMenuView(ViewGroup root) { return null; }
        @Override public void updateMenuView(boolean cleared) { updateTabs(); }
        @Override public void setCallback(Callback cb) {}
        @Override public boolean onSubMenuSelected(SubMenuBuilder subMenu) { return false; }
        @Override public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {}
        @Override public boolean flagActionItems() { return false; }
        @Override public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) { return false; }
        @Override public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) { return false; }
        @Override public int getId() { return 0; }
        @Override public Parcelable onSaveInstanceState() { return null; }
        @Override public void onRestoreInstanceState(Parcelable state) {}
    }
}

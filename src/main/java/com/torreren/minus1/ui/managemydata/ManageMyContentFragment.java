/*
 * Shows the user's categories in a list that can be reordered by dragging rows up or down, with a
 * toolbar for going back and an info dialog. onCreateView inflates the binding, gives it the view
 * model, loads the categories and then attaches the drag helper. On each drag step the adapter is
 * notified, and the view model swaps the two rows and saves the new order. The helper's callback
 * reads mBinding, so it only works once onCreateView has set it.
 */
package com.torreren.minus1.ui.managemydata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.minus1.R;
import com.torreren.minus1.service.SessionTracker;
import com.torreren.minus1.ui.base.BaseFragment;

import databinding.FragmentManageMyContentBinding;

public class ManageMyContentFragment extends BaseFragment {

    FragmentManageMyContentBinding mBinding;
    ManageMyContentViewModel mManageMyContentViewModel = new ManageMyContentViewModel();

    /**
     * Drag-only reordering: vertical drags are allowed, and swiping is turned off by returning
     * zero swipe flags.
     */
    private ItemTouchHelper mReorderTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // The adapter is told about the move first so the row animates. The view model then
            // swaps the two rows' id and name and saves the order, so dragging row 2 onto row 1
            // swaps exactly those two entries.
            mBinding.recyclerView.getAdapter().notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            mManageMyContentViewModel.onCategoryMove(source.getAdapterPosition(), target.getAdapterPosition());
            return true; // true if moved, false otherwise
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // We don't support swiping just drag and move
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_manage_my_content, container, false);

        mBinding.setViewModel(mManageMyContentViewModel);
        // Runs on every view creation; loadCategories replaces the rows.
        mManageMyContentViewModel.loadCategories();

        mBinding.toolbar.setTitle(R.string.settings_manage_my_content);
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        mBinding.toolbar.setNavigationOnClickListener(view -> {
            NavController navController = Navigation.findNavController(getActivity(), R.id.toolbar_manage_my_content);
            navController.navigateUp();
        });

        mReorderTouchHelper.attachToRecyclerView(mBinding.recyclerView);

        setupMenuBar();

        return mBinding.getRoot();
    }

    private void setupMenuBar() {

        mBinding.toolbar.inflateMenu(R.menu.menu_manage_my_content);

        // Every menu item opens the same info dialog, and returning true marks the click as
        // handled.
        mBinding.toolbar.setOnMenuItemClickListener(menuItem -> {

            // Ignore menu item clicks when the fragment has no activity
            if (this.getActivity() == null)
                return false;

            AlertDialog infoDialog = new AlertDialog.Builder(this.getActivity())
                    .setTitle(R.string.settings_manage_my_content_info_dialog_title)
                    .setMessage(R.string.settings_manage_my_content_info_dialog_subtitle)
                    .setPositiveButton(R.string.settings_manage_my_content_info_dialog_ok, (dialog, id) -> dialog.dismiss())
                    .create();

            infoDialog.show();

            return true;
        });
    }

    @Override
    public void onResume() {
        // Refreshes the session tracker on every resume, before the base class runs its own resume
        // handling.
        SessionTracker.getInstance().refresh();

        super.onResume();
    }
}

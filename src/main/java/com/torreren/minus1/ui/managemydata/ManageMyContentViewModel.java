package com.torreren.minus1.ui.managemydata;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.torreren.minus1.R;
import com.torreren.minus1.data.model.CategoryGenreMappingCategory;
import com.torreren.minus1.data.model.UserCategories;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.utility.ContentRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import core.AppComponent;
import core.CategoryRepository;

/**
 * Builds the ordered category rows and saves the user's order whenever a row moves.
 */
public class ManageMyContentViewModel extends BaseViewModel {
    private UserCategories mUserCategories = ContentRepository.getUserCategories();
    private ReorderGenreViewModelDelegate mDelegate;
    private ArrayList<ReorderGenreViewModel> mViewModels = new ArrayList<>();

    public final ObservableList<Object> contentItemList = new ObservableArrayList<>();
    public final OnItemBindClass<Object> contentItemBinding = new OnItemBindClass<Object>()
            .map(ReorderGenreViewModel.class, 19, R.layout.row_reorder_genre);

    public void loadCategories() {
        mViewModels.clear();

        // With no saved order the default ids are used; otherwise a copy is taken, so adding to
        // genreIds leaves the saved list untouched.
        List<Integer> genreIds = mUserCategories.categories.isEmpty() ? CategoryRepository.getInstance().getDefaultCategoryIds(true) : new ArrayList<>(mUserCategories.categories);
        List<Integer> userCategoryIds = ContentRepository.getCategoryIds(true);

        // To support any new user categories that haven't been added yet, add them to the end
        for (Integer newGenreId : userCategoryIds) {
            // contains() is a linear scan, so the merge is quadratic, but the list order is kept
            // and no id is added twice.
            if (!genreIds.contains(newGenreId)) {
                genreIds.add(newGenreId);
            }
        }

        //Create the ViewModels used by the recycler view for categories
        for (Integer categoryId : genreIds) {
            CategoryGenreMappingCategory category = CategoryRepository.getInstance().getCategory(categoryId);
            // Ids with no known category are dropped, so the row count can be smaller than
            // genreIds.
            if (category == null) continue;

            ReorderGenreViewModel vm = new ReorderGenreViewModel(category.categoryId, category.getTitle(Locale.getDefault()));
            mViewModels.add(vm);
        }

        // The bound list is cleared first, so a second call replaces the rows instead of adding to them.
        contentItemList.clear();
        contentItemList.addAll(mViewModels);
    }

    public void setDelegate(ReorderGenreViewModelDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Positions index mViewModels and must lie within it. The two rows swap contents instead of
     * moving objects: moving 0 to 2 in [A,B,C] gives [C,B,A].
     */
    void onCategoryMove(int startingPos, int newPos) {

        // Swap vm categoryId and name between the two cell rows
        int tempId = mViewModels.get(newPos).categoryId;
        String tempName = mViewModels.get(newPos).categoryName;
        mViewModels.get(newPos).categoryId = mViewModels.get(startingPos).categoryId;
        mViewModels.get(newPos).categoryName = mViewModels.get(startingPos).categoryName;
        mViewModels.get(startingPos).categoryId = tempId;
        mViewModels.get(startingPos).categoryName = tempName;

        // Immediately save category reorder changes to the UserPreferences
        mUserCategories.categories.clear();
        for (ReorderGenreViewModel vm : mViewModels) {
            mUserCategories.categories.add(vm.categoryId);
        }

        AppComponent.getUserPreferences().saveUserCategories(mUserCategories);
    }
}

/*
 * Marker type for a header that carries no fields beyond the base view model.
 */
package com.torreren.minus1.ui.home;

import com.torreren.minus1.ui.base.BaseViewModel;

public class GridHomeEmptyHeaderViewModel extends BaseViewModel {
}

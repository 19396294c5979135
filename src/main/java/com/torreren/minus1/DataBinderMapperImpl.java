/*
 * Turns layout resource ids and view tags into binding objects for 42 layouts, and turns small
 * integer ids into property names. A layout id is first narrowed through INTERNAL_LAYOUT_ID_LOOKUP
 * to a dense index from 1 to 42. getDataBinder then switches on that index, checks that the root
 * view's tag names the same layout, and builds the matching binding class. getLayoutId runs the
 * other way, from a tag string to the layout id, so its result can be passed straight back into
 * getDataBinder. collectDependencies lists three library mappers, and convertBrIdToString reads a
 * fixed table of 30 names; once their static blocks have run, none of the three tables is written
 * again.
 */
package com.torreren.minus1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ActivityForcedUpgradeBindingImpl;
import databinding.ActivityKilledAppBindingImpl;
import databinding.ActivityMainBindingImpl;
import databinding.ActivityVideoContentBindingImpl;
import databinding.FragmentBaseWebViewBindingImpl;
import databinding.FragmentHomeBindingImpl;
import databinding.FragmentKidsModeBindingImpl;
import databinding.FragmentManageMyContentBindingImpl;
import databinding.FragmentOnNowBindingImpl;
import databinding.FragmentSearchBindingImpl;
import databinding.FragmentSettingsBindingImpl;
import databinding.FragmentVideoContentBindingImpl;
import databinding.FragmentVideoContentCategoryBindingImpl;
import databinding.FragmentWatchListBindingImpl;
import databinding.GridCellAssetWideBindingImpl;
import databinding.GridCellContentSectionHeaderBindingImpl;
import databinding.GridCellEmptyHeaderBindingImpl;
import databinding.GridCellSimilarWideBindingImpl;
import databinding.GridCellTrendingHorizontalBindingImpl;
import databinding.GridCellTrendingWideBindingImpl;
import databinding.GridCellVideoHeaderBindingImpl;
import databinding.GridHomeAssetBindingImpl;
import databinding.GridHomeAssetPortraitBindingImpl;
import databinding.GridHomeChannelHeaderBindingImpl;
import databinding.GridHomeFeaturedBindingImpl;
import databinding.GridHomeFeaturedFullBindingImpl;
import databinding.GridHomeGenreHeaderBindingImpl;
import databinding.GridOnNowChannelBindingImpl;
import databinding.IncludeExclusiveBindingImpl;
import databinding.IncludeHomeFooterBindingImpl;
import databinding.ModuleAdFallbackBindingImpl;
import databinding.ModuleWidgetCuratedFeatureBindingImpl;
import databinding.ModuleWidgetFrequentlyUsedAppBindingImpl;
import databinding.ModuleWidgetSmallBindingImpl;
import databinding.RowOnNowFastScrollBindingImpl;
import databinding.RowOnNowFastScrollDividerBindingImpl;
import databinding.RowOnNowHeaderBindingImpl;
import databinding.RowReorderGenreBindingImpl;
import databinding.RowSearchRecentSearchBindingImpl;
import databinding.RowVideoCategoryTabsBindingImpl;
import databinding.SeeAllChannelsBindingImpl;
import databinding.SettingsLegalBindingImpl;

/**
 * Every override answers from fixed tables, so the three layout lists must agree: the index table,
 * the switch cases and the tag map must all name the same 42 layouts. A layout missing from one of
 * them shows up as 0 or null, never as an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal ids used by getDataBinder
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
    // mean the layout is not one of these. For example, a layout id outside this table looks up to
    // 0, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forced_upgrade, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_killed_app, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_content, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_web_view, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kids_mode, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_my_content, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_now, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_content, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_content_category, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_list, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_cell_asset_wide, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_cell_content_section_header, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_cell_empty_header, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_cell_similar_wide, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_cell_trending_horizontal, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_cell_trending_wide, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_cell_video_header, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_home_asset, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_home_asset_portrait, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_home_channel_header, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_home_featured, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_home_featured_full, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_home_genre_header, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_on_now_channel, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_exclusive, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_footer, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ad_fallback, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_widget_curated_feature, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_widget_frequently_used_app, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_widget_small, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_on_now_fast_scroll, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_on_now_fast_scroll_divider, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_on_now_header, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_reorder_genre, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_recent_search, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_video_category_tabs, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.see_all_channels, 41);
    // The capacity of 42 given above matches these 42 entries, and each index placed here must
    // have a case with the same number in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_legal, 42);
  }

  /**
   * Each call builds a new list holding three new mapper instances; nothing is cached between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits the three adds below exactly, so the list never grows.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Two separate mappers come from the binding collection adapter library: one for its core
    // package and one for its recyclerview package.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. The layoutId argument is a layout resource id, not the 1
   * to 42 index, and the view's tag decides whether layout and view agree.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
    // An unknown layout id yields 0 here because SparseIntArray.get falls back to 0, and the
    // positive check below turns that into a null result instead of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of layouts outside
      // the table are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout with an untagged root view fails hard rather than returning null, because
      // null is reserved for layouts this mapper does not know.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string its layout is expected to carry, which is
      // the same string used as a key in InnerLayoutIdLookup. The trailing _0 is part of the
      // literal, so a tag with any other suffix fails the match.
      switch(localizedLayoutId) {
        // Example: R.layout.activity_forced_upgrade maps to index 1, so this case runs. The tag
        // layout/activity_forced_upgrade_0 yields an ActivityForcedUpgradeBindingImpl, while any
        // other tag, such as layout/activity_main_0, throws.
        case  1: {
          // Calling equals on the literal means a tag that is not a String simply fails the match
          // instead of causing a cast error.
          if("layout/activity_forced_upgrade_0".equals(tag)) {
            return new ActivityForcedUpgradeBindingImpl(mBindingComponent, view);
          }
          // Throwing rather than returning null makes a mismatch on a known layout surface at
          // binding time. The message carries the tag actually found, for example Received:
          // layout/activity_main_0.
          throw new IllegalArgumentException("The tag for activity_forced_upgrade is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_killed_app_0".equals(tag)) {
            return new ActivityKilledAppBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_killed_app is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_video_content_0".equals(tag)) {
            return new ActivityVideoContentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_content is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_base_web_view_0".equals(tag)) {
            return new FragmentBaseWebViewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_web_view is invalid. Received: " + tag);
        }
        // Worked trace: the tag layout/fragment_home_0 gives R.layout.fragment_home from
        // getLayoutId, which INTERNAL_LAYOUT_ID_LOOKUP turns into 6, landing in this case.
        case  6: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_kids_mode_0".equals(tag)) {
            return new FragmentKidsModeBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kids_mode is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_manage_my_content_0".equals(tag)) {
            return new FragmentManageMyContentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_my_content is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_on_now_0".equals(tag)) {
            return new FragmentOnNowBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_now is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_video_content_0".equals(tag)) {
            return new FragmentVideoContentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_content is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_video_content_category_0".equals(tag)) {
            return new FragmentVideoContentCategoryBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_content_category is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_watch_list_0".equals(tag)) {
            return new FragmentWatchListBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watch_list is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/grid_cell_asset_wide_0".equals(tag)) {
            return new GridCellAssetWideBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_cell_asset_wide is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/grid_cell_content_section_header_0".equals(tag)) {
            return new GridCellContentSectionHeaderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_cell_content_section_header is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/grid_cell_empty_header_0".equals(tag)) {
            return new GridCellEmptyHeaderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_cell_empty_header is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/grid_cell_similar_wide_0".equals(tag)) {
            return new GridCellSimilarWideBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_cell_similar_wide is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/grid_cell_trending_horizontal_0".equals(tag)) {
            return new GridCellTrendingHorizontalBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_cell_trending_horizontal is invalid. Received: " + tag);
        }
        // Every case passes mBindingComponent to the binding constructor unchanged; nothing in
        // this method checks it for null.
        case  20: {
          if("layout/grid_cell_trending_wide_0".equals(tag)) {
            return new GridCellTrendingWideBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_cell_trending_wide is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/grid_cell_video_header_0".equals(tag)) {
            return new GridCellVideoHeaderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_cell_video_header is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/grid_home_asset_0".equals(tag)) {
            return new GridHomeAssetBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_home_asset is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/grid_home_asset_portrait_0".equals(tag)) {
            return new GridHomeAssetPortraitBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_home_asset_portrait is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/grid_home_channel_header_0".equals(tag)) {
            return new GridHomeChannelHeaderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_home_channel_header is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/grid_home_featured_0".equals(tag)) {
            return new GridHomeFeaturedBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_home_featured is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/grid_home_featured_full_0".equals(tag)) {
            return new GridHomeFeaturedFullBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_home_featured_full is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/grid_home_genre_header_0".equals(tag)) {
            return new GridHomeGenreHeaderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_home_genre_header is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/grid_on_now_channel_0".equals(tag)) {
            return new GridOnNowChannelBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_on_now_channel is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/include_exclusive_0".equals(tag)) {
            return new IncludeExclusiveBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_exclusive is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/include_home_footer_0".equals(tag)) {
            return new IncludeHomeFooterBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_home_footer is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/module_ad_fallback_0".equals(tag)) {
            return new ModuleAdFallbackBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_ad_fallback is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/module_widget_curated_feature_0".equals(tag)) {
            return new ModuleWidgetCuratedFeatureBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_widget_curated_feature is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/module_widget_frequently_used_app_0".equals(tag)) {
            return new ModuleWidgetFrequentlyUsedAppBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_widget_frequently_used_app is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/module_widget_small_0".equals(tag)) {
            return new ModuleWidgetSmallBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_widget_small is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/row_on_now_fast_scroll_0".equals(tag)) {
            return new RowOnNowFastScrollBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_on_now_fast_scroll is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/row_on_now_fast_scroll_divider_0".equals(tag)) {
            return new RowOnNowFastScrollDividerBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_on_now_fast_scroll_divider is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/row_on_now_header_0".equals(tag)) {
            return new RowOnNowHeaderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_on_now_header is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/row_reorder_genre_0".equals(tag)) {
            return new RowReorderGenreBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_reorder_genre is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/row_search_recent_search_0".equals(tag)) {
            return new RowSearchRecentSearchBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_search_recent_search is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/row_video_category_tabs_0".equals(tag)) {
            return new RowVideoCategoryTabsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_video_category_tabs is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/see_all_channels_0".equals(tag)) {
            return new SeeAllChannelsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for see_all_channels is invalid. Received: " + tag);
        }
        // Index 42 is the last one. A new layout needs an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
        // case here and a key in InnerLayoutIdLookup, all spelled with the same layout name.
        case  42: {
          if("layout/settings_legal_0".equals(tag)) {
            return new SettingsLegalBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_legal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table or its index has no case. A
    // matching case always returns or throws before this point.
    return null;
  }

  /**
   * Variant for a binding over several root views; only the first view's tag is ever examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since that read would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, so an unknown layout id again yields 0 and skips
    // the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first view's tag is only checked for null. With no cases after it,
      // a properly tagged view still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the known layouts binds to multiple root views
    return null;
  }

  /**
   * Maps a root view's tag string back to its layout resource id. A null or unknown tag gives 0,
   * so callers test a single sentinel value.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so the holder class and its map
    // are not loaded for that call.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first use of InnerLayoutIdLookup, so its static block runs on the first
    // call with a non-null tag, not when DataBinderMapperImpl loads. The JVM runs that initializer
    // once even when callers are concurrent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which has to be checked before unboxing to int to avoid
    // a NullPointerException. For example, layout/settings_legal_0 returns
    // R.layout.settings_legal, while layout/settings_legal_1 returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, so the 42-entry map is built on first use. Its keys must match the tag literals
   * in getDataBinder exactly, or a tag accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 42 rounds up to a 64-slot table. Its load threshold of 48 stays above
     * the 42 entries, so filling the map never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each value is a layout resource id, the same kind of key INTERNAL_LAYOUT_ID_LOOKUP
      // accepts, which lets the result of getLayoutId feed getDataBinder directly.
      sKeys.put("layout/activity_forced_upgrade_0", R.layout.activity_forced_upgrade);
      sKeys.put("layout/activity_killed_app_0", R.layout.activity_killed_app);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_video_content_0", R.layout.activity_video_content);
      sKeys.put("layout/fragment_base_web_view_0", R.layout.fragment_base_web_view);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_kids_mode_0", R.layout.fragment_kids_mode);
      sKeys.put("layout/fragment_manage_my_content_0", R.layout.fragment_manage_my_content);
      sKeys.put("layout/fragment_on_now_0", R.layout.fragment_on_now);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_video_content_0", R.layout.fragment_video_content);
      sKeys.put("layout/fragment_video_content_category_0", R.layout.fragment_video_content_category);
      sKeys.put("layout/fragment_watch_list_0", R.layout.fragment_watch_list);
      sKeys.put("layout/grid_cell_asset_wide_0", R.layout.grid_cell_asset_wide);
      sKeys.put("layout/grid_cell_content_section_header_0", R.layout.grid_cell_content_section_header);
      sKeys.put("layout/grid_cell_empty_header_0", R.layout.grid_cell_empty_header);
      sKeys.put("layout/grid_cell_similar_wide_0", R.layout.grid_cell_similar_wide);
      sKeys.put("layout/grid_cell_trending_horizontal_0", R.layout.grid_cell_trending_horizontal);
      sKeys.put("layout/grid_cell_trending_wide_0", R.layout.grid_cell_trending_wide);
      sKeys.put("layout/grid_cell_video_header_0", R.layout.grid_cell_video_header);
      sKeys.put("layout/grid_home_asset_0", R.layout.grid_home_asset);
      sKeys.put("layout/grid_home_asset_portrait_0", R.layout.grid_home_asset_portrait);
      sKeys.put("layout/grid_home_channel_header_0", R.layout.grid_home_channel_header);
      sKeys.put("layout/grid_home_featured_0", R.layout.grid_home_featured);
      sKeys.put("layout/grid_home_featured_full_0", R.layout.grid_home_featured_full);
      sKeys.put("layout/grid_home_genre_header_0", R.layout.grid_home_genre_header);
      sKeys.put("layout/grid_on_now_channel_0", R.layout.grid_on_now_channel);
      sKeys.put("layout/include_exclusive_0", R.layout.include_exclusive);
      sKeys.put("layout/include_home_footer_0", R.layout.include_home_footer);
      sKeys.put("layout/module_ad_fallback_0", R.layout.module_ad_fallback);
      sKeys.put("layout/module_widget_curated_feature_0", R.layout.module_widget_curated_feature);
      sKeys.put("layout/module_widget_frequently_used_app_0", R.layout.module_widget_frequently_used_app);
      sKeys.put("layout/module_widget_small_0", R.layout.module_widget_small);
      sKeys.put("layout/row_on_now_fast_scroll_0", R.layout.row_on_now_fast_scroll);
      sKeys.put("layout/row_on_now_fast_scroll_divider_0", R.layout.row_on_now_fast_scroll_divider);
      sKeys.put("layout/row_on_now_header_0", R.layout.row_on_now_header);
      sKeys.put("layout/row_reorder_genre_0", R.layout.row_reorder_genre);
      sKeys.put("layout/row_search_recent_search_0", R.layout.row_search_recent_search);
      sKeys.put("layout/row_video_category_tabs_0", R.layout.row_video_category_tabs);
      sKeys.put("layout/see_all_channels_0", R.layout.see_all_channels);
      // A repeated key would silently overwrite the earlier entry, so each tag string must appear
      // only once in this block.
      sKeys.put("layout/settings_legal_0", R.layout.settings_legal);
    }
  }

  /**
   * Returns the name stored for a small integer id, or null when the id has no entry, since
   * SparseArray.get returns null for a missing key. For example, 28 gives viewModel and 30 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, the table is built on the first call, through class
    // initialization of InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds 30 names under contiguous keys 0 to 29. The names run in ascending character order with
   * _all first, so an id's position follows its name.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 30 matches the entries. SparseArray keeps its keys sorted and finds them by binary
     * search, so putting keys in ascending order, as below, only ever appends.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 maps to _all. Every other id maps to a camel-case name.
      sKeys.put(0, "_all");
      sKeys.put(1, "appUsageItemViewModel");
      sKeys.put(2, "asset");
      sKeys.put(3, "baseAssetViewModel");
      sKeys.put(4, "channelViewModel");
      sKeys.put(5, "genreHeaderViewModel");
      sKeys.put(6, "gridHomeAssetViewModel");
      sKeys.put(7, "gridHomeChannelHeaderViewModel");
      sKeys.put(8, "gridHomeFeaturedFullViewModel");
      sKeys.put(9, "gridHomeFeaturedViewModel");
      sKeys.put(10, "headerViewModel");
      sKeys.put(11, "homeViewModel");
      sKeys.put(12, "isExclusive");
      sKeys.put(13, "kidsModeViewModel");
      sKeys.put(14, "legalViewModel");
      sKeys.put(15, "manageMyContentViewModel");
      sKeys.put(16, "onNowFastScrollViewModel");
      sKeys.put(17, "onNowViewModel");
      sKeys.put(18, "recentSearches");
      sKeys.put(19, "reorderGenreViewModel");
      sKeys.put(20, "searchViewModel");
      sKeys.put(21, "sectionHeaderViewModel");
      sKeys.put(22, "seeAllChannelsViewModel");
      sKeys.put(23, "settingsViewModel");
      sKeys.put(24, "trendingViewModel");
      sKeys.put(25, "videoContentCategoryViewModel");
      sKeys.put(26, "videoContentViewModel");
      sKeys.put(27, "videoHeaderViewModel");
      sKeys.put(28, "viewModel");
      // 29 is the highest id, so convertBrIdToString returns null for any id above it or below 0.
      sKeys.put(29, "watchListViewModel");
    }
  }
}

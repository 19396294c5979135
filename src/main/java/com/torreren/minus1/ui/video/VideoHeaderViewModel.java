/*
 * Backs the header above the video: the title, provider logo URL and series title are observable
 * fields, and the header shows a watchlist popup and builds a share link. onOverflowClick checks
 * whether the current id is on the watchlist and enables only the matching add or remove entry.
 * onMenuItemClick then inserts or deletes a WatchListItem built from the asset given through
 * setVideoAsset, and tells the delegate when the database call succeeds. Database work runs on the
 * io scheduler with results on the main thread, and each subscription is added to mDisposables.
 */
package com.torreren.minus1.ui.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.torreren.minus1.R;
import com.torreren.minus1.data.database.MinusOneDatabase;
import com.torreren.minus1.data.database.WatchListItem;
import com.torreren.minus1.data.model.AssetProvider;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.utility.MinusOneApplication;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import core.AppComponent;
import core.AppConfig;
import core.ChannelIdMapper;
import core.ShareUtils;

public class VideoHeaderViewModel extends BaseViewModel implements PopupMenu.OnMenuItemClickListener {

    private VideoHeaderViewModelDelegate mDelegate;
    private String mId;
    private VideoAsset mAsset;
    private String providerName;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> providerImageUrl = new ObservableField<>();
    public ObservableField<String> seriesTitle = new ObservableField<>();
    public ObservableBoolean isExclusive = new ObservableBoolean(false);

    /**
     * NONLATIN matches anything other than ASCII letters, digits, underscore and hyphen.
     * WHITESPACE matches one whitespace character at a time.
     */
    private static final Pattern NONLATIN = Pattern.compile("[^\\w-]");
    private static final Pattern WHITESPACE = Pattern.compile("[\\s]");

    public VideoHeaderViewModel() {
        super();
    }

    public void setDelegate(VideoHeaderViewModelDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Marks the asset as listed when any returned entry equals mId. A query error is ignored, so
     * no popup appears.
     */
    public void onOverflowClick(View v) {
        List<String> ids = new ArrayList<>();
        ids.add(mId);
        mDisposables.add(MinusOneDatabase.getInstance(v.getContext()).watchListItemDao()
                .getByAssetIds(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    AtomicBoolean onList = new AtomicBoolean(false);
                    list.forEach((id) -> {
                        if (id.equals(mId)) {
                            onList.set(true);
                        }
                    });

                    PopupMenu popup = new PopupMenu(v.getContext(), v);
                    MenuInflater menuInflater = popup.getMenuInflater();
                    Menu menu = popup.getMenu();
                    menuInflater.inflate(R.menu.menu_watchlist, popup.getMenu());

                    // Indexes 0 and 1 must match the item order in the menu resource. Exactly one
                    // of add and remove is enabled.
                    menu.getItem(MENU_ADD_INDEX).setEnabled(!onList.get());
                    menu.getItem(MENU_REMOVE_INDEX).setEnabled(onList.get());
                    popup.setOnMenuItemClickListener(VideoHeaderViewModel.this);
                    popup.show();
                }, (e) -> {}));
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Without an asset from setVideoAsset there is nothing to save, so the click is reported
        // as unhandled.
        final WatchListItem item = getWatchListItem();
        if (item == null) {
            return false;
        }

        Context appContext = MinusOneApplication.getInstance().getApplicationContext();

        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_watchlist_add) {
                // The delegate is told only after the insert succeeds. Errors are swallowed and no
                // callback runs.
                mDisposables.add(MinusOneDatabase.getInstance(appContext).watchListItemDao()
                        .insertWatchListItem(item)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((row_id) -> {
                            if (mDelegate != null) {
                                mDelegate.onWatchlistItemAdded(item);
                            }
                        }, (e) -> {}));
                return true;
        } else if (itemId == R.id.menu_watchlist_remove) {
                // Same for removal: the delegate hears of it only after the delete succeeds.
                mDisposables.add(MinusOneDatabase.getInstance(appContext).watchListItemDao()
                        .deleteWatchListItem(item)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((deleted_rows) -> {
                            if (mDelegate != null) {
                                mDelegate.onWatchlistItemRemoved(item);
                            }
                        }, (e) -> {}));
                return true;
        }

        return false;
    }

    /**
     * Copies id, type, title and runtime from the asset. Provider fields are set only when the
     * asset has a provider, and expiry only when that provider has a sunset date.
     */
    private WatchListItem getWatchListItem() {
        if (mAsset == null) {
            return null;
        }

        WatchListItem item = new WatchListItem();
        item.assetId = mAsset.id;
        item.contentType = mAsset.contentType;
        item.title = mAsset.getTitle();
        item.runTime = mAsset.runtime;
        AssetProvider provider = mAsset.getProvider();
        if (provider != null) {
            item.providerId = provider.id;
            item.providerTitle = provider.title;
            if (provider.sunset != null) {
                // With short expiry on, the item expires 30000 ms, that is 30 seconds, after it is
                // built instead of at the provider's sunset.
                if (AppComponent.getInstance().isShortExpiryEnabled()) {
                    item.expires = new Date(System.currentTimeMillis() + 30000);
                } else {
                    item.expires = provider.sunset;
                }
            }
        }
        return item;
    }

    /**
     * Shares a link built as https, domain, /video/, id, then slug. An empty title gives an empty
     * slug, and an empty domain cancels sharing.
     */
    public void onShare(View view) {
        String assetTitle = title.get();
        String titleSlug = "";
        if (!TextUtils.isEmpty(assetTitle)) {
            titleSlug = toSlug(assetTitle);
        }

        String shareDomain;
        Context context = view.getContext();
        if (AppComponent.getInstance().isShareDomainOverridden()) {
            shareDomain = AppConfig.getInstance().getShareDomain();
        } else {
            shareDomain = context.getString(R.string.share_asset_domain);
        }

        if (TextUtils.isEmpty(shareDomain)) {
            return;
        }

        final String shareUrl = String.format("https://%s/video/%s/%s", shareDomain, mId, titleSlug);

        ShareUtils.share(view.getContext(), shareUrl, assetTitle);
    }

    public void setProvider(Integer id) {
        String idString = Integer.toString(id);
        // The provider id is looked up as a string. An unknown id sets the logo URL to null.
        Channel channel = ChannelIdMapper.getInstance().getChannel(idString);
        String url = channel != null ? channel.getImageUrl(Channel.IMAGE_DEFAULT_WIDTH, Channel.IMAGE_DEFAULT_HEIGHT) : null;
        providerImageUrl.set(url);
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setSeriesTitle(String seriesTitle) {
        // Null or empty values are ignored, so any earlier series title stays.
        if (!TextUtils.isEmpty(seriesTitle)) {
            this.seriesTitle.set(seriesTitle);
        }
    }

    public void setVideoAsset(VideoAsset asset) {
        mAsset = asset;
    }

    /**
     * Replaces each whitespace character with a hyphen, decomposes accents with NFD, then drops
     * everything NONLATIN matches, so combining marks and non-Latin letters disappear. For
     * example, "Café Night" becomes "Café-Night", the é splits into e plus a mark, the mark is
     * dropped, and lowercasing gives "cafe-night". Two spaces in a row give two hyphens.
     */
    public static String toSlug(String input) {
        String nowhitespace = WHITESPACE.matcher(input).replaceAll("-");
        String normalized = Normalizer.normalize(nowhitespace, Normalizer.Form.NFD);
        String slug = NONLATIN.matcher(normalized).replaceAll("");
        return slug.toLowerCase(Locale.ENGLISH);
    }

    private static final int MENU_ADD_INDEX = 0;
    private static final int MENU_REMOVE_INDEX = 1;
}

package u2;

import com.torreren.minus1.data.api.XumoApi;
import com.torreren.minus1.data.api.XumoElixirApi;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.Broadcast;
import com.torreren.minus1.data.model.CategoryResponse;
import com.torreren.minus1.data.model.ChannelCategoriesResponse;
import com.torreren.minus1.data.model.ChannelList;
import com.torreren.minus1.data.model.VideoAsset;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import core.AppComponent;
import core.AppConfig;
import core.Apis;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Assets and channel lists from the backend.
 */
public class AssetRepository {

    private static final int CATEGORY_PAGE_SIZE = 50;

    private static AssetRepository sInstance;

    public static synchronized AssetRepository getInstance() {
        if (sInstance == null) {
            sInstance = new AssetRepository();
        }
        return sInstance;
    }

    /** One asset's details. */
    public Single<Asset> getAsset(String assetId, CompositeDisposable subscriptions) {
        return Apis.create(XumoApi.class).getAssetDetails(assetId, null);
    }

    /**
     * The app's live channel list, by channel number; the list is the same for every day, so the
     * dates of the on-now window do not change it.
     */
    public Observable<ChannelList> getChannelList(String startDate, String endDate) {
        return getChannelList(AppConfig.getInstance().getChannelListId());
    }

    /** The channel list as this device sees it (the backend serves every device the same list). */
    public Observable<ChannelList> fetchDeviceChannelList(String deviceId, String channelListId) {
        return getChannelList(channelListId);
    }

    /** The assets matching a query, from the given providers only (all providers for null). */
    public Single<List<Asset>> search(String query, List<String> providerIds) {
        return Apis.create(XumoApi.class).getSearchResults(query, null, providerIds)
                .map(response -> response.results != null ? new ArrayList<>(response.results) : new ArrayList<Asset>());
    }

    /** One page (from 1) of a category's assets, CATEGORY_PAGE_SIZE a page. */
    public Observable<CategoryResponse> fetchCategory(String categoryId, int page) {
        return Apis.create(XumoApi.class)
                .getCategoryAssets(categoryId, CATEGORY_PAGE_SIZE, (page - 1) * CATEGORY_PAGE_SIZE, null)
                .toObservable();
    }

    /** A channel list, by channel number. */
    public Observable<ChannelList> getChannelList(String channelListId) {
        return Apis.create(XumoApi.class).getChannelListById(channelListId, "number", null)
                .map(response -> response.channelList != null ? response.channelList : new ChannelList())
                .toObservable();
    }

    /**
     * A channel's broadcasts of the current hour (UTC), as the videos of its pseudo-live playlist,
     * delivered on the main thread.
     */
    public Observable<List<VideoAsset>> getAssetsByChannel(String channelId) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return Apis.create(XumoApi.class)
                .getChannelBroadcast(channelId, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                        now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY))
                .map(response -> {
                    List<VideoAsset> assets = new ArrayList<>();
                    if (response.assets != null) {
                        for (Broadcast broadcast : response.assets) {
                            assets.add(VideoAsset.createFromBroadcast(broadcast));
                        }
                    }
                    return assets;
                })
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** A channel's categories with their assets. */
    public Single<ChannelCategoriesResponse> getChannelCategories(String channelId, Integer limit) {
        return Apis.create(XumoApi.class).getChannelCategories(channelId, limit, null);
    }

    /**
     * Assets like the given one, of its provider; news channels' similar assets are bounded to the
     * last day.
     */
    public Observable<List<Asset>> getSimilarAssets(String assetId, Integer providerId, Integer limit, boolean withStartAndEnd) {
        XumoApi api = Apis.create(XumoApi.class);
        long now = System.currentTimeMillis() / 1000L;
        Single<CategoryResponse> similar = withStartAndEnd
                ? api.getAssetSimilarWithStartAndEnd(assetId, providerId, limit, null, now - TimeUnit.DAYS.toSeconds(1), now)
                : api.getAssetSimilar(assetId, providerId, limit, null);
        return similar.map(response -> response.results != null ? response.results : new ArrayList<Asset>()).toObservable();
    }

    /**
     * The assets trending for this device (its recommendations), up to count, without the asset
     * being watched; the recommendations come as one page, so nextUrl (a later page) is not asked for.
     */
    public Observable<List<Asset>> getTrendingAssets(String nextUrl, int count, String excludedAssetId) {
        return AppComponent.getInstance().fetchDeviceId()
                .flatMap(deviceId -> Apis.create(XumoElixirApi.class).getDeviceRecommendations(deviceId, null, null))
                .map(response -> {
                    List<Asset> assets = new ArrayList<>();
                    if (response.results != null) {
                        for (Asset asset : response.results) {
                            if (assets.size() < count && !asset.id.equals(excludedAssetId)) {
                                assets.add(asset);
                            }
                        }
                    }
                    return assets;
                })
                .toObservable();
    }
}

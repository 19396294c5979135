package u2;

import com.torreren.minus1.data.api.XumoApi;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.CategoryResponse;
import com.torreren.minus1.data.model.ChannelList;

import java.util.ArrayList;
import java.util.List;

import core.AppConfig;
import core.Apis;
import io.reactivex.Observable;
import io.reactivex.Single;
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
}

package u2;

import com.torreren.minus1.data.api.XumoApi;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.ChannelList;

import core.AppConfig;
import core.Apis;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Assets and channel lists from the backend.
 */
public class AssetRepository {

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

    /** A channel list, by channel number. */
    public Observable<ChannelList> getChannelList(String channelListId) {
        return Apis.create(XumoApi.class).getChannelListById(channelListId, "number", null)
                .map(response -> response.channelList != null ? response.channelList : new ChannelList())
                .toObservable();
    }
}

/*
 * Polls the on-now-and-next endpoint for the configured channel list, once at once and then every
 * minute, turning each response into a list of video assets. stop() ends every stream returned by
 * getScheduledAssets through one shared subject.
 */
package data;

import com.torreren.minus1.data.api.XumoApi;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.OnNowVideo;
import com.torreren.minus1.data.model.VideoAsset;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import core.AppConfig;
import core.Apis;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * What the live channels show now and next, asked for again every minute until stopped.
 */
public class ScheduleService {

    private static final long REFRESH_MINUTES = 1;

    /**
     * Shared by all streams, so one stop() ends them all; a stream subscribed after stop() keeps
     * running, since a PublishSubject does not replay.
     */
    private final PublishSubject<Boolean> mStop = PublishSubject.create();

    public Observable<List<Asset>> getScheduledAssets() {
        // The zero initial delay makes the first request immediate; the channel list id is read
        // again on each tick, so a changed config takes effect on the next request.
        return Observable.interval(0, REFRESH_MINUTES, TimeUnit.MINUTES)
                .flatMapSingle(tick -> Apis.create(XumoApi.class).getOnNowAndNext(AppConfig.getInstance().getChannelListId(), null))
                .map(response -> {
                    List<Asset> assets = new ArrayList<>();
                    // A response with null assets gives an empty list instead of an error.
                    if (response.assets != null) {
                        for (OnNowVideo video : response.assets) {
                            assets.add(VideoAsset.createFromOnNowAsset(video));
                        }
                    }
                    return assets;
                })
                .takeUntil(mStop);
    }

    public void stop() {
        mStop.onNext(true);
    }
}

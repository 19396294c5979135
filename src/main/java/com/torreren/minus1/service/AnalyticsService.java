/*
 * Builds each beacon's JSON on the calling thread and passes the HTTP POST to one background
 * thread, so beacons are sent in the order they were posted. A failed send is only logged and
 * never reported to the caller. Events come in through track (enum events or a builder), the
 * player's content and ad beacons, and the Omniture beacon, and every one of them ends in post.
 * The content and ad beacons share the value list that playbackValues builds. One instance is
 * shared through getInstance, while the playback-paused flag is static and is set by the two
 * playback hooks.
 */
package com.torreren.minus1.service;

import com.lanvora.headlines.v2.di.modules.BuildConfigModule;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.utility.AdBeaconEvent;
import com.torreren.minus1.utility.AdBeaconState;
import com.torreren.minus1.utility.AnalyticsEvent;
import com.torreren.minus1.utility.ContentBeaconState;
import com.torreren.minus1.utility.MediaError;
import com.torreren.minus1.utility.PlayTrigger;
import com.torreren.minus1.utility.PlayType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.AnalyticsEventBuilder;
import logging.Logger;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's analytics events (beacons) to the backend's event service, `POST v1/events` with
 * JSON {"name": event, "params": {"id": …, "values": […]}}, one at a time off the calling thread.
 */
public class AnalyticsService {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static AnalyticsService sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * A single thread runs the requests one after another in submission order, so one slow request
     * delays every later beacon.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Synchronized so that concurrent first calls still create just one instance.
     */
    public static synchronized AnalyticsService getInstance() {
        if (sInstance == null) {
            sInstance = new AnalyticsService();
        }
        return sInstance;
    }

    /** id: the asset or channel the event is about, or null; values: the event's "key=value" strings, or null. */
    public void track(AnalyticsEvent event, String id, List<String> values) {
        // The enum constant's name, such as "PageView", becomes the JSON "name".
        post(event.name(), id, values);
    }

    private void post(String name, String id, List<String> values) {
        // LinkedHashMap keeps insertion order, so "id" comes before "values" and "name" before
        // "params" in the JSON.
        Map<String, Object> params = new LinkedHashMap<>();
        // A null id leaves the "id" key out entirely instead of sending null.
        if (id != null) {
            params.put("id", id);
        }
        // A null list is sent as [], so "values" is always an array.
        params.put("values", values != null ? values : Collections.emptyList());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("name", name);
        body.put("params", params);
        // Serializing here, before the hand-off, fixes the body at call time, so changes the
        // caller makes to the list afterwards are not sent.
        String json = new Moshi.Builder().build()
                .<Map<String, Object>>adapter(Types.newParameterizedType(Map.class, String.class, Object.class)).toJson(body);
        // The base URL is read on every post and joined by plain concatenation, so it must end in
        // a slash for the path to attach correctly.
        String url = BuildConfigModule.INSTANCE.provideBackendConfig().getBaseUrl() + "v1/events";
        mExecutor.execute(() -> {
            // try-with-resources closes the response, which releases its connection.
            try (Response response = mClient.newCall(new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build()).execute()) {
                // A non-2xx status is logged with its code, and the beacon is not retried.
                if (!response.isSuccessful()) {
                    Logger.warn("Beacon %s not accepted: HTTP %d", name, response.code());
                }
            } catch (IOException e) {
                // A network failure or timeout is logged, and the beacon is dropped.
                Logger.warn("Beacon %s not sent: %s", name, e.getMessage());
            }
        });
    }

    public void track(AnalyticsEventBuilder builder) {
        // Builder events carry no id, so their JSON has no "id" key.
        track(builder.getEvent(), null, builder.getValues());
    }

    /** Whether video playback is paused (the player pauses and resumes it). */
    private static volatile boolean sPlaybackPaused;

    /**
     * volatile, so a change made on the player's thread is seen by other threads.
     */
    public static void onPlaybackPaused() {
        sPlaybackPaused = true;
    }

    public static void onPlaybackResumed() {
        sPlaybackPaused = false;
    }

    /** A content playback beacon of the player: the asset, its state, the position and watched seconds, the play session. */
    public void sendContentBeacon(VideoAsset asset, ContentBeaconState state, String position, String stateDuration,
            String duration, MediaError error, String playId, int bitrate, PlayTrigger trigger, PlayType playType,
            String categoryId, boolean remote) {
        // The state becomes the first value, for example "state=PlayPaused". A null asset means
        // the beacon is sent without an id.
        post("ContentBeacon", asset != null ? asset.id : null, playbackValues("state=" + state, position, stateDuration,
                duration, error, playId, bitrate, trigger, playType, categoryId, remote, asset));
    }

    /** An ad beacon of the player: as a content beacon, with the ad's placement and pod index. */
    public void sendAdBeacon(VideoAsset asset, AdBeaconEvent event, String position, String beginWatchDuration,
            String watchDuration, MediaError error, String playId, int bitrate, PlayTrigger trigger, PlayType playType,
            String categoryId, boolean remote, AdBeaconState adState) {
        // Same as the content beacon, but the first value is "event=…", for example
        // "event=AdStarted".
        List<String> values = playbackValues("event=" + event, position, beginWatchDuration, watchDuration, error,
                playId, bitrate, trigger, playType, categoryId, remote, asset);
        // The placement and pod index come after the common values, for example
        // "placement=MidRoll" and then "podIndex=2".
        if (adState != null) {
            values.add("placement=" + adState.getPlacement());
            values.add("podIndex=" + adState.getPodIndex());
        }
        post("AdBeacon", asset != null ? asset.id : null, values);
    }

    public void sendOmnitureBeacon(String beacon) {
        // The whole beacon string becomes the only value, unchanged.
        post("OmnitureBeacon", null, Collections.singletonList(beacon));
    }

    /**
     * The order of values is fixed. A null string or enum prints as "null" (position null gives
     * "position=null"), and an int prints as a number (bitrate 1500 gives "bitrate=1500").
     * categoryId and channelId are added only when they are non-null.
     */
    private static List<String> playbackValues(String state, String position, String stateDuration, String duration,
            MediaError error, String playId, int bitrate, PlayTrigger trigger, PlayType playType, String categoryId,
            boolean remote, VideoAsset asset) {
        List<String> values = new ArrayList<>();
        values.add(state);
        values.add("position=" + position);
        values.add("stateDuration=" + stateDuration);
        values.add("duration=" + duration);
        values.add("error=" + error);
        values.add("playId=" + playId);
        values.add("bitrate=" + bitrate);
        values.add("trigger=" + trigger);
        values.add("playType=" + playType);
        values.add("remote=" + remote);
        if (categoryId != null) {
            values.add("categoryId=" + categoryId);
        }
        if (asset != null && asset.getChannelId() != null) {
            values.add("channelId=" + asset.getChannelId());
        }
        return values;
    }
}

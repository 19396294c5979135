package com.torreren.minus1.service;

import com.lanvora.headlines.v2.di.modules.BuildConfigModule;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.torreren.minus1.utility.AnalyticsEvent;

import java.io.IOException;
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
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static synchronized AnalyticsService getInstance() {
        if (sInstance == null) {
            sInstance = new AnalyticsService();
        }
        return sInstance;
    }

    /** id: the asset or channel the event is about, or null; values: the event's "key=value" strings, or null. */
    public void track(AnalyticsEvent event, String id, List<String> values) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (id != null) {
            params.put("id", id);
        }
        params.put("values", values != null ? values : Collections.emptyList());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("name", event.name());
        body.put("params", params);
        String json = new Moshi.Builder().build()
                .<Map<String, Object>>adapter(Types.newParameterizedType(Map.class, String.class, Object.class)).toJson(body);
        String url = BuildConfigModule.INSTANCE.provideBackendConfig().getBaseUrl() + "v1/events";
        mExecutor.execute(() -> {
            try (Response response = mClient.newCall(new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build()).execute()) {
                if (!response.isSuccessful()) {
                    Logger.warn("Beacon %s not accepted: HTTP %d", event, response.code());
                }
            } catch (IOException e) {
                Logger.warn("Beacon %s not sent: %s", event, e.getMessage());
            }
        });
    }

    public void track(AnalyticsEventBuilder builder) {
        track(builder.getEvent(), null, builder.getValues());
    }
}

package core;

import com.lanvora.headlines.v2.di.modules.BuildConfigModule;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.data.database.RoomDateAdapter;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The clients of the backend's REST APIs (data/api), at the address the app's BackendConfig gives;
 * dates are read with RoomDateAdapter, and the assets the APIs answer (Asset is abstract) as videos.
 */
public final class Apis {

    private static Retrofit sRetrofit;

    private Apis() {
    }

    public static synchronized <T> T create(Class<T> api) {
        if (sRetrofit == null) {
            Moshi moshi = new Moshi.Builder().add(new RoomDateAdapter()).add(new AssetAdapter()).build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfigModule.INSTANCE.provideBackendConfig().getBaseUrl())
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build();
        }
        return sRetrofit.create(api);
    }

    /** Reads and writes an Asset of the APIs as the video asset it is. */
    static final class AssetAdapter {
        @FromJson
        Asset fromJson(JsonReader reader, JsonAdapter<VideoAsset> videos) throws IOException {
            return videos.fromJson(reader);
        }

        @ToJson
        void toJson(JsonWriter writer, Asset asset, JsonAdapter<VideoAsset> videos) throws IOException {
            videos.toJson(writer, (VideoAsset) asset);
        }
    }
}

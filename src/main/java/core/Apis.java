package core;

import com.lanvora.headlines.v2.di.modules.BuildConfigModule;
import com.squareup.moshi.Moshi;
import com.torreren.minus1.data.database.RoomDateAdapter;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The clients of the backend's REST APIs (data/api), at the address the app's BackendConfig gives;
 * dates are read with RoomDateAdapter.
 */
public final class Apis {

    private static Retrofit sRetrofit;

    private Apis() {
    }

    public static synchronized <T> T create(Class<T> api) {
        if (sRetrofit == null) {
            Moshi moshi = new Moshi.Builder().add(new RoomDateAdapter()).build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfigModule.INSTANCE.provideBackendConfig().getBaseUrl())
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build();
        }
        return sRetrofit.create(api);
    }
}

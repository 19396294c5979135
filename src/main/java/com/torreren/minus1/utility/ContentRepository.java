package com.torreren.minus1.utility;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.torreren.minus1.data.api.XumoApi;
import com.torreren.minus1.data.api.XumoAppConfigApi;
import com.torreren.minus1.data.api.XumoElixirApi;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.CategoryGenreMappingCategory;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.ChannelCategory;
import com.torreren.minus1.data.model.ChannelListResponse;
import com.torreren.minus1.data.model.ElixirExperiment;
import com.torreren.minus1.data.model.OnNowVideo;
import com.torreren.minus1.data.model.UserCategories;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.data.model.VideoProvider;
import com.torreren.minus1.data.model.VideoProvidersResponse;
import com.torreren.minus1.ui.remote.GenreModule;
import com.torreren.minus1.ui.remote.MinusOneModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import core.AppComponent;
import core.AppConfig;
import core.Apis;
import core.CategoryRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The feed's content from the backend: the assets of the app channel's categories (by genre and
 * by category), the live channels and what they show now, the upsell channels and the Elixir
 * recommendations; and the feed's genre modules, one per tracked category.
 */
public class ContentRepository {

    private static final int CATEGORY_ASSET_LIMIT = 20;

    private static ContentRepository sInstance;

    private List<GenreModule> mGenreModules = new ArrayList<>();

    public static synchronized ContentRepository getInstance() {
        if (sInstance == null) {
            sInstance = new ContentRepository();
        }
        return sInstance;
    }

    /** The content of one feed load. */
    public static class ContentBundle {
        public HashMap<Integer, ArrayList<Asset>> assetsByGenre = new HashMap<>();
        public List<Pair<CategoryGenreMappingCategory, ChannelCategory>> categoryResults = new ArrayList<>();
        public List<Asset> recommendedAssets = new ArrayList<>();
        public List<Channel> channels = new ArrayList<>();
        public List<Channel> upsellChannels = new ArrayList<>();
        public List<Asset> liveAssets = new ArrayList<>();
    }

    /** The genre feed: categories, live channels and their now-playing assets, upsell channels, recommendations. */
    public Observable<ContentBundle> loadGenreFeed(CompositeDisposable subscriptions) {
        XumoApi api = Apis.create(XumoApi.class);
        String channelListId = AppConfig.getInstance().getChannelListId();
        return Single.zip(loadCategories(api), loadChannels(api, channelListId),
                api.getOnNowAndNext(channelListId, null), loadChannels(api, AppConfig.getInstance().getUpsellChannelListId()),
                loadRecommendations(), (bundle, channels, onNow, upsellChannels, recommended) -> {
                    bundle.channels = channels;
                    if (onNow.assets != null) {
                        for (OnNowVideo video : onNow.assets) {
                            bundle.liveAssets.add(VideoAsset.createFromOnNowAsset(video));
                        }
                    }
                    bundle.upsellChannels = upsellChannels;
                    bundle.recommendedAssets = recommended;
                    return bundle;
                }).toObservable();
    }

    /** The kids feed: the genre feed of the kids mode categories. */
    public Observable<ContentBundle> loadKidsFeed(CompositeDisposable subscriptions) {
        return loadGenreFeed(subscriptions);
    }

    /** The video feed: the assets of the channel's categories, by genre. */
    public Observable<ContentBundle> loadVideoFeed(CompositeDisposable subscriptions) {
        return loadCategories(Apis.create(XumoApi.class)).toObservable();
    }

    private Single<ContentBundle> loadCategories(XumoApi api) {
        return api.getChannelCategories(AppConfig.getInstance().getChannelGuid(), CATEGORY_ASSET_LIMIT, null)
                .map(response -> {
                    ContentBundle bundle = new ContentBundle();
                    List<ChannelCategory> categories = response.categories != null ? response.categories : Collections.emptyList();
                    for (ChannelCategory category : categories) {
                        for (CategoryGenreMappingCategory mapped : CategoryRepository.getInstance().getCategories()) {
                            if (!String.valueOf(mapped.categoryId).equals(category.categoryId) || category.results == null) {
                                continue;
                            }
                            bundle.categoryResults.add(new Pair<>(mapped, category));
                            if (mapped.genreId != null) {
                                bundle.assetsByGenre.put(mapped.genreId, new ArrayList<>(category.results));
                            }
                        }
                    }
                    return bundle;
                });
    }

    private static Single<List<Channel>> loadChannels(XumoApi api, String channelListId) {
        if (TextUtils.isEmpty(channelListId)) {
            return Single.just(new ArrayList<>());
        }
        return api.getChannelListById(channelListId, "number", null).map(ContentRepository::channelsOf);
    }

    private static List<Channel> channelsOf(ChannelListResponse response) {
        if (response.channelList == null || response.channelList.channels == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(response.channelList.channels);
    }

    /** Elixir recommendations for this device, when the experiment puts it in bucket B. */
    private static Single<List<Asset>> loadRecommendations() {
        if (!FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ELIXIR_RECOMMENDATIONS)
                || ElixirExperiment.getBucket() != ElixirExperiment.Bucket.B) {
            return Single.just(new ArrayList<>());
        }
        return AppComponent.getInstance().fetchDeviceId()
                .flatMap(deviceId -> Apis.create(XumoElixirApi.class).getDeviceRecommendations(deviceId, null, null))
                .map(response -> response.results != null ? new ArrayList<>(response.results) : new ArrayList<Asset>());
    }

    /** New genre modules, one per tracked category (a genre's, or a category's without genre), in order. */
    public synchronized List<GenreModule> getGenreModules() {
        List<GenreModule> modules = new ArrayList<>();
        List<Integer> categoryIds = CategoryRepository.getInstance().getDefaultCategoryIds(AppComponent.getInstance().isKidsMode());
        for (CategoryGenreMappingCategory category : CategoryRepository.getInstance().getCategories()) {
            if (!categoryIds.contains(category.categoryId)) {
                continue;
            }
            GenreModule module = new GenreModule();
            if (category.genreId != null) {
                module.setGenreId(category.genreId);
            } else {
                module.setCategoryId(String.valueOf(category.categoryId));
            }
            module.setModuleType(MinusOneModule.ModuleType.VIDEO);
            modules.add(module);
        }
        mGenreModules = modules;
        return modules;
    }

    /** The modules of the last feed built, by feed position. */
    public synchronized List<MinusOneModule> getModules(Context context, boolean isPartnerTab) {
        return new ArrayList<>(mGenreModules);
    }

    /** The user's order of the feed's categories (empty until they reorder them). */
    public static UserCategories getUserCategories() {
        return AppComponent.getInstance().getUserCategories();
    }

    /** The categories the feed shows by default, in kids mode or not. */
    public static List<Integer> getCategoryIds(boolean kidsMode) {
        return CategoryRepository.getInstance().getDefaultCategoryIds(kidsMode);
    }

    /** The genres whose categories the feed shows. */
    public static List<Integer> getTrackedGenreIds() {
        List<Integer> genreIds = new ArrayList<>();
        for (CategoryGenreMappingCategory category : CategoryRepository.getInstance().getCategories()) {
            if (category.genreId != null) {
                genreIds.add(category.genreId);
            }
        }
        return genreIds;
    }

    public static String getGenreName(Context context, Integer genreId) {
        CategoryGenreMappingCategory category = CategoryRepository.getInstance().getCategory(genreId);
        return category != null ? category.getTitle(Locale.getDefault()) : "";
    }

    /**
     * Whether a new load shows other content: other assets (by id, per genre and category), other
     * channels or other live assets; the video feed compares its assets only.
     */
    public static boolean hasChanged(ContentBundle previous, ContentBundle next, boolean isVideoFeed) {
        if (!idsByGenre(previous).equals(idsByGenre(next))) {
            return true;
        }
        if (isVideoFeed) {
            return false;
        }
        return !categoryIds(previous).equals(categoryIds(next))
                || !channelIds(previous.channels).equals(channelIds(next.channels))
                || !assetIds(previous.liveAssets).equals(assetIds(next.liveAssets))
                || !assetIds(previous.recommendedAssets).equals(assetIds(next.recommendedAssets));
    }

    private static HashMap<Integer, List<String>> idsByGenre(ContentBundle bundle) {
        HashMap<Integer, List<String>> ids = new HashMap<>();
        bundle.assetsByGenre.forEach((genre, assets) -> ids.put(genre, assetIds(assets)));
        return ids;
    }

    private static List<String> categoryIds(ContentBundle bundle) {
        List<String> ids = new ArrayList<>();
        for (Pair<CategoryGenreMappingCategory, ChannelCategory> pair : bundle.categoryResults) {
            ids.add(pair.second.categoryId);
            ids.addAll(assetIds(pair.second.results));
        }
        return ids;
    }

    private static List<String> assetIds(List<Asset> assets) {
        List<String> ids = new ArrayList<>();
        if (assets != null) {
            for (Asset asset : assets) {
                ids.add(asset.id);
            }
        }
        return ids;
    }

    private static List<String> channelIds(List<Channel> channels) {
        List<String> ids = new ArrayList<>();
        if (channels != null) {
            for (Channel channel : channels) {
                ids.add(channel.channelGuid != null ? channel.channelGuid.value : Objects.toString(channel.number));
            }
        }
        return ids;
    }

    /** The players configuration: the seconds between ads and each provider's ad tag (tablets have their own). */
    private Observable<VideoProvidersResponse> getVideoProviders() {
        XumoAppConfigApi api = Apis.create(XumoAppConfigApi.class);
        return (MinusOneApplication.getInstance().isTablet() ? api.getVideoProvidersTablet() : api.getVideoProviders())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The least seconds between two ads, delivered on the main thread. */
    public Observable<Integer> getAdInterval() {
        return getVideoProviders().map(response -> response.adInterval != null ? response.adInterval : 0);
    }

    /** The provider of the given id, with its ad tag; completes empty when the configuration has none. */
    public Observable<VideoProvider> getProvider(Integer providerId) {
        return getVideoProviders()
                .flatMapIterable(response -> response.providers != null ? response.providers : Collections.<VideoProvider>emptyList())
                .filter(provider -> Objects.equals(provider.id, providerId));
    }
}

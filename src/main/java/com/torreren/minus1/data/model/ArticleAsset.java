/*
 * Models an article as an Asset with one provider that holds one source, whose uri is the article
 * URL, and converts it to and from an Android Bundle. getBundle writes fixed keys that
 * createAssetFromBundle reads back, including the title key spelled as it stands. Renaming a key
 * on only one side breaks the round trip.
 */
package com.torreren.minus1.data.model;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

public class ArticleAsset extends Asset {

    public static final Integer DEFAULT_ARTICLE_RECTANGLE_WIDTH = 600;
    public static final Integer DEFAULT_ARTICLE_RECTANGLE_HEIGHT = 340;

    //region Data Members
    public String creator;
    //endregion

    //region Static Methods
    public static ArticleAsset createAssetFromBundle(Bundle b){
        // A missing or empty articleId yields null instead of a partial article.
        String articleId = b.getString("articleId");
        if(TextUtils.isEmpty(articleId))
            return null;

        ArticleAsset a = new ArticleAsset();
        a.id = articleId;
        a.title = b.getString("artticleTitle");
        a.providers = new ArrayList<>();
        a.creator = b.getString("articleCreator");
        AssetProvider ap = new AssetProvider();
        // getInt returns 0 when the key is absent, so a bundle without a provider id gives a
        // provider id of 0.
        ap.id = b.getInt("articleProviderId");
        ap.title = b.getString("articleProviderName");
        ap.captions= new ArrayList<>();

        ap.sources = new ArrayList<>();
        AssetProviderSource source = new AssetProviderSource();
        source.uri = b.getString("articleUrl");
        ap.sources.add(source);
        a.providers.add(ap);
        return a;
    }
    //endregion

    //region Asset Overrides
    @Override
    public AssetType getAssetType() {
        return AssetType.ARTICLE;
    }

    @Override
    public Bundle getBundle() {
        // Writes id, title, creator, provider fields and the article URL, so that
        // createAssetFromBundle on this bundle rebuilds the same article.
        Bundle b = new Bundle();
        b.putString("articleId", this.id);
        b.putString("artticleTitle", this.getTitle());
        // With no provider, getProviderId supplies 189, so a rebuilt article's provider receives
        // that value.
        b.putInt("articleProviderId", this.getProviderId());
        b.putString("articleProviderName", this.getProviderName());
        b.putString("articleCreator", this.creator);
        b.putString("articleUrl", getArticleUrl());
        return b;
    }

    private String getArticleUrl() {
        AssetProvider ap = getProvider();
        // Null when any link from the first provider to its first source is missing.
        if (ap == null || ap.sources == null || ap.sources.isEmpty() || ap.sources.get(0) == null)
            return null;
        return ap.sources.get(0).uri;
    }
    //endregion

}

/*
 * Fetches article content from a URL passed at call time, as @Url supplies the address instead of
 * a fixed path.
 */
package com.torreren.minus1.data.api;

import androidx.annotation.Keep;

import com.torreren.minus1.data.model.ArticleAssetBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

import io.reactivex.Single;

@Keep
public interface XumoArticleApi {
    @GET
    Single<ArticleAssetBody> getArticleContentHtml(@Url String url);
}

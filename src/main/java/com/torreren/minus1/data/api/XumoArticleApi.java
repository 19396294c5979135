package com.torreren.minus1.data.api;

import androidx.annotation.Keep;

import com.torreren.minus1.data.model.ArticleAssetBody;

import v5.GET;
import v5.Url;

import z2.m_2;

/**
 * Kept so the interface survives shrinking.
 */
@Keep
public interface XumoArticleApi {
    /**
     * No base path here; the caller passes the whole URL.
     */
    @GET
    m_2<ArticleAssetBody> getArticleContentHtml(@Url String url);
}

/*
 * Serves images to other apps through openFile, while the query, insert, update, delete and type
 * methods do nothing. URIs containing the v2 path are turned from query parameters into a sized
 * asset image URL, with a provider image as the second choice. Other URIs treat the text after the
 * provider authority as the image location. Each candidate is downloaded synchronously through
 * Glide into a file that is opened read-only, and when no file can be produced the call goes to
 * the base ContentProvider.openFile, which throws FileNotFoundException.
 */
package com.torreren.minus1.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.AssetProvider;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.VideoAsset;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.Glide;

import logging.Logger;

public class MinusOneImageContentProvider extends ContentProvider {

    /**
     * These CRUD methods return 0 or null, so the provider exposes no table data and only openFile
     * does any work.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * There is nothing to set up; returning true reports that the provider loaded.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Blocks the calling thread until Glide has fetched imageUrl into a file and returns it; on
     * interruption or a failed load the error is logged and null is returned, which callers treat
     * as a failed download.
     */
    private File downloadImage(String imageUrl) {
        File imageFile = null;

        try {
            if (getContext() != null) {
                imageFile = (File) Glide.with(getContext())
                        .asFile()
                        .load(imageUrl)
                        .submit()
                        .get();
            }
        } catch (IndexOutOfBoundsException | InterruptedException | ExecutionException e) {
            Logger.error(e);
        }

        return imageFile;
    }

    private String getPathFromUri(Uri uri) {
        String path = "";

        try {
            String imageApi = "com.torreren.minus1.provider";
            int metroProvider = uri.toString().indexOf(imageApi);
            int imageApiPathStart = metroProvider + imageApi.length() + 1; // add one for the '/' after the authority
            path = uri.toString().substring(imageApiPathStart);
        } catch (StringIndexOutOfBoundsException e) {
            Logger.error(e);
        }

        return path;
    }

    private ParcelFileDescriptor openLocalFile(Uri uri, String mode) throws FileNotFoundException {
        // An empty path or a null download skips straight to the base implementation.
        String imagePath = getPathFromUri(uri);

        if (!TextUtils.isEmpty(imagePath)) {
            File f = fetchImageFile(imagePath);
            if (f != null) {
                return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        // if we were not able to download, fall back to the default implementation
        return super.openFile(uri, mode);
    }

    private ParcelFileDescriptor openAssetImage(Uri uri, String mode) throws FileNotFoundException {
        // The VideoAsset only carries the aId so that getImageUrl can build a sized URL from it.
        Asset asset = new VideoAsset();

        String assetId = uri.getQueryParameter("aId");
        asset.id = assetId;

        String w = uri.getQueryParameter("w");
        String h = uri.getQueryParameter("h");
        String aw = uri.getQueryParameter("aw");
        String ah = uri.getQueryParameter("ah");

        // We need all parameters to try to fetch the asset image
        // without them, we fall back to the default implementation
        if ((TextUtils.isEmpty(w)) ||
                (TextUtils.isEmpty(h))  ||
                (TextUtils.isEmpty(aw)) ||
                (TextUtils.isEmpty(ah))) {

            return super.openFile(uri, mode);
        }

        // The four sizes must parse as decimal integers; otherwise Integer.valueOf throws
        // NumberFormatException, which leaves openFile uncaught.
        int width = Integer.valueOf(w);
        int height = Integer.valueOf(h);
        int adWidth = Integer.valueOf(aw);
        int adHeight = Integer.valueOf(ah);

        String imageUrl = asset.getImageUrl(width, height, adWidth, adHeight);

        if (TextUtils.isEmpty(imageUrl)) {
            return super.openFile(uri, mode);
        }

        File f = fetchImageFile(imageUrl);
        if (f != null) {
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        // If we were not able to fetch the asset image, then we need to fall back to the provider image
        String providerId = uri.getQueryParameter("pId");
        if (TextUtils.isEmpty(providerId)) {
            return super.openFile(uri, mode);
        }

        String providerImageType = uri.getQueryParameter("pImageType");

        // Tile is the default provider image type; a pImageType value must exactly match a
        // ChannelImageType constant name, or valueOf throws IllegalArgumentException.
        Channel.ChannelImageType imageType = Channel.ChannelImageType.IMAGE_TYPE_TILE;
        if (!TextUtils.isEmpty(providerImageType)) {
            imageType = Channel.ChannelImageType.valueOf(providerImageType);
        }

        // The provider fallback reuses width and height; aw and ah only affect the asset URL.
        imageUrl = AssetProvider.getImageUrlByProviderId(Integer.valueOf(providerId), width, height, imageType);

        Logger.debug("Fallback to provider image: %s", imageUrl);

        if (TextUtils.isEmpty(imageUrl)) {
            return super.openFile(uri, mode);
        }

        f = fetchImageFile(imageUrl);
        if (f != null) {
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        // if we could not fetch the provider image as well, fall back to the default implementation
        return super.openFile(uri, mode);
    }

    /**
     * Returns null when the provider has no context, which sends the caller to its fallback.
     */
    private File fetchImageFile(String imageUrl) {
        File imageFile = null;

        if (getContext() != null) {
            imageFile = downloadImage(imageUrl);
        }

        return imageFile;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {

        // MinusOne v2 image content provider
        String v2ContentProviderPath = "com.torreren.minus1.provider/v2";
        // Routing is by a substring match on the whole URI string, not by parsed path segments.
        if (uri.toString().contains(v2ContentProviderPath)) {
            return openAssetImage(uri, mode);
        }

        return openLocalFile(uri, mode);
    }
}

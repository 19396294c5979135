/*
 * Callers set the layout, then call setup to create the RemoteViews; each setter only records an
 * action on that object, applied later where the host inflates it. createChild makes a nested
 * builder and queues it with the id of its target view group, and buildRemoteViews attaches the
 * queued children, depth first, before returning the tree. Clicks become broadcast PendingIntents
 * limited to the app's own package, and images are passed as provider URIs rather than loaded
 * here.
 */
package remoteview;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a module as RemoteViews for the launcher's partner tab. Images are content URIs of the
 * app's image provider (authority com.torreren.minus1.provider), which the host opens; children
 * are added to their view groups when the views are built.
 */
public class RemoteViewBuilderImpl implements RemoteViewBuilder {

    /** Authority of MinusOneImageContentProvider. */
    static final String IMAGE_PROVIDER = "content://com.torreren.minus1.provider/";

    /** The broadcast a click of setClickExtras sends; the host hands its bundle back as a single-content request. */
    public static final String ACTION_CONTENT_CLICK = "com.torreren.minus1.action.PARTNER_TAB_CLICK";
    /**
     * The click broadcast's extra keys: the module's feed position, and the copied extras bundle
     * with the requestCode added.
     */
    public static final String EXTRA_CONTENT_INDEX = "extra_content_index";
    public static final String EXTRA_REQUEST_BUNDLE = "extra_request_bundle";

    private int mLayoutId;
    /**
     * Null until setup runs; every setter dereferences it, so setLayout and setup must come first.
     */
    private RemoteViews mViews;
    /**
     * Each child is paired with its parent view id and is added only in buildRemoteViews, not when
     * it is created.
     */
    private final List<Pair<Integer, RemoteViewBuilderImpl>> mChildren = new ArrayList<>();

    @Override
    public void setLayout(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public void setup(Context context, ViewGroup parent) {
        mViews = new RemoteViews(context.getPackageName(), mLayoutId);
    }

    @Override
    public void setText(int viewId, CharSequence text) {
        mViews.setTextViewText(viewId, text);
    }

    @Override
    public void setVisibility(int viewId, int visibility) {
        mViews.setViewVisibility(viewId, visibility);
    }

    @Override
    public void setInt(int viewId, String methodName, int value) {
        mViews.setInt(viewId, methodName, value);
    }

    @Override
    public void setImageResource(Context context, int viewId, int resId) {
        mViews.setImageViewResource(viewId, resId);
    }

    @Override
    public void setImageDrawable(Context context, int viewId, Bitmap bitmap) {
        // A null bitmap leaves the view's image as the layout or an earlier call set it.
        if (bitmap != null) {
            mViews.setImageViewBitmap(viewId, bitmap);
        }
    }

    @Override
    public void setContentDescription(int viewId, CharSequence description) {
        mViews.setContentDescription(viewId, description);
    }

    @Override
    public RemoteViewBuilder createChild(Context context, int parentViewId, int layoutId) {
        RemoteViewBuilderImpl child = new RemoteViewBuilderImpl();
        child.setLayout(layoutId);
        // The child is set up right away so the caller can fill it through the returned builder
        // before the parent is built.
        child.setup(context, null);
        mChildren.add(new Pair<>(parentViewId, child));
        return child;
    }

    @Override
    public void setClickExtras(Context context, Integer feedPosition, int viewId, int requestCode, Bundle extras) {
        // Copying the extras means adding requestCode does not change the caller's bundle.
        Bundle request = extras != null ? new Bundle(extras) : new Bundle();
        request.putInt("requestCode", requestCode);
        // A null feedPosition is sent as 0.
        Intent intent = new Intent(ACTION_CONTENT_CLICK).setPackage(context.getPackageName())
                .putExtra(EXTRA_CONTENT_INDEX, feedPosition != null ? feedPosition : 0)
                .putExtra(EXTRA_REQUEST_BUNDLE, request);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Intents that differ only in extras match as the same PendingIntent, so without this
            // identifier two modules using one requestCode would share a single PendingIntent. For
            // example, position 3 with requestCode 7 gives "3/7". Below Q only requestCode keeps
            // them apart.
            intent.setIdentifier(feedPosition + "/" + requestCode);
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with
        // these, and FLAG_IMMUTABLE stops the host from filling in or changing the intent.
        mViews.setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    @Override
    public void setOnClickPendingIntent(Context context, Integer feedPosition, int viewId, int requestCode, PendingIntent intent) {
        // The intent is attached as given.
        mViews.setOnClickPendingIntent(viewId, intent);
    }

    @Override
    public void loadImage(Context context, int viewId, String url) {
        mViews.setImageViewUri(viewId, Uri.parse(IMAGE_PROVIDER + url));
    }

    @Override
    public void loadImage(Context context, int viewId, Asset asset, int width, int height, int adjustedWidth,
                          int adjustedHeight, Channel.ChannelImageType imageType) {
        // Builds a path of "v2" with the sizes as query values; an asset "x" at 300 by 200 gives
        // .../v2?aId=x&w=300&h=200 followed by its aw and ah values.
        Uri.Builder uri = Uri.parse(IMAGE_PROVIDER + "v2").buildUpon()
                .appendQueryParameter("aId", asset.id)
                .appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height))
                .appendQueryParameter("aw", String.valueOf(adjustedWidth))
                .appendQueryParameter("ah", String.valueOf(adjustedHeight));
        Integer providerId = asset.getProviderId();
        // Provider id and image type are added only when the asset has a provider. imageType must
        // then be non-null, since name() is called on it.
        if (providerId != null) {
            uri.appendQueryParameter("pId", String.valueOf(providerId))
                    .appendQueryParameter("pImageType", imageType.name());
        }
        mViews.setImageViewUri(viewId, uri.build());
    }

    /** The views with their children added, each child built the same way. */
    public RemoteViews buildRemoteViews() {
        // Recursive: each child first attaches its own children, so nested levels come out
        // complete.
        for (Pair<Integer, RemoteViewBuilderImpl> child : mChildren) {
            mViews.addView(child.first, child.second.buildRemoteViews());
        }
        // Clearing the queue stops a second call from adding the same children again.
        mChildren.clear();
        return mViews;
    }
}

package remoteview;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.Channel;

/**
 * Builds one feed module's views, either as RemoteViews for the launcher's partner tab
 * (RemoteViewBuilderImpl) or as ordinary views (ViewBuilderImpl), with one set of calls.
 * setLayout and setup come first; the other calls act on views of that layout.
 */
public interface RemoteViewBuilder {

    void setLayout(int layoutId);

    /** Creates the views of the layout; parent is the view group they go in, or null. */
    void setup(Context context, ViewGroup parent);

    void setText(int viewId, CharSequence text);

    void setVisibility(int viewId, int visibility);

    /** Calls the view's one-int method (e.g. "setBackgroundColor") with the value. */
    void setInt(int viewId, String methodName, int value);

    void setImageResource(Context context, int viewId, int resId);

    void setImageDrawable(Context context, int viewId, Bitmap bitmap);

    void setContentDescription(int viewId, CharSequence description);

    /** Adds a child of the given layout to the view group parentViewId and returns its builder. */
    RemoteViewBuilder createChild(Context context, int parentViewId, int layoutId);

    /**
     * A tap on the view is a click for the module at feedPosition: the module's onClick gets the
     * extras with "requestCode".
     */
    void setClickExtras(Context context, Integer feedPosition, int viewId, int requestCode, Bundle extras);

    /** A tap on the view sends the intent (requestCode tells the taps of one module apart). */
    void setOnClickPendingIntent(Context context, Integer feedPosition, int viewId, int requestCode, PendingIntent intent);

    void loadImage(Context context, int viewId, String url);

    /** The asset's image at the size asked for; the provider's image of imageType if it has none. */
    void loadImage(Context context, int viewId, Asset asset, int width, int height, int adjustedWidth,
                   int adjustedHeight, Channel.ChannelImageType imageType);
}

/*
 * setLayout and then setup inflate the layout into one view tree. Each setter finds its view by id
 * in that tree and skips ids that are absent, and buildView returns the root. Unlike the
 * RemoteViews builder, createChild attaches the child to its parent at once, so changes to it show
 * immediately. setInt reaches the named setter by reflection, so the same method names work for
 * both builders.
 */
package remoteview;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.AssetProvider;
import com.torreren.minus1.data.model.Channel;

import java.lang.reflect.Method;

import logging.Logger;

/**
 * Builds a module as ordinary views, for the app's own screens: images are loaded with Glide, and
 * a tap sends the card's PendingIntent.
 */
public class ViewBuilderImpl implements RemoteViewBuilder {

    private int mLayoutId;
    /**
     * Null until setup runs; every method dereferences it.
     */
    private View mView;

    @Override
    public void setLayout(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public void setup(Context context, ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout params, and the view is not
        // added to it here; createChild or the caller of buildView adds it.
        mView = LayoutInflater.from(context).inflate(mLayoutId, parent, false);
    }

    @Override
    public void setText(int viewId, CharSequence text) {
        TextView view = mView.findViewById(viewId);
        if (view != null) {
            view.setText(text);
        }
    }

    @Override
    public void setVisibility(int viewId, int visibility) {
        View view = mView.findViewById(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void setInt(int viewId, String methodName, int value) {
        View view = mView.findViewById(viewId);
        if (view == null) {
            return;
        }
        try {
            // getMethod finds public methods only, inherited ones included, taking exactly one
            // int; for example "setBackgroundColor" works on any View. An unknown name throws
            // NoSuchMethodException, which is logged, and the view is left unchanged.
            Method method = view.getClass().getMethod(methodName, int.class);
            method.invoke(view, value);
        } catch (ReflectiveOperationException e) {
            Logger.error(e);
        }
    }

    @Override
    public void setImageResource(Context context, int viewId, int resId) {
        ImageView view = mView.findViewById(viewId);
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    @Override
    public void setImageDrawable(Context context, int viewId, Bitmap bitmap) {
        ImageView view = mView.findViewById(viewId);
        if (view != null && bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setContentDescription(int viewId, CharSequence description) {
        View view = mView.findViewById(viewId);
        if (view != null) {
            view.setContentDescription(description);
        }
    }

    @Override
    public RemoteViewBuilder createChild(Context context, int parentViewId, int layoutId) {
        // Unlike the setters, this has no check for an absent view: if parentViewId is not in this
        // tree, parent is null and addView throws NullPointerException.
        ViewGroup parent = mView.findViewById(parentViewId);
        ViewBuilderImpl child = new ViewBuilderImpl();
        child.setLayout(layoutId);
        child.setup(context, parent);
        // Appended as the parent's last child, so children keep the order in which they are
        // created.
        parent.addView(child.mView);
        return child;
    }

    /** Ordinary views have no partner-tab host to report the click to. */
    @Override
    public void setClickExtras(Context context, Integer feedPosition, int viewId, int requestCode, Bundle extras) {
    }

    @Override
    public void setOnClickPendingIntent(Context context, Integer feedPosition, int viewId, int requestCode, PendingIntent intent) {
        View view = mView.findViewById(viewId);
        if (view == null) {
            return;
        }
        // Replaces any earlier listener on the view. The intent is sent at tap time, and a
        // CanceledException from a cancelled intent is logged instead of thrown.
        view.setOnClickListener(v -> {
            try {
                intent.send();
            } catch (PendingIntent.CanceledException e) {
                Logger.error(e);
            }
        });
    }

    @Override
    public void loadImage(Context context, int viewId, String url) {
        ImageView view = mView.findViewById(viewId);
        if (view != null) {
            Glide.with(context).load(url).into(view);
        }
    }

    @Override
    public void loadImage(Context context, int viewId, Asset asset, int width, int height, int adjustedWidth,
                          int adjustedHeight, Channel.ChannelImageType imageType) {
        ImageView view = mView.findViewById(viewId);
        if (view == null) {
            return;
        }
        // The provider's image URL serves as the fallback and is built only when the asset has a
        // provider id; otherwise it is null.
        String fallback = asset.getProviderId() == null ? null
                : AssetProvider.getImageUrlByProviderId(asset.getProviderId(), width, height, imageType);
        // Glide loads the asset's own image at the asked size; if that request fails, error() runs
        // the fallback request into the same view.
        Glide.with(context).load(asset.getImageUrl(width, height, adjustedWidth, adjustedHeight))
                .error(Glide.with(context).load(fallback)).into(view);
    }

    /**
     * The root of the inflated tree, with any children already attached; null if setup was never
     * called.
     */
    public View buildView() {
        return mView;
    }
}

/*
 * A typed wrapper for the one required navigation argument, videoId, kept in a map under its key
 * name. It converts between a Bundle or SavedStateHandle and back. Both factories throw
 * IllegalArgumentException when the key is missing or its value is null, and the Builder rejects
 * null IDs, so instances from these paths hold a non-null videoId. Equality, hashing and toString
 * depend only on that one value.
 */
package com.torreren.minus1.ui.video;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class VideoContentFragmentArgs {
    /**
     * A raw map keyed by argument name; the only key ever stored is "videoId".
     */
    private final HashMap arguments = new HashMap();

    private VideoContentFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private VideoContentFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VideoContentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VideoContentFragmentArgs __result = new VideoContentFragmentArgs();
        // The class loader is set before any read so the bundle's contents can be unparcelled with
        // this app's classes.
        bundle.setClassLoader(VideoContentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("videoId")) {
            String videoId;
            videoId = bundle.getString("videoId");
            // The null check runs even though the key is present, because a key can be stored with
            // a null value.
            if (videoId == null) {
                throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("videoId", videoId);
        } else {
            throw new IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VideoContentFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        VideoContentFragmentArgs __result = new VideoContentFragmentArgs();
        if (savedStateHandle.contains("videoId")) {
            String videoId;
            videoId = savedStateHandle.get("videoId");
            if (videoId == null) {
                throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("videoId", videoId);
        } else {
            throw new IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoId() {
        return (String) arguments.get("videoId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the key only when it is present, so an empty map gives an empty Bundle rather
        // than a null entry.
        if (arguments.containsKey("videoId")) {
            String videoId = (String) arguments.get("videoId");
            __result.putString("videoId", videoId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("videoId")) {
            String videoId = (String) arguments.get("videoId");
            __result.set("videoId", videoId);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VideoContentFragmentArgs that = (VideoContentFragmentArgs) object;
        // Presence of the key is compared before the values, so an instance without the key never
        // equals one whose videoId is present.
        if (arguments.containsKey("videoId") != that.arguments.containsKey("videoId")) {
            return false;
        }
        if (getVideoId() != null ? !getVideoId().equals(that.getVideoId()) : that.getVideoId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and mixes in the ID's hash with 31; a null ID gives 31 * 1 + 0 = 31.
        result = 31 * result + ((getVideoId() != null ? getVideoId().hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return "VideoContentFragmentArgs{"
                + "videoId=" + getVideoId()
                + "}";
    }

    /**
     * Builds new instances, either from a copy of an existing one or from a fresh video ID.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull VideoContentFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String videoId) {
            // @NonNull is not enforced at runtime, so a Java caller could still pass null; the
            // explicit check turns that into an IllegalArgumentException.
            if (videoId == null) {
                throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("videoId", videoId);
        }

        @NonNull
        public VideoContentFragmentArgs build() {
            // The private constructor copies the map with putAll, so later setVideoId calls on
            // this builder do not change instances already built.
            VideoContentFragmentArgs result = new VideoContentFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setVideoId(@NonNull String videoId) {
            if (videoId == null) {
                throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("videoId", videoId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getVideoId() {
            return (String) arguments.get("videoId");
        }
    }
}

/*
 * Collects an event's values in one list, in call order. Each setter appends a "key=value" string
 * and returns the builder for chaining, and getValues hands out that same list. Calling a setter
 * twice adds a second entry instead of replacing the first.
 */
package common;

import com.torreren.minus1.utility.AnalyticsEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One analytics event with its values ("key=value" strings), as AnalyticsService sends it.
 */
public class AnalyticsEventBuilder {

    private final AnalyticsEvent mEvent;
    private final List<String> mValues = new ArrayList<>();

    public AnalyticsEventBuilder(AnalyticsEvent event) {
        mEvent = event;
    }

    public AnalyticsEventBuilder withValues(String[] values) {
        // The strings are appended exactly as given, without a key.
        mValues.addAll(Arrays.asList(values));
        return this;
    }

    public AnalyticsEventBuilder withChannelIds(String[] channelIds) {
        // The ids are joined with commas, so {"a","b"} gives "channelIds=a,b" and an empty array
        // gives "channelIds=".
        mValues.add("channelIds=" + String.join(",", channelIds));
        return this;
    }

    public AnalyticsEventBuilder withChannel(String channelId, String categoryId) {
        mValues.add("channelId=" + channelId);
        // categoryId is added only when it is non-null, so callers can omit it.
        if (categoryId != null) {
            mValues.add("categoryId=" + categoryId);
        }
        return this;
    }

    public AnalyticsEventBuilder setPosition(int position) {
        mValues.add("position=" + position);
        return this;
    }

    /** How many items the event counts (the position of the last asset seen). */
    public AnalyticsEventBuilder setCount(int count) {
        mValues.add("count=" + count);
        return this;
    }

    public AnalyticsEventBuilder setAssetIds(String[] assetIds) {
        mValues.add("assetIds=" + String.join(",", assetIds));
        return this;
    }

    public AnalyticsEventBuilder setTags(String[] tags) {
        mValues.add("tags=" + String.join(",", tags));
        return this;
    }

    public AnalyticsEvent getEvent() {
        return mEvent;
    }

    public List<String> getValues() {
        // Returns the list itself, not a copy, so later setter calls also change what a caller
        // already holds.
        return mValues;
    }
}

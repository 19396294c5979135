/*
 * Predicate whose test is chosen by the mode in a: 0 accepts any non-null object, 1 accepts map
 * entries with a non-null key, and any other value screens content type strings.
 */
package com.google.android.exoplayer2.upstream;

import android.text.TextUtils;

import com.google.common.base.Ascii;
import com.google.common.base.Predicate;

import java.util.Map;

public final class c_2 implements Predicate {
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.a) {
            case 0:
                return obj != null;
            case 1:
                return ((Map.Entry) obj).getKey() != null;
            default:
                String str = (String) obj;
                if (str == null) {
                    return false;
                }
                String contentType = Ascii.toLowerCase(str);
                // A lowercased type such as "text/html" fails here, while "text/vtt" goes on to
                // the html and xml check; an empty string is rejected.
                if (TextUtils.isEmpty(contentType) || (contentType.contains("text") && !contentType.contains("text/vtt"))) {
                    return false;
                }
                return (contentType.contains("html") || contentType.contains("xml")) ? false : true;
        }
    }
}

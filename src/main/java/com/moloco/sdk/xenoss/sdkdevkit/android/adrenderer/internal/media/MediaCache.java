/*
 * Declares a download into a File from two strings and a StreamSource, plus delete and validity
 * checks on files.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamSource;

public interface MediaCache {
    Object download(String str, File file, String str2, StreamSource streamSource, DownloadContinuation downloadContinuation);

    boolean delete(File file);

    boolean isValid(File file);

    public static final class EmptyMarker {
    }
}

/*
 * Maps an exception to one CacheFailure singleton by testing its type in a fixed order, with
 * OtherError as the fallback.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.jetbrains.annotations.NotNull;

public final class ExceptionMapper {
    @NotNull
    public static final CacheRepository.CacheResult.CacheFailure mapException(@NotNull Exception exc) {
        // Order matters: UnknownHostException, SocketException and SSLHandshakeException are all
        // IOExceptions, so they are tested before IOException. For example, a ConnectException, a
        // SocketException subclass, yields SocketError, while a FileNotFoundException yields
        // IoError.
        return exc instanceof UnknownHostException ? CacheRepository.CacheResult.CacheFailure.UnknownHostError.INSTANCE : exc instanceof SocketException ? CacheRepository.CacheResult.CacheFailure.SocketError.INSTANCE : exc instanceof SSLHandshakeException ? CacheRepository.CacheResult.CacheFailure.SslHandshakeError.INSTANCE : exc instanceof IOException ? CacheRepository.CacheResult.CacheFailure.IoError.INSTANCE : exc instanceof SecurityException ? CacheRepository.CacheResult.CacheFailure.SecurityError.INSTANCE : exc instanceof MediaPlaybackException ? CacheRepository.CacheResult.CacheFailure.MediaPlaybackError.INSTANCE : exc instanceof NumberFormatException ? CacheRepository.CacheResult.CacheFailure.NumberFormatError.INSTANCE : CacheRepository.CacheResult.CacheFailure.OtherError.INSTANCE;
    }
}

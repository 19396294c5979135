/*
 * Packs the inputs of one of two actions into a single function object and selects the action by a
 * mode fixed in the constructor. Mode 0 adds a byte Range header, plus two more headers when a
 * value is given, to a HeadersBuilder. Any other mode passes a DAO, a user action and two numbers
 * to ContentMixDao_Impl.applyUserAction on a SQLiteConnection.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import androidx.sqlite.SQLiteConnection
import com.moloco.sdk.internal.MolocoLogger
import com.lanvora.headlines.v2.data.cache.room.dao.ContentMixDao_Impl
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.contents.UserActionEntity
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Function object shared by two callers: [mode] 0 adds the headers of a ranged chunk request,
 * any other mode writes a user action on a database connection.
 */
class DownloadRequestLambda private constructor(
    val mode: Int,
    val offset: Long,
    val target: Any,
    val stopOffset: Int,
    val argument: Any?,
) : (Any?) -> Any? {

    /**
     * Mode 0 uses offset as the chunk start and stopOffset as the upper limit of the range end.
     */
    constructor(offset: Long, downloader: MediaDownloader, stopOffset: Int, headerValue: String?) :
        this(0, offset, downloader, stopOffset, headerValue)

    /**
     * Mode 1 stores its two numbers in the offset and stopOffset fields, which are passed on to
     * applyUserAction.
     */
    constructor(dao: ContentMixDao_Impl, userAction: UserActionEntity, longArg: Long, intArg: Int) :
        this(1, longArg, dao, intArg, userAction)

    /**
     * The input must match the mode: a HeadersBuilder for mode 0 and a SQLiteConnection otherwise.
     * Any other type makes the cast throw ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val downloader = target as MediaDownloader
                val headerValue = argument as String?
                val headersBuilder = input as HeadersBuilder

                val start = offset
                // The end is capped at stopOffset, so offset 1000, chunkSize 500 and stopOffset
                // 1200 give "bytes=1000-1200".
                val end = minOf(offset + downloader.config.chunkSize, stopOffset.toLong())

                val rangeHeader = "bytes=$start-$end"

                MolocoLogger.info(downloader.tag, "Adding ${HttpHeaders.Range} header: $rangeHeader")
                headersBuilder.e(HttpHeaders.Range, rangeHeader)

                // Both extra headers get the same value, and neither is added when the value is
                // null.
                headerValue?.let { value ->
                    MolocoLogger.info(downloader.tag, "Adding ${HttpHeaders.r()} header: $value")
                    headersBuilder.e(HttpHeaders.r(), value)
                    MolocoLogger.info(downloader.tag, "Adding ${HttpHeaders.m()} header: $value")
                    headersBuilder.e(HttpHeaders.m(), value)
                }
                return Unit
            }
            else -> {
                val connection = input as SQLiteConnection
                return ContentMixDao_Impl.applyUserAction(
                    target as ContentMixDao_Impl,
                    argument as UserActionEntity,
                    offset,
                    stopOffset,
                    connection,
                )
            }
        }
    }
}

package com.valsaro.dm.ms.usage

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Usage figures for one package, carried across processes as a Parcelable; status holds SUCCEEDED
 * or one of the negative failure codes below.
 */
data class UsageStatsInfo(
        val packageName: String,
        val status: Int,
        val lastTimeUsed: Long,
        val totalTimeInForeground: Long,
        val firstTimestamp: Long,
        val lastTimestamp: Long,
        val lastTimeVisible: Long,
        val lastTimeForegroundServiceUsed: Long,
        val totalTimeForegroundServiceUsed: Long,
        val totalTimeVisible: Long) : Parcelable {

    /**
     * {@inheritDoc}
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Converts this class to JSON data
     */
    override fun toString(): String {
        val json = JSONObject()
        try {
            json.putOpt("packageName", this.packageName)
            json.putOpt("status", this.status)
            json.putOpt("lastTimeUsed", this.lastTimeUsed)
            json.putOpt("totalTimeInForeground", this.totalTimeInForeground)
            json.putOpt("firstTimestamp", this.firstTimestamp)
            json.putOpt("lastTimestamp", this.lastTimestamp)
            json.putOpt("lastTimeVisible", this.lastTimeVisible)
            json.putOpt("lastTimeForegroundServiceUsed", this.lastTimeForegroundServiceUsed)
            json.putOpt("totalTimeForegroundServiceUsed", this.totalTimeForegroundServiceUsed)
            json.putOpt("totalTimeVisible", this.totalTimeVisible)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to create JSON")
        }
        // If a put fails, the partly filled object is still returned, so the JSON can lack the
        // later keys.
        return json.toString()
    }

    /**
     * {@inheritDoc}
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here is the wire format: createFromParcel must read the same types in
        // exactly this order, or every later field is misread.
        dest.writeString(this.packageName)
        dest.writeInt(this.status)
        dest.writeLong(this.lastTimeUsed)
        dest.writeLong(this.totalTimeInForeground)
        dest.writeLong(this.firstTimestamp)
        dest.writeLong(this.lastTimestamp)
        dest.writeLong(this.lastTimeVisible)
        dest.writeLong(this.lastTimeForegroundServiceUsed)
        dest.writeLong(this.totalTimeForegroundServiceUsed)
        dest.writeLong(this.totalTimeVisible)
    }

    /**
     * Status codes: only SUCCEEDED is positive, so a caller can test status < 0 for any failure.
     */
    companion object {

        /**
         * Used when retrieving a data field has failed
         */
        const val CALLING_PACKAGE_NOT_AUTHORIZED = -3

        /**
         * Used when retrieving a data field has failed
         */
        const val PACKAGE_NOT_INSTALLED = -2

        /**
         * Used when retrieving a data field has failed
         */
        const val NO_USAGE_INFORMATION = -1

        /**
         * Used when all data fields are captured successfully
         */
        const val SUCCEEDED = 1

        /**
         * The Android parcelable CREATOR to allow unboxing of this class
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UsageStatsInfo> = object : Parcelable.Creator<UsageStatsInfo> {
            /**
             * Unboxes this class from a parcel
             * @param source The parcel to unbox
             * @return The deserialized class
             */
            override fun createFromParcel(source: Parcel): UsageStatsInfo {
                // A null package name read from the parcel becomes an empty string, since
                // packageName is non-null; reads follow the order of writeToParcel.
                return UsageStatsInfo(
                        packageName = source.readString() ?: "",
                        status = source.readInt(),
                        lastTimeUsed = source.readLong(),
                        totalTimeInForeground = source.readLong(),
                        firstTimestamp = source.readLong(),
                        lastTimestamp = source.readLong(),
                        lastTimeVisible = source.readLong(),
                        lastTimeForegroundServiceUsed = source.readLong(),
                        totalTimeForegroundServiceUsed = source.readLong(),
                        totalTimeVisible = source.readLong()
                )
            }

            /**
             * Creates an array of this class
             * @param size The size of the array
             * @return An array of this class
             */
            override fun newArray(size: Int): Array<UsageStatsInfo?> {
                // Slots start null and are filled by the Parcel framework.
                return arrayOfNulls(size)
            }
        }
    }
}

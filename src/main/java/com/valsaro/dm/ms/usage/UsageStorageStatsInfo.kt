package com.valsaro.dm.ms.usage

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Storage byte counts for one package; status holds SUCCEEDED or one of the negative codes below,
 * including OS_NOT_SUPPORTED, which UsageStatsInfo lacks.
 */
data class UsageStorageStatsInfo(
        val packageName: String,
        val status: Int,
        val packageBytes: Long,
        val packageCacheBytes: Long,
        val packageDataBytes: Long,
        val packageTotalBytes: Long,
        val packageExternalCacheBytes: Long) : Parcelable {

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
            json.putOpt("packageBytes", this.packageBytes)
            json.putOpt("packageCacheBytes", this.packageCacheBytes)
            json.putOpt("packageDataBytes", this.packageDataBytes)
            json.putOpt("packageTotalBytes", this.packageTotalBytes)
            json.putOpt("packageExternalCacheBytes", this.packageExternalCacheBytes)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to create JSON")
        }
        // A failed put still yields the object built so far, so keys after the failure may be
        // absent.
        return json.toString()
    }

    /**
     * {@inheritDoc}
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order defines the parcel layout; createFromParcel must read the same seven values
        // in this order.
        dest.writeString(this.packageName)
        dest.writeInt(this.status)
        dest.writeLong(this.packageBytes)
        dest.writeLong(this.packageCacheBytes)
        dest.writeLong(this.packageDataBytes)
        dest.writeLong(this.packageTotalBytes)
        dest.writeLong(this.packageExternalCacheBytes)
    }

    /**
     * The failure codes run from -1 to -4 and share values with UsageStatsInfo's codes of the same
     * name.
     */
    companion object {

        /**
         * Used when retrieving a data field has failed
         */
        const val OS_NOT_SUPPORTED = -4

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
        const val NO_STORAGE_INFORMATION = -1

        /**
         * Used when all data fields are captured successfully
         */
        const val SUCCEEDED = 1

        /**
         * The Android parcelable CREATOR to allow unboxing of this class
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UsageStorageStatsInfo> = object :
                Parcelable.Creator<UsageStorageStatsInfo> {
            /**
             * Unboxes this class from a parcel
             * @param source The parcel to unbox
             * @return The deserialized class
             */
            override fun createFromParcel(source: Parcel): UsageStorageStatsInfo {
                // A null name becomes an empty string to satisfy the non-null field; reads mirror
                // writeToParcel.
                return UsageStorageStatsInfo(
                        packageName = source.readString() ?: "",
                        status = source.readInt(),
                        packageBytes = source.readLong(),
                        packageCacheBytes = source.readLong(),
                        packageDataBytes = source.readLong(),
                        packageTotalBytes = source.readLong(),
                        packageExternalCacheBytes = source.readLong()
                )
            }

            /**
             * Creates an array of this class
             * @param size The size of the array
             * @return An array of this class
             */
            override fun newArray(size: Int): Array<UsageStorageStatsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

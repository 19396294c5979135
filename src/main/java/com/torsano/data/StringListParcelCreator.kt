/*
 * Rebuilds a StringListData from a Parcel by reading its fields in a fixed order, and creates
 * empty arrays of it.
 */
package com.torsano.data

import android.os.Parcel
import android.os.Parcelable

/**
 * [Parcelable.Creator] for [StringListData].
 */
class StringListParcelCreator : Parcelable.Creator<StringListData> {
    override fun createFromParcel(parcel: Parcel): StringListData {
        val imageLink = parcel.readString()
        val title = parcel.readString()
        val answers = parcel.createStringArrayList()
        // Any non-zero int reads as true and 0 as false, so both 1 and -1 give true.
        val additional =
            parcel
                .readInt()
                .let { returnedValue ->
                    var returnBool: Boolean = false
                    if (returnedValue != 0) returnBool = true
                    returnBool
                }
        // Arguments follow the constructor order, not the read order: title is read second but
        // passed last.
        return StringListData(
            imageLink,
            answers,
            additional,
            title,
        )
    }

    override fun newArray(size: Int): Array<StringListData?> = arrayOfNulls(size)
}

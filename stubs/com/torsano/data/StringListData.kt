// Stand-in (stories SDK, not served): a parcelled poll/quiz option list (image, title, answers,
// a flag) that StringListParcelCreator reads back.
package com.torsano.data

import android.os.Parcel
import android.os.Parcelable

data class StringListData(
    val imageLink: String?,
    val answers: List<String>?,
    val additional: Boolean,
    val title: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageLink)
        dest.writeString(title)
        dest.writeStringList(answers)
        dest.writeInt(if (additional) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringListData> = StringListParcelCreator()
    }
}

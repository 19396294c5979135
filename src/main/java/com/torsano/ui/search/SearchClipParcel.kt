/*
 * Carries a search clip's identifiers, categories, flags and URLs through a Parcel. writeToParcel
 * and createFromParcel must handle the fields in the same order, since a Parcel is read back one
 * value after another without field names.
 */
package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.StorytellerCategory

internal class SearchClipParcel(
    val clipId: String,
    val categories: List<StorytellerCategory>,
    val clipTitle: String,
    val clipPosition: Int,
    val collectionId: String,
    val category: StorytellerCategory?,
    val isFeatured: Boolean,
    val isCompleted: Boolean,
    val clipUrl: String?,
    val thumbnailUrl: String?,
    val shareUrl: String?,
    val analyticsTag: String?,
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing the order or encoding here requires the same change in createFromParcel, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clipId)
        // The count comes first so the reader knows how many category records follow; two
        // categories write 2, then two records.
        parcel.writeInt(categories.size)
        for (storytellerCategory in categories) {
            storytellerCategory.writeToParcel(parcel, flags)
        }
        parcel.writeString(clipTitle)
        parcel.writeInt(clipPosition)
        parcel.writeString(collectionId)
        // Presence marker: 0 means no category follows, 1 means a category record follows.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeInt(if (isCompleted) 1 else 0)
        // The nullable strings round-trip as null through writeString and readString.
        parcel.writeString(clipUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(shareUrl)
        parcel.writeString(analyticsTag)
    }

    companion object CREATOR : Parcelable.Creator<SearchClipParcel> {

        override fun createFromParcel(parcel: Parcel): SearchClipParcel {
            // These fields are non-null, so a null read here throws instead of building an object
            // with a missing value.
            val clipId = parcel.readString()!!
            val categories = mutableListOf<StorytellerCategory>()
            // Reads exactly as many category records as the count that was written.
            repeat(parcel.readInt()) {
                categories.add(StorytellerCategory.CREATOR.createFromParcel(parcel))
            }
            val clipTitle = parcel.readString()!!
            val clipPosition = parcel.readInt()
            val collectionId = parcel.readString()!!
            val category =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    StorytellerCategory.CREATOR.createFromParcel(parcel)
                }

            val isFeatured = parcel.readInt() == 1
            val isCompleted = parcel.readInt() == 1
            val clipUrl = parcel.readString()
            val thumbnailUrl = parcel.readString()
            val shareUrl = parcel.readString()
            val analyticsTag = parcel.readString()
            return SearchClipParcel(
                clipId = clipId,
                categories = categories,
                clipTitle = clipTitle,
                clipPosition = clipPosition,
                collectionId = collectionId,
                category = category,
                isFeatured = isFeatured,
                isCompleted = isCompleted,
                clipUrl = clipUrl,
                thumbnailUrl = thumbnailUrl,
                shareUrl = shareUrl,
                analyticsTag = analyticsTag,
                )
        }

        /**
         * Creates the typed array that Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<SearchClipParcel?> {
            return arrayOfNulls(size)
        }
    }
}

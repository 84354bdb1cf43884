/*
 * Describes one template by its ids, name, two flags and three URLs. It writes them to a parcel as
 * six strings and two ints in a fixed order. The reading constructor must take the fields in
 * exactly that order, or every later field shifts.
 */
package com.ai.video.kissing.generator.api

import android.os.Parcel
import android.os.Parcelable

data class TemplateModel(
    val id: String,
    val templateName: String,
    val isActive: Boolean,
    val isFree: Boolean,
    val categoryId: String,
    val templateUrl: String,
    val templateLowResolutionUrl: String,
    val thumbnailUrl: String
) : Parcelable {
    /**
     * Each readString is followed by !!, so a null in any of these string slots throws
     * NullPointerException instead of building a model.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0, // maps 1 to true, 0 to false
        parcel.readInt() != 0, // maps 1 to true, 0 to false
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(templateName)
        // Booleans are written as 1 or 0 to match the nonzero check used when reading them back.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeString(categoryId)
        parcel.writeString(templateUrl)
        parcel.writeString(templateLowResolutionUrl)
        parcel.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateModel> {
        override fun createFromParcel(parcel: Parcel): TemplateModel {
            return TemplateModel(parcel)
        }

        override fun newArray(size: Int): Array<TemplateModel?> {
            return arrayOfNulls(size)
        }
    }
}

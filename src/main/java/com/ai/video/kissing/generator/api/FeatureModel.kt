/*
 * Carries a single videoWorking flag and makes it a Parcelable, storing the flag as one int.
 */
package com.ai.video.kissing.generator.api

import android.os.Parcel
import android.os.Parcelable

data class FeatureModel(
    val videoWorking: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (videoWorking) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureModel> {
        override fun createFromParcel(parcel: Parcel): FeatureModel {
            return FeatureModel(parcel)
        }

        override fun newArray(size: Int): Array<FeatureModel?> {
            return arrayOfNulls(size)
        }
    }
}

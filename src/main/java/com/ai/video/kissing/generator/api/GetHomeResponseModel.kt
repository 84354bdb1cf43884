/*
 * Parcelable holder for a success flag and a nested HomeConfigModel, written as one int followed
 * by the config's own fields.
 */
package com.ai.video.kissing.generator.api

import android.os.Parcel
import android.os.Parcelable

data class GetHomeResponseModel(val success: Boolean, val homeConfig: HomeConfigModel) : Parcelable {
    /**
     * Reads the success int first, then lets HomeConfigModel.CREATOR read the config from the same
     * parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        HomeConfigModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        // The config's fields go in right after the success int, so reading must call
        // HomeConfigModel.CREATOR at exactly this point.
        homeConfig.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetHomeResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetHomeResponseModel {
            return GetHomeResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<GetHomeResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Makes a home configuration of features and icons Parcelable by handing each part to that part's
 * own parcel code. The constructor must read the parts in the order writeToParcel writes them:
 * features first, then icons.
 */
package com.ai.video.kissing.generator.api

import android.os.Parcel
import android.os.Parcelable

data class HomeConfigModel(
    val features: FeatureModel,
    val icons: ConfigImageModel
) : Parcelable {
    constructor(parcel: Parcel) : this(
        FeatureModel.CREATOR.createFromParcel(parcel),
        ConfigImageModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        features.writeToParcel(parcel, flags)
        icons.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through a static field named CREATOR, so the companion
     * carries that name.
     */
    companion object CREATOR : Parcelable.Creator<HomeConfigModel> {
        override fun createFromParcel(parcel: Parcel): HomeConfigModel {
            return HomeConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<HomeConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}

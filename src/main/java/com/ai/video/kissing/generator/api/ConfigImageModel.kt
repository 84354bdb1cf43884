/*
 * Makes the model passable in an Intent or Bundle. Because writing adds nothing, the parcel
 * constructor must read nothing, or the two fall out of step.
 */
package com.ai.video.kissing.generator.api

import android.os.Parcel
import android.os.Parcelable

/**
 * The icons part of the home config. No caller reads a member of it, so it carries none and
 * writes nothing to the parcel.
 */
class ConfigImageModel() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ConfigImageModel> {
        override fun createFromParcel(parcel: Parcel): ConfigImageModel {
            return ConfigImageModel(parcel)
        }

        override fun newArray(size: Int): Array<ConfigImageModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one effect template that Gson can fill from JSON and that Android can pass between
 * components as a Parcelable. The Parcel constructor must read fields in the same order
 * writeToParcel writes them: five strings, then the nullable hasCouple flag.
 */
package com.ai.video.kissing.generator.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EffectModel(
    val preset: String,
    val sampleVideoUrl: String,
    val thumbnailUrl: String,
    val sampleVideoUrlV2: String,
    val id: String,
    @SerializedName("twoImageGenerationEnabled") val hasCouple: Boolean?,
) : Parcelable {
    /**
     * Each readString result is forced non-null with !!, so a parcel holding a null string throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preset)
        parcel.writeString(sampleVideoUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(sampleVideoUrlV2)
        parcel.writeString(id)
        // The inner writeInt(1) runs while this argument is evaluated, so non-null hasCouple is
        // written as 1 and then its value, and null is a single 0. Example: false writes 1 then 0,
        // and the constructor reads 1, then 0, giving false.
        parcel.writeInt(
           if (hasCouple == null) {
               0
           } else {
               parcel.writeInt(1);
               if (hasCouple) 1 else 0
           }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EffectModel> {
        override fun createFromParcel(parcel: Parcel): EffectModel {
            return EffectModel(parcel)
        }

        override fun newArray(size: Int): Array<EffectModel?> {
            return arrayOfNulls(size)
        }
    }
}

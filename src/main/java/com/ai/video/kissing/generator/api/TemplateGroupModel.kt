/*
 * Makes a list of templates Parcelable by writing the list's size, then each template through the
 * template's own writer. Reading calls the template creator that many times.
 */
package com.ai.video.kissing.generator.api

import android.os.Parcel
import android.os.Parcelable

data class TemplateGroupModel(
    val list: List<TemplateModel>
) : Parcelable {
    // Size followed by each element, without per-element null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { TemplateModel.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        // Elements are written in list order, so the rebuilt list keeps that order. An empty list
        // writes only the size 0.
        for (model in list) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateGroupModel> {
        override fun createFromParcel(parcel: Parcel): TemplateGroupModel {
            return TemplateGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<TemplateGroupModel?> {
            return arrayOfNulls(size)
        }
    }
}

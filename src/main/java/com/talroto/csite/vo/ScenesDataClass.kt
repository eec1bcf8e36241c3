/*
 * Groups areas, optional detail text and a modified flag. It moves them through a Parcel as an
 * area count, then each area's fields, then the detail, then the flag.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class ScenesDataClass(
    var areas: List<AreaDataClass>,

    var detail: String?,

    var isModify: Boolean
) : Parcelable {

    override fun toString(): String {
        return "ScenesDataClass(areas=$areas, detail=$detail, isModify=$isModify)"
    }


    /**
     * Reading the count first and then one AreaDataClass per loop keeps the parcel position
     * aligned for the detail string and flag that follow. A count of zero gives an empty list.
     */
    constructor(source: Parcel) : this(
        mutableListOf<AreaDataClass>().apply {
            for (i in 0 until source.readInt()) {
                this.add(AreaDataClass.CREATOR.createFromParcel(source))
            }
        },
        source.readString(),
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(areas.size)
        areas.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(detail)
        dest.writeInt(if (isModify) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScenesDataClass> = object : Parcelable.Creator<ScenesDataClass> {
            override fun createFromParcel(source: Parcel): ScenesDataClass = ScenesDataClass(source)
            override fun newArray(size: Int): Array<ScenesDataClass?> = arrayOfNulls(size)
        }
    }
}

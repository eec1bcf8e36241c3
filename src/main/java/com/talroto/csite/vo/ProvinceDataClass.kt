/*
 * Describes a province by id, code and name and passes it through a Parcel. toString returns only
 * the name, so string conversion of an instance yields just that text.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class ProvinceDataClass(
    var PROVINCE_ID: Int,

    var PROVINCE_CODE: String,

    var PROVINCE_NAME: String
) : Parcelable {

    override fun toString(): String {
        return PROVINCE_NAME
    }

    /**
     * Reads the int, then both strings, asserting they are non-null, so a null code or name in the
     * parcel throws.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(PROVINCE_ID)
        dest.writeString(PROVINCE_CODE)
        dest.writeString(PROVINCE_NAME)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProvinceDataClass> = object : Parcelable.Creator<ProvinceDataClass> {
            override fun createFromParcel(source: Parcel): ProvinceDataClass = ProvinceDataClass(source)
            override fun newArray(size: Int): Array<ProvinceDataClass?> = arrayOfNulls(size)
        }
    }
}

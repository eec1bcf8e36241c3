/*
 * Describes one sub-district row with its code, its name and the ids of its parent amphur and
 * province, and makes it Parcelable. writeToParcel fixes the field order, and the private
 * constructor reads the fields back in that same order.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class SubDistrictDataClass(
        var DISTRICT_ID:Int,
        var DISTRICT_CODE:String,
        var DISTRICT_NAME:String,
        var AMPHUR_ID:Int,
        var PROVINCE_ID:Int
): Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()) {
    }

    /**
     * Returns only the name, so any view that renders the object through toString shows the
     * district name.
     */
    override fun toString(): String {
        return DISTRICT_NAME
    }

    override fun describeContents():Int{return 0}
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(DISTRICT_ID)
        parcel.writeString(DISTRICT_CODE)
        parcel.writeString(DISTRICT_NAME)
        parcel.writeInt(AMPHUR_ID)
        parcel.writeInt(PROVINCE_ID)
    }

    companion object CREATOR : Parcelable.Creator<SubDistrictDataClass> {
        override fun createFromParcel(parcel: Parcel): SubDistrictDataClass {
            return SubDistrictDataClass(parcel)
        }

        override fun newArray(size: Int): Array<SubDistrictDataClass?> {
            return arrayOfNulls(size)
        }
    }

}

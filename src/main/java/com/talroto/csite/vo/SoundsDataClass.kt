/*
 * Wraps one nullable sounds string in a Parcelable so it can pass between Android components. The
 * single field is written and read back as one string.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class SoundsDataClass(
    var sounds:String?
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sounds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoundsDataClass> {
        override fun createFromParcel(parcel: Parcel): SoundsDataClass {
            return SoundsDataClass(parcel.readString())
        }

        override fun newArray(size: Int): Array<SoundsDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

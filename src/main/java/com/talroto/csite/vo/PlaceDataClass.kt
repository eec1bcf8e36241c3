/*
 * Carries a place id and its text between Android components as a Parcelable: writeToParcel writes
 * both strings, and CREATOR rebuilds the object by reading them back in the same order.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class PlaceDataClass(
    var placeId: String,
    var placeText: String) : Parcelable {

    /**
     * Throws if either string read back is null.
     */
    private constructor(parcelIn: Parcel) : this(
        parcelIn.readString()!!,
        parcelIn.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeString(placeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceDataClass> {
        override fun createFromParcel(parcel: Parcel): PlaceDataClass {
            return PlaceDataClass(parcel)
        }

        override fun newArray(size: Int): Array<PlaceDataClass?> {
            return arrayOfNulls(size)
        }
    }

}

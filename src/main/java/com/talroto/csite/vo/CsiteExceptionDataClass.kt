/*
 * Bundles a member id with exception and device text, so they travel through an Android Parcel as
 * one value.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * A plain class, not a data class, so two instances with equal fields are not equal, and toString
 * does not print the fields.
 */
class CsiteExceptionDataClass(
        var member_id: Int,
        var exception_text: String,
        var device_text: String
) : Parcelable {
    /**
     * Reads the id and then the two strings in write order. The !! assertions require that both
     * strings were written as non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(member_id)
        parcel.writeString(exception_text)
        parcel.writeString(device_text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CsiteExceptionDataClass> {
        override fun createFromParcel(parcel: Parcel): CsiteExceptionDataClass {
            return CsiteExceptionDataClass(parcel)
        }

        override fun newArray(size: Int): Array<CsiteExceptionDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

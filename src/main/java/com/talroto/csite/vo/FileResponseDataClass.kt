/*
 * Holds one nullable file name and parcels it as a single string.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class FileResponseDataClass (var file_name : String?):Parcelable{
    /**
     * No !! is used because file_name is nullable, so a written null reads back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file_name)
    }

    /**
     * Zero tells the framework the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileResponseDataClass> {
        override fun createFromParcel(parcel: Parcel): FileResponseDataClass {
            return FileResponseDataClass(parcel)
        }

        override fun newArray(size: Int): Array<FileResponseDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

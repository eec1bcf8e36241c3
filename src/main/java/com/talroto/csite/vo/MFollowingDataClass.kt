/*
 * Holds one member's id, display name, profile image string, two further member ids and a
 * following flag, and parcels them in that order as int, string, string, int, int, int.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class MFollowingDataClass (var member_id : Int,var member_displayname : String,var member_img_profile : String,var member_id_follow : Int,var member_id_block:Int,var is_following:Boolean) :Parcelable{
    /**
     * Field order must match writeToParcel exactly; the final int decodes as true for any non-zero
     * value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(member_id)
        parcel.writeString(member_displayname)
        parcel.writeString(member_img_profile)
        parcel.writeInt(member_id_follow)
        parcel.writeInt(member_id_block)
        // The flag is stored as 1 or 0 to match the reader's != 0 test.
        parcel.writeInt(if(is_following)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MFollowingDataClass> {
        override fun createFromParcel(parcel: Parcel): MFollowingDataClass {
            return MFollowingDataClass(parcel)
        }

        override fun newArray(size: Int): Array<MFollowingDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Packs a member id, a display name and a profile image string into an Android Parcel and rebuilds
 * them from it, and CREATOR must read the fields in the order writeToParcel writes them.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class MemberTransferDataClass(var member_id:Int, var member_displayname:String, var member_img_profile:String):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(member_id)
        parcel.writeString(member_displayname)
        parcel.writeString(member_img_profile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberTransferDataClass> {
            override fun createFromParcel(parcel: Parcel): MemberTransferDataClass {
                // Both strings are non-null in this class, and !! asserts that, so a parcel whose
                // string slot holds null makes this throw a NullPointerException.
                return MemberTransferDataClass(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MemberTransferDataClass?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one badge's id, name, image string and image URL, and parcels them as one int followed by
 * three strings.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class MemberBadgeDataClass  (var badge_id:Int,var badge_name:String,var badge_img:String,var badge_img_url:String):Parcelable{
    /**
     * Reads in the same int-then-three-strings order that writeToParcel uses; each !! throws if a
     * null string is found.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(badge_id)
        parcel.writeString(badge_name)
        parcel.writeString(badge_img)
        parcel.writeString(badge_img_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the static field the Android framework looks up to rebuild single instances and
     * arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MemberBadgeDataClass> {
        override fun createFromParcel(parcel: Parcel): MemberBadgeDataClass {
            return MemberBadgeDataClass(parcel)
        }

        override fun newArray(size: Int): Array<MemberBadgeDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

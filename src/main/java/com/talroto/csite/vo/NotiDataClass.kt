/*
 * Makes a member alert record passable between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel agree on one fixed order: four ints, three nullable strings, then
 * isuse. A change to the properties must be mirrored in both methods.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class NotiDataClass (
    var member_alert_id:Int,
    var member_id:Int,
    var member_alert_type:Int,
    var post_id:Int,
    var member_alert_header:String?,
    var member_alert_detail:String?,
    var member_alert_date:String?,
    var isuse:Int
): Parcelable
{

    // createFromParcel reads in exactly this order, so moving a line here shifts every value after
    // it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(member_alert_id)
        parcel.writeInt(member_id)
        parcel.writeInt(member_alert_type)
        parcel.writeInt(post_id)
        parcel.writeString(member_alert_header)
        parcel.writeString(member_alert_detail)
        parcel.writeString(member_alert_date)
        parcel.writeInt(isuse)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotiDataClass> {
        /**
         * The String? parameters take whatever readString returns, including a null that was
         * written for a null field.
         */
        override fun createFromParcel(parcel: Parcel): NotiDataClass {
            return NotiDataClass(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<NotiDataClass?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Lets this record be passed between Android components as a Parcelable. Because it is a data
 * class, it also gets equals, hashCode and copy from its seven constructor properties.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class OTPDataClass (
    var member_id:Int,
    var otp_count:Int,
    var otp_ref:String,
    var otp_passcode:String,
    var member_tel_register:String,
    var request_cnt:Int,
    var is_regis:Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(member_id)
        parcel.writeInt(otp_count)
        parcel.writeString(otp_ref)
        parcel.writeString(otp_passcode)
        parcel.writeString(member_tel_register)
        parcel.writeInt(request_cnt)
        parcel.writeInt(is_regis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTPDataClass> {
        /**
         * readString is typed String?, so !! is needed for the non-null parameters and throws
         * NullPointerException if a null sits there. writeToParcel only writes non-null values, so
         * parcels it produced pass this check.
         */
        override fun createFromParcel(parcel: Parcel): OTPDataClass {
            return OTPDataClass(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<OTPDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one announcement (a numeric id, name, detail text, a picture path, and a link with its
 * display text) and implements Parcelable so it can be stored in a Parcel and restored. The fields
 * are written as one int followed by five strings, and Creator reads them back in exactly that
 * order. Reordering either side without the other would put strings into the wrong fields.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class AnnounceDataClass (var announce_id:Int,
                              var announce_name:String,
                              var announce_detail:String,
                              var announce_mobile_pic_path:String,
                              var announce_link:String,
                              var announce_link_text:String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(announce_id)
        dest.writeString(announce_name)
        dest.writeString(announce_detail)
        dest.writeString(announce_mobile_pic_path)
        dest.writeString(announce_link)
        dest.writeString(announce_link_text)
    }

    class Creator : Parcelable.Creator<AnnounceDataClass> {
        /**
         * Each string is asserted non-null because the constructor accepts only non-null values.
         */
        override fun createFromParcel(parcel: Parcel): AnnounceDataClass {
            val id = parcel.readInt()
            val name = parcel.readString()
            val detail = parcel.readString()
            val pic_path = parcel.readString()
            val link = parcel.readString()
            val link_text = parcel.readString()

            return AnnounceDataClass(id,
                    name!!,
                    detail!!,
                    pic_path!!,
                    link!!,
                    link_text!!)
        }

        override fun newArray(size: Int): Array<AnnounceDataClass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnounceDataClass> = Creator()
    }
}

/*
 * Makes a menu entry passable between Android components as a Parcelable. It writes and reads an
 * id, three nullable strings and mobile_webview_mode, in that order.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class OthermenuDataClass (
    var menu_id: Int,
    var menu_name: String?,
    var menu_img_path_url: String?,
    var menu_url: String?,
    var mobile_webview_mode: Int)  : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(menu_id)
        parcel.writeString(menu_name)
        parcel.writeString(menu_img_path_url)
        parcel.writeString(menu_url)
        parcel.writeInt(mobile_webview_mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OthermenuDataClass> {
        override fun createFromParcel(parcel: Parcel): OthermenuDataClass {
            // The read order must match writeToParcel: an int, three strings, then an int. The
            // strings may come back null.
            return OthermenuDataClass(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<OthermenuDataClass?> {
            return arrayOfNulls(size)
        }
    }

}

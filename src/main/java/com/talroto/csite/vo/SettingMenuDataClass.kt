/*
 * Holds one settings menu entry's two labels and a mipmap resource id, and packs it into a Parcel
 * so it can pass between Android components.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class SettingMenuDataClass(
    var menu_name_t: String?,
    var menu_name_b: String?,
    var menu_mipmap_id: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menu_name_t)
        parcel.writeString(menu_name_b)
        parcel.writeInt(menu_mipmap_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingMenuDataClass> {
        override fun createFromParcel(parcel: Parcel): SettingMenuDataClass {
            // Reads the fields in the same order writeToParcel writes them. The labels may come
            // back null because readString allows it.
            return SettingMenuDataClass(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SettingMenuDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

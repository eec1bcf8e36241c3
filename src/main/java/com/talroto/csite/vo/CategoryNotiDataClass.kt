/*
 * Packs three Int values, the category id, notification type and member id, into an Android Parcel
 * and rebuilds them in the same order.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class CategoryNotiDataClass (
        var category_id: Int,
        var notification_type: Int,
        var member_id: Int
) : Parcelable {
    /**
     * The three readInt calls run left to right as constructor arguments, matching writeToParcel.
     * Because every field is an Int, reordering either side would not fail but would silently swap
     * values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category_id)
        parcel.writeInt(notification_type)
        parcel.writeInt(member_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel uses this companion to rebuild instances. newArray returns nulls for the caller to
     * fill.
     */
    companion object CREATOR : Parcelable.Creator<CategoryNotiDataClass> {
        override fun createFromParcel(parcel: Parcel): CategoryNotiDataClass {
            return CategoryNotiDataClass(parcel)
        }

        override fun newArray(size: Int): Array<CategoryNotiDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

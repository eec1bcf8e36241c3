/*
 * Holds a category id, name and selection flag, and moves them through an Android Parcel in the
 * order id, name, flag.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * A plain class rather than a data class, so equals compares references, not field values.
 */
class CategoryDataClass(
        var category_id: Int,
        var category_name: String,
        var is_selected: Boolean = false
) : Parcelable {

    /**
     * Returns only the name, so turning the object into text shows just the category name.
     */
    override fun toString(): String {
        return category_name
    }

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category_id)
        parcel.writeString(category_name)
        // The Boolean is stored as an Int, 1 for true and 0 for false. The constructor treats any
        // nonzero value as true.
        parcel.writeInt(if (is_selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryDataClass> {
        override fun createFromParcel(parcel: Parcel): CategoryDataClass {
            return CategoryDataClass(parcel)
        }

        override fun newArray(size: Int): Array<CategoryDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

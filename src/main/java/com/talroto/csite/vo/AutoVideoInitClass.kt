/*
 * Carries a template id and six text fields through an Android Parcel. writeToParcel writes them
 * and the Parcel constructor, reached through CREATOR, reads them back.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class AutoVideoInitClass (
        var template_id: Int,
        var template_name: String,
        var template_detail: String,
        var template_type: String,
        var template_date: String,
        var template_obj: String,
        var template_preview: String
) : Parcelable{
    /**
     * Reads one Int, then six strings, in the order writeToParcel writes them. The properties are
     * non-null, so each readString result is asserted with !!, and a null read from the parcel
     * throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    /**
     * A Parcel stores no field names, so this order must match the constructor exactly. Swapping
     * template_type and template_date here would swap their values on read without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(template_id)
        parcel.writeString(template_name)
        parcel.writeString(template_detail)
        parcel.writeString(template_type)
        parcel.writeString(template_date)
        parcel.writeString(template_obj)
        parcel.writeString(template_preview)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoVideoInitClass> {
        override fun createFromParcel(parcel: Parcel): AutoVideoInitClass {
            return AutoVideoInitClass(parcel)
        }

        override fun newArray(size: Int): Array<AutoVideoInitClass?> {
            return arrayOfNulls(size)
        }
    }
}

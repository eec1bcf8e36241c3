/*
 * Carries the parameters of a post search and lets Android pass them between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the private Parcel constructor
 * reads them back in that same order, so the two must change together. CREATOR is what the
 * platform calls to rebuild an instance.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class SearchPostDataClass(
    var q: String,
    var category_id: List<Int>,
    var page: Int,
    var max_per_page: Int,
    var datefrom: String,
    var dateto: String,
    var sorttype: String,
    var latitude: Double?,
    var longitude: Double?,
    var lastID: Int,
    var member_id: Int
): Parcelable {
    /**
     * The category list is read as a count followed by that many ints, so 2, 5, 9 becomes [5, 9].
     * Each !! assumes the writer stored a non-null string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { parcel.readInt() },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(q)
        parcel.writeInt(category_id.size)
        category_id.forEach{
            parcel.writeInt(it)
        }
        parcel.writeInt(page)
        parcel.writeInt(max_per_page)
        parcel.writeString(datefrom)
        parcel.writeString(dateto)
        parcel.writeString(sorttype)
        // writeDouble has no null form, so a 0 or 1 flag goes before each coordinate. When the
        // reader sees 0 it returns null and skips the double.
        if(latitude == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        if(longitude == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        parcel.writeInt(lastID)
        parcel.writeInt(member_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchPostDataClass> {
        override fun createFromParcel(parcel: Parcel): SearchPostDataClass {
            return SearchPostDataClass(parcel)
        }

        override fun newArray(size: Int): Array<SearchPostDataClass?> {
            return arrayOfNulls(size)
        }
    }

}

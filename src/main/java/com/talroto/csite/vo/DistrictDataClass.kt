/*
 * Holds one district record (id, code, name and province id) and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share one fixed layout of
 * int, string, string, int, so a field added to one of them must be added at the same position in
 * the other.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class DistrictDataClass(
        var AMPHUR_ID : Int,
        var AMPHUR_CODE  : String,
        var AMPHUR_NAME  : String,
        var PROVINCE_ID : Int
):Parcelable {
        /**
         * Reads the fields back in write order; each !! throws if the parcel holds a null string
         * where the code or name is expected.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(AMPHUR_ID)
                parcel.writeString(AMPHUR_CODE)
                parcel.writeString(AMPHUR_NAME)
                parcel.writeInt(PROVINCE_ID)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Rendering the object as text yields only the name, so string templates or adapters that
         * call toString show just the district name.
         */
        override fun toString(): String {
                return AMPHUR_NAME
        }

        companion object CREATOR : Parcelable.Creator<DistrictDataClass> {
                override fun createFromParcel(parcel: Parcel): DistrictDataClass {
                        return DistrictDataClass(parcel)
                }

                override fun newArray(size: Int): Array<DistrictDataClass?> {
                        return arrayOfNulls(size)
                }
        }
}

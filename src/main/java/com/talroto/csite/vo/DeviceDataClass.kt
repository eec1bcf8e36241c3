/*
 * Carries four device description strings through an Android Parcel, written and read in the order
 * sdk_version, device, device_model, product.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class DeviceDataClass (
        var sdk_version: String,
        var device: String,
        var device_model: String,
        var product: String
) : Parcelable {
    /**
     * Every read asserts non-null to match the non-null property types. Since all four fields are
     * Strings, only the matching order keeps each value in its own property.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sdk_version)
        parcel.writeString(device)
        parcel.writeString(device_model)
        parcel.writeString(product)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR builds a fresh instance for each parcel read, and newArray returns an array of the
     * given size holding only nulls.
     */
    companion object CREATOR : Parcelable.Creator<DeviceDataClass> {
        override fun createFromParcel(parcel: Parcel): DeviceDataClass {
            return DeviceDataClass(parcel)
        }

        override fun newArray(size: Int): Array<DeviceDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a single int, member_point, so it can travel in an Android Parcel, with writeToParcel and
 * CREATOR each moving that one int.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class MemberPointDataClass(var member_point: Int) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(member_point)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MemberPointDataClass> {
      override fun createFromParcel(parcel: Parcel): MemberPointDataClass {
        // The constructor parameter is the only state, so reading this one int restores the object
        // fully.
        return MemberPointDataClass(parcel.readInt())
      }

      override fun newArray(size: Int): Array<MemberPointDataClass?> {
        return arrayOfNulls(size)
      }
    }
  }
}

/*
 * Carries a member record through an Android Parcel. writeToParcel writes the five fields in
 * constructor order, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class MemberFBDataClass(
    var token: String,
    var type: Int,
    var member_id: Int,
    var member_token: String?,
    var member_img_profile: String?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // token is non-null in this class, and createFromParcel reads it back with !!, so a parcel
    // holding null in this slot makes reading throw.
    parcel.writeString(token)
    parcel.writeInt(type)
    parcel.writeInt(member_id)
    parcel.writeString(member_token)
    parcel.writeString(member_img_profile)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MemberFBDataClass> {
      override fun createFromParcel(parcel: Parcel): MemberFBDataClass {
        // The reads follow the write order exactly, and member_token and member_img_profile may
        // come back null.
        return MemberFBDataClass(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString())
      }

      override fun newArray(size: Int): Array<MemberFBDataClass?> {
        return arrayOfNulls(size)
      }
    }
  }
}

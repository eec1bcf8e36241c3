/*
 * Holds one video entry's sixteen nullable fields and moves them through an Android Parcel.
 * writeToParcel writes the fields in constructor order, and createFromParcel reads them in that
 * same order. Reordering one side without the other shifts every later value. Strings are written
 * directly because Parcel strings accept null. Ints and doubles use the flag scheme so that null
 * survives the round trip.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class MyVideoInitClass(
    var my_video_id : Int?,
    var member_id : Int?,
    var project_id : Int?,
    var my_video_name : String?,
    var my_video_detail : String?,
    var my_video_date : String?,
    var my_video_object : String?,
    var my_video_320 : String?,
    var my_video_720 : String?,
    var my_video_1080 : String?,
    var my_video_thumbnail : String?,
    var my_video_publish : Int?,
    var my_video_latitude : Double?,
    var my_video_longitude : Double?,
    var my_video_cover_img : String?,
    var my_video_last_edit_date : String?
) : Parcelable {

  // Nullable numbers are written after a presence flag: 0 = null, 1 = value follows
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // For example, my_video_id = 42 writes 1 and then 42, while null writes only 0. A null
    // therefore takes one int slot and a value takes two.
    if(my_video_id == null){
      parcel.writeInt(0)
    }else {
      parcel.writeInt(1)
      parcel.writeInt(my_video_id!!)
    }
    if(member_id == null){
      parcel.writeInt(0)
    }else {
      parcel.writeInt(1)
      parcel.writeInt(member_id!!)
    }
    if(project_id == null){
      parcel.writeInt(0)
    }else {
      parcel.writeInt(1)
      parcel.writeInt(project_id!!)
    }
    parcel.writeString(my_video_name)
    parcel.writeString(my_video_detail)
    parcel.writeString(my_video_date)
    parcel.writeString(my_video_object)
    parcel.writeString(my_video_320)
    parcel.writeString(my_video_720)
    parcel.writeString(my_video_1080)
    parcel.writeString(my_video_thumbnail)
    if(my_video_publish == null){
      parcel.writeInt(0)
    }else {
      parcel.writeInt(1)
      parcel.writeInt(my_video_publish!!)
    }
    // The coordinates use the same int flag, followed by a double, so only the flag is an int.
    if(my_video_latitude == null){
      parcel.writeInt(0)
    }else {
      parcel.writeInt(1)
      parcel.writeDouble(my_video_latitude!!)
    }
    if(my_video_longitude == null){
      parcel.writeInt(0)
    }else {
      parcel.writeInt(1)
      parcel.writeDouble(my_video_longitude!!)
    }
    parcel.writeString(my_video_cover_img)
    parcel.writeString(my_video_last_edit_date)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MyVideoInitClass> {
      override fun createFromParcel(parcel: Parcel): MyVideoInitClass {
        // Each flagged field calls readInt for its flag, then reads the value only when the flag
        // is nonzero, so the reader consumes exactly what the writer wrote. Kotlin evaluates
        // arguments left to right, which keeps these reads in field order.
        return MyVideoInitClass(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString())
      }
      override fun newArray(size: Int): Array<MyVideoInitClass?> {
        return arrayOfNulls(size)
      }
    }
  }
}

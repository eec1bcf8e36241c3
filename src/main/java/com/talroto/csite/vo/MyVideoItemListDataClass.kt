/*
 * Carries one video entry and its owner's member profile fields through Android's Parcelable
 * mechanism, so the object can be passed between components in an Intent or Bundle. writeToParcel
 * flattens the fields in a fixed sequence, and CREATOR.createFromParcel rebuilds the object by
 * reading them back in that same sequence and passing them by position to the constructor. The two
 * methods share an unstated layout: adding, removing or reordering a property needs the same
 * change in both, or every later read gets the wrong value. Strings go through writeString, which
 * handles null by itself, while the nullable Int and Double fields need an explicit marker.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class MyVideoItemListDataClass (
    var my_video_id:Int,
    var member_id:Int,
    var project_id:String?,
    var my_video_name:String?,
    var my_video_detail:String?,
    var my_video_date:String?,
    var my_video_object:String?,
    var my_video_320:String?,
    var my_video_720:String?,
    var my_video_1080:String?,
    var my_video_thumbnail:String?,
    var my_video_publish:Int?,
    var my_video_latitude:Double?,
    var my_video_longitude:Double?,
    var my_video_cover_img:String?,
    var my_video_last_edit_date:String?,

    var member_fullname:String?,
    var member_displayname:String?,
    var member_email:String?,
    var member_img_profile:String?,

    var my_video_date_fm:String?

        ): Parcelable {

    /**
     * The sequence here is the layout: the two non-null ids come first, then nine strings, then
     * three marker-guarded numbers, then six more strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(my_video_id)
        parcel.writeInt(member_id)
        parcel.writeString(project_id)
        parcel.writeString(my_video_name)
        parcel.writeString(my_video_detail)
        parcel.writeString(my_video_date)
        parcel.writeString(my_video_object)
        parcel.writeString(my_video_320)
        parcel.writeString(my_video_720)
        parcel.writeString(my_video_1080)
        parcel.writeString(my_video_thumbnail)
        // Nullable numbers are written as a presence flag followed by the value
        if (my_video_publish == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            // These are var properties, so Kotlin cannot smart-cast them after the null check, and
            // the !! restates the check just made.
            parcel.writeInt(my_video_publish!!)
        }
        // A null latitude writes only the 0 marker and no double, so the reader must skip
        // readDouble in that case.
        if (my_video_latitude == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeDouble(my_video_latitude!!)
        }
        if (my_video_longitude == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeDouble(my_video_longitude!!)
        }
        parcel.writeString(my_video_cover_img)
        parcel.writeString(my_video_last_edit_date)

        parcel.writeString(member_fullname)
        parcel.writeString(member_displayname)
        parcel.writeString(member_email)
        parcel.writeString(member_img_profile)

        parcel.writeString(my_video_date_fm)
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyVideoItemListDataClass> {
        override fun createFromParcel(parcel: Parcel): MyVideoItemListDataClass {
            // Each nullable number reads its marker first and reads the value only if the marker
            // is not 0. For example, a marker of 1 followed by 3 gives my_video_publish = 3, while
            // a marker of 0 gives null and leaves the next read at the latitude marker.
            return MyVideoItemListDataClass(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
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
                parcel.readString(),

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                parcel.readString())
        }

        /**
         * The framework calls this when it unparcels arrays of this type, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<MyVideoItemListDataClass?> {
            return arrayOfNulls(size)
        }
    }


}

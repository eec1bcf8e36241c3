/*
 * Holds one video record of a post and moves it through a Parcel. writeToParcel writes two ints,
 * then four nullable strings, and the Parcel constructor reads them back in that same order.
 * Reordering either side alone would shift every later field.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class PostVdoDataClass(
    var post_video_id: Int,

    var post_id: Int,

    var post_video_path: String?,

    var post_video_original_path: String?,

    var post_video_create_date: String?,

    var post_video_thumb_path: String?
) : Parcelable {

    /**
     * The argument order mirrors writeToParcel, and the nullable strings may come back as null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(post_video_id)
        dest.writeInt(post_id)
        dest.writeString(post_video_path)
        dest.writeString(post_video_original_path)
        dest.writeString(post_video_create_date)
        dest.writeString(post_video_thumb_path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostVdoDataClass> = object : Parcelable.Creator<PostVdoDataClass>{
            override fun createFromParcel(source: Parcel): PostVdoDataClass = PostVdoDataClass(source)
            override fun newArray(size: Int): Array<PostVdoDataClass?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one image or video record of a post and flattens it into an Android Parcel so it can pass
 * between components. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class PostImgDataClass(
    var post_img_id: Int,

    var post_id: Int,

    var post_img_path: String?,

    var post_img_original_path: String?,

    var post_img_order: Int,

    var post_img_create_date: String?,

    var post_img_thumb_path: String?,
    var post_img_hd_path: String?,
    var post_img_thumb_wm_path: String?,
    var post_img_hd_wm_path: String?,
    var is_vdo: Boolean = false
) : Parcelable {

    /**
     * Reads the ints and strings in write order, and the nullable strings may come back null. The
     * last int turns back into is_vdo, where any nonzero value means true.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(post_img_id)
        dest.writeInt(post_id)
        dest.writeString(post_img_path)
        dest.writeString(post_img_original_path)
        dest.writeInt(post_img_order)
        dest.writeString(post_img_create_date)
        dest.writeString(post_img_thumb_path)
        dest.writeString(post_img_hd_path)
        dest.writeString(post_img_thumb_wm_path)
        dest.writeString(post_img_hd_wm_path)
        // The boolean is stored as an int, 1 for true and 0 for false, which the Parcel
        // constructor decodes with != 0.
        dest.writeInt(if (is_vdo) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostImgDataClass> = object : Parcelable.Creator<PostImgDataClass> {
            override fun createFromParcel(source: Parcel): PostImgDataClass = PostImgDataClass(source)
            override fun newArray(size: Int): Array<PostImgDataClass?> = arrayOfNulls(size)
        }
    }
}

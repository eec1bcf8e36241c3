/*
 * Wraps a single nullable tag text and carries it through a Parcel, where the constructor reads
 * back the one string that writeToParcel writes.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class PostTagDataClass(
    var post_tag_detail: String?
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(post_tag_detail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostTagDataClass> = object : Parcelable.Creator<PostTagDataClass> {
            // CREATOR is the static field Android looks up to rebuild instances from a Parcel.
            override fun createFromParcel(source: Parcel): PostTagDataClass = PostTagDataClass(source)
            override fun newArray(size: Int): Array<PostTagDataClass?> = arrayOfNulls(size)
        }
    }
}

/*
 * Carries a post header and detail text through a Parcel, writing and reading the two strings in
 * the same order.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class PostTransDataClass(
    var post_header: String,
    var post_detail: String
) : Parcelable {

    /**
     * Both strings are asserted non-null here, so a parcel holding null in either slot throws when
     * read.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(post_header)
        dest.writeString(post_detail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostTransDataClass> = object : Parcelable.Creator<PostTransDataClass> {
            override fun createFromParcel(source: Parcel): PostTransDataClass = PostTransDataClass(source)
            override fun newArray(size: Int): Array<PostTransDataClass?> = arrayOfNulls(size)
        }
    }
}

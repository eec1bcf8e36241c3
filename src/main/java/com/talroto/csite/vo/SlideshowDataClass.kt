/*
 * Holds one slideshow item's texts, image path, link and optional order, and serializes it through
 * Parcel so it can travel between Android components. writeToParcel and createFromParcel must keep
 * the same field order.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class SlideshowDataClass(
    var slideshow_headline: String?,
    var slideshow_short_detail: String?,
    var slideshow_detail: String?,
    var slideshow_img_path: String?,
    var slideshow_url: String?,
    var slideshow_order: Int?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slideshow_headline)
        parcel.writeString(slideshow_short_detail)
        parcel.writeString(slideshow_detail)
        parcel.writeString(slideshow_img_path)
        parcel.writeString(slideshow_url)
        // The order is nullable but writeInt takes only an Int, so a 0/1 flag goes before it. A
        // null order writes just 0, and an order of 3 writes 1 then 3.
        if(slideshow_order == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(slideshow_order!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlideshowDataClass> {
        override fun createFromParcel(parcel: Parcel): SlideshowDataClass {
            return SlideshowDataClass(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SlideshowDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Makes a template record, with optional lists of scenes and sounds, able to pass through an
 * Android Parcel. writeToParcel writes the fields in a fixed order. The Parcel constructor,
 * reached through the CREATOR companion, reads them back in that same order, so the two must
 * always change together. Each list is stored inline by handing the same parcel to each element's
 * own writer and CREATOR in turn.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class AutoVideoDataClass(
        var template_id: Int,
        var template_name: String?,
        var template_detail: String?,
        var scenes: List<ScenesDataClass>?,
        var sounds: List<SoundsDataClass>?
) : Parcelable{
    /**
     * Reads in the exact order used for writing. Each element's CREATOR takes its own data from
     * the shared parcel position, so the sounds marker is reached only after every scene item has
     * been read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            // a leading 0 marks a null list; otherwise the count and items follow
            if (parcel.readInt() == 0) null else ArrayList<ScenesDataClass>().apply {
                parcel.readInt().let { count ->
                    for (idx in 0 until count) {
                        add(ScenesDataClass.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<SoundsDataClass>().apply {
                parcel.readInt().let { count ->
                    for (idx in 0 until count) {
                        add(SoundsDataClass.CREATOR.createFromParcel(parcel))
                    }
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(template_id)
        parcel.writeString(template_name)
        parcel.writeString(template_detail)
        if (scenes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two scenes write 1, then 2, then both items; a null sounds list then adds
            // only 0. An empty list writes 1 then 0, so it stays distinct from null.
            parcel.writeInt(scenes!!.size)
            scenes!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (sounds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sounds!!.size)
            sounds!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Parcel can rebuild instances; newArray returns an array of the given size
     * filled with nulls.
     */
    companion object CREATOR: Parcelable.Creator<AutoVideoDataClass> {
        override fun createFromParcel(parcel: Parcel): AutoVideoDataClass {
            return AutoVideoDataClass(parcel)
        }

        override fun newArray(size: Int): Array<AutoVideoDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

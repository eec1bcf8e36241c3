/*
 * Holds a value string and a type string plus optional trim start, trim end and duration integers,
 * and serializes them to and from an Android Parcel. writeToParcel emits the two strings, then a
 * presence flag for each optional field. Creator reads the same sequence back and leaves a field
 * null when its flag is 0.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class AreaDataClass (
        var value:String, var type:String, var trim_start:Int?, var trim_end:Int?, var duration:Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(type)
        // each nullable value is preceded by a 0/1 flag telling whether it is present
        if(trim_start == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(trim_start!!)
        }
        if(trim_end == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(trim_end!!)
        }
        if(duration == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(duration!!)
        }

    }

    class Creator : Parcelable.Creator<AreaDataClass> {
        override fun createFromParcel(parcel: Parcel): AreaDataClass {
            val value = parcel.readString()
            val type = parcel.readString()
            var trim_start:Int? = null
            var trim_end:Int? = null
            var duration:Int? = null
            // Any non-zero flag means present. For example, flags 1, 0, 1 with ints 5 and 30 yield
            // trim_start 5, trim_end null and duration 30.
            if(parcel.readInt() != 0){
                trim_start = parcel.readInt()
            }
            if(parcel.readInt() != 0){
                trim_end = parcel.readInt()
            }
            if(parcel.readInt() != 0){
                duration = parcel.readInt()
            }
            return AreaDataClass(value!!,type!!,trim_start,trim_end,duration)
        }

        /**
         * Returns an array of the requested length with every slot null, for Android's Parcelable
         * array handling.
         */
        override fun newArray(size: Int): Array<AreaDataClass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaDataClass> = Creator()
    }
}

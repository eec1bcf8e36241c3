/*
 * Holds one template's ids, texts and type, and moves them across an Android Parcel. writeToParcel
 * writes the fields in a fixed order, putting a 0 or 1 flag before each nullable Int.
 * CREATOR.createFromParcel reads the same sequence back, so both methods must keep the same field
 * order and flag scheme.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

data class TemplateItemListDataClass(
    var template_id: Int?,
    var template_name: String?,
    var template_detail: String?,
    var template_date: String?,
    var template_type: Int?,
    var template_preview: String?,
    var template_thumbnail: String?
) : Parcelable{
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // Flag 0 marks null with no value following; template_id 5 writes 1, then 5.
        if(template_id == null){
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            dest.writeInt(this.template_id!!)
        }

        dest.writeString(this.template_name)
        dest.writeString(this.template_detail)
        dest.writeString(this.template_date)
        if(template_type == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.template_type!!)
        }
        dest.writeString(this.template_preview)
        dest.writeString(this.template_thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<TemplateItemListDataClass> {
        override fun createFromParcel(source: Parcel?): TemplateItemListDataClass {
            // Constructor arguments are evaluated in order, mirroring the write order; each flag
            // read decides whether another Int is consumed.
            val tildc = TemplateItemListDataClass(
                if(source!!.readInt()==0){
                    null
                } else {
                    source!!.readInt()
                },
                source!!.readString(),
                source!!.readString(),
                source!!.readString(),
                if(source!!.readInt()==0){
                    null
                } else {
                    source!!.readInt()
                },
                source!!.readString(),
                source!!.readString()
            )

            return tildc
        }

        override fun newArray(size: Int): Array<TemplateItemListDataClass?> {
            // The Parcelable framework uses this to allocate a null-filled array of the requested
            // size.
            return arrayOfNulls(size)
        }

    }
}

/*
 * Bundles the details of one file: an optional id, the File object, a path string, a content Uri,
 * an upload flag, a reference index and a real path string. writeToParcel and the Parcel
 * constructor share a fixed seven-field layout that must stay in step.
 */
package com.talroto.csite.vo

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

class FileUploadClass (var file_id : Int?,var file_data : File?,var file_path : String?,var file_uri : Uri?,var is_upload:Boolean =false,var ref_idx:Int = 0,var file_real_path : String ="") : Parcelable{
    constructor(parcel: Parcel) : this(
            // presence flag followed by the id when present
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readSerializable() as File?,
            parcel.readString(),
            parcel.readParcelable(FileUploadClass::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Copying to a local val lets the null check smart-cast the mutable property.
        val id = file_id
        // Example: id 7 is written as 1 then 7, while a null id is written as a single 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The File goes through Java serialization, so the reader casts readSerializable back to
        // File?, and a null File comes back as null.
        parcel.writeSerializable(file_data)
        parcel.writeString(file_path)
        // The Uri is nested as its own Parcelable and is read back with this class's class loader.
        parcel.writeParcelable(file_uri, flags)
        parcel.writeInt(if(is_upload)1 else 0)
        parcel.writeInt(ref_idx)
        // file_real_path is non-null, so the reader's !! holds for parcels written here.
        parcel.writeString(file_real_path)

    }

    companion object CREATOR : Parcelable.Creator<FileUploadClass> {
        override fun createFromParcel(parcel: Parcel): FileUploadClass {
            return FileUploadClass(parcel)
        }

        override fun newArray(size: Int): Array<FileUploadClass?> {
            return arrayOfNulls(size)
        }
    }
}

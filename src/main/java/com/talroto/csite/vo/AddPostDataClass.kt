/*
 * Holds a post being composed (ids, header and detail text, coordinates, publish and anonymous
 * flags, tag, image and video lists, a draft date string and a position) and flattens it into an
 * Android Parcel. writeToParcel and Creator.createFromParcel must stay mirror images. Each field
 * is written and read back in one fixed order, and each object list is preceded by its element
 * count. The companion CREATOR is what Android's Parcel machinery uses to rebuild instances.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

class AddPostDataClass (
        var post_id:Int, var post_by:Int, var post_category_id:Int,
        var post_header:String, var post_detail:String,
        var post_latitude:Double, var post_longitude:Double,
        var post_publish:Int, var post_anonymous:Int,
        var tag:List<PostTagDataClass>, var str_tag_list:ArrayList<String>, var img:List<PostImgDataClass>, var vdo:List<PostVdoDataClass>  ,
        var draft_create_date_th:String = "",  var position:Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(post_id)
        dest.writeInt(post_by)
        dest.writeInt(post_category_id)
        dest.writeString(post_header)
        dest.writeString(post_detail)
        dest.writeDouble(post_latitude)
        dest.writeDouble(post_longitude)
        dest.writeInt(post_publish)
        dest.writeInt(post_anonymous)
        // The size is written first so the reader knows how many child records follow. Each child
        // serializes itself, so its reader must consume exactly what it wrote, or every field
        // after this one shifts.
        dest.writeInt(tag.size)
        for ( ptdc:PostTagDataClass in tag) ptdc.writeToParcel(dest, flags)
        // The string list records its own length, so no count is written here, unlike the object
        // lists around it.
        dest.writeStringList(str_tag_list)
        dest.writeInt(img.size)
        for (pidc:PostImgDataClass in img) pidc.writeToParcel(dest, flags)
        dest.writeInt(vdo.size)
        for ( pvdc:PostVdoDataClass in vdo) pvdc.writeToParcel(dest, flags)
        // The two defaulted constructor fields are parcelled as well, so values assigned to them
        // after construction survive the round trip.
        dest.writeString(draft_create_date_th)
        dest.writeInt(position)

    }

    class Creator : Parcelable.Creator<AddPostDataClass> {
        override fun createFromParcel(parcel: Parcel): AddPostDataClass {

            val p_id = parcel.readInt()
            val p_by = parcel.readInt()
            val p_cat_id = parcel.readInt()
            val p_h = parcel.readString()
            val p_d = parcel.readString()
            val lat = parcel.readDouble()
            val long = parcel.readDouble()
            val pb = parcel.readInt()
            val pa = parcel.readInt()
            // Reads follow the write order exactly. For example, a count of 2 here makes the loop
            // call PostTagDataClass.CREATOR twice before the string list is read.
            val list_tag_sz = parcel.readInt()
            val tag  = ArrayList<PostTagDataClass>(list_tag_sz)
            for( i in 0 until list_tag_sz )   tag.add(PostTagDataClass.CREATOR.createFromParcel(parcel))

            val str_tag = parcel.createStringArrayList()

            val list_img_sz = parcel.readInt()
            val img  = ArrayList<PostImgDataClass>(list_img_sz)
            for( i in 0 until list_img_sz )   img.add(PostImgDataClass.CREATOR.createFromParcel(parcel))

            val list_vdo_sz = parcel.readInt()
            val vdo  = ArrayList<PostVdoDataClass>(list_vdo_sz)
            for( i in 0 until list_vdo_sz )   vdo.add(PostVdoDataClass.CREATOR.createFromParcel(parcel))

            val draft_create = parcel.readString()
            val position = parcel.readInt()

            // Strings written from non-null properties read back non-null, so these !! asserts
            // fail only on a parcel not laid out by writeToParcel above.
            return AddPostDataClass(p_id,
                                    p_by,
                                    p_cat_id,
                                    p_h!!,
                                    p_d!!,
                                    lat,
                                    long,
                                    pb,
                                    pa,
                    tag,
                    str_tag!!,
                    img,
                    vdo,
                    draft_create!!,
                    position)

        }

        /**
         * Lets Android allocate a typed array of the given length, with every slot null until
         * filled.
         */
        override fun newArray(size: Int): Array<AddPostDataClass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddPostDataClass> = Creator()
    }
}

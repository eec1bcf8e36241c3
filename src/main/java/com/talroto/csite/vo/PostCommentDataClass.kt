/*
 * Bundles one post comment with its author's member profile fields and local UI state (edit flags,
 * attached file and Uri, list position) so it can travel between Android components as a
 * Parcelable. writeToParcel writes the fields in constructor order, and the private Parcel
 * constructor reads them back in that exact sequence. Adding, removing or reordering a field
 * therefore means changing both places together. CREATOR is what Android calls to rebuild
 * instances.
 */
package com.talroto.csite.vo

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * Only the trailing UI-state fields have defaults; position stays -1 when no list index is given.
 */
class PostCommentDataClass(var post_comment_id: Int,var post_comment_by: Int,var post_comment_post_id: Int,
                           var post_comment_text: String,var post_comment_edit_text: String?,var member_img_profile: String,
                           var post_comment_file_name: String,var post_comment_file_path: String,
                           var post_comment_file_original_path: String,var post_comment_file_type: String,
                           var post_comment_create_date: String,
                           var member_fullname: String,var member_displayname: String,var member_email: String,
                           var member_email_public: Int,var member_gender: Int,var member_gender_public: Int,
                           var member_birthday: String,var member_birthday_public: Int,var member_tel: String,
                           var member_tel_public: Int,var member_level: Int,var member_isuse: Int,var member_id: Int,var comment_file: File?,
                           var comment_file_uri: Uri?,var post_id: Int,var comment_id: Int,var isEdit:Boolean=false,var isShowEditTools: Boolean=false,
                           var isRemoveImageComment: Boolean=false,var position: Int = -1) : Parcelable {

    /**
     * Each read must match the type and slot of its write; for example, the fourth read is
     * post_comment_text, and swapping a readInt with a readString would misalign every later
     * field. Strings other than post_comment_edit_text are forced non-null with !!, so a null
     * written to any of them fails here.
     */
    private constructor(parcelIn: Parcel) : this(
        parcelIn.readInt(),parcelIn.readInt(),parcelIn.readInt(),
        parcelIn.readString()!!,parcelIn.readString(),parcelIn.readString()!!,parcelIn.readString()!!,
        parcelIn.readString()!!,parcelIn.readString()!!,parcelIn.readString()!!,parcelIn.readString()!!,
        parcelIn.readString()!!,parcelIn.readString()!!,parcelIn.readString()!!,parcelIn.readInt(),
        parcelIn.readInt(),parcelIn.readInt(),parcelIn.readString()!!,parcelIn.readInt(),parcelIn.readString()!!,
        parcelIn.readInt(),parcelIn.readInt(),parcelIn.readInt(),parcelIn.readInt(),parcelIn.readSerializable() as File?,
        parcelIn.readParcelable(PostCommentDataClass::class.java.classLoader),parcelIn.readInt(),parcelIn.readInt(),parcelIn.readInt() != 0,
        parcelIn.readInt() != 0,parcelIn.readInt() != 0,parcelIn.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(post_comment_id)
        dest.writeInt(post_comment_by)
        dest.writeInt(post_comment_post_id)
        dest.writeString(post_comment_text)
        // The one string allowed to be null; the constructor reads it back without !!.
        dest.writeString(post_comment_edit_text)
        dest.writeString(member_img_profile)
        dest.writeString(post_comment_file_name)

        dest.writeString(post_comment_file_path)
        dest.writeString(post_comment_file_original_path)
        dest.writeString(post_comment_file_type)
        dest.writeString(post_comment_create_date)
        dest.writeString(member_fullname)
        dest.writeString(member_displayname)
        dest.writeString(member_email)

        dest.writeInt(member_email_public)
        dest.writeInt(member_gender)
        dest.writeInt(member_gender_public)
        dest.writeString(member_birthday)
        dest.writeInt(member_birthday_public)
        dest.writeString(member_tel)

        dest.writeInt(member_tel_public)
        dest.writeInt(member_level)
        dest.writeInt(member_isuse)
        dest.writeInt(member_id)
        // The File goes through Java serialization and the Uri through its own Parcelable form;
        // either may be null.
        dest.writeSerializable(comment_file)
        dest.writeParcelable(comment_file_uri,flags)

        dest.writeInt(post_id)
        dest.writeInt(comment_id)
        // Booleans are stored as 1 or 0 and read back as != 0.
        dest.writeInt(if(isEdit) 1 else 0)
        dest.writeInt(if(isShowEditTools) 1 else 0)
        dest.writeInt(if(isRemoveImageComment) 1 else 0)
        dest.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostCommentDataClass> {
        override fun createFromParcel(parcel: Parcel): PostCommentDataClass {
            return PostCommentDataClass(parcel)
        }

        override fun newArray(size: Int): Array<PostCommentDataClass?> {
            return arrayOfNulls(size)
        }
    }

}

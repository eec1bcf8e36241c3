/*
 * Carries one post across Android Parcel boundaries, along with its author's member details,
 * images, videos, tags, comments, the viewer's flags and badges. writeToParcel writes every field
 * in a fixed order, and the private constructor, reached through CREATOR.createFromParcel, reads
 * them back in that same order. Nested lists go out as a count followed by each element's own
 * writeToParcel, and come back through that element type's CREATOR. Any field that is added,
 * removed or reordered must be changed in both methods together, or every later read shifts.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * is_selected and position have defaults (false and -1) so callers can leave them out, but they
 * are still written to and read from the parcel like every other field.
 */
class PostDataClass (var post_id: Int,
                      var post_by: Int,
                      var post_category_id: Int,
                      var post_header: String?,
                      var post_detail: String?,
                      var post_latitude: Double,
                      var post_longitude: Double,
                      var post_view_count: Int,
                      var post_like_count: Int,
                      var post_comment_count: Int,
                      var post_publish: Int,
                      var post_anonymous: Int,
                      var post_star_avg: Float,
                      var post_create_date: String,
                      var post_create_date_fm: String,
                      var post_last_edit_date: String,
                      var post_active_date: String,
                      var post_isuse: Int,
                      var member_fullname: String?,
                      var member_displayname: String?,
                      var member_email: String?,
                      var member_email_public: Int,
                      var member_gender: Int,
                      var member_gender_public: Int,
                      var member_birthday: String?,
                      var member_birthday_public: Int,
                      var member_tel: String?,
                      var member_tel_public: Int,
                      var member_level: Int,
                      var member_img_profile: String,
                      var member_isuse: Int,
                      var survey_id: Int?,
                      var img: List<PostImgDataClass>,
                      var vdo: List<PostVdoDataClass>,
                      var tag: List<PostTagDataClass>,
                      var tag_display: String,
                      var comment: List<PostCommentDataClass>,
                      var is_like: Boolean,
                      var is_bookmark: Boolean,
                      var is_member_follow: Boolean,
                      var is_member_block: Boolean,
                      var rating: Int,
                      var is_selected: Boolean = false,
                      var position: Int = -1,
                      var badge: List<MemberBadgeDataClass>
) :Parcelable{
    // Each argument consumes the next value from the parcel, so its order must match writeToParcel
    // exactly. The !! reads line up with the non-null String fields, which are always written
    // non-null. The survey id reads a flag first: 0 gives null, while 1 followed by 42 gives 42.
    // List(n) calls the element CREATOR n times in order, so a count of 0 yields an empty list and
    // reads nothing more.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),parcel.readString()!!,parcel.readInt(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
         List(parcel.readInt()) { PostImgDataClass.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { PostVdoDataClass.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { PostTagDataClass.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        List(parcel.readInt()) { PostCommentDataClass.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        List(parcel.readInt()) { MemberBadgeDataClass.CREATOR.createFromParcel(parcel) }
        ) {
    }

    // flags is passed unchanged to every nested element's writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(post_id)
        parcel.writeInt(post_by)
        parcel.writeInt(post_category_id)
        parcel.writeString(post_header)
        parcel.writeString(post_detail)
        parcel.writeDouble(post_latitude)
        parcel.writeDouble(post_longitude)
        parcel.writeInt(post_view_count)
        parcel.writeInt(post_like_count)
        parcel.writeInt(post_comment_count)
        parcel.writeInt(post_publish)
        parcel.writeInt(post_anonymous)
        parcel.writeFloat(post_star_avg)
        parcel.writeString(post_create_date)
        parcel.writeString(post_create_date_fm)
        parcel.writeString(post_last_edit_date)
        parcel.writeString(post_active_date)
        parcel.writeInt(post_isuse)
        parcel.writeString(member_fullname)

        parcel.writeString(member_displayname)
        parcel.writeString(member_email)
        parcel.writeInt(member_email_public)
        parcel.writeInt(member_gender)
        parcel.writeInt(member_gender_public)
        parcel.writeString(member_birthday)
        parcel.writeInt(member_birthday_public)
        parcel.writeString(member_tel)
        parcel.writeInt(member_tel_public)
        parcel.writeInt(member_level)
        parcel.writeString(member_img_profile)
        parcel.writeInt(member_isuse)
        // A null survey id is a single 0; otherwise a 1 followed by the id
        val surveyId = survey_id
        if (surveyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(surveyId)
        }
        // The size prefix tells the reader how many element records follow. For example, two
        // images write 2 and then two image records, before the video count begins.
        parcel.writeInt(img.size)
        for (item in img) item.writeToParcel(parcel, flags)
        parcel.writeInt(vdo.size)
        for (item in vdo) item.writeToParcel(parcel, flags)
        parcel.writeInt(tag.size)
        for (item in tag) item.writeToParcel(parcel, flags)
        parcel.writeString(tag_display)
        parcel.writeInt(comment.size)
        for (item in comment) item.writeToParcel(parcel, flags)
        // Booleans travel as 1 or 0. The constructor treats any nonzero int as true.
        parcel.writeInt(if (is_like) 1 else 0)
        parcel.writeInt(if (is_bookmark) 1 else 0)
        parcel.writeInt(if (is_member_follow) 1 else 0)
        parcel.writeInt(if (is_member_block) 1 else 0)
        parcel.writeInt(rating)
        parcel.writeInt(if (is_selected) 1 else 0)
        parcel.writeInt(position)
        parcel.writeInt(badge.size)
        for (item in badge) item.writeToParcel(parcel, flags)
    }

    // Returning 0 declares no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Parcelable requires the creator to be exposed under the name CREATOR, which the companion
    // object's name provides.
    companion object CREATOR : Parcelable.Creator<PostDataClass> {
        override fun createFromParcel(parcel: Parcel): PostDataClass {
            return PostDataClass(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PostDataClass?> {
            return arrayOfNulls(size)
        }
    }


}

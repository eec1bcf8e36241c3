/*
 * Carries a member's profile, privacy flags, notification settings, location and three lists as
 * one object that Android can pass between components through a Parcel. writeToParcel flattens
 * every field in a fixed order, and CREATOR.createFromParcel reads them back in that same order.
 * The two methods share an implicit layout with no field names or tags. Each list is stored as a
 * count followed by its items, and badges use MemberBadgeDataClass's own parcel methods. Any field
 * that is added, removed or reordered must be changed in both methods and in the constructor call
 * together.
 */
package com.talroto.csite.vo

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.util.ArrayList

/**
 * Every property is mutable and non-null. The order of the constructor parameters is the order in
 * which createFromParcel passes its locals back in.
 */
class MemberDataClass(
    var member_id: Int,
    var member_fullname: String,
    var member_displayname: String,
    var member_password: String,
    var member_email: String,
    var member_email_public: Int,
    var member_gender: Int,
    var member_gender_public: Int,
    var member_id_card: String,
    var member_birthday: String,
    var member_birthday_public: Int,
    var member_tel: String,
    var member_tel_public: Int,
    var member_img_profile: String,
    var member_facebook_email: String,
    var member_facebook_id: String,
    var member_facebook_token: String,
    var member_fcm_token: String,
    var member_latitude: Double,
    var member_longitude: Double,
    var member_comment_notification: Int,
    var member_like_notification: Int,
    var member_nearby_notification: Int,
    var member_nearby_radius: Int,
    var member_home_notification: Int,
    var member_home_province_id: Int,
    var member_home_amphur_id: Int,
    var member_home_tambol_id: Int,
    var member_home_latitude: Double,
    var member_home_longitude: Double,
    var member_home_radius: Int,
    var member_activate: Int,
    var member_activate_image: String,
    var member_activate_date: String,
    var member_last_active_date: String,
    var member_create_date: String,
    var member_score: Int,
    var member_isuse: Int,
    var image_profile: File,
    var nearby_notification: List<Int>,
    var home_notification: List<Int>,
    var member_id_follow: Int,
    var member_id_block: Int,
    var member_tel_register: String,
    var member_token: String,
    var badge: List<MemberBadgeDataClass>
) : Parcelable {
    // Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
    // lookup needs.
    companion object CREATOR : Parcelable.Creator<MemberDataClass> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): MemberDataClass {
            val memberId = parcel.readInt()
            // readString returns a nullable String, and !! throws NullPointerException if this
            // slot holds null. writeToParcel never writes a null here, because every String
            // property is non-null.
            val fullname = parcel.readString()!!
            val displayname = parcel.readString()!!
            val password = parcel.readString()!!
            val email = parcel.readString()!!
            val emailPublic = parcel.readInt()
            val gender = parcel.readInt()
            val genderPublic = parcel.readInt()
            val idCard = parcel.readString()!!
            val birthday = parcel.readString()!!
            val birthdayPublic = parcel.readInt()
            val tel = parcel.readString()!!
            val telPublic = parcel.readInt()
            val imgProfile = parcel.readString()!!
            val facebookEmail = parcel.readString()!!
            val facebookId = parcel.readString()!!
            val facebookToken = parcel.readString()!!
            val fcmToken = parcel.readString()!!
            // Doubles must be read with readDouble to match writeDouble. Reading one as an Int
            // would misalign every field after it.
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val commentNotification = parcel.readInt()
            val likeNotification = parcel.readInt()
            val nearbyNotification = parcel.readInt()
            val nearbyRadius = parcel.readInt()
            val homeNotification = parcel.readInt()
            val homeProvinceId = parcel.readInt()
            val homeAmphurId = parcel.readInt()
            val homeTambolId = parcel.readInt()
            val homeLatitude = parcel.readDouble()
            val homeLongitude = parcel.readDouble()
            val homeRadius = parcel.readInt()
            val activate = parcel.readInt()
            val activateImage = parcel.readString()!!
            val activateDate = parcel.readString()!!
            val lastActiveDate = parcel.readString()!!
            val createDate = parcel.readString()!!
            val score = parcel.readInt()
            val isuse = parcel.readInt()
            // Java serialization of a File restores only its path, not the file's contents. If
            // this slot holds null, the cast to File throws.
            val imageProfile = parcel.readSerializable() as File
            // For example, a list [3, 5] was written as 2, 3, 5, so nearbySize becomes 2 and the
            // loop reads 3 and then 5. A count of 0 gives an empty list. A negative count makes
            // the ArrayList constructor throw IllegalArgumentException before the loop starts.
            val nearbySize = parcel.readInt()
            val nearbyList = ArrayList<Int>(nearbySize)
            var i = 0
            while (i != nearbySize) {
                nearbyList.add(parcel.readInt())
                i++
            }
            // This list uses the same count-then-items layout and must be read only after the
            // nearby list, because writeToParcel writes it after that list.
            val homeSize = parcel.readInt()
            val homeList = ArrayList<Int>(homeSize)
            i = 0
            while (i != homeSize) {
                homeList.add(parcel.readInt())
                i++
            }
            val idFollow = parcel.readInt()
            val idBlock = parcel.readInt()
            val telRegister = parcel.readString()!!
            val token = parcel.readString()!!
            // No badge carries its own length. MemberBadgeDataClass.createFromParcel must
            // therefore consume exactly what its writeToParcel produced, or every later badge is
            // read from the wrong position.
            val badgeSize = parcel.readInt()
            val badgeList = ArrayList<MemberBadgeDataClass>(badgeSize)
            i = 0
            while (i != badgeSize) {
                badgeList.add(MemberBadgeDataClass.CREATOR.createFromParcel(parcel))
                i++
            }
            // The arguments are positional. Swapping two neighbours of the same type, such as
            // latitude and longitude, still compiles but silently swaps their values.
            return MemberDataClass(
                memberId, fullname, displayname, password, email, emailPublic, gender, genderPublic,
                idCard, birthday, birthdayPublic, tel, telPublic, imgProfile, facebookEmail, facebookId,
                facebookToken, fcmToken, latitude, longitude, commentNotification, likeNotification,
                nearbyNotification, nearbyRadius, homeNotification, homeProvinceId, homeAmphurId,
                homeTambolId, homeLatitude, homeLongitude, homeRadius, activate, activateImage,
                activateDate, lastActiveDate, createDate, score, isuse, imageProfile, nearbyList,
                homeList, idFollow, idBlock, telRegister, token, badgeList
            )
        }

        /**
         * Parcel calls this when it builds arrays of this type. The slots start as null and are
         * filled afterwards.
         */
        override fun newArray(size: Int): Array<MemberDataClass?> {
            return arrayOfNulls(size)
        }
    }

    // Returning 0 declares no special contents such as file descriptors. image_profile travels as
    // a serialized object, not as a descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The flags are passed unchanged to each badge's writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(member_id)
        parcel.writeString(member_fullname)
        parcel.writeString(member_displayname)
        parcel.writeString(member_password)
        parcel.writeString(member_email)
        parcel.writeInt(member_email_public)
        parcel.writeInt(member_gender)
        parcel.writeInt(member_gender_public)
        parcel.writeString(member_id_card)
        parcel.writeString(member_birthday)
        parcel.writeInt(member_birthday_public)
        parcel.writeString(member_tel)
        parcel.writeInt(member_tel_public)
        parcel.writeString(member_img_profile)
        parcel.writeString(member_facebook_email)
        parcel.writeString(member_facebook_id)
        parcel.writeString(member_facebook_token)
        parcel.writeString(member_fcm_token)
        parcel.writeDouble(member_latitude)
        parcel.writeDouble(member_longitude)
        parcel.writeInt(member_comment_notification)
        parcel.writeInt(member_like_notification)
        parcel.writeInt(member_nearby_notification)
        parcel.writeInt(member_nearby_radius)
        parcel.writeInt(member_home_notification)
        parcel.writeInt(member_home_province_id)
        parcel.writeInt(member_home_amphur_id)
        parcel.writeInt(member_home_tambol_id)
        parcel.writeDouble(member_home_latitude)
        parcel.writeDouble(member_home_longitude)
        parcel.writeInt(member_home_radius)
        parcel.writeInt(member_activate)
        parcel.writeString(member_activate_image)
        parcel.writeString(member_activate_date)
        parcel.writeString(member_last_active_date)
        parcel.writeString(member_create_date)
        parcel.writeInt(member_score)
        parcel.writeInt(member_isuse)
        // writeSerializable stores the File object, which is its path, so createFromParcel must
        // read it back with readSerializable.
        parcel.writeSerializable(image_profile)
        // The size is written before the items so the reader knows how many Ints follow. An empty
        // list writes only 0.
        parcel.writeInt(nearby_notification.size)
        for (item in nearby_notification) {
            parcel.writeInt(item)
        }
        parcel.writeInt(home_notification.size)
        for (item in home_notification) {
            parcel.writeInt(item)
        }
        parcel.writeInt(member_id_follow)
        parcel.writeInt(member_id_block)
        parcel.writeString(member_tel_register)
        parcel.writeString(member_token)
        // The badge count comes first, and then each badge writes its own fields inline into the
        // same parcel.
        parcel.writeInt(badge.size)
        for (item in badge) {
            item.writeToParcel(parcel, flags)
        }
    }

}

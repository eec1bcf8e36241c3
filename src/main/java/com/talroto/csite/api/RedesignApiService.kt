/*
 * Declares the Retrofit contract for the app's backend. Each method maps one POST endpoint to a
 * Call, and the body is parsed into ResponseObjDataClass or ResponseDataClass with the declared
 * item type. Retrofit builds the implementation from these annotations. Nothing is sent until a
 * caller invokes execute() or enqueue() on the returned Call, and a Call can run only once, so a
 * retry needs clone(). Most methods send form-encoded fields, while image uploads, file uploads
 * and comments send multipart parts the caller builds. Most methods carry member_id and
 * member_token together, so callers need both from the signed-in member.
 */
package com.talroto.csite.api

import com.talroto.csite.vo.AnnounceDataClass
import com.talroto.csite.vo.CategoryDataClass
import com.talroto.csite.vo.CategoryNotiDataClass
import com.talroto.csite.vo.CsiteExceptionDataClass
import com.talroto.csite.vo.DistrictDataClass
import com.talroto.csite.vo.FileResponseDataClass
import com.talroto.csite.vo.MFollowingDataClass
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.MemberFBDataClass
import com.talroto.csite.vo.MemberPointDataClass
import com.talroto.csite.vo.MemberTransferDataClass
import com.talroto.csite.vo.NotiDataClass
import com.talroto.csite.vo.OTPDataClass
import com.talroto.csite.vo.OthermenuDataClass
import com.talroto.csite.vo.PostCommentDataClass
import com.talroto.csite.vo.PostDataClass
import com.talroto.csite.vo.PostTransDataClass
import com.talroto.csite.vo.ProvinceDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import com.talroto.csite.vo.SlideshowDataClass
import com.talroto.csite.vo.SubDistrictDataClass

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RedesignApiService {

    /**
     * Fields are URL-encoded into the body in declaration order. All four are non-null Strings, so
     * a caller without an FCM token must still pass some string, for example an empty one, which
     * goes out as an empty field.
     */
    @FormUrlEncoded
    @POST("/member/member_login")
    fun login(
        @Field("member_email") member_email: String ,
        @Field("member_password") member_password: String,
        @Field("fcm_token") fcm_token: String,
        @Field("os") os: String
    ): Call<ResponseObjDataClass<MemberDataClass>>

    /**
     * Returns the list-style envelope, unlike most member calls here, which return
     * ResponseObjDataClass.
     */
    @FormUrlEncoded
    @POST("/member/member_getfollow")
    fun getMemberFollowList(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<MFollowingDataClass>>

    /**
     * Sends only member_id, with no member_token field.
     */
    @FormUrlEncoded
    @POST("/member/member_logout")
    fun memberLogout(
        @Field("member_id") member_id: Int
    ): Call<ResponseObjDataClass<MemberDataClass>>

    /**
     * Doubles are sent through toString(), so 13.75 goes out as "13.75", but 0.00001 goes out as
     * "1.0E-5", and the server receives exactly that text. The FCM token is sent here under
     * member_fcm_token, while login uses fcm_token.
     */
    @FormUrlEncoded
    @POST("/member/update_member_location")
    fun updateMemberLocation(
        @Field("member_id") member_id: Int,
        @Field("member_latitude") member_latitude: Double,
        @Field("member_longitude") member_longitude: Double,
        @Field("member_fcm_token") member_fcm_token: String,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<MemberDataClass>>

    /**
     * Sends only the member's id and token, with no filter field, as do getDistrictList and
     * getSubDistrictList.
     */
    @FormUrlEncoded
    @POST("/common/get_province")
    fun getProvinceList(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<ProvinceDataClass>>

    /**
     * Posts to get_amphur, while getSubDistrictList posts to get_district. The wire path, not the
     * method name, decides which list the server returns.
     */
    @FormUrlEncoded
    @POST("/common/get_amphur")
    fun getDistrictList(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<DistrictDataClass>>

    @FormUrlEncoded
    @POST("/common/get_district")
    fun getSubDistrictList(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<SubDistrictDataClass>>

    /**
     * Sends fifteen fields in one form. A List field becomes one key per element, and the brackets
     * are part of the key and get URL-encoded. For example, listOf(1, 3) for nearby_notification
     * yields nearby_notification%5B%5D=1&nearby_notification%5B%5D=3. An empty list adds no key at
     * all, so the server sees the field as absent rather than empty.
     */
    @FormUrlEncoded
    @POST("/member/update_member_notification")
    fun updateMemberNoti(
        @Field("member_id") member_id: Int,
        @Field("member_comment_notification") member_comment_notification: Int,
        @Field("member_like_notification") member_like_notification: Int,
        @Field("member_nearby_notification") member_nearby_notification: Int,
        @Field("member_home_notification") member_home_notification: Int,
        @Field("member_nearby_radius") member_nearby_radius: Int,
        @Field("member_home_radius") member_home_radius: Int,
        @Field("member_home_province_id") member_home_province_id: Int,
        @Field("member_home_amphur_id") member_home_amphur_id: Int,
        @Field("member_home_tambol_id") member_home_tambol_id: Int,
        @Field("member_home_latitude") member_home_latitude: Double,
        @Field("member_home_longitude") member_home_longitude: Double,
        @Field("nearby_notification[]") nearby_notification: List<Int>,
        @Field("home_notification[]") home_notification: List<Int>,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<MemberDataClass>>

    @FormUrlEncoded
    @POST("/member/get_member_notification")
    fun getMemberNotification(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<CategoryNotiDataClass>>

    /**
     * is_follow is an Int, not a Boolean, so the caller supplies the numeric code itself. The
     * member acting and the target go in separate fields, member_id and member_id_follow.
     */
    @FormUrlEncoded
    @POST("/member/member_follow")
    fun memberFollow(
        @Field("member_id") member_id: Int,
        @Field("member_id_follow") member_id_follow: Int,
        @Field("is_follow") is_follow: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<MemberDataClass>>

    /**
     * Takes only the email, so it needs no member_id or member_token from a signed-in session.
     */
    @FormUrlEncoded
    @POST("/member/forget_member_password")
    fun forgetMemberPassword(
        @Field("member_email") member_email: String
    ): Call<ResponseObjDataClass<MemberDataClass>>

    /**
     * Sends only member_id.
     */
    @FormUrlEncoded
    @POST("/member/get_member_token")
    fun getMemberToken(
        @Field("member_id") member_id: Int
    ): Call<ResponseObjDataClass<MemberDataClass>>

    @FormUrlEncoded
    @POST("/member/get_member_block")
    fun getMemberBlockList(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<MFollowingDataClass>>

    /**
     * Mirrors memberFollow in shape, with member_id_block as the target and the Int is_block as
     * the code.
     */
    @FormUrlEncoded
    @POST("/member/member_block")
    fun memberBlock(
        @Field("member_id") member_id: Int,
        @Field("member_id_block") member_id_block: Int,
        @Field("is_block") is_block: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<MemberDataClass>>

    @FormUrlEncoded
    @POST("/member/get_member_point")
    fun getMemberPoint(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<MemberPointDataClass>>

    /**
     * Parses its payload as a String, while unLinkFacebook parses a MemberDataClass. The two calls
     * need different handling of the response object.
     */
    @FormUrlEncoded
    @POST("/member/link_facebook")
    fun linkFacebook(
        @Field("member_id") member_id: Int,
        @Field("member_facebook_email") member_facebook_email: String,
        @Field("member_facebook_id") member_facebook_id: String,
        @Field("member_facebook_token") member_facebook_token: String,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<String>>

    @FormUrlEncoded
    @POST("/member/unlink_facebook")
    fun unLinkFacebook(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<MemberDataClass>>

    @FormUrlEncoded
    @POST("/member/get_member_info")
    fun getMemberInfo(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<MemberDataClass>>

    /**
     * is_mobile is a plain Int the caller chooses. It is sent alongside the usual id and token.
     */
    @FormUrlEncoded
    @POST("/member/delete_member_account")
    fun deleteMemberAccount(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String,
        @Field("is_mobile") is_mobile: Int
    ): Call<ResponseObjDataClass<MemberDataClass>>

    /**
     * All thirteen fields are non-null and sent on every call, so the caller must supply a value
     * for each. That includes member_birthday, which is already formatted as a String, and the Int
     * visibility flags. Unlike updateMemberPassword, this call returns the list-style envelope.
     */
    @FormUrlEncoded
    @POST("/member/update_member_profile")
    fun updateMemberProfile(
        @Field("member_id") member_id: Int,
        @Field("member_fullname") member_fullname: String,
        @Field("member_displayname") member_displayname: String,
        @Field("member_email_public") member_email_public: Int,
        @Field("member_gender") member_gender: Int,
        @Field("member_gender_public") member_gender_public: Int,
        @Field("member_id_card") member_id_card: String,
        @Field("member_birthday_public") member_birthday_public: Int,
        @Field("member_tel") member_tel: String,
        @Field("member_tel_public") member_tel_public: Int,
        @Field("member_email") member_email: String,
        @Field("member_birthday") member_birthday: String,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<MemberDataClass>>

    /**
     * The new password is sent as a form field in the body, URL-encoded like every other field.
     */
    @FormUrlEncoded
    @POST("/member/update_member_password")
    fun updateMemberPassword(
        @Field("member_id") member_id: Int,
        @Field("member_password") member_password: String,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<MemberDataClass>>

    /**
     * Sends no member_token. The exception and device texts are URL-encoded, so long stack traces
     * grow the request body further when encoded.
     */
    @FormUrlEncoded
    @POST("/csitelog/add_exception_log")
    fun addExceptionLog(
        @Field("member_id") member_id: Int,
        @Field("exception_text") exception_text: String,
        @Field("device_text") device_text: String
    ): Call<ResponseObjDataClass<CsiteExceptionDataClass>>

    @FormUrlEncoded
    @POST("/topic/get_topic_list_mb")
    fun getTopicList(
        @Field("q") q: String,
        @Field("category_id[]") category_id: List<Int>,
        @Field("page") page: Int,
        @Field("max_per_page") max_per_page: Int,
        @Field("datefrom") datefrom: String,
        @Field("dateto") dateto: String,
        @Field("sorttype") sorttype: String,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("lastID") lastID: Int,
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<PostDataClass>>

    /**
     * Same twelve fields, types and order as getTopicList. Only the path differs, so a change to
     * one form usually needs the same change here.
     */
    @FormUrlEncoded
    @POST("/topic/get_topic_list_explore")
    fun getTopicListExplore(
        @Field("q") q: String,
        @Field("category_id[]") category_id: List<Int>,
        @Field("page") page: Int,
        @Field("max_per_page") max_per_page: Int,
        @Field("datefrom") datefrom: String,
        @Field("dateto") dateto: String,
        @Field("sorttype") sorttype: String,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("lastID") lastID: Int,
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<PostDataClass>>

    /**
     * Paginated by page and max_per_page, and posts to get_topicview_list.
     */
    @FormUrlEncoded
    @POST("/topic/get_topicview_list")
    fun getHistorylist(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String,
        @Field("page") page: Int,
        @Field("max_per_page") max_per_page: Int
    ): Call<ResponseDataClass<PostDataClass>>

    /**
     * Sends post_by in addition to member_id, so the member whose topics are listed is given
     * separately from the member making the call.
     */
    @FormUrlEncoded
    @POST("/topic/get_mytopic_list")
    fun getMyTopiclist(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String,
        @Field("post_by") post_by: Int,
        @Field("page") page: Int,
        @Field("max_per_page") max_per_page: Int
    ): Call<ResponseDataClass<PostDataClass>>

    /**
     * Takes the same fields as getMyTopiclist in a different order. The order changes only the
     * sequence in the body, not the meaning.
     */
    @FormUrlEncoded
    @POST("/topic/get_usertopic_list")
    fun getUserTopicList(
        @Field("post_by") post_by: Int,
        @Field("page") page: Int,
        @Field("max_per_page") max_per_page: Int,
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<PostDataClass>>

    /**
     * Posts to get_followtopic_list, whatever the method name says.
     */
    @FormUrlEncoded
    @POST("/topic/get_followtopic_list")
    fun getBookmarkList(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String,
        @Field("page") page: Int,
        @Field("max_per_page") max_per_page: Int
    ): Call<ResponseDataClass<PostDataClass>>

    /**
     * Returns the list-style envelope typed with PostDataClass, so callers parse it with the same
     * types as the topic lists.
     */
    @FormUrlEncoded
    @POST("/topic/clear_history")
    fun clearHistory(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<PostDataClass>>

    /**
     * is_like is an Int code chosen by the caller, and the result comes back as one PostDataClass.
     */
    @FormUrlEncoded
    @POST("/topic/topic_like")
    fun likePost(
        @Field("member_id") member_id: Int,
        @Field("post_id") post_id: Int,
        @Field("is_like") is_like: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<PostDataClass>>

    /**
     * The MultipartBody.Part carries no name in its annotation, as Retrofit requires. Its
     * form-data name and filename come from how the caller builds it, for example with
     * MultipartBody.Part.createFormData. member_id is a RequestBody, so the caller converts the
     * Int to text, such as "42", before the call.
     */
    @Multipart
    @POST("/member/update_member_img_profile")
    fun uploadImageProfile(
        @Part file: MultipartBody.Part,
        @Part("member_id") member_id: RequestBody,
        @Part("member_token") member_token: RequestBody
    ): Call<ResponseObjDataClass<String>>

    /**
     * All nine fields are non-null Strings. A registration without Facebook still has to pass
     * strings for the three Facebook fields, and those go out as sent.
     */
    @FormUrlEncoded
    @POST("/member/addmember")
    fun register(
        @Field("member_email") member_email: String,
        @Field("member_password") member_password: String,
        @Field("member_fullname") member_fullname: String,
        @Field("member_displayname") member_displayname: String,
        @Field("member_tel_register") member_tel_register: String,
        @Field("member_facebook_id") member_facebook_id: String,
        @Field("member_facebook_email") member_facebook_email: String,
        @Field("member_facebook_token") member_facebook_token: String,
        @Field("member_register_device") member_register_device: String
    ): Call<ResponseObjDataClass<MemberDataClass>>

    /**
     * Parses into MemberFBDataClass rather than MemberDataClass, which login uses.
     */
    @FormUrlEncoded
    @POST("/member/member_fblogin")
    fun facebookLogin(
        @Field("member_facebook_id") member_facebook_id: String,
        @Field("member_facebook_email") member_facebook_email: String,
        @Field("member_facebook_token") member_facebook_token: String
    ): Call<ResponseObjDataClass<MemberFBDataClass>>

    @FormUrlEncoded
    @POST("/common/get_announce")
    fun getAnnounce(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<AnnounceDataClass>>

    /**
     * Sends both token and member_token as two separate fields, so callers must fill each.
     */
    @FormUrlEncoded
    @POST("/alert/get_alert")
    fun getNotiList(
        @Field("member_id") member_id: Int,
        @Field("token") token: String,
        @Field("type") type: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<NotiDataClass>>

    /**
     * The Kotlin parameter named type is sent under the key member_alert_id. It identifies which
     * alert to clear, not a kind of alert.
     */
    @FormUrlEncoded
    @POST("/alert/clear_alert_by_id")
    fun removeNotiByID(
        @Field("member_id") member_id: Int,
        @Field("token") token: String,
        @Field("member_alert_id") type: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<NotiDataClass>>

    /**
     * Sends the same id and tokens as getNotiList but no type or alert id.
     */
    @FormUrlEncoded
    @POST("/alert/clear_alert")
    fun removeAllNoti(
        @Field("member_id") member_id: Int,
        @Field("token") token: String,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<NotiDataClass>>

    /**
     * Same fields and envelope as getCategoryList. Only the path differs.
     */
    @FormUrlEncoded
    @POST("/topic/get_default_category")
    fun getDefaultCategoryList(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<CategoryDataClass>>

    @FormUrlEncoded
    @POST("/topic/get_category")
    fun getCategoryList(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<CategoryDataClass>>

    /**
     * Sends only member_id, with no token.
     */
    @FormUrlEncoded
    @POST("/transfercoin/get_member_by_id")
    fun getMemberDataForTransfer(
        @Field("member_id") member_id: Int
    ): Call<ResponseObjDataClass<MemberTransferDataClass>>

    /**
     * The language codes and post id are sent as given, with no member id or token.
     */
    @FormUrlEncoded
    @POST("/translatepost/get_post_translate")
    fun getTransPost(
        @Field("lang_source") lang_source: String,
        @Field("lang_target") lang_target: String,
        @Field("post_id") post_id: Int
    ): Call<ResponseObjDataClass<PostTransDataClass>>

    /**
     * The annotation order is reversed compared with most methods, which Retrofit ignores. This
     * call uploads no files: media appear only as path strings. Empty lists drop their keys, so
     * post_img_del_req = emptyList() sends nothing, while listOf(5) sends
     * post_img_del_req%5B%5D=5.
     */
    @POST("/topic/add_topic_mb")
    @FormUrlEncoded
    fun addPost(
        @Field("member_id") member_id: Int,
        @Field("post_id") post_id: Int,
        @Field("member_token") member_token: String,
        @Field("post_category_id") post_category_id: Int,
        @Field("post_header") post_header: String,
        @Field("post_detail") post_detail: String,
        @Field("post_latitude") post_latitude: Double,
        @Field("post_longitude") post_longitude: Double,
        @Field("post_publish") post_publish: Int,
        @Field("post_anonymous") post_anonymous: Int,
        @Field("post_tag[]") post_tag: List<String>,
        @Field("post_vdo_real_path") post_vdo_real_path: String,
        @Field("post_img_real_path[]") post_img_real_path: List<String>,
        @Field("post_vdo_del_req") post_vdo_del_req: Int,
        @Field("post_img_del_req[]") post_img_del_req: List<Int>,
        @Field("is_auto_video") is_auto_video: Int
    ): Call<ResponseDataClass<PostDataClass>>

    /**
     * file, file_type and file_dir are nullable, and Retrofit skips a null part. A call with only
     * member_id and member_token still sends a valid multipart body. Each RequestBody's media type
     * becomes that part's Content-Type.
     */
    @Multipart
    @POST("/topic/uploadFile")
    fun uploadFile(
        @Part file: MultipartBody.Part?,
        @Part("file_type") fileType: RequestBody?,
        @Part("file_dir") file_dir: RequestBody?,
        @Part("member_id") member_id: RequestBody,
        @Part("member_token") member_token: RequestBody
    ): Call<ResponseDataClass<FileResponseDataClass>>

    /**
     * Returns a single PostDataClass through the object envelope, unlike the topic list calls.
     */
    @FormUrlEncoded
    @POST("/topic/get_topic_by_id")
    fun getTopicById(
        @Field("member_id") member_id: Int,
        @Field("post_id") post_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<PostDataClass>>

    /**
     * Returns the list-style envelope of PostCommentDataClass for one post_id.
     */
    @FormUrlEncoded
    @POST("/topic/get_comment_list_by_postid")
    fun getCommentList(
        @Field("member_id") member_id: Int,
        @Field("post_id") post_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<PostCommentDataClass>>

    /**
     * Text fields are RequestBody parts, so the caller builds each one. A null file is skipped,
     * which allows a comment with text only.
     */
    @Multipart
    @POST("/topic/add_comment")
    fun addComment(
        @Part("member_id") member_id: RequestBody,
        @Part("post_id") post_id: RequestBody,
        @Part("post_comment_text") post_comment_text: RequestBody,
        @Part("member_token") member_token: RequestBody,
        @Part file: MultipartBody.Part?
    ): Call<ResponseObjDataClass<PostCommentDataClass>>

    /**
     * Sends only member_id and post_id, with no member_token.
     */
    @FormUrlEncoded
    @POST("/topic/add_point_share_post")
    fun addPointSharePost(
        @Field("member_id") member_id: Int,
        @Field("post_id") post_id: Int
    ): Call<ResponseObjDataClass<MemberDataClass>>

    /**
     * post_comment_file_path is non-null and always sent, even when file is null. The caller
     * therefore passes the existing path, or some string, alongside any optional new file.
     */
    @Multipart
    @POST("/topic/edit_comment")
    fun editComment(
        @Part("member_id") member_id: RequestBody,
        @Part("post_id") post_id: RequestBody,
        @Part("post_comment_id") post_comment_id: RequestBody,
        @Part("post_comment_text") post_comment_text: RequestBody,
        @Part("post_comment_file_path") post_comment_file_path: RequestBody,
        @Part("member_token") member_token: RequestBody,
        @Part file: MultipartBody.Part?
    ): Call<ResponseObjDataClass<PostCommentDataClass>>

    /**
     * The post id goes out under post_comment_post_id rather than post_id.
     */
    @FormUrlEncoded
    @POST("/topic/delete_comment")
    fun deletedComment(
        @Field("post_comment_id") post_comment_id: Int,
        @Field("member_id") member_id: Int,
        @Field("post_comment_post_id") post_comment_post_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<PostCommentDataClass>>

    /**
     * The Kotlin parameter is_like is sent under the key is_bookmark.
     */
    @FormUrlEncoded
    @POST("/topic/topic_bookmark")
    fun bookmarkPost(
        @Field("member_id") member_id: Int,
        @Field("post_id") post_id: Int,
        @Field("is_bookmark") is_like: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<PostDataClass>>

    @FormUrlEncoded
    @POST("/topic/delete_topic")
    fun deletePost(
        @Field("member_id") member_id: Int,
        @Field("post_id") post_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<PostDataClass>>

    /**
     * point is an Int, so the amount is whole units only. post_id is required even though the
     * method name refers only to a transfer.
     */
    @FormUrlEncoded
    @POST("/transfercoin/add_transfercoin")
    fun savetransferCoin(
        @Field("member_id") member_id: Int,
        @Field("receive_member_id") receive_member_id: Int,
        @Field("point") point: Int,
        @Field("post_id") post_id: Int
    ): Call<ResponseObjDataClass<MemberTransferDataClass>>

    /**
     * Parses the payload as a Boolean and sends no member_id.
     */
    @FormUrlEncoded
    @POST("/surveyanswer/is_survey_ans_onamp")
    fun isSurveyOnMap(
        @Field("survey_id") survey_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<Boolean>>

    /**
     * Returns a String payload.
     */
    @FormUrlEncoded
    @POST("/surveyanswer/update_survey_token")
    fun updateSurveyToken(
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<String>>

    /**
     * Takes the same fields as isSurveyOnMap plus member_id, and also returns a Boolean.
     */
    @FormUrlEncoded
    @POST("/surveyanswer/is_survey_ans_onans")
    fun isSurveyansOnAns(
        @Field("survey_id") survey_id: Int,
        @Field("member_id") member_id: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseObjDataClass<Boolean>>

    /**
     * username and mobile are non-null, so both keys are always sent. An empty string goes out as
     * an empty value, not as a missing field.
     */
    @FormUrlEncoded
    @POST("/transfercoin/get_member_for_transfer")
    fun getMemberTransferList(
        @Field("member_id") member_id: Int,
        @Field("username") username: String,
        @Field("mobile") mobile: String
    ): Call<ResponseDataClass<MemberTransferDataClass>>

    /**
     * The parameter named type is sent under menu_type, while getSlideshowList sends its own under
     * type.
     */
    @FormUrlEncoded
    @POST("/pagemanage/get_other_menu")
    fun getOthermenuList(
        @Field("member_id") member_id: Int,
        @Field("menu_type") type: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<OthermenuDataClass>>

    @FormUrlEncoded
    @POST("/pagemanage/get_slideshow_list_by_type")
    fun getSlideshowList(
        @Field("member_id") member_id: Int,
        @Field("type") type: Int,
        @Field("member_token") member_token: String
    ): Call<ResponseDataClass<SlideshowDataClass>>

    /**
     * The parameter named request_cnt carries the passcode and is sent as otp_passcode. It is a
     * String here, while requestOTP's request_cnt is an Int. is_regis is sent as an Int.
     */
    @POST("/member/validate_otp_passcode")
    @FormUrlEncoded
    fun validateOTP(
        @Field("member_tel_register") member_tel_register: String ,
        @Field("otp_ref") otp_ref: String,
        @Field("otp_passcode") request_cnt: String,
        @Field("is_regis") is_regis: Int
    ): Call<ResponseObjDataClass<MemberDataClass>>

    /**
     * request_cnt and is_regis are Ints the caller supplies. The result is parsed as OTPDataClass.
     */
    @POST("/member/request_otp")
    @FormUrlEncoded
    fun requestOTP(
        @Field("member_tel_register") member_tel_register: String ,
        @Field("request_cnt") request_cnt: Int,
        @Field("is_regis") is_regis: Int
    ): Call<ResponseObjDataClass<OTPDataClass>>

}

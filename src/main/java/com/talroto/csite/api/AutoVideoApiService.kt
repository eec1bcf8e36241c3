/*
 * Declares the Retrofit endpoints for templates, saved videos, rendering and file upload. Each
 * method only builds a Call that the caller must execute or enqueue, and each response is decoded
 * into a ResponseDataClass wrapping an endpoint-specific payload. Every endpoint sends member_id
 * and member_token, as form fields or, for uploadFile, as multipart parts. Paths start with a
 * slash, so they resolve against the host root and any path segment in the base URL is dropped.
 */
package com.talroto.csite.api

import com.talroto.csite.vo.AutoVideoInitClass
import com.talroto.csite.vo.FileResponseDataClass
import com.talroto.csite.vo.MyVideoInitClass
import com.talroto.csite.vo.MyVideoItemListDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.TemplateItemListDataClass
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AutoVideoApiService {

    /**
     * Form-encoded Int fields are sent as decimal text, so a template_type of 2 goes out as
     * template_type=2.
     */
    @FormUrlEncoded
    @POST("/template/get_template_list")
    fun getTemplateList(
        @Field("member_id") member_id: Int,
        @Field("member_token") token: String,
        @Field("template_type") template_type:Int
    ): Call<ResponseDataClass<TemplateItemListDataClass>>

    @FormUrlEncoded
    @POST("/template/get_template_detail")
    fun getTemplateByID(
        @Field("member_id") member_id: Int,
        @Field("member_token") token: String,
        @Field("template_id") id:Int
    ): Call<ResponseDataClass<AutoVideoInitClass>>

    @FormUrlEncoded
    @POST("/template/get_mytemplate_detail")
    fun getMyVideoByID(
        @Field("member_id") member_id: Int,
        @Field("member_token") token: String,
        @Field("my_video_id") id:Int
    ): Call<ResponseDataClass<MyVideoInitClass>>

    @FormUrlEncoded
    @POST("/template/get_mytemplate_list")
    fun getMyVideoList(
        @Field("member_id") member_id: Int,
        @Field("member_token") token: String
    ): Call<ResponseDataClass<MyVideoItemListDataClass>>

    /**
     * page and max_per_page are passed through unchanged, and nothing here sets a range or default
     * for them.
     */
    @FormUrlEncoded
    @POST("/template/get_video_list")
    fun getVideoList(
        @Field("member_id") member_id: Int,
        @Field("member_token") token: String,
        @Field("page") page:Int,
        @Field("max_per_page") max_per_page:Int
    ): Call<ResponseDataClass<MyVideoItemListDataClass>>

    /**
     * Rendering is keyed by my_video_id alone, and its response uses the same list payload type as
     * the video listings.
     */
    @FormUrlEncoded
    @POST("/render/render720")
    fun render720(
        @Field("member_id") member_id: Int,
        @Field("member_token") token: String,
        @Field("my_video_id") id:Int
    ): Call<ResponseDataClass<MyVideoItemListDataClass>>

    /**
     * videoObject is a single string field, so the caller must serialize the video object before
     * passing it in.
     */
    @FormUrlEncoded
    @POST("/render/save_my_video")
    fun saveVideo(
        @Field("member_id") member_id: Int,
        @Field("member_token") token: String,
        @Field("videoObject") obj:String,
        @Field("my_video_name") my_video_name:String,
        @Field("my_video_detail") my_video_detail:String,
        @Field("quality") quality:Int,
        @Field("my_video_id") my_video_id:Int,
    ): Call<ResponseDataClass<FileResponseDataClass>>

    /**
     * Doubles are sent in their string form, so a latitude of 37.5 goes out as
     * my_video_latitude=37.5.
     */
    @FormUrlEncoded
    @POST("/render/save_my_video_detail")
    fun saveVideoDetail(
        @Field("member_id") member_id: Int,
        @Field("member_token") token: String,
        @Field("my_video_id") my_video_id:Int,
        @Field("my_video_name") my_video_name:String,
        @Field("my_video_detail") my_video_detail:String,
        @Field("my_video_publish") my_video_publish:Int,
        @Field("my_video_latitude") my_video_latitude:Double,
        @Field("my_video_longitude") my_video_longitude:Double,
        @Field("my_video_cover_img") my_video_cover_img:String,
    ): Call<ResponseDataClass<FileResponseDataClass>>

    /**
     * Sends the fields of saveVideo and saveVideoDetail together in one request.
     */
    @FormUrlEncoded
    @POST("/render/save_my_video2")
    fun saveVideo2(
        @Field("member_id") member_id: Int,
        @Field("member_token") token: String,
        @Field("videoObject") obj:String,
        @Field("my_video_name") my_video_name:String,
        @Field("my_video_detail") my_video_detail:String,
        @Field("quality") quality:Int,
        @Field("my_video_id") my_video_id:Int,
        @Field("my_video_publish") my_video_publish:Int,
        @Field("my_video_latitude") my_video_latitude:Double,
        @Field("my_video_longitude") my_video_longitude:Double,
        @Field("my_video_cover_img") my_video_cover_img:String,
    ): Call<ResponseDataClass<FileResponseDataClass>>

    @FormUrlEncoded
    @POST("/render/remove_my_video")
    fun removeMyVideo(
        @Field("member_id") member_id: Int,
        @Field("member_token") token: String,
        @Field("my_video_id")my_video_id: Int
    ): Call<ResponseDataClass<MyVideoItemListDataClass>>

    /**
     * The file part takes its own name and headers from MultipartBody.Part, and a null file or
     * fileType is left out of the request body.
     */
    @Multipart
    @POST("/render/uploadFile")
    fun uploadFile(
        @Part file: MultipartBody.Part?,
        @Part("file_type") fileType: RequestBody?,
        @Part("member_id") member_id: RequestBody,
        @Part("member_token") member_token: RequestBody
    ): Call<ResponseDataClass<FileResponseDataClass>>
}

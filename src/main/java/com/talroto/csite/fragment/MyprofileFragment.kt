/*
 * Shows and edits the signed-in member's profile: it reads the member id, token and language from
 * TinyDB, loads the member record through RedesignApiManager, fills the form, and sends the edited
 * fields back when Save is tapped. onCreateView reads the stored values; onViewCreated then shows
 * the loading overlay, wires every listener, prepares the Facebook login button and starts two
 * independent requests, one for the member and one for the notification count. The member response
 * sets memberData, which the gender buttons, visibility toggles and Save all read, so those
 * handlers do nothing until it has arrived. The same screen also picks and uploads a profile image
 * after runtime permission checks, links and unlinks Facebook, and deletes the account once the
 * user retypes a displayed four-digit number.
 */
package com.talroto.csite.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.DialogCfDelAccountBinding
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.databinding.MyprofileFragmentBinding
import com.talroto.csite.fragment.ui.BadgeListAdapter
import com.talroto.csite.helper.DatePickerHelper
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.util.RealPathUtil
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.NotiDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import com.squareup.picasso.Picasso

import java.io.File
import java.util.Calendar
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyprofileFragment : Fragment() {

   private lateinit var profileFmLayout: MyprofileFragmentBinding
   /**
    * Bound to the same root as profileFmLayout, so the header views are looked up inside the
    * profile layout.
    */
   private lateinit var headerLayout : LayoutHeaderBackBinding
   private lateinit var tinyDB: TinyDB
   /**
    * Zero means no member is stored, and initMember then leaves the screen instead of calling the
    * server.
    */
   private var member_id = 0
   private var member_token = ""

   lateinit var ctx : Context
   lateinit var vv : View
   /**
    * Together with cntInitData this gates setUpViewMemberData: each successful load adds one, and
    * the form is filled only when the count equals this total. With the total at 1, the first
    * successful member load fills it.
    */
   private var totalInitData = 1
   private var cntInitData = 0
   private lateinit var memberData: MemberDataClass
   /**
    * Request code matched in onActivityResult to tell the image picker's result apart from the
    * Facebook login result.
    */
   private val IMAGE_PICK_CODE = 9999
   /**
    * Created in loginFacebook and fed by onActivityResult, so loginFacebook must run before any
    * activity result can arrive.
    */
   private lateinit var callbackManager : CallbackManager
   /**
    * These three are filled by the Graph callback in loginFacebook and read by linkFacebook.
    */
   private var member_facebook_id = ""
   private var member_facebook_token = ""
   private var member_facebook_email = ""
   /**
    * Checked for "my" to shrink the header text, and written back to TinyDB after an account
    * deletion so the language survives the clear.
    */
   private var curr_language = ""
   private lateinit var datePicker: DatePickerHelper
   private val badgeAdapter = BadgeListAdapter()

   /**
    * Request codes passed to ActivityCompat.requestPermissions; the grant result is delivered
    * through the activity.
    */
   private var MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123
   private var MY_PERMISSIONS_REQUEST_READ_MEDIA_IMAGES = 999 //android 13+

   /**
    * Permission array used on API 33 and above, where READ_MEDIA_IMAGES is requested instead of
    * READ_EXTERNAL_STORAGE.
    */
   private val permissionListVersion33 = arrayOf(
      android.Manifest.permission.READ_MEDIA_IMAGES
   )
   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      // Kept for toasts, dialogs and the keyboard service, including inside network callbacks.
      ctx = inflater.context
      profileFmLayout = MyprofileFragmentBinding.inflate(layoutInflater)
      headerLayout = LayoutHeaderBackBinding.bind(profileFmLayout.root)
      tinyDB = TinyDB(context)
      // The id and token read here are sent with every API call on this screen.
      member_id = tinyDB.getInt("member_id")
      member_token = tinyDB.getString("member_token")
      curr_language = tinyDB.getString("curr_language")

      return profileFmLayout.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      // The boolean argument is passed through to DatePickerHelper as given.
      datePicker = DatePickerHelper(ctx,true)

      // The overlay stays up until checkCntInitData, or a failure or empty path in initMember,
      // hides it.
      this.showLoading()

      headerAction()

      // Listeners are wired before the member arrives; each one that touches memberData checks
      // that it is initialized first.
      setUpView()

      setupRecyclerView()

      // Must precede any activity result, because onActivityResult forwards every result to the
      // callbackManager created here.
      loginFacebook()

      initMember()

      // Runs in parallel with initMember and does not depend on it.
      getAlertItemList()

   }

   private fun headerAction(){
      headerLayout.txtHeaderTitle.setText(resources.getString(R.string.profile))

      // The Save text is the only way to send edits; it stays visible even before the member has
      // loaded.
      headerLayout.txtSave.visibility = View.VISIBLE

      if(curr_language == "my"){
         headerLayout.txtHeaderTitle.setTextSize(15f)
         headerLayout.txtSave.setTextSize(15f)
      }


      headerLayout.icBack.setOnClickListener(){
         hideKeyboard()
         activity?.onBackPressed()
      }

      // saveMember returns silently until memberData is set, so an early tap does nothing.
      headerLayout.txtSave.setOnClickListener() {
         hideKeyboard()
         saveMember()
      }
   }

   private fun showLoading(){
      (activity as? MainActivity)?.showLoading()
   }

   private fun hideLoading(){
      (activity as? MainActivity)?.hideLoading()
   }

   private fun setUpView(){

      // Hidden by default; setUpViewMemberData shows it only for members with a non-empty
      // member_tel_register.
      profileFmLayout.emailArea.visibility = View.GONE

      // Gender codes are 10, 20 and 30 for the first, second and third button; selectedGender
      // stores the code in memberData.
      profileFmLayout.btnGender1.setOnClickListener(){
         selectedGender(10)
      }

      profileFmLayout.btnGender2.setOnClickListener(){
         selectedGender(20)
      }

      profileFmLayout.btnGender3.setOnClickListener(){
         selectedGender(30)
      }

      profileFmLayout.btnGenderPublic.setOnClickListener(){
         if (!::memberData.isInitialized) return@setOnClickListener
         // Flips between 0 and 10 in memory only; the value reaches the server when Save sends it.
         // Any non-zero value, for example 20, becomes 0 on the first tap.
         memberData.member_gender_public = if (memberData.member_gender_public == 0) 10 else 0
         setPublicGender()
      }



      profileFmLayout.btnBirthDayPublic.setOnClickListener(){
         if (!::memberData.isInitialized) return@setOnClickListener
         memberData.member_birthday_public = if (memberData.member_birthday_public == 0) 10 else 0
         setPublicBirthDay()
      }

      profileFmLayout.btnTelPublic.setOnClickListener(){
         if (!::memberData.isInitialized) return@setOnClickListener
         memberData.member_tel_public = if (memberData.member_tel_public == 0) 10 else 0
         setPublicTel()
      }

      profileFmLayout.btnEmailPublic.setOnClickListener(){
         if (!::memberData.isInitialized) return@setOnClickListener
         memberData.member_email_public = if (memberData.member_email_public == 0) 10 else 0
         setPublicEmail()
      }

      // The picker opens only when the permission is already granted; otherwise the check requests
      // it and the user must tap again.
      profileFmLayout.profileImg.setOnClickListener(){
         selectProfileImage()
      }



      profileFmLayout.btnUnLinkFB.setOnClickListener(){
         unLinkFB()
      }

      profileFmLayout.txtBirthDay.setOnClickListener {
         showDatePickerDialog()
      }

      profileFmLayout.icDelAccount.setOnClickListener() {
         confirmDelAccountDialog()
      }

      profileFmLayout.txtDelAccount.setOnClickListener() {
         confirmDelAccountDialog()
      }

   }


   private fun setupRecyclerView(){
      // Badges scroll horizontally; the adapter receives its list in initMember.
      profileFmLayout.badgeRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
      profileFmLayout.badgeRecycler.adapter = badgeAdapter
   }

   private fun initMember() {

      // With no stored member, the screen shows a message and hands off to the other-settings
      // screen.
      if(member_id != 0) {
         RedesignApiManager.exe().getMemberInfo(
            member_id,
            member_token
         ).enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
            override fun onResponse(
               call: Call<ResponseObjDataClass<MemberDataClass>>,
               response: Response<ResponseObjDataClass<MemberDataClass>>
            ) {
               // The reply can arrive after the fragment is detached, when resources and activity
               // are no longer usable, so it is dropped.
               if (!isAdded) return
               response.body()?.let { rodc ->
                  if (rodc.data != null) {
                     memberData = rodc.data
                     badgeAdapter.setBadgeList(memberData.badge)
                     // Stores the server's image URL so other readers of TinyDB see the same value
                     // as this screen.
                     tinyDB.putString("member_img_profile", memberData.member_img_profile)
                     // Counted before the check, so with a total of 1 the form is filled right
                     // away.
                     cntInitData++
                     checkCntInitData()
                  } else {
                     hideLoading()
                     Toast.makeText(ctx, resources.getString(R.string.no_member_in_system), Toast.LENGTH_SHORT)
                        .show()
                     (activity as MainActivity).toOthersetting("profilesetting")
                  }
               }
               // A null body, such as a non-2xx reply, gives no member; only the overlay is hidden
               // and memberData stays uninitialized.
               if (response.body() == null) hideLoading()
            }

            override fun onFailure(
               call: Call<ResponseObjDataClass<MemberDataClass>>,
               t: Throwable
            ) {
               // On failure memberData is never set, so toggles, gender buttons and Save stay
               // inert.
               t.printStackTrace()
               hideLoading()
            }
         })
      }else{
         hideLoading()
         Toast.makeText(ctx, resources.getString(R.string.no_member_in_system), Toast.LENGTH_SHORT).show()
         (activity as MainActivity).toOthersetting("profilesetting")
      }

   }

   private fun checkCntInitData(){
      // Runs the one-time fill only when every expected load has reported.
      if(cntInitData == totalInitData){
         this.hideLoading()

         setUpViewMemberData()
      }
   }

   private fun setUpViewMemberData(){
      // Picasso loads asynchronously; onActivityResult or linkFacebook can later replace this
      // image.
      Picasso.get().load(memberData.member_img_profile).into(profileFmLayout.profileImg)
      profileFmLayout.txtDisplayName.setText(memberData.member_displayname)
      profileFmLayout.txtFullName.setText(memberData.member_fullname)
      profileFmLayout.txtMemberTel.setText(memberData.member_tel)
      profileFmLayout.txtCardId.setText(memberData.member_id_card)
      // Highlights the stored gender and writes the same code back into memberData.
      selectedGender(memberData.member_gender)
      profileFmLayout.txtViewMemberEmail.setText(memberData.member_email)

      setPublicGender()
      setPublicBirthDay()
      setPublicTel()
      setPublicEmail()

      // A non-empty Facebook id means the account is linked, so only the unlink button shows.
      if(memberData.member_facebook_id != null && memberData.member_facebook_id != ""){
         profileFmLayout.btnLoginFB.visibility = View.GONE
         profileFmLayout.btnUnLinkFB.visibility = View.VISIBLE
      }else{
         profileFmLayout.btnLoginFB.visibility = View.VISIBLE
         profileFmLayout.btnUnLinkFB.visibility = View.GONE
      }

      // For members with a non-empty member_tel_register, the read-only email is swapped for an
      // editable field whose content saveMember validates and sends.
      memberData.member_tel_register?.let {
         if(it != "") {
            // An email containing "csitemail" is shown as an empty field, so the member can enter
            // one.
            if(memberData.member_email.indexOf("csitemail") > -1 ) {
               profileFmLayout.txtMemberEmail.setText("")
            }else{
               profileFmLayout.txtMemberEmail.setText(memberData.member_email)
            }
            profileFmLayout.labelViewEmail.visibility = View.GONE
            profileFmLayout.txtViewMemberEmail.visibility = View.GONE
            profileFmLayout.emailArea.visibility = View.VISIBLE
         }
      }

      // Filled last; the date picker later replaces only this text, and saveMember reads the text
      // back.
      profileFmLayout.txtBirthDay.setText(memberData.member_birthday)

   }

   private fun selectedGender(gender : Int){
      // Also guards the gender button listeners that call this before the member has loaded.
      if (!::memberData.isInitialized) return
      memberData.member_gender = gender
      // Exactly one button shows the active style. Code 10 selects the first and 20 the second;
      // any other value, for example 30 or 0, falls to the else branch and highlights the third.
      if(gender == 10){
         profileFmLayout.btnGender1.setBackgroundResource(R.drawable.btn_corners_round_left_a)
         profileFmLayout.btnGender1.setTextColor( resources.getColor( R.color.colorWhite) )

         profileFmLayout.btnGender2.setBackgroundResource(R.drawable.btn_corners_round_center_d)
         profileFmLayout.btnGender2.setTextColor( resources.getColor( R.color.colorPrimary) )

         profileFmLayout.btnGender3.setBackgroundResource(R.drawable.btn_corners_round_right_d)
         profileFmLayout.btnGender3.setTextColor( resources.getColor( R.color.colorPrimary) )

      }else if(gender == 20){
         profileFmLayout.btnGender1.setBackgroundResource(R.drawable.btn_corners_round_left_d)
         profileFmLayout.btnGender1.setTextColor( resources.getColor( R.color.colorPrimary) )

         profileFmLayout.btnGender2.setBackgroundResource(R.drawable.btn_corners_round_center_a)
         profileFmLayout.btnGender2.setTextColor( resources.getColor( R.color.colorWhite) )

         profileFmLayout.btnGender3.setBackgroundResource(R.drawable.btn_corners_round_right_d)
         profileFmLayout.btnGender3.setTextColor( resources.getColor( R.color.colorPrimary) )
      }else{
         profileFmLayout.btnGender1.setBackgroundResource(R.drawable.btn_corners_round_left_d)
         profileFmLayout.btnGender1.setTextColor( resources.getColor( R.color.colorPrimary) )

         profileFmLayout.btnGender2.setBackgroundResource(R.drawable.btn_corners_round_center_d)
         profileFmLayout.btnGender2.setTextColor( resources.getColor( R.color.colorPrimary) )

         profileFmLayout.btnGender3.setBackgroundResource(R.drawable.btn_corners_round_right_a)
         profileFmLayout.btnGender3.setTextColor( resources.getColor( R.color.colorWhite) )
      }

   }

   private fun setPublicGender(){
      // Zero shows the off toggle image; any other value shows the on image.
      if(memberData.member_gender_public == 0 ) {
         profileFmLayout.btnGenderPublic.setImageResource(R.mipmap.btn_toggle_d)
      }else{
         profileFmLayout.btnGenderPublic.setImageResource(R.mipmap.btn_toggle_a)
      }
   }
   private fun setPublicBirthDay(){
      if(memberData.member_birthday_public == 0 ) {
         profileFmLayout.btnBirthDayPublic.setImageResource(R.mipmap.btn_toggle_d)
      }else{
         profileFmLayout.btnBirthDayPublic.setImageResource(R.mipmap.btn_toggle_a)
      }
   }

   private fun setPublicTel(){
      if(memberData.member_tel_public == 0 ) {
         profileFmLayout.btnTelPublic.setImageResource(R.mipmap.btn_toggle_d)
      }else{
         profileFmLayout.btnTelPublic.setImageResource(R.mipmap.btn_toggle_a)
      }
   }

   private fun setPublicEmail(){
      if(memberData.member_email_public == 0 ) {
         profileFmLayout.btnEmailPublic.setImageResource(R.mipmap.btn_toggle_d)
      }else{
         profileFmLayout.btnEmailPublic.setImageResource(R.mipmap.btn_toggle_a)
      }
   }

   private fun selectProfileImage() {
      // Returns false and launches nothing when a permission request or a dialog was shown
      // instead.
      if(checkPermissionReadExternalStorage(ctx)) {
         val intent = Intent()
         intent.type = "image/*"
         intent.action = Intent.ACTION_GET_CONTENT
         startActivityForResult(intent, IMAGE_PICK_CODE)
      }
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      // Forwarded first, so the Facebook login button, bound to this fragment through setFragment,
      // receives its own result.
      callbackManager.onActivityResult(requestCode, resultCode, data)

      super.onActivityResult(requestCode, resultCode, data)

      // Only a successful image pick with data continues; other results are left to the callback
      // manager and super.
      if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE && data != null) {
         try {
            // A missing URI throws here and lands in the catch below, so nothing is shown or
            // uploaded.
            val uriPath : Uri = data.data!!

            // The content URI is turned into a file path because the upload sends a File.
            val realPath = RealPathUtil.getRealPath(context, uriPath)

            val file = File(realPath)

           // From Q the content resolver can build a 200 by 200 thumbnail; older versions load the
           // URI through Picasso. The preview is shown before the upload and is not reverted if it
           // fails.
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
               val thumbnail: Bitmap = this.requireActivity().applicationContext.contentResolver.loadThumbnail(uriPath, Size(200, 200), null)
               profileFmLayout.profileImg.setImageBitmap(thumbnail)
            }else {
               Picasso.get().load(uriPath).into(profileFmLayout.profileImg)
            }

            updateImageProfile(file)
         } catch (e: Exception) {
            // Any error from the path lookup, thumbnail or upload setup is only logged.
            Log.e("xx",e.toString())
         }
      }

   }


   private fun updateImageProfile(file : File) {
      // The file is sent whole and labelled image/jpeg whatever its actual format.
      val fileReqBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
      // The form field name member_img_profile is the one the upload endpoint receives the file
      // under.
      val part = MultipartBody.Part.createFormData("member_img_profile", file.name, fileReqBody)
      // Id and token travel as plain form parts next to the file.
      val idReqBody = RequestBody.create(MultipartBody.FORM, member_id.toString())
      val tokenBody = RequestBody.create(MultipartBody.FORM, member_token)

      RedesignApiManager.exe().uploadImageProfile(part,idReqBody, tokenBody).enqueue(object :
         Callback<ResponseObjDataClass<String>> {
         override fun onResponse(
            call: Call<ResponseObjDataClass<String>>,
            response: Response<ResponseObjDataClass<String>>
         ) {
            // A null body is ignored; a non-success status only shows a toast.
            response.body()?.let { rodc ->
                  if(rodc.status != "success"){
                     Toast.makeText(ctx, ctx.getString(R.string.wrong), Toast.LENGTH_SHORT).show()
                  }else{
                     // On success a non-empty returned value replaces the stored profile image
                     // entry in TinyDB.
                     if (rodc.data != "") {
                        tinyDB.putString("member_img_profile", rodc.data)
                     }

                  }
               }
            }

         override fun onFailure(
            call: Call<ResponseObjDataClass<String>>,
            t: Throwable
         ) {
            t.printStackTrace()
            Toast.makeText(ctx, ctx.getString(R.string.wrong), Toast.LENGTH_SHORT).show()
            hideLoading()
         }

      })
   }

   private fun getRealPathFromURI( uri: Uri?): String? {
      if (uri == null) {
         return null
      }
      val projection = arrayOf(MediaStore.Images.Media.DATA)
      // Reads the DATA column from the first row of the query; only a null uri returns null.
      var cursor: Cursor = requireActivity().applicationContext.contentResolver.query(uri,projection,null,null,null)!!
      val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
      cursor.moveToFirst()
      return cursor.getString(column_index)
   }

/* FACEBOOK  */

   private fun loginFacebook(){
      // The same manager instance must receive onActivityResult, so it is created once here.
      callbackManager = CallbackManager.Factory.create()
      // Only the email permission is requested from Facebook.
      profileFmLayout.btnLoginFB.setPermissions("email")
      profileFmLayout.btnLoginFB.setFragment(this)
      profileFmLayout.btnLoginFB.registerCallback(callbackManager, object :
         FacebookCallback<LoginResult> {
         override fun onSuccess(loginResult: LoginResult) {

            println("######################### success ################################")

            // Saved before the Graph call, since linkFacebook sends it with the id and email.
            member_facebook_token = loginResult.accessToken.token

            // Hidden while the profile is fetched and linked; the error paths below show it again.
            profileFmLayout.btnLoginFB.visibility = View.GONE

            val accessToken = loginResult.accessToken
            val request = com.facebook.GraphRequest.newMeRequest(
               accessToken,
               object : com.facebook.GraphRequest.GraphJSONObjectCallback {
                  override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
                     try {
                        // JSONObject.getString throws JSONException when a field is absent, for
                        // example an email that was not granted. The catch then logs out without
                        // linking and shows the link button again.
                        val id = jsonObject?.getString("id") ?: throw JSONException("No user data")
                        // getString throws for a missing email too, so this line also falls
                        // through to the catch.
                        val email = jsonObject?.getString("email").toString()
                        member_facebook_id = id
                        member_facebook_email = email
                        // The Facebook session is ended at once; only the saved id, email and
                        // token are used afterwards.
                        LoginManager.getInstance().logOut()
                        linkFacebook()
                     } catch (e: JSONException) {
                        e.printStackTrace()
                        LoginManager.getInstance().logOut()
                        profileFmLayout.btnLoginFB.visibility = View.VISIBLE
                     }
                  }
               })
            val parameters = Bundle()
            // Asks for five fields, though only id and email are read.
            parameters.putString("fields", "id,name,email,gender,birthday")
            request.parameters = parameters
            request.executeAsync()


         }

         // Cancel and error only print; the button keeps its current visibility.
         override fun onCancel() {
            println("######################### cancel ################################")
         }

         override fun onError(exception: FacebookException) {
            println("######################### error ################################")
         }
      })
   }

   private fun linkFacebook(){
      // Without an id from the Graph response nothing is sent.
      if(member_facebook_id != "" && member_facebook_id != null) {
         RedesignApiManager.exe().linkFacebook(
            member_id, member_facebook_email,
            member_facebook_id, member_facebook_token,
            member_token
         ).enqueue(object : Callback<ResponseObjDataClass<String>> {
            override fun onResponse(
               call: Call<ResponseObjDataClass<String>>,
               response: Response<ResponseObjDataClass<String>>
            ) {
               // A null body changes nothing, which leaves the login button hidden from onSuccess.
               response.body()?.let { rodc ->
                  if(rodc.status != "success"){
                     // The server's message is shown and the login button returns so the user can
                     // retry.
                     Toast.makeText(ctx, rodc.message, Toast.LENGTH_SHORT).show()
                     profileFmLayout.btnLoginFB.visibility = View.VISIBLE
                     profileFmLayout.btnUnLinkFB.visibility = View.GONE
                  }else{
                     profileFmLayout.btnLoginFB.visibility = View.GONE
                     profileFmLayout.btnUnLinkFB.visibility = View.VISIBLE
                     // The Facebook profile picture for the linked id is shown locally; it is not
                     // uploaded as the member image.
                     Picasso.get().load("https://graph.facebook.com/"+member_facebook_id +"/picture?type=large").into(profileFmLayout.profileImg)
                  }
               }
            }

            override fun onFailure(
               call: Call<ResponseObjDataClass<String>>,
               t: Throwable
            ) {
               t.printStackTrace()
               Toast.makeText(ctx, R.string.wrong, Toast.LENGTH_SHORT).show()
               // Shows the login button again so linking can be retried.
               profileFmLayout.btnLoginFB.visibility = View.VISIBLE
            }
         })
      }
   }

   private fun unLinkFB(){
      RedesignApiManager.exe().unLinkFacebook(
         member_id,
         member_token
      ).enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
         override fun onResponse(
            call: Call<ResponseObjDataClass<MemberDataClass>>,
            response: Response<ResponseObjDataClass<MemberDataClass>>
         ) {
            // On success the buttons swap back; on a non-success status the server's message is
            // shown and the buttons stay.
            response.body()?.let { rodc ->
               if(rodc.status != "success"){
                  Toast.makeText(ctx, rodc.message, Toast.LENGTH_SHORT).show()
               }else{
                  profileFmLayout.btnLoginFB.visibility = View.VISIBLE
                  profileFmLayout.btnUnLinkFB.visibility = View.GONE
               }
            }
         }

         override fun onFailure(
            call: Call<ResponseObjDataClass<MemberDataClass>>,
            t: Throwable
         ) {
            t.printStackTrace()
         }
      })
   }

   private fun showDatePickerDialog() {
      // The dialog opens on today's date, not on the member's stored birthday.
      val c = Calendar.getInstance()
      val day = c.get(Calendar.DAY_OF_MONTH)
      val month = c.get(Calendar.MONTH)
      val year = c.get(Calendar.YEAR)

      // Arguments go in day, month, year order, matching the callback.
      datePicker.showDialog(day,month,year, object:
         DatePickerHelper.Callback {
         override fun onDateSelected(dayofMonth: Int, month: Int, year: Int) {

            var d = ""
            var m = ""

            // Day and month are zero-padded, and the zero-based Calendar month gets 1 added. Day
            // 5, month 2, year 2001 gives "2001-03-05".
            d = if(dayofMonth < 10) "0"+dayofMonth.toString() else dayofMonth.toString()
            m = if(month+1 < 10) "0"+(month+1).toString() else (month+1).toString()

            // Only the text is set; saveMember reads it back as the birthday.
            profileFmLayout.txtBirthDay.setText( year.toString()+"-"+m+"-"+d )

         }
      })
   }

   private fun saveMember(){

      // Nothing can be saved until the member record has loaded.
      if (!::memberData.isInitialized) return
      // Defaults to the stored email, which is sent unchanged unless the editable field below
      // supplies one.
      var member_email = memberData.member_email

      // Only members with a non-null member_tel_register can change the email; a blank field keeps
      // the stored address.
      memberData.member_tel_register?.let {
         if(profileFmLayout.txtMemberEmail.text.toString() != "") {
            if (!isValidEmailAddress(profileFmLayout.txtMemberEmail.text.toString())) {
               Toast.makeText(ctx, resources.getString(R.string.email_not_match), Toast.LENGTH_SHORT).show()
               // An invalid address stops the save before any other check or request.
               return
            }
            member_email = profileFmLayout.txtMemberEmail.text.toString()
         }
      }

      // Display name and full name must be non-empty; each failure shows its own message and
      // stops.
      if(profileFmLayout.txtDisplayName.text.toString() == ""){
         Toast.makeText(ctx, resources.getString(R.string.please_specify_displayname), Toast.LENGTH_SHORT).show()
         return
      }

      if(profileFmLayout.txtFullName.text.toString() == ""){
         Toast.makeText(ctx, resources.getString(R.string.please_specify_fullname), Toast.LENGTH_SHORT).show()
         return
      }

      // Every callback path below hides this overlay again.
      this.showLoading()

      // Text fields come from the form, while gender and the four visibility flags come from
      // memberData as changed by the toggles.
      RedesignApiManager.exe().updateMemberProfile(
         member_id,
         profileFmLayout.txtFullName.text.toString(),
         profileFmLayout.txtDisplayName.text.toString(),
         memberData.member_email_public,
         memberData.member_gender,
         memberData.member_gender_public,
         profileFmLayout.txtCardId.text.toString(),
         memberData.member_birthday_public,
         profileFmLayout.txtMemberTel.text.toString(),
         memberData.member_tel_public,
         member_email,
         profileFmLayout.txtBirthDay.text.toString(),
         member_token
      ).enqueue(object : Callback<ResponseDataClass<MemberDataClass>> {
         override fun onResponse(
            call: Call<ResponseDataClass<MemberDataClass>>,
            response: Response<ResponseDataClass<MemberDataClass>>
         ) {
            // Both statuses hide the overlay; the elvis branch hides it when the body is null.
            response.body()?.let { rdc ->
               if (rdc.status != "success") {
                  Toast.makeText(ctx, ctx.getString(R.string.wrong), Toast.LENGTH_SHORT).show()
               } else {
                  Toast.makeText(ctx, ctx.getString(R.string.save_success), Toast.LENGTH_SHORT).show()
               }
               hideLoading()
            } ?: hideLoading()
         }

         override fun onFailure(
            call: Call<ResponseDataClass<MemberDataClass>>,
            t: Throwable
         ) {
            t.printStackTrace()
            hideLoading()
         }

      })


   }

   private fun isValidEmailAddress(email: String): Boolean {
      val ePattern =
         "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$"
      val p: Pattern = Pattern.compile(ePattern)
      val m = p.matcher(email)
      // matches() requires the whole string to fit, not just a substring.
      return m.matches()
   }

   fun getAlertItemList(){
      RedesignApiManager.exe().getNotiList(
         member_id,
         "xxx",
         0,
         member_token
      ).enqueue(object : Callback<ResponseDataClass<NotiDataClass>> {
         override fun onResponse(
            call: Call<ResponseDataClass<NotiDataClass>>,
            response: Response<ResponseDataClass<NotiDataClass>>
         ) {
            // The size of the returned list is stored as cntAlert, and MainActivity then refreshes
            // its alert view from it.
            response.body()?.let { rdc ->
               var notiDataList = rdc.data!!

               tinyDB.putInt("cntAlert", notiDataList.size)
               (activity as? MainActivity)?.setNotiAlertView()
            }
         }

         override fun onFailure(
            call: Call<ResponseDataClass<NotiDataClass>>,
            t: Throwable
         ) {
            t.printStackTrace()
         }
      })
   }

   private fun hideKeyboard() {
      val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      // If the view is already gone the token is null.
      imm.hideSoftInputFromWindow(view?.windowToken, 0)
   }


   private fun confirmDelAccountDialog(){

      val dialogBinding = DialogCfDelAccountBinding.inflate(layoutInflater)

      // The range is inclusive, so the number always has four digits, 1000 through 9999.
      val randomDigits = (1000..9999).random()

      dialogBinding.txtNumberDisplay.setText(randomDigits.toString())

      val dialog = AlertDialog
         .Builder(ctx, R.style.CustomAlertDialog)
         .setView(dialogBinding.root)

      // show() returns the dialog, which deleteAccount dismisses only after a successful delete.
      val alertDialog = dialog.show()

      dialogBinding.btnCancel.setOnClickListener() {
         alertDialog.dismiss()
      }

      dialogBinding.btnConfirm.setOnClickListener() {

         // An empty entry and a wrong number each keep the dialog open with a prompt; only an
         // exact match deletes.
         if(dialogBinding.inpCfNumber.text.toString() == ""){
            Toast.makeText(ctx, R.string.please_enter_number, Toast.LENGTH_SHORT).show()
         }else if ( randomDigits == dialogBinding.inpCfNumber.text.toString().toInt() ){
            deleteAccount(alertDialog)
         }else{
            Toast.makeText(ctx, R.string.please_enter_same_number, Toast.LENGTH_SHORT).show()
         }

      }

   }

   private fun deleteAccount(alertDialog : AlertDialog){
      showLoading()
      // The 1 is sent to the delete endpoint as given.
      RedesignApiManager.exe().deleteMemberAccount(
         member_id,
         member_token,
         1
      ).enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
         override fun onResponse(
            call: Call<ResponseObjDataClass<MemberDataClass>>,
            response: Response<ResponseObjDataClass<MemberDataClass>>
         ) {
            response.body()?.let { rodc ->
               if(rodc.status == "success"){
                  Toast.makeText(ctx, R.string.success_delete_account, Toast.LENGTH_SHORT).show()
                  alertDialog.dismiss()

                  // Clearing TinyDB drops the stored id and token; the language is written back so
                  // it survives the clear.
                  tinyDB.clear()

                  tinyDB.putString("curr_language", curr_language)

                  (activity as? MainActivity)?.validateMemberData()
                  (activity as? MainActivity)?.toMainAct()

               }else{
                  // On failure the dialog stays open so the user can cancel or try again.
                  Toast.makeText(ctx, R.string.wrong, Toast.LENGTH_SHORT).show()
               }
            }

            // Runs for every response, including a null body, so the overlay never stays up.
            hideLoading()

         }

         override fun onFailure(
            call: Call<ResponseObjDataClass<MemberDataClass>>,
            t: Throwable
         ) {
            t.printStackTrace()
            Toast.makeText(ctx, R.string.wrong, Toast.LENGTH_SHORT).show()
            hideLoading()
         }
      })

   }

   private fun checkPermissionReadExternalStorage(context: Context): Boolean {

      // Three branches: API 33 and up asks for READ_MEDIA_IMAGES, API 23 to 32 for
      // READ_EXTERNAL_STORAGE, and older versions only check.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){

         if (ActivityCompat.checkSelfPermission(ctx,android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {

            // The request is issued on the activity in every case. When no rationale should be
            // shown, an explanatory dialog is shown as well.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity,
                  android.Manifest.permission.READ_MEDIA_IMAGES)) {
               showDialogText(resources.getString(R.string.please_allow_permission_image_video))
            }
            // Returns false after requesting, so the picker opens only on a later tap once access
            // is granted.
            ActivityCompat.requestPermissions(ctx as Activity, permissionListVersion33, MY_PERMISSIONS_REQUEST_READ_MEDIA_IMAGES);
            return false
         } else {
            return true
         }

      }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         if (ActivityCompat.checkSelfPermission(ctx,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity,
                  Manifest.permission.READ_EXTERNAL_STORAGE)) {
               showDialogText(resources.getString(R.string.please_allow_permission_image_video))
            }
            ActivityCompat.requestPermissions(context as Activity,
               arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)
            return false
         } else {
            return true
         }
      } else {
         // Below API 23 there is no runtime request, so a missing permission only shows the
         // dialog.
         if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showDialogText(resources.getString(R.string.please_allow_permission_image_video))
            return false
         } else {
            return true
         }
      }
   }

   private fun showDialogText(msg:String) {
      // A cancellable alert with one button that just closes it; nothing follows from the user's
      // choice.
      val builder = AlertDialog.Builder(context)
      builder.setCancelable(true)
      builder.setTitle( resources.getString(R.string.txt_alert) )

      builder.setMessage(msg)
      builder.setPositiveButton(android.R.string.yes) { dialog, which -> }
      builder.create().show()
   }

}

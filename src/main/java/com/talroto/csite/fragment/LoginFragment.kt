/*
 * Signs a member in by password, by phone OTP or through Facebook, or registers a new member and
 * then logs in. Each action is a RedesignApiManager call whose callback either calls loginSuccess
 * or shows the server's message; login and validateOTP share memberCallback. showPanel switches
 * the visible input panel, while fbLink and otpData carry state between panels. fbLink keeps a
 * Facebook user with no member for registration, and otpData keeps the last OTP request for
 * validation and re-sending. loginFacebook must run before any Facebook tap or activity result,
 * since it creates the button and callback manager those use.
 */
package com.talroto.csite.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.firebase.iid.FirebaseInstanceId
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.databinding.LayoutVgLoginBinding
import com.talroto.csite.databinding.LoginFragmentBinding
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.MemberFBDataClass
import com.talroto.csite.vo.OTPDataClass
import com.talroto.csite.vo.ResponseObjDataClass

import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Login screen: email and password, register, phone OTP, forgotten password and Facebook. The
 * login panel (layout_vg_login inside loginLayout) and the other panels (inside regisLayout, under
 * a back header) are shown one at a time. On success member_id, member_token and
 * member_img_profile are stored and the app goes to the tab named by last_page.
 */
class LoginFragment : Fragment() {
    /**
     * Set from the inflater's context in onCreateView.
     */
    lateinit var ctx: Context
    private lateinit var loginFmBinding: LoginFragmentBinding
    private lateinit var vgLogin: LayoutVgLoginBinding
    private lateinit var headerLayout: LayoutHeaderBackBinding
    private lateinit var tinyDB: TinyDB
    private lateinit var callbackManager: CallbackManager
    private lateinit var fbLoginButton: LoginButton
    /**
     * Read once in onCreateView; loginSuccess goes to this tab.
     */
    private var lastPage = ""
    /**
     * Set only by a successful requestOTP. validateOTP refuses to run while it is null, and
     * "request again" counts on from its request_cnt.
     */
    private var otpData: OTPDataClass? = null
    /** Facebook id, email and token of a Facebook user that no member has yet; register sends them. */
    private var fbLink = listOf("", "", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctx = inflater.context
        loginFmBinding = LoginFragmentBinding.inflate(layoutInflater)
        // The login panel's binding is found inside loginLayout; the other panels come from
        // loginFmBinding's own included bindings.
        vgLogin = LayoutVgLoginBinding.bind(loginFmBinding.loginLayout)
        headerLayout = LayoutHeaderBackBinding.bind(loginFmBinding.root)

        tinyDB = TinyDB(ctx)
        lastPage = tinyDB.getString("last_page")

        return loginFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerAction()
        setUpView()
        // fbLoginButton and callbackManager are lateinit and set only in loginFacebook, so it has
        // to run before btnLoginFB can be tapped.
        loginFacebook()
        showPanel("login")
    }

    private fun headerAction() {
        // The back header has no save action on this screen.
        headerLayout.txtSave.visibility = View.GONE
        headerLayout.icBack.setOnClickListener {
            hideKeyboard()
            // Going back always means the login panel, which also drops a kept Facebook user.
            showPanel("login")
        }
    }

    private fun setUpView() {
        vgLogin.btnCloseLogin.setOnClickListener {
            hideKeyboard()
            activity?.onBackPressed()
        }
        vgLogin.btnLogin.setOnClickListener {
            hideKeyboard()
            val email = vgLogin.txtEmail.text.toString()
            val password = vgLogin.txtPassword.text.toString()
            // Only empty fields are checked here; the server judges the credentials.
            if (email == "" || password == "") {
                Toast.makeText(ctx, resources.getString(R.string.please_specify_data), Toast.LENGTH_SHORT).show()
            } else {
                login(email, password)
            }
        }
        vgLogin.btnRegis.setOnClickListener { showPanel("register") }
        vgLogin.btnForgetPw.setOnClickListener { showPanel("forgetpw") }
        vgLogin.btnLoginWithOTP.setOnClickListener { showPanel("telno") }
        // The layout's button only forwards the tap to the fbLoginButton made in loginFacebook.
        vgLogin.btnLoginFB.setOnClickListener { fbLoginButton.performClick() }
        // Linking keeps fbLink, since only showPanel("login") resets it, so the register call then
        // sends the Facebook data.
        loginFmBinding.vgLinkFb.btnLinkFB.setOnClickListener { showPanel("register") }
        // Skipping returns to login and so forgets the Facebook user.
        loginFmBinding.vgLinkFb.btnSkipFb.setOnClickListener { showPanel("login") }

        loginFmBinding.vgRegis.btnSubmitRegis.setOnClickListener {
            hideKeyboard()
            register()
        }
        loginFmBinding.vgForgetPw.btnSendForgetMail.setOnClickListener {
            hideKeyboard()
            forgetPassword()
        }
        loginFmBinding.vgLoginTelNo.btnRequestOTP.setOnClickListener {
            hideKeyboard()
            // A request from the phone panel always counts as 1.
            requestOTP(1)
        }
        loginFmBinding.vgLoginOtp.btnReqOTPAgain.setOnClickListener {
            hideKeyboard()
            // With no earlier successful request this sends 1; after a reply with request_cnt 2 it
            // sends 3.
            requestOTP((otpData?.request_cnt ?: 0) + 1)
        }
        loginFmBinding.vgLoginOtp.btnSendOTP.setOnClickListener {
            hideKeyboard()
            validateOTP()
        }
    }

    /**
     * "login" shows the login panel and drops a kept Facebook user; "register", "forgetpw",
     * "telno", "otp" and "linkfb" show that panel under the back header.
     */
    private fun showPanel(panel: String) {
        // Any other panel name keeps fbLink, which the link-to-register path relies on.
        if (panel == "login") fbLink = listOf("", "", "")
        // For "otp", loginLayout goes and regisLayout shows with only vgLoginOtp inside it. An
        // unknown name hides every sub-panel and leaves the title as it was.
        loginFmBinding.loginLayout.visibility = if (panel == "login") View.VISIBLE else View.GONE
        loginFmBinding.regisLayout.visibility = if (panel == "login") View.GONE else View.VISIBLE
        loginFmBinding.vgRegis.root.visibility = if (panel == "register") View.VISIBLE else View.GONE
        loginFmBinding.vgForgetPw.root.visibility = if (panel == "forgetpw") View.VISIBLE else View.GONE
        loginFmBinding.vgLoginTelNo.root.visibility = if (panel == "telno") View.VISIBLE else View.GONE
        loginFmBinding.vgLoginOtp.root.visibility = if (panel == "otp") View.VISIBLE else View.GONE
        loginFmBinding.vgLinkFb.root.visibility = if (panel == "linkfb") View.VISIBLE else View.GONE
        // "login" sets no title; "telno" and "otp" share one.
        when (panel) {
            "register" -> headerLayout.txtHeaderTitle.text = resources.getString(R.string.register)
            "forgetpw" -> headerLayout.txtHeaderTitle.text = resources.getString(R.string.forget_password)
            "telno", "otp" -> headerLayout.txtHeaderTitle.text = resources.getString(R.string.login_with_tel_no)
            "linkfb" -> headerLayout.txtHeaderTitle.text = resources.getString(R.string.link_fb)
        }
    }

    /**
     * This cast is not optional, so the host must be MainActivity or it throws ClassCastException.
     * hideLoading uses as? and just does nothing.
     */
    private fun showLoading() {
        (activity as MainActivity).showLoading()
    }

    private fun hideLoading() {
        (activity as? MainActivity)?.hideLoading()
    }

    // The instance token goes with the login, as with updateMemberLocation in MainActivity.
    private fun login(email: String, password: String) {
        showLoading()
        // The loading view stays up across both steps until memberCallback or the failure listener
        // hides it. No login call is made if the instance token cannot be fetched.
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener { instanceIdResult ->
                RedesignApiManager.exe().login(email, password, instanceIdResult.token, "android")
                    .enqueue(memberCallback)
            }
            .addOnFailureListener {
                it.printStackTrace()
                hideLoading()
            }
    }

    /**
     * Shared by login and validateOTP: a "success" with data logs the member in; anything else
     * shows the server's message and stores nothing.
     */
    private val memberCallback = object : Callback<ResponseObjDataClass<MemberDataClass>> {
        override fun onResponse(
            call: Call<ResponseObjDataClass<MemberDataClass>>,
            response: Response<ResponseObjDataClass<MemberDataClass>>
        ) {
            hideLoading()
            // A null body hides the loading view and shows nothing.
            response.body()?.let { rodc ->
                val mdc = rodc.data
                // Both a success status and member data are needed; a success without data only
                // shows the message.
                if (rodc.status == "success" && mdc != null) {
                    loginSuccess(mdc.member_id, mdc.member_token, mdc.member_img_profile)
                } else {
                    Toast.makeText(ctx, rodc.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>, t: Throwable) {
            t.printStackTrace()
            hideLoading()
        }
    }

    private fun loginSuccess(member_id: Int, member_token: String?, member_img_profile: String?) {
        // A null token or image is stored as an empty string. All three values are stored before
        // MainActivity validates the member, fetches the survey token and clears the stack to
        // lastPage, in that order.
        tinyDB.putInt("member_id", member_id)
        tinyDB.putString("member_token", member_token ?: "")
        tinyDB.putString("member_img_profile", member_img_profile ?: "")
        (activity as MainActivity).validateMemberData()
        (activity as MainActivity).getSurveyToken()
        (activity as MainActivity).clearAllStackAndToFragment(lastPage)
    }

    private fun register() {
        // The checks below run in order and stop at the first failure: email, display name, full
        // name, password length, password characters, then the confirmation.
        val email = loginFmBinding.vgRegis.txtRegisEmail.text.toString()
        val password = loginFmBinding.vgRegis.txtRegisPw.text.toString()
        val fullname = loginFmBinding.vgRegis.txtRegisFullName.text.toString()
        val displayname = loginFmBinding.vgRegis.txtRegisDisplayName.text.toString()

        // The password rules are those of ChangepwFragment.
        if (!isValidEmailAddress(email)) {
            Toast.makeText(ctx, resources.getString(R.string.email_not_match), Toast.LENGTH_SHORT).show()
        } else if (displayname == "") {
            Toast.makeText(ctx, resources.getString(R.string.please_specify_displayname), Toast.LENGTH_SHORT).show()
        } else if (fullname == "") {
            Toast.makeText(ctx, resources.getString(R.string.please_specify_fullname), Toast.LENGTH_SHORT).show()
        } else if (password.length < 4) {
            // For example, "abc" stops here with pw_must_4.
            Toast.makeText(ctx, resources.getString(R.string.pw_must_4), Toast.LENGTH_SHORT).show()
        } else if (!Pattern.compile("^[-a-zA-Z0-9._]+").matcher(password).matches()) {
            // The whole password must be letters, digits, '-', '.' or '_'. "abc!" passes the
            // length check but fails here.
            Toast.makeText(ctx, resources.getString(R.string.pw_must_number_eng), Toast.LENGTH_SHORT).show()
        } else if (password != loginFmBinding.vgRegis.txtRegisCfPw.text.toString()) {
            Toast.makeText(ctx, resources.getString(R.string.pw_and_confirm_pw_not_match), Toast.LENGTH_SHORT).show()
        } else {
            showLoading()
            // fbLink fills the three Facebook fields, which are all empty unless a Facebook user
            // was kept.
            RedesignApiManager.exe().register(
                email, password, fullname, displayname, "", fbLink[0], fbLink[1], fbLink[2], "android"
            ).enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberDataClass>>,
                    response: Response<ResponseObjDataClass<MemberDataClass>>
                ) {
                    hideLoading()
                    response.body()?.let { rodc ->
                        if (rodc.status == "success") {
                            // A successful registration logs in at once with the same email and
                            // password, so the result lands in memberCallback.
                            login(email, password)
                        } else {
                            Toast.makeText(ctx, rodc.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
        }
    }

    private fun forgetPassword() {
        val email = loginFmBinding.vgForgetPw.txtForgetEmail.text.toString()
        // Uses the same email rule as register before anything is sent.
        if (!isValidEmailAddress(email)) {
            Toast.makeText(ctx, resources.getString(R.string.email_not_match), Toast.LENGTH_SHORT).show()
            return
        }
        showLoading()
        RedesignApiManager.exe().forgetMemberPassword(email)
            .enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberDataClass>>,
                    response: Response<ResponseObjDataClass<MemberDataClass>>
                ) {
                    hideLoading()
                    response.body()?.let { rodc ->
                        Toast.makeText(ctx, rodc.message, Toast.LENGTH_SHORT).show()
                        if (rodc.status == "success") {
                            showPanel("login")
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    /**
     * request_cnt counts the requests for this number: 1 from the phone panel, one more for each
     * "request again".
     */
    private fun requestOTP(request_cnt: Int) {
        val telNo = loginFmBinding.vgLoginTelNo.txtMemberTelNo.text.toString()
        // Only an empty number is refused; its format is left to the server.
        if (telNo == "") {
            Toast.makeText(ctx, resources.getString(R.string.please_specify_data), Toast.LENGTH_SHORT).show()
            return
        }
        showLoading()
        RedesignApiManager.exe().requestOTP(telNo, request_cnt, 0)
            .enqueue(object : Callback<ResponseObjDataClass<OTPDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<OTPDataClass>>,
                    response: Response<ResponseObjDataClass<OTPDataClass>>
                ) {
                    hideLoading()
                    response.body()?.let { rodc ->
                        val otp = rodc.data
                        if (rodc.status == "success" && otp != null) {
                            // The reply is kept for validateOTP and for the next "request again"
                            // count.
                            otpData = otp
                            loginFmBinding.vgLoginOtp.txtRefOTP.text = otp.otp_ref
                            // The passcode box is emptied so that a code typed for an earlier
                            // request is not sent again.
                            loginFmBinding.vgLoginOtp.txtOTPPassCode.setText("")
                            showPanel("otp")
                        } else {
                            Toast.makeText(ctx, rodc.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseObjDataClass<OTPDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    private fun validateOTP() {
        val passcode = loginFmBinding.vgLoginOtp.txtOTPPassCode.text.toString()
        val otp = otpData
        // otp stays null until a request has succeeded, so validation cannot come first.
        if (passcode == "" || otp == null) {
            Toast.makeText(ctx, resources.getString(R.string.please_specify_data), Toast.LENGTH_SHORT).show()
            return
        }
        showLoading()
        // The phone number is read again from the phone panel's field, which keeps its text while
        // the OTP panel shows. The reply goes through memberCallback like a password login.
        RedesignApiManager.exe().validateOTP(
            loginFmBinding.vgLoginTelNo.txtMemberTelNo.text.toString(), otp.otp_ref, passcode, 0
        ).enqueue(memberCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook login result comes back through the fragment set on the login button.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

/* FACEBOOK  */

    // The layout's Facebook button is a plain view, so it clicks this login button.
    private fun loginFacebook() {
        callbackManager = CallbackManager.Factory.create()
        // The button is made in code and never added to the layout.
        fbLoginButton = LoginButton(ctx)
        // Only the email permission is asked for; the me request below reads id and email from the
        // reply.
        fbLoginButton.setPermissions("email")
        // setFragment makes the login result come back to this fragment's onActivityResult.
        fbLoginButton.setFragment(this)
        fbLoginButton.registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val accessToken = loginResult.accessToken
                val request = com.facebook.GraphRequest.newMeRequest(
                    accessToken,
                    object : com.facebook.GraphRequest.GraphJSONObjectCallback {
                        override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
                            try {
                                // A null jsonObject turns id and email into the text "null". A key
                                // missing from the object throws JSONException, which is caught
                                // below.
                                val id = jsonObject?.getString("id").toString()
                                val email = jsonObject?.getString("email").toString()
                                // The Facebook session is closed before the app's own login; the
                                // access token was already taken from loginResult.
                                LoginManager.getInstance().logOut()
                                facebookLogin(id, email, accessToken.token)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                // On a parse error the session is closed too, and no app login is
                                // tried.
                                LoginManager.getInstance().logOut()
                            }
                        }
                    })
                val parameters = Bundle()
                parameters.putString("fields", "id,name,email")
                request.parameters = parameters
                request.executeAsync()
            }

            // A cancelled Facebook login leaves the screen as it is.
            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
                exception.printStackTrace()
            }
        })
    }

    // A "success" with a member id logs that member in; anything else shows the server's message,
    // and a Facebook user that no member has (type 2) is kept and offered the link panel.
    private fun facebookLogin(id: String, email: String, token: String) {
        showLoading()
        RedesignApiManager.exe().facebookLogin(id, email, token)
            .enqueue(object : Callback<ResponseObjDataClass<MemberFBDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberFBDataClass>>,
                    response: Response<ResponseObjDataClass<MemberFBDataClass>>
                ) {
                    hideLoading()
                    response.body()?.let { rodc ->
                        val fb = rodc.data
                        // A member_id of 0 counts as no member, even with a success status.
                        if (rodc.status == "success" && fb != null && fb.member_id != 0) {
                            loginSuccess(fb.member_id, fb.member_token, fb.member_img_profile)
                        } else {
                            Toast.makeText(ctx, rodc.message, Toast.LENGTH_SHORT).show()
                            // Any other type only shows the message.
                            if (fb?.type == 2) {
                                showPanel("linkfb")
                                // Set after showPanel("linkfb"), which leaves fbLink alone, so the
                                // link button's register call sends these values.
                                fbLink = listOf(id, email, token)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseObjDataClass<MemberFBDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    private fun isValidEmailAddress(email: String): Boolean {
        val ePattern =
            "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$"
        // matches needs the whole string to fit, so trailing spaces fail.
        return Pattern.compile(ePattern).matcher(email).matches()
    }

    private fun hideKeyboard() {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // windowToken is null once the fragment has no view.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}

/*
 * Screen where a logged-in member sets a new password. onCreateView inflates the layout, binds the
 * back-header onto the same root and reads the member id and token from TinyDB; onViewCreated then
 * wires the header and submit button, so those bindings must already exist. Submitting hides the
 * keyboard and checks length, allowed characters and confirmation, in that order. It then sends
 * the new password with the stored id and token through the API service. A "success" status wipes
 * stored data except the language and sends the activity to login; any other status or a network
 * failure shows a generic error toast.
 */
package com.talroto.csite.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.api.RedesignApiService
import com.talroto.csite.databinding.ChangepwFragmentBinding
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.ResponseObjDataClass

import java.util.regex.Matcher
import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangepwFragment : Fragment() {
    lateinit var ctx: Context
    private lateinit var changePwFmLayout: ChangepwFragmentBinding
    /**
     * Hold whatever TinyDB returns for these keys; both go unchanged into the update request.
     */
    private var member_id: Int = 0
    private var member_token: String = ""
    private lateinit var headerLayout: LayoutHeaderBackBinding
    private lateinit var tinyDB: TinyDB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        ctx = inflater.context
        changePwFmLayout = ChangepwFragmentBinding.inflate(layoutInflater)
        // bind looks up the header views inside the already inflated root, so they must be part of
        // this fragment's layout.
        headerLayout = LayoutHeaderBackBinding.bind(changePwFmLayout.root)

        // use tinyDB
        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")

        return changePwFmLayout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerAction()
        setUpView()
    }

    // header action
    private fun headerAction(){
        headerLayout.apply {
            txtHeaderTitle.text = resources.getString(R.string.change_pw)
            // This screen submits through its own button, so the header's save action is hidden.
            txtSave.visibility = View.GONE

            icBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    // setup view & events
    private fun setUpView(){
        changePwFmLayout.btnSubmitPW.setOnClickListener {
            // The keyboard is closed whether or not validation lets the request go out.
            hideKeyboard()
            changePassword()
        }
    }

    // change password
    private fun changePassword(){
        val newPW = changePwFmLayout.txtNewPW.text.toString()
        val confirmPW = changePwFmLayout.txtConfirmNewPW.text.toString()

        // Only the first failing check shows a message: "ab" fails length, "abc#1" passes length
        // but fails the pattern, "abcd" against "abce" fails the confirmation.
        if(changePwFmLayout.txtNewPW.text.toString().length < 4){
            Toast.makeText(ctx, resources.getString(R.string.pw_must_4), Toast.LENGTH_SHORT).show()
        } else if(!isValidPassword(changePwFmLayout.txtNewPW.text.toString())){
            Toast.makeText(ctx, resources.getString(R.string.pw_must_number_eng), Toast.LENGTH_SHORT).show()
        } else if(newPW != confirmPW) {
            Toast.makeText(ctx, resources.getString(R.string.pw_and_confirm_pw_not_match), Toast.LENGTH_SHORT).show()
        } else {
            val apiService: RedesignApiService =
                RedesignApiManager.exe()

            // member_id is a non-null Int, so let only passes it on as it without any null guard.
            member_id.let {
                apiService.updateMemberPassword(it,
                    changePwFmLayout.txtNewPW.text.toString(),
                    member_token)
                    .enqueue(object :
                        Callback<ResponseObjDataClass<MemberDataClass>> {
                        override fun onResponse(
                            call: Call<ResponseObjDataClass<MemberDataClass>>,
                            response: Response<ResponseObjDataClass<MemberDataClass>>
                        ) {
                            // Retrofit gives a null body for non-2xx replies, so the block below
                            // is skipped and the user sees no message.
                            val rodc = response.body() // Got data

                            // Check for null value in response.
                            rodc?.let {
                                if (it.status == "success") {
                                    Toast.makeText(ctx, ctx.getString(R.string.change_pw_success_please_login), Toast.LENGTH_SHORT).show()
                                    // The language is read before clear() and written back after,
                                    // so the chosen locale survives the session wipe.
                                    val curr_language = tinyDB.getString("curr_language")
                                    tinyDB.clear()
                                    tinyDB.putString("curr_language", curr_language)

                                    (activity as? MainActivity)?.validateMemberData()

                                    (activity as? MainActivity)?.toOthersetting("login")
                                } else {
                                    Toast.makeText(ctx, ctx.getString(R.string.wrong), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                        override fun onFailure(
                            call: Call<ResponseObjDataClass<MemberDataClass>>,
                            t: Throwable
                        ) {
                            // A network failure is logged and reported to the user.
                            t.printStackTrace()
                            Toast.makeText(ctx, ctx.getString(R.string.wrong), Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        }
    }

    /**
     * matches() needs the whole string to be letters, digits, '-', '.' or '_': "a.b_c-1" passes,
     * "abc 1" fails on the space.
     */
    private fun isValidPassword(pw: String): Boolean {
        val expression = "^[-a-zA-Z0-9._]+"
        val pattern: Pattern = Pattern.compile(expression)
        val matcher: Matcher = pattern.matcher(pw)
        return matcher.matches()
    }

    private fun hideKeyboard(){
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // view is null once the fragment's view is gone, so a null token is passed; flag 0
        // requests no special hiding behaviour.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}

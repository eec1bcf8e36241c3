/*
 * Builds a profile and settings screen from three menu groups and handles logout. onCreateView
 * inflates the layout and reads the member id and current language from TinyDB. onViewCreated then
 * hides the keyboard, wires the header and fills vgSettingArea with the grids. A tap on any grid
 * item is turned into a route key passed to MainActivity.toOthersetting. Logout confirms with a
 * dialog, calls memberLogout and, on a "success" status, clears local storage except the language
 * before handing control to MainActivity, which the casts require as the host.
 */
package com.talroto.csite.fragment

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.databinding.ProfileSettingFragmentBinding
import com.talroto.csite.fragment.ui.SettingMenuGridviewAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.viewgroup.ProfileSettingViewGroup
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import com.talroto.csite.vo.SettingMenuDataClass

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileSettingFragment : Fragment() {
    /**
     * Set in onCreateView from the inflater; setUpView, logout and hideKeyboard all read it, so
     * they must run after onCreateView.
     */
    lateinit var ctx: Context
    private lateinit var profileFmBinding: ProfileSettingFragmentBinding
    private lateinit var headerLayout: LayoutHeaderBinding
    /**
     * These lists are fields, so they outlive a destroyed view; setUpView clears them first so a
     * recreated view does not show each item twice.
     */
    private val menuFeedList: ArrayList<SettingMenuDataClass> = arrayListOf()
    private val menuNotiList: ArrayList<SettingMenuDataClass> = arrayListOf()
    private val menuProfileList: ArrayList<SettingMenuDataClass> = arrayListOf()
    private var menuFeedAdapter: SettingMenuGridviewAdapter? = null
    private var menuNotiAdapter: SettingMenuGridviewAdapter? = null
    private var menuProfileAdapter: SettingMenuGridviewAdapter? = null
    lateinit var tinyDB: TinyDB
    /**
     * Stays 0 until onCreateView reads the stored id; logout sends this value to memberLogout.
     */
    private var member_id = 0
    lateinit var vv : View
    /**
     * Captured at view creation so logout can write it back after wiping TinyDB.
     */
    var curr_language =""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ctx = inflater.context
        profileFmBinding = ProfileSettingFragmentBinding.inflate(layoutInflater)
        // Binds the header views by looking them up inside this fragment's own root, so the header
        // must be part of this layout.
        headerLayout = LayoutHeaderBinding.bind(profileFmBinding.root)
        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        curr_language = tinyDB.getString("curr_language")
        return profileFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: headerAction and setUpView use the bindings and ctx set up in
        // onCreateView.
        hideKeyboard()
        headerAction()
        setUpView()
    }

    private fun headerAction() {
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.profile_and_setting)
        // Member data is revalidated before the fragment is popped, so the host sees current state
        // on return.
        headerLayout.icClose.setOnClickListener {
            (activity as MainActivity).validateMemberData()
            (activity as MainActivity).popStackFragment()
        }
    }

    private fun setUpView() {
        menuFeedList.clear()
        menuNotiList.clear()
        menuProfileList.clear()
        profileFmBinding.btnLogout.setOnClickListener {
            logout()
        }

        // Each pass creates one new ProfileSettingViewGroup and appends it, so the groups stack in
        // order: feed (i = 0), settings (i = 1), profile (i = 2).
        for (i in 0..2) {
            val settingView = ProfileSettingViewGroup(ctx)
            settingView.setActivity(requireActivity())
            when (i) {
                0 -> {
                    menuFeedList.add(SettingMenuDataClass(resources.getString(R.string.save_draft), "", R.mipmap.othermenu_savedraft))
                    menuFeedList.add(SettingMenuDataClass(resources.getString(R.string.my_post), "", R.mipmap.othermenu_mypost_img))
                    menuFeedList.add(SettingMenuDataClass(resources.getString(R.string.view_history_label1), resources.getString(R.string.view_history_label2), R.mipmap.othermenu_view_history))
                    menuFeedList.add(SettingMenuDataClass(resources.getString(R.string.bookmark), "", R.mipmap.othermenu_mybookmark))
                    menuFeedList.add(SettingMenuDataClass(resources.getString(R.string.following), "", R.mipmap.othermenu_myfollowing))
                    menuFeedList.add(SettingMenuDataClass(resources.getString(R.string.block), "", R.mipmap.othermenu_myblocklist))
                    // If the fragment has no context, the adapter is null and the grid shows no
                    // items.
                    menuFeedAdapter = context?.let { SettingMenuGridviewAdapter(it, menuFeedList) }
                    settingView.txt_setting_header.text = resources.getString(R.string.newsfeed_and_following)
                    settingView.gvSettingMenu.adapter = menuFeedAdapter
                    // Positions follow the order of the adds above, so position 2 (view history)
                    // maps to "history"; reordering the list needs the same change here.
                    settingView.gvSettingMenu.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                        when(position) {
                            0 -> (activity as MainActivity).toOthersetting("postdraft")
                            1 -> (activity as MainActivity).toOthersetting("mypost")
                            2 -> (activity as MainActivity).toOthersetting("history")
                            3 -> (activity as MainActivity).toOthersetting("bookmark")
                            4 -> (activity as MainActivity).toOthersetting("follow")
                            5 -> (activity as MainActivity).toOthersetting("block")
                        }
                    }
                }

                1 -> {
                    // The second constructor argument is a second label line; entries without one
                    // pass an empty string.
                    menuNotiList.add(SettingMenuDataClass(resources.getString(R.string.noti_setting_label1), resources.getString(R.string.noti_setting_label2), R.mipmap.othermenu_notification_setting))
                    menuNotiList.add(SettingMenuDataClass(resources.getString(R.string.lang), "", R.mipmap.othermenu_language_setting))
                    menuNotiAdapter = context?.let { SettingMenuGridviewAdapter(it, menuNotiList) }
                    settingView.txt_setting_header.text = resources.getString(R.string.setting)
                    settingView.gvSettingMenu.adapter = menuNotiAdapter
                    settingView.gvSettingMenu.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                        when(position) {
                            0 -> (activity as MainActivity).toOthersetting("noti")
                            1 -> {
                                // Writes "profilesetting" under last_page before the language
                                // chooser opens; nothing else in this file reads that key.
                                tinyDB.putString("last_page", "profilesetting")
                                (activity as MainActivity).toOthersetting("chooselanguage")
                            }
                        }
                    }
                }

                2 -> {
                    // This grid reuses R.string.profile both as the group header and as its first
                    // item.
                    menuProfileList.add(SettingMenuDataClass(resources.getString(R.string.profile), "", R.mipmap.othermenu_profile_edit))
                    menuProfileList.add(SettingMenuDataClass(resources.getString(R.string.change_pw), "", R.mipmap.othermenu_changepassword))
                    menuProfileList.add(SettingMenuDataClass(resources.getString(R.string.privacy_policy_label1), resources.getString(R.string.privacy_policy_label2), R.mipmap.othermenu_securitydetail))
                    menuProfileAdapter = context?.let { SettingMenuGridviewAdapter(it, menuProfileList) }
                    settingView.txt_setting_header.text = resources.getString(R.string.profile)
                    settingView.gvSettingMenu.adapter = menuProfileAdapter
                    settingView.gvSettingMenu.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                        when(position) {
                            0 -> (activity as MainActivity).toOthersetting("profile")
                            1 -> (activity as MainActivity).toOthersetting("changepw")
                            2 -> (activity as MainActivity).toOthersetting("policy")
                        }
                    }
                }
            }

            // Appended after its grid is configured, so the group shows with its listener already
            // in place.
            profileFmBinding.vgSettingArea.addView(settingView.getView())
        }

    }

    private fun logout() {
        // Uses ctx from onCreateView, so the dialog needs the view to have been created.
        val builder = AlertDialog.Builder(this.ctx)
        builder.setTitle(resources.getString(R.string.txt_alert))
        builder.setMessage(resources.getString(R.string.do_you_want_logout))
        // The network call is made only from the positive button; the negative button makes no
        // call.
        builder.setPositiveButton(android.R.string.yes) { _, _ ->
            RedesignApiManager.exe().memberLogout(member_id).enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberDataClass>>?,
                    response: Response<ResponseObjDataClass<MemberDataClass>>?
                ) {
                    // A null body, or any status other than "success", leaves storage and
                    // navigation as they were and shows the user nothing.
                    response?.body()?.also {
                        if (it.status == "success") {
                            // keep the chosen language across logout
                            tinyDB.clear()
                            // Restores the language read at view creation, not one changed later
                            // while this view was open.
                            tinyDB.putString("curr_language", curr_language)
                            (activity as? MainActivity)?.validateMemberData()
                            (activity as? MainActivity)?.toMainAct()

                        }
                    } ?: run {
                    }
                }

                // Failure is only logged, so the user stays signed in and gets no message.
                override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>?, t: Throwable) {
                    t.printStackTrace()
                }

            })
        }

        // The empty handler just lets the dialog close.
        builder.setNegativeButton(android.R.string.no) { _, _ -> }

        builder.show()
    }

    private fun hideKeyboard() {
        // Hides the keyboard using the window token of the fragment's view, with no flags.
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}

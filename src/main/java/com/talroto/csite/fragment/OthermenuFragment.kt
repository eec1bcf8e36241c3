/*
 * Shows a grid of extra menu entries fetched from the server and opens a tapped entry with the
 * stored member's details added to its URL. onCreateView inflates the layout and reads the member
 * id, tokens and coordinates from TinyDB. onViewCreated then shows the loading overlay, sets up
 * the header and calls setUpView, which binds the adapter to menuList before starting the fetch.
 * The fetch callback refills menuList in place and notifies the adapter, so the list and adapter
 * must keep the same instance. Both callback paths hide the loading overlay again.
 */
package com.talroto.csite.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.databinding.OthermenuFragmentBinding
import com.talroto.csite.fragment.ui.OthermenuGridviewAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.OthermenuDataClass
import com.talroto.csite.vo.ResponseDataClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OthermenuFragment : Fragment() {
    lateinit var ctx : Context
    lateinit var vv : View
    private lateinit var menuFmBinding: OthermenuFragmentBinding
    private lateinit var headerLayout : LayoutHeaderBinding

    private lateinit var tinyDB: TinyDB
    private var member_id = 0
    private var member_token = ""
    private var survey_token = ""
    private var member_lat = 0.0
    private var member_lng = 0.0

    /**
     * The adapter holds this same list, so it is only ever cleared and refilled, never reassigned.
     */
    var menuList : ArrayList<OthermenuDataClass> = ArrayList<OthermenuDataClass>()
    var menuAdapter : OthermenuGridviewAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ctx = inflater.context
        menuFmBinding = OthermenuFragmentBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderBinding.bind(menuFmBinding.root)

        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")
        survey_token = tinyDB.getString("survey_token")
        member_lat = tinyDB.getDouble("member_lat",0.0)
        member_lng = tinyDB.getDouble("member_lng",0.0)

        return menuFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showLoading()

        headerAction()
        setUpView()
    }

    private fun headerAction(){
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.other_menu_list)
        headerLayout.icClose.setOnClickListener {
            (activity as MainActivity).popStackFragment()
        }
    }

    private fun setUpView(){
        // The adapter is null when the fragment has no context at this point.
        menuAdapter = context?.let { OthermenuGridviewAdapter(it, menuList) }
        menuFmBinding.gvOthermenu.adapter = menuAdapter
        menuFmBinding.gvOthermenu.setOnItemClickListener { adapterView, view, i, l ->
            //뷰어로 이동
            if(menuList[i].menu_url.toString() != ""){
                var otherPageUrl = "";
                //멤버 정보 전달
                var paramUrl = "member_id=" + member_id + "&token=" + survey_token + "&lat=" + member_lat + "&lng=" + member_lng + "&is_mobile_app=1&member_token=" + member_token;

                var dataUrl = menuList[i].menu_url.toString();
                // If the menu URL already has a query, the parameters are joined with "&". For
                // example, "/page?a=1" becomes "/page?a=1&member_id=…" and "/page" becomes
                // "/page?member_id=…".
                if (dataUrl.indexOf("?") > -1) { otherPageUrl = dataUrl + "&" + paramUrl; }
                else{ otherPageUrl = dataUrl + "?" + paramUrl; }

                // A mode of 1 opens the page in the in-app viewer. Any other value hands the URL
                // to whichever app handles ACTION_VIEW.
                if(menuList[i].mobile_webview_mode == 1){
                    (activity as MainActivity).toOtherMenuViewerFragment(otherPageUrl, "othermenu")
                }else{
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(otherPageUrl))
                    ctx.startActivity(browserIntent)
                }
            }
        }
        loadOthermenuList()
    }

    private fun loadOthermenuList(){

        // The call is asynchronous. On Android, Retrofit delivers its callbacks on the main
        // thread, so the list and views can be updated directly inside them.
        RedesignApiManager.exe().getOthermenuList(0, 3, member_token).enqueue(object :Callback<ResponseDataClass<OthermenuDataClass>>{
            override fun onResponse(
                call: Call<ResponseDataClass<OthermenuDataClass>>,
                response: Response<ResponseDataClass<OthermenuDataClass>>
            ) {
                // body() is null for an unsuccessful HTTP status, and then only the overlay is
                // hidden.
                val rdc = response.body()
                if(rdc != null){

                    val data = rdc.data!!
                    // The list is cleared and copied into rather than replaced, so the adapter
                    // sees the new items after notifyDataSetChanged.
                    menuList.clear()
                    for(odc in data){
                        menuList.add(odc)
                    }
                    menuAdapter!!.notifyDataSetChanged()

                    hideLoading()
                }
                else{
                    hideLoading()
                }
            }

            override fun onFailure(
                call: Call<ResponseDataClass<OthermenuDataClass>>,
                t: Throwable
            ) {
                // This path covers network or conversion errors. The grid keeps whatever it showed
                // before.
                t.printStackTrace()
                hideLoading()
            }
        })
    }

    //로딩화면 보여주기
    private fun showLoading(){
        // The overlay stays visible from onViewCreated until one of the fetch callbacks calls
        // hideLoading.
        if(menuFmBinding.layoutProgressBar != null){
            menuFmBinding.layoutProgressBar.visibility = View.VISIBLE
        }
    }

    //로딩화면 감추기
    fun hideLoading(){
        if(menuFmBinding.layoutProgressBar != null){
            menuFmBinding.layoutProgressBar.visibility = View.GONE
        }
    }

}

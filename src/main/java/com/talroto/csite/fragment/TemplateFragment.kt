/*
 * Lists video templates of one of two types, fetched from the server for the selected type.
 * onCreateView inflates the layout and reads the member id and token from TinyDB. onViewCreated
 * points back and close at MainActivity.toVdolistFragment, wires the two type buttons, attaches
 * the adapter to the RecyclerView and loads type 1. Each type button restyles both buttons, stores
 * template_type and reloads. loadList reads template_type at call time, shows the activity's
 * loading indicator, and fills the adapter asynchronously.
 */
package com.talroto.csite.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.AutoVideoApiManager
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.databinding.TemplateFragmentBinding
import com.talroto.csite.fragment.ui.TemplateListAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.TemplateItemListDataClass

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TemplateFragment : Fragment() {

    lateinit var vv: View
    lateinit var tinyDB : TinyDB

    private lateinit var templateFmBinding : TemplateFragmentBinding
    private lateinit var headerLayout : LayoutHeaderBinding

    /**
     * The adapter is created with the fragment, not the view, so it survives view recreation. Each
     * load replaces its whole list through setTemplateList.
     */
    var adapter         : TemplateListAdapter = TemplateListAdapter()

    var member_id       = 0
    var member_token    = ""
    /**
     * Starts at 1 to match the first loadList call in onViewCreated. The buttons only ever set 1
     * or 2.
     */
    var template_type   = 1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        templateFmBinding = TemplateFragmentBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderBinding.bind(templateFmBinding.root)

        tinyDB = TinyDB(inflater.context)
        member_id       = tinyDB.getInt("member_id")
        member_token    = tinyDB.getString("member_token")
        return templateFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    (activity as MainActivity).toVdolistFragment()
                }

            })

        headerAction()
        setupView()
        setupRecyclerView()
        loadList()
    }

    private fun headerAction(){
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.create_vdo)
        headerLayout.icClose.setOnClickListener {
            (activity as MainActivity).toVdolistFragment()
        }
    }

    private fun showLoading(){
        (activity as MainActivity).showLoading()
    }
    /**
     * The safe cast yields null when the fragment is detached or its host is not a MainActivity,
     * and the call is then skipped. Callbacks that arrive late therefore do nothing.
     */
    fun hideLoading(){
        (activity as? MainActivity)?.hideLoading()
    }

    private fun setupView(){
        templateFmBinding.btnTpType1.setOnClickListener {
            // The button styling is applied before template_type changes. The order between the
            // two does not matter, because loadList reads the type only afterwards.
            setUpBtnType(1)
            template_type = 1
            loadList()
        }
        templateFmBinding.btnTpType2.setOnClickListener {
            setUpBtnType(2)
            template_type = 2
            loadList()
        }
    }
    /**
     * Type 1 gives the left button the active drawable and white text and dims the right button.
     * Any other value, for example 2, does the reverse.
     */
    private fun setUpBtnType(type: Int){
        if(type == 1){
            templateFmBinding.btnTpType1.setBackgroundResource(R.drawable.btn_corners_round_left_a)
            templateFmBinding.btnTpType1.setTextColor(resources.getColor(R.color.colorWhite))
            templateFmBinding.btnTpType2.setBackgroundResource(R.drawable.btn_corners_round_right_d)
            templateFmBinding.btnTpType2.setTextColor(resources.getColor(R.color.colorPrimary))
        }else{
            templateFmBinding.btnTpType1.setBackgroundResource(R.drawable.btn_corners_round_left_d)
            templateFmBinding.btnTpType1.setTextColor(resources.getColor(R.color.colorPrimary))
            templateFmBinding.btnTpType2.setBackgroundResource(R.drawable.btn_corners_round_right_a)
            templateFmBinding.btnTpType2.setTextColor(resources.getColor(R.color.colorWhite))
        }
    }

    private fun setupRecyclerView(){
        templateFmBinding.myVideoRecycler.layoutManager = LinearLayoutManager(activity)
        templateFmBinding.myVideoRecycler.adapter = adapter
    }

    private fun loadList(){
        showLoading()
        // The request is queued and returns at once. Retrofit delivers the result later on
        // Android's main thread, where the adapter can be touched directly.
        AutoVideoApiManager.exe().getTemplateList(member_id,member_token,template_type)
            .enqueue(object : Callback<ResponseDataClass<TemplateItemListDataClass>> {
                override fun onResponse(call: Call<ResponseDataClass<TemplateItemListDataClass>>, response: Response<ResponseDataClass<TemplateItemListDataClass>>) {
                    response.let {
                        it.body()?.let {
                            val list = it.data!!
                            // The fetched list replaces the previous type's contents, and
                            // notifyDataSetChanged redraws every row.
                            adapter.setTemplateList(list)
                            adapter.notifyDataSetChanged()
                            hideLoading()
                            Log.d("Tag", "Msg")
                        }
                    } ?: run {
                        hideLoading()
                    }
                }
                override fun onFailure(call: Call<ResponseDataClass<TemplateItemListDataClass>>, t: Throwable) {
                    // On a network or parsing failure, the trace is printed and loading is hidden.
                    // The list keeps whatever it showed before.
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }
}

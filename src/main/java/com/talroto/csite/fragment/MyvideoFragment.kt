/*
 * Lists the signed-in member's own videos with pull-to-refresh, opens a video's location on a map
 * screen, and deletes a video after a confirm dialog. onCreateView reads the member id and token
 * from TinyDB. onViewCreated then shows the host's loading indicator, wires the header and the
 * list, and starts the first fetch. The list fetch and the delete are asynchronous Retrofit calls
 * whose callbacks hide the loading indicator, and a delete that gets a response body fetches the
 * list again. The fragment casts its host to MainActivity for back navigation and loading.
 */
package com.talroto.csite.fragment

import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talroto.csite.MainActivity
import com.talroto.csite.PostmapActivity
import com.talroto.csite.R
import com.talroto.csite.api.AutoVideoApiManager
import com.talroto.csite.databinding.DialogConfirmBinding
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.databinding.MyvideoFragmentBinding
import com.talroto.csite.fragment.ui.MyVideoListAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.MyVideoItemListDataClass
import com.talroto.csite.vo.ResponseDataClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyvideoFragment : Fragment() {

    lateinit var vv: View
    lateinit var ctx: Context
    lateinit var tinyDB: TinyDB
    /**
     * Filled from TinyDB in onCreateView before any request, and sent with both the list and the
     * delete calls.
     */
    var member_id = 0

    var member_token = ""

    private lateinit var myVdoLayout: MyvideoFragmentBinding
    private lateinit var headerLayout: LayoutHeaderBackBinding

    val adapter = MyVideoListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        ctx = inflater.context

        myVdoLayout = MyvideoFragmentBinding.inflate(layoutInflater)
        // The header binding is bound to the fragment layout's own root, so the header views must
        // be inside that layout.
        headerLayout = LayoutHeaderBackBinding.bind(myVdoLayout.root)
        tinyDB = TinyDB(inflater.context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")
        return myVdoLayout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the callback is removed along with the view. A
        // back press goes to the video list instead of doing the default back action.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as MainActivity).toVdolistFragment()
            }
        })
        showLoading()
        headerAction()
        setupRecyclerView()
        loadList()
        // The refresh spinner is turned off as soon as the request is queued, before any response.
        // The list changes later, in loadList's callback.
        myVdoLayout.swipeRefreshMyvdo.setOnRefreshListener {
            loadList()
            myVdoLayout.swipeRefreshMyvdo.isRefreshing = false
        }
    }

    private fun headerAction() {
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.my_vdo)
        headerLayout.icBack.setOnClickListener {
            (activity as MainActivity).toVdolistFragment()
        }
    }

    private fun showLoading() {
        (activity as MainActivity).showLoading()
    }

    /**
     * The safe cast means a callback that arrives after the fragment has left its activity does
     * nothing instead of throwing. showLoading uses a hard cast instead.
     */
    internal fun hideLoading() {
        (activity as? MainActivity)?.hideLoading()
    }

    private fun setupRecyclerView() {
        myVdoLayout.myVideoRecycler.layoutManager = LinearLayoutManager(activity)
        adapter.setOnItemMapClickListener { mapItemClick ->
            var posterThumb = mapItemClick.my_video_thumbnail.toString()
            // The cover image replaces the thumbnail whenever it is anything other than the empty
            // string.
            if (mapItemClick.my_video_cover_img != "") {
                posterThumb = mapItemClick.my_video_cover_img.toString()
            }
            val intent = Intent(activity, PostmapActivity::class.java)

            intent.putExtra("lat", mapItemClick.my_video_latitude)
            intent.putExtra("lng", mapItemClick.my_video_longitude)
            intent.putExtra("post_thumb", posterThumb)

            // Starts the map screen with a scene transition, passing the video's coordinates and
            // the chosen poster image as extras.
            requireActivity().startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            )
        }
        adapter.setOnItemRemoveClickListener { removeItemClick ->
            val myvideoId = removeItemClick.my_video_id
            comfirmRemove(myvideoId)
        }
        myVdoLayout.myVideoRecycler.adapter = adapter
    }

    private fun loadList() {
        val apiCall = AutoVideoApiManager.exe().getMyVideoList(member_id, member_token)
        apiCall.enqueue(object : Callback<ResponseDataClass<MyVideoItemListDataClass>> {
            override fun onResponse(
                call: Call<ResponseDataClass<MyVideoItemListDataClass>>,
                response: Response<ResponseDataClass<MyVideoItemListDataClass>>
            ) {
                // If the body is null, for example on a non-success HTTP response, the current
                // list stays and only the loader is hidden. A null data field also keeps the old
                // list.
                val rdc = response.body()
                if (rdc != null) {
                    val data = rdc.data
                    if (data != null) adapter.setTemplateList(data)
                    hideLoading()
                } else {
                    hideLoading()
                }
            }

            override fun onFailure(
                call: Call<ResponseDataClass<MyVideoItemListDataClass>>,
                t: Throwable
            ) {
                // On network failure the list keeps its current contents.
                t.printStackTrace()
                hideLoading()
            }

        })
    }

    private fun comfirmRemove(my_video_id: Int) {

        // A new dialog view is inflated for each confirm, so the listeners below belong only to
        // this dialog.
        val rm = DialogConfirmBinding.inflate(layoutInflater)
        val alertDialog =
            AlertDialog.Builder(ctx, R.style.CustomAlertDialog).setView(rm.root).show()

        rm.msgTitle.text = resources.getString(R.string.txt_alert)
        rm.msgAlert.text = resources.getString(R.string.please_confirm_del_vdo)
        rm.msgAlert.gravity = Gravity.CENTER
        rm.msgConfirm.text = resources.getString(R.string.confirm_del)

        rm.icCloseMsg.setOnClickListener {
            alertDialog.dismiss()
        }
        // The dialog closes before the request is sent. removeVideo then shows the loader itself.
        rm.btnConfirm.setOnClickListener {
            alertDialog.dismiss()
            removeVideo(my_video_id)
        }
    }

    private fun removeVideo(my_video_id: Int) {
        showLoading()
        val apiCall = AutoVideoApiManager.exe().removeMyVideo(member_id, member_token, my_video_id)
        apiCall.enqueue(object : Callback<ResponseDataClass<MyVideoItemListDataClass>> {
            override fun onResponse(
                call: Call<ResponseDataClass<MyVideoItemListDataClass>>,
                response: Response<ResponseDataClass<MyVideoItemListDataClass>>
            ) {
                // Only the presence of a body is checked, not its contents. The loader stays
                // visible through the follow-up loadList, and that callback hides it.
                if (response.body() != null) {
                    loadList()
                } else {
                    hideLoading()
                }
            }

            override fun onFailure(
                call: Call<ResponseDataClass<MyVideoItemListDataClass>>, t: Throwable)
            {
                // On failure the list is not fetched again, so the item stays on screen.
                t.printStackTrace()
                hideLoading()
            }
        })
    }

}

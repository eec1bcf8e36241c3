/*
 * Shows saved post drafts from TinyDB and lets the user open one for editing or delete it.
 * onCreateView loads the raw draft list under "post_draft_data", then onViewCreated sets the
 * header and builds the list. Each draft's position field must equal its index in both
 * postDraftList and the stored list, because clicks and deletions use it as that index.
 */
package com.talroto.csite.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.databinding.PostdraftFragmentBinding
import com.talroto.csite.fragment.ui.DraftListAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.AddPostDataClass

class PostdraftFragment : Fragment() {

    private lateinit var postDrafFmLayout: PostdraftFragmentBinding
    private lateinit var headerLayout: LayoutHeaderBackBinding

    /**
     * Drafts as loaded from TinyDB, untyped; setupRecyclerView casts them to AddPostDataClass.
     */
    private var postDraftListOld = ArrayList<Any>()
    private var adapter = DraftListAdapter()
    /**
     * Working copy shown by the adapter; each item's position matches its index here.
     */
    private var postDraftList: MutableList<AddPostDataClass> = mutableListOf()
    lateinit var ctx: Context
    lateinit var vv: View
    private var member_token : String = ""
    private var member_id : Int = 0
    private lateinit var tinyDB : TinyDB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctx = inflater.context
        postDrafFmLayout = PostdraftFragmentBinding.inflate(layoutInflater)
        // The header is bound from the fragment's own root, so its views sit inside this layout.
        headerLayout = LayoutHeaderBackBinding.bind(postDrafFmLayout.root)
        tinyDB = TinyDB(inflater.context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")
        postDraftListOld = tinyDB.getListObject("post_draft_data", AddPostDataClass::class.java)
        return postDrafFmLayout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerAction()
        setUpView()
        setupRecyclerView()
    }

    private fun headerAction() {
        headerLayout.txtHeaderTitle.setText(resources.getString(R.string.post_draft_list))
        headerLayout.icBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        postDraftList.clear()
        postDrafFmLayout.draftRecycler.layoutManager = LinearLayoutManager(activity)
        // Numbers drafts 0..n-1 in stored order, so three drafts get positions 0, 1 and 2.
        var i = 0
        (postDraftListOld as ArrayList<AddPostDataClass>).forEach {
            it.position = i
            postDraftList.add(it)
            i++
        }
        adapter.setPostList(postDraftList)
        // The draft's position is handed to MainActivity as its index in the stored list.
        adapter.setOnItemClickListener {
            (activity as MainActivity).toAddEditPostFragment(0, "postdraft", "", it.position)
        }
        adapter.setOnRemoveClickListener {
            // Removing position 1 from drafts 0, 1, 2 leaves two, renumbered 0 and 1 before
            // saving, so later clicks still match the stored order.
            if (it.position > -1) {
                postDraftList.removeAt(it.position)
                resetIndex()
                putDraftList()
                adapter.notifyDataSetChanged()
            }
        }
        postDrafFmLayout.draftRecycler.adapter = adapter
    }

    private fun resetIndex() {
        var i = 0
        postDraftList.forEach {
            it.position = i
            i++
        }
    }

    /**
     * Saves the whole current list under the same key as the one loaded in onCreateView.
     */
    private fun putDraftList() {
        val rawList = ArrayList<Any>()
        postDraftList.forEach {
            rawList.add(it)
        }
        tinyDB.getListObject("post_draft_data", AddPostDataClass::class.java).clear()
        tinyDB.putListObject("post_draft_data", rawList)
    }

    private fun setUpView() {

    }
}

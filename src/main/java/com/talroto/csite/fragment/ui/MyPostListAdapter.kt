/*
 * Feeds a RecyclerView with post rows. On each bind it fills the row through the view holder,
 * wires the row's click areas to callbacks held here, and builds a nested horizontal slider of the
 * post's media with a row of dots under it. Callers give the data through setPostList and the
 * callbacks through the setOn...ClickListener methods. Callbacks are read only when a click
 * happens, so they can be set before or after the list. For each row, setChildAdapter replaces the
 * slider's layout manager, adapter, snap helper and scroll listeners, while setupIndicators and
 * setCurrentIndicators rebuild the dots and light the current one.
 */
package com.talroto.csite.fragment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutItemPostListBinding
import com.talroto.csite.vo.PostDataClass
import com.talroto.csite.vo.PostImgDataClass

class MyPostListAdapter : RecyclerView.Adapter<MyPostListViewHolder>() {
    /**
     * Null until setPostList is called; until then getItemCount reports 0 and onBindViewHolder
     * does nothing.
     */
    private var postList: List<PostDataClass>? = null
    /**
     * Each callback is optional; a click with no callback set is ignored through the safe call.
     */
    private var onDisplayClick: ((PostDataClass) -> Unit)? = null
    private var onBtnLikeClick: ((PostDataClass) -> Unit)? = null
    private var onBtnCommentClick: ((PostDataClass) -> Unit)? = null
    private var onBtnShareClick: ((PostDataClass) -> Unit)? = null
    private var onBtnBookmarkClick: ((PostDataClass) -> Unit)? = null
    private var onBtnMoreClick: ((PostDataClass) -> Unit)? = null
    private var onBtnMapClick: ((PostDataClass) -> Unit)? = null
    private var onPostDetailClick: ((PostDataClass) -> Unit)? = null
    private var ctx: Context? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyPostListViewHolder {
        ctx = parent.context
        val binding: LayoutItemPostListBinding = LayoutItemPostListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyPostListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyPostListViewHolder, position: Int) {
        // Each handler closes over this row's post. The holder's setters replace the view's
        // listener, so rebinding a recycled row points its clicks at the new post instead of
        // adding more handlers.
        postList?.get(position)?.let { pdc ->
            holder.bindPostData(pdc)
            holder.setOnDisplayClickListener {
                onDisplayClick?.invoke(pdc)
            }
            holder.setOnBtnLikeClickListener {
                onBtnLikeClick?.invoke(pdc)
            }
            holder.setOnBtnCommentClickListener {
                onBtnCommentClick?.invoke(pdc)
            }
            holder.setOnBtnShareClickListener {
                onBtnShareClick?.invoke(pdc)
            }
            holder.setOnBtnBookmarkClickListener {
                onBtnBookmarkClick?.invoke(pdc)
            }
            holder.setOnBtnMoreClickListener {
                onBtnMoreClick?.invoke(pdc)
            }
            holder.setOnBtnMapClickListener {
                onBtnMapClick?.invoke(pdc)
            }
            holder.setOnPostDetailClickListener {
                onPostDetailClick?.invoke(pdc)
            }
            // Must run after bindPostData, which assigns the holder's ChildRecyclerView and
            // indicatorsLayout that setChildAdapter reads.
            setChildAdapter(holder, pdc)
        }
    }

    override fun getItemCount(): Int = postList?.size ?: 0

    override fun getItemId(position: Int): Long {
        return postList?.get(position)?.post_id?.hashCode()?.toLong() ?: 0L // Post id hash as the item ID
    }

    fun setPostList(postList: List<PostDataClass>) {
        this.postList = postList
        // Swaps the whole list reference and redraws every row; no diffing is done.
        notifyDataSetChanged()
    }

    fun setOnDisplayClickListener(onClick: ((PostDataClass) -> Unit)?) {
        this.onDisplayClick = onClick
    }

    fun setOnBtnLikeClickListener(onClick: ((PostDataClass) -> Unit)?) {
        this.onBtnLikeClick = onClick
    }

    fun setOnBtnCommentClickListener(onClick: ((PostDataClass) -> Unit)?) {
        this.onBtnCommentClick = onClick
    }
    fun setOnBtnShareClickListener(onClick: ((PostDataClass) -> Unit)?) {
        this.onBtnShareClick = onClick
    }
    fun setOnBtnBookmarkClickListener(onClick: ((PostDataClass) -> Unit)?) {
        this.onBtnBookmarkClick = onClick
    }
    fun setOnBtnMoreClickListener(onClick: ((PostDataClass) -> Unit)?) {
        this.onBtnMoreClick = onClick
    }
    fun setOnBtnMapClickListener(onClick: ((PostDataClass) -> Unit)?) {
        this.onBtnMapClick = onClick
    }
    fun setOnPostDetailClickListener(onClick: ((PostDataClass) -> Unit)?) {
        this.onPostDetailClick = onClick
    }

    /**
     * Builds the slider list from an optional video entry followed by all images. For example, a
     * post with one video and three images gives four slider items and four dots, with dot 0 lit.
     */
    private fun setChildAdapter(holder: MyPostListViewHolder, pdc: PostDataClass ){
        val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
        var listDat: MutableList<PostImgDataClass> = mutableListOf<PostImgDataClass>()
        // A single video goes first in the slider, shown by its thumbnail
        if((pdc.vdo.size==1) && (pdc.vdo[0].post_video_path!="")){
            listDat.add(
                PostImgDataClass(0,
                    pdc.post_id,
                    pdc.vdo[0].post_video_path,
                    "",
                    pdc.img.size+1,
                    "","",
                    "",
                    "",
                    pdc.vdo[0].post_video_thumb_path,
                    true
                )
            )
        }
        listDat.addAll(pdc.img)
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(holder.ChildRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // Lets the layout manager prefetch every slider item while this row is nested in the outer
        // list.
        mLayoutManager.setInitialPrefetchItemCount(listDat.size)
        val childAdapter: PostimgSliderAdapter = PostimgSliderAdapter()

        holder.ChildRecyclerView.setLayoutManager(mLayoutManager)
        holder.ChildRecyclerView.setAdapter(childAdapter)
        childAdapter.setImgList(listDat)

        holder.ChildRecyclerView.setRecycledViewPool(viewPool)
        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
        // listener, so the one left by the previous bind's snap helper is cleared first.
        holder.ChildRecyclerView.setOnFlingListener(null)
        // Scroll listeners from the previous bind (its snap helper and dot updater) are dropped
        // as well, so each bind leaves exactly one of each.
        holder.ChildRecyclerView.clearOnScrollListeners()
        val gravitySnapHelper = PagerSnapHelper()
        // Makes the slider settle on one page at a time.
        gravitySnapHelper.attachToRecyclerView(holder.ChildRecyclerView)

        // The dots are counted from the adapter after setImgList, so there is one dot per slider
        // item.
        setupIndicators(childAdapter.itemCount,holder)
        setCurrentIndicators(0,holder)
        holder.ChildRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The slider has settled; mark its current page
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible, and
                    // then every dot is drawn inactive.
                    val idx =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    setCurrentIndicators(idx,holder)
                }
            }
        })
    }

    /**
     * Rebuilds the dot row. Old dots are removed first, so a recycled row does not keep the dots
     * of an earlier post, and a count of zero leaves the row empty. All dots share one
     * LayoutParams with 8-pixel side margins and start inactive.
     */
    private fun setupIndicators(totalItem: Int, holder: MyPostListViewHolder) {
        val indicators: Array<ImageView?> = arrayOfNulls(totalItem)
        val layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
        layoutParams.setMargins(8, 0, 8, 0)
        holder.indicatorsLayout.removeAllViews()
        for(i in 0..indicators.size - 1) {
            indicators[i] = ImageView(holder.indicatorsLayout.context)
            indicators[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    indicators[i]!!.context,
                    R.drawable.indicator_inactive
                )
            )
            indicators[i]?.setLayoutParams(layoutParams)
            holder.indicatorsLayout.addView(indicators[i])
        }
    }

    /**
     * Lights the dot at idx with the active drawable and alpha 0.9, and dims all others with the
     * inactive drawable and alpha 0.5. Any idx outside 0 until childCount lights none. Each child
     * is cast to ImageView, which holds because setupIndicators adds only ImageViews.
     */
    private fun setCurrentIndicators(idx: Int, holder: MyPostListViewHolder) {
        val ctx: Context? = holder.indicatorsLayout.context
        if(ctx==null) return
        val childCount: Int = holder.indicatorsLayout.childCount
        for (i in 0..childCount-1) {
            val imgView : ImageView = holder.indicatorsLayout.get(i) as ImageView
            if(i==idx) {
                imgView.setImageDrawable(
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.indicator_active
                    )
                )
                imgView.setAlpha(0.9f)
            } else {
                imgView.setImageDrawable(
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.indicator_inactive
                    )
                )
                imgView.setAlpha(0.5f)
            }
        }
    }
}

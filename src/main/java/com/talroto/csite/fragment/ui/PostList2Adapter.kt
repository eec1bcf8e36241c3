/*
 * Shows a feed of posts, each row with author, text, tag, action buttons and a horizontal image
 * slider with dot indicators. setPostList replaces the data, and nine setters store callbacks that
 * each bound row calls with its own post. On every bind the holder fills its views first, which
 * also assigns its slider and indicator views. Only then does setChildAdapter build the slide
 * list, give the slider a fresh adapter with page snapping, draw one dot per slide and mark the
 * first. A scroll listener moves the active dot when the slider comes to rest.
 */
package com.talroto.csite.fragment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutItemPostList2Binding
import com.talroto.csite.vo.PostDataClass
import com.talroto.csite.vo.PostImgDataClass

class PostList2Adapter : RecyclerView.Adapter<PostList2ViewHolder>() {

    /**
     * Member
     */
    private var postList: List<PostDataClass>? = null
    /**
     * Each callback may be null, and a tap on the matching view then does nothing.
     */
    private var onDisplayClick: ((PostDataClass) -> Unit)? = null
    private var onDisplayNameClick: ((PostDataClass) -> Unit)? = null
    private var onBtnLikeClick: ((PostDataClass) -> Unit)? = null
    private var onBtnCommentClick: ((PostDataClass) -> Unit)? = null
    private var onBtnShareClick: ((PostDataClass) -> Unit)? = null
    private var onBtnBookmarkClick: ((PostDataClass) -> Unit)? = null
    private var onBtnMoreClick: ((PostDataClass) -> Unit)? = null
    private var onBtnMapClick: ((PostDataClass) -> Unit)? = null
    private var onPostDetailClick: ((PostDataClass) -> Unit)? = null

    /**
     * Overrider Function
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostList2ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutItemPostList2Binding.inflate(inflater, parent, false)
        return PostList2ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: PostList2ViewHolder, position: Int) {

        // Returns without binding when no list has been set, and getItemCount is 0 in that case
        // anyway.
        val pdc = postList?.get(position) ?: return


        // Must run before setChildAdapter, because it assigns the holder's lateinit
        // ChildRecyclerView and indicatorsLayout, which throw if read before they are set.
        holder.bindPostData(pdc)

        holder.setOnDisplayClickListener {
            onDisplayClick?.invoke(pdc)
        }

        holder.setOnDisplayNameClickListener {
            onDisplayNameClick?.invoke(pdc)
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



        // Rebuilds the slider for this post on every bind, so a recycled holder never shows the
        // previous post's slides.
        setChildAdapter(holder, pdc)

    }

    override fun getItemCount(): Int {
        return postList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Derives the ID from the hash of post_id, widened to Long. With no list set it is 0.
        return postList?.get(position)?.let { it.post_id.hashCode() }?.toLong() ?: 0
    }

    /**
     * Function
     */
    fun setPostList(postList: List<PostDataClass>) {
        this.postList = postList
        // Rebinds every row, which also rebuilds the slider of each visible row.
        notifyDataSetChanged()
    }

    fun setOnDisplayClickListener(onClick: ((PostDataClass) -> Unit)?) {
        this.onDisplayClick = onClick
    }

    fun setOnDisplayNameClickListener(onClick: ((PostDataClass) -> Unit)?) {
        this.onDisplayNameClick = onClick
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

    private fun setChildAdapter(holder: PostList2ViewHolder, it: PostDataClass) {

        // A new pool is created on each bind, so slide views are not shared with other rows'
        // sliders.
        val imgViewPool = RecyclerView.RecycledViewPool();

        val modifiedImgList: MutableList<PostImgDataClass> = mutableListOf()

        // The video slide is added only when there is exactly one video and its thumbnail is
        // non-null and non-empty. With two videos, or one video without a thumbnail, only the
        // images are shown.
        if (it.vdo.size == 1 && (it.vdo[0].post_video_thumb_path != "" && it.vdo[0].post_video_thumb_path != null)) {
            // A single video with a thumbnail is shown as the first slide
            val videoData = PostImgDataClass(
                0,
                it.post_id,
                it.vdo[0].post_video_path,
                "",
                it.img.size + 1,
                "",
                "",
                "",
                "",
                it.vdo[0].post_video_thumb_path,
                true
            )

            modifiedImgList.add(videoData)
        }

        // Images follow the optional video slide: for example, one video and three images give
        // four slides, with the video at index 0.
        modifiedImgList.addAll(it.img)

        val imgLayoutManager = LinearLayoutManager(holder.ChildRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // Lets the parent list prefetch all of this row's slides when it prefetches the row.
        imgLayoutManager.initialPrefetchItemCount = modifiedImgList.size

        val adapter = PostimgSliderAdapter()
        holder.ChildRecyclerView.run {
            this.adapter = adapter
            this.layoutManager = imgLayoutManager
            this.setRecycledViewPool(imgViewPool)
            // Cleared first because attaching a snap helper throws when the view already has a
            // fling listener, which an earlier bind on this recycled holder leaves behind.
            this.onFlingListener = null
        }

        // indicator setup
        val indicatorsSnapHelper = PagerSnapHelper()
        // Snaps the slider to one slide per page after a swipe.
        indicatorsSnapHelper.attachToRecyclerView(holder.ChildRecyclerView)

        adapter.setImgList(modifiedImgList)
        // Uses the adapter's count after setImgList, so the number of dots matches the slide list:
        // four dots in the example above.
        setupIndicators(adapter.itemCount,holder)
        setCurrentIndicators(0,holder)

        holder.ChildRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Updates the dot only once scrolling has stopped.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Returns -1 when no slide is fully visible, and setCurrentIndicators then
                    // marks no dot as active.
                    val index: Int = layoutManager.findLastCompletelyVisibleItemPosition()
                    setCurrentIndicators(index,holder)
                }
            }
        })
    }

    private fun setupIndicators(totalItem: Int, holder: PostList2ViewHolder) {
        val indicator_list: Array<ImageView?> = arrayOfNulls<ImageView>(totalItem)
        val layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The margins are in pixels, 8 on each side of every dot.
        layoutParams.setMargins(8, 0, 8, 0)
        // Removes the dots from the previous bind so the count matches only this post's slides.
        // With zero slides the area stays empty.
        holder.indicatorsLayout.removeAllViews()
        for (i in 0 until totalItem) {
            indicator_list[i] = ImageView(holder.indicatorsLayout.context)
            indicator_list[i].apply {
                this?.setImageDrawable(ContextCompat.getDrawable(this!!.context, R.drawable.indicator_inactive))
            }
            indicator_list[i]?.layoutParams = layoutParams
            holder.indicatorsLayout.addView(indicator_list[i])
        }
    }

    private fun setCurrentIndicators(idx: Int, holder: PostList2ViewHolder) {

        val context: Context? =  holder.indicatorsLayout.context
        if (context == null) return;
        val childCount = holder.indicatorsLayout.childCount
        for (i in 0 until childCount) {
            // Expects every child to be an ImageView, since setupIndicators adds only ImageViews.
            val imageView = (holder.indicatorsLayout[i] as ImageView).apply {
                // The active dot is drawn at 0.9 alpha and every other dot at 0.5. An idx outside
                // 0 until childCount leaves all dots dimmed.
                if (i == idx) {
                    this.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.indicator_active))
                    this.alpha =  0.90f
                } else {
                    this.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.indicator_inactive))
                    this.alpha =  0.5f
                }
            }
        }
    }


}

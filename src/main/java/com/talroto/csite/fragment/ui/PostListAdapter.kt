/*
 * Binds a list of posts into RecyclerView rows and routes nine per-post click events to callbacks
 * that the host sets. Each bind points the row holder's listeners at the stored callbacks for that
 * row's post. It then rebuilds the row's nested horizontal image slider and badge list. The slider
 * gets a fresh adapter, snap helper and scroll listener on every bind, plus a row of dots that
 * setupIndicators creates and setCurrentIndicators highlights. Nothing shows until setPostList is
 * called.
 */
package com.talroto.csite.fragment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.talroto.csite.vo.PostVdoDataClass

class PostListAdapter : RecyclerView.Adapter<PostListViewHolder>() {



    /**
     * Callbacks are read when a click happens, not at bind time, so setting or clearing one later
     * also affects rows already bound; a null callback makes that click do nothing.
     */
    private var onDisplayClick: ((data: PostDataClass) -> Unit)? = null
    fun setOnDisplayClickListener(onClick: ((data: PostDataClass) -> Unit)?) {
        onDisplayClick = onClick
    }

    private var onDisplayNameClick: ((data: PostDataClass) -> Unit)? = null
    fun setOnDisplayNameClickListener(onClick: ((data: PostDataClass) -> Unit)?) {
        onDisplayNameClick = onClick
    }

    private var onBtnLikeClick: ((data: PostDataClass) -> Unit)? = null
    fun setOnBtnLikeClickListener(onClick: ((data: PostDataClass) -> Unit)?) {
        onBtnLikeClick = onClick
    }

    private var onBtnCommentClick: ((data: PostDataClass) -> Unit)? = null
    fun setOnBtnCommentClickListener(onClick: ((data: PostDataClass) -> Unit)?) {
        onBtnCommentClick = onClick
    }

    private var onBtnShareClick: ((data: PostDataClass) -> Unit)? = null
    fun setOnBtnShareClickListener(onClick: ((data: PostDataClass) -> Unit)?) {
        onBtnShareClick = onClick
    }

    private var onBtnBookmarkClick: ((data: PostDataClass) -> Unit)? = null
    fun setOnBtnBookmarkClickListener(onClick: ((data: PostDataClass) -> Unit)?) {
        onBtnBookmarkClick = onClick
    }

    private var onBtnMoreClick: ((data: PostDataClass) -> Unit)? = null
    fun setOnBtnMoreClickListener(onClick: ((data: PostDataClass) -> Unit)?) {
        onBtnMoreClick = onClick
    }

    private var onBtnMapClick: ((data: PostDataClass) -> Unit)? = null
    fun setOnBtnMapClickListener(onClick: ((data: PostDataClass) -> Unit)?) {
        onBtnMapClick = onClick
    }

    private var onPostDetailClick: ((data: PostDataClass) -> Unit)? = null
    fun setOnPostDetailClickListener(onClick: ((data: PostDataClass) -> Unit)?) {
        onPostDetailClick = onClick
    }

    /**
     * Null until setPostList runs; until then getItemCount reports 0 and onBindViewHolder returns
     * early.
     */
    private var postList : List<PostDataClass>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostListViewHolder {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = LayoutItemPostListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostListViewHolder(binding)
    }


    override fun onBindViewHolder(holder: PostListViewHolder, position: Int) {
        // With no list the holder is left unbound and keeps whatever it showed before.
        val pdc = postList?.get(position) ?: return
        holder.bindPostData(pdc)
        // Each lambda captures this bind's pdc, so a recycled holder reports the post it currently
        // shows, not the one it showed earlier.
        holder.setOnDisplayClickListener{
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
        // The slider and badge list are rebuilt from scratch on every bind, including when a
        // holder is recycled.
        setChildAdapter(holder, pdc)
    }

    override fun getItemCount(): Int {

        return postList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {

        // With no list the safe calls yield null, whose hashCode is 0, so the id is 0.
        return postList?.get(position)?.post_id.hashCode().toLong()
    }

    fun setPostList(postList: List<PostDataClass>) {
        this.postList = postList
        // The whole list is replaced and every visible row rebinds; there is no diffing.
        notifyDataSetChanged()
    }

    private fun setChildAdapter(holder: PostListViewHolder, post: PostDataClass) {

        // A new pool on each bind means slide views are not shared between rows.
        val childPool = RecyclerView.RecycledViewPool()

        val imgList = arrayListOf<PostImgDataClass>()

        // A single video with a thumbnail is shown as the first slide
        if (post.vdo.size == 1 && post.vdo[0].post_video_thumb_path != "" && post.vdo[0].post_video_thumb_path != null) {
            // The video entry comes first in the list, yet its order value is img.size+1; with 3
            // images it gets 4. The video path goes in post_img_path, the thumbnail in
            // post_img_hd_wm_path, and is_vdo marks it. Posts with zero or several videos, or a
            // blank thumbnail, get no video slide.
            imgList += PostImgDataClass(
                post_img_id = 0,
                post_id = post.post_id,
                post_img_path = post.vdo[0].post_video_path,
                post_img_original_path = "",
                post_img_order = post.img.size+1,
                post_img_create_date = "",
                post_img_thumb_path = "",
                post_img_hd_path = "",
                post_img_thumb_wm_path = "",
                is_vdo = true,
                post_img_hd_wm_path = post.vdo[0].post_video_thumb_path
            )

        }

        // Images follow the optional video slide, in the order the post supplies them.
        imgList += post.img

        val childManager = LinearLayoutManager(
            holder.ChildRecyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Every slide is prefetched, so a post with 5 slides asks for 5.
        childManager.initialPrefetchItemCount = imgList.size
        val childAdp = PostimgSliderAdapter()

        holder.ChildRecyclerView.adapter = childAdp
        holder.ChildRecyclerView.layoutManager = childManager
        holder.ChildRecyclerView.setRecycledViewPool(childPool)
        // attachToRecyclerView throws if an OnFlingListener is already set, so clearing it lets a
        // recycled holder take a new PagerSnapHelper.
        holder.ChildRecyclerView.onFlingListener = null
        // Scroll listeners from the previous bind (its snap helper and dot updater) are dropped
        // as well, so each bind leaves exactly one of each.
        holder.ChildRecyclerView.clearOnScrollListeners()

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(holder.ChildRecyclerView)

        childAdp.setImgList(imgList)
        // One dot per slide, all inactive, and then the first dot is lit to match the starting
        // position 0.
        setupIndicators(childAdp.itemCount, holder)
        setCurrentIndicators(0, holder)

        holder.ChildRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Determine the current position
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // This list only scrolls horizontally, so the vertical check passes and the
                    // dots update whenever scrolling goes idle.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // After the pager snaps, one slide fills the view; settling on slide 2 lights
                    // dot 2. If no slide is completely visible, this returns -1, no dot matches,
                    // and all dots show inactive.
                    val lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    setCurrentIndicators(lastVisibleItemPosition, holder)

                }

            }

        })

        val badgeManager = LinearLayoutManager(holder.ChildRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)

        // Prefetch count equals the number of badges, so all of them are laid out ahead of time.
        badgeManager.initialPrefetchItemCount = post.badge.size
        val badgePool = RecyclerView.RecycledViewPool()
        val badgeAdp = BadgeListAdapter()
        holder.badgeRecyclerView.adapter = badgeAdp
        holder.badgeRecyclerView.layoutManager = badgeManager
        holder.badgeRecyclerView.setRecycledViewPool(badgePool)

        badgeAdp.setBadgeList(post.badge)
        // The badge row is hidden when there are no badges or when post_anonymous is 10, even
        // though the adapter still holds the list.
        if (post.badge.isEmpty() || post.post_anonymous == 10) {
            holder.badgeRecyclerView.visibility = View.GONE
        } else {
            holder.badgeRecyclerView.visibility = View.VISIBLE
        }

    }

    /**
     * Clears the old dots and adds totalItems ImageViews, all inactive, sharing one LayoutParams
     * with 8-pixel side margins; zero items leaves the layout empty.
     */
    private fun setupIndicators(totalItems: Int, holder: PostListViewHolder) {

        val indicators = arrayOfNulls<ImageView>(totalItems)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(8, 0, 8, 0)
        holder.indicatorsLayout.removeAllViews()

        for (i in indicators.indices) {
            indicators[i] = ImageView(holder.indicatorsLayout.context)
            indicators[i]?.let {
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        it.context,
                        R.drawable.indicator_inactive
                    )
                )
            }
            indicators[i]?.let {
                it.layoutParams = layoutParams
            }
            holder.indicatorsLayout.addView(indicators[i])
        }

    }

    private fun setCurrentIndicators(idx: Int, holder: PostListViewHolder) {

        // Skips the update if the layout has no context.
        val context = holder.indicatorsLayout.context ?: return
        val childCount = holder.indicatorsLayout.childCount
        for (i in 0 until childCount) {
            // The cast holds because setupIndicators adds only ImageViews to this layout.
            val imgView = holder.indicatorsLayout.get(i) as ImageView
            // The active dot gets 0.9 alpha and every other dot gets 0.5; an idx outside 0 until
            // childCount leaves every dot inactive.
            if (i == idx) {
                imgView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.indicator_active
                    )
                )
                imgView.alpha = 0.9f
            } else {
                imgView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.indicator_inactive
                    )
                )
                imgView.alpha = 0.5f
            }
        }

    }
}

/*
 * Adapter for a list of notification records. It creates rows from the item layout and fills each
 * row's type label, header, detail and date from one record. The list is a replaceable reference,
 * and both callbacks are optional; row clicks and delete-button clicks pass the bound record back
 * to them.
 */
package com.talroto.csite.fragment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutItemNotiBinding
import com.talroto.csite.vo.NotiDataClass

import java.text.SimpleDateFormat

class NotiListAdapter : RecyclerView.Adapter<NotiListViewHolder>() {
    private var dataList: List<NotiDataClass>? = null
    private var onItemClick: ((NotiDataClass) -> Unit)? = null
    private var onItemBtnClick: ((NotiDataClass) -> Unit)? = null
    /**
     * Taken from the parent in onCreateViewHolder. RecyclerView creates a holder before binding
     * it, so onBindViewHolder can read this.
     */
    private  lateinit var ctx: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotiListViewHolder {
        ctx = parent.context
        val binding = LayoutItemNotiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotiListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotiListViewHolder, position: Int) {
        val ndc = dataList?.get(position)
        if (ndc != null) {
            val alert = ctx.getString(R.string.txt_alert)
          // Type 1 shows the announce text and 2 the alert text; any other value falls back to the
          // feed alert text.
          when(ndc.member_alert_type) {
            1 -> holder.setNotiType(ctx.getString(R.string.announce))
            2 -> holder.setNotiType(ctx.getString(R.string.txt_alert))
              else -> {
                  holder.setNotiType(ctx.getString(R.string.feed_alert))
              }
          }
            holder.setHeader(ndc.member_alert_header)
            holder.setDetail(ndc.member_alert_detail)
            // getDateFormatTH reads the string by fixed positions, so it must start in yyyy-MM-dd
            // form.
            holder.setNotiDate(getDateFormatTH(ndc.member_alert_date.toString()))
            // Each lambda captures the record bound at this position, and the safe call skips a
            // callback that was never set.
            holder.setOnClickListener {
                onItemClick?.invoke(ndc)
            }
            holder.setOnBtnClick {
                onItemBtnClick?.invoke(ndc)
            }
        }
    }

    override fun getItemCount(): Int {
        // A list that was never set counts as zero rows.
        return dataList?.size ?: 0
    }

    fun setNotiList(dataList: List<NotiDataClass>) {
        this.dataList = dataList
        // Redraws every row because the whole list is replaced.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClick: ((NotiDataClass) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    fun setOnItemBtnClickListener(onItemBtnClick: ((NotiDataClass) -> Unit)? ) {
        this.onItemBtnClick = onItemBtnClick
    }

    /**
     * Parses the form yyyy-MM-dd HH:mm:ss and reformats it, so "2024-03-15 10:00:00" becomes
     * "15/03/2024".
     */
    fun getDateFormat(dt: String): String {
        try {
            val srvdtNow = "yyyy-MM-dd HH:mm:ss"
            val dtFmt = "dd/MM/yyyy"
            val dt1 = SimpleDateFormat(srvdtNow)
            val dt2 = SimpleDateFormat(dtFmt)

            val dt3 = dt1.parse(dt)

            return dt2.format(dt3)
        } catch (e: Exception) {
            return e.toString()
        }
    }

    /**
     * Cuts day, month and year out by position, adds 543 to the year, then subtracts 2500 for the
     * printed year. For "2024-03-15 10:00:00" the year becomes 2567 and the result is "15/03/67".
     */
    fun getDateFormatTH(dt: String): String {
        try {
            val d = dt.substring(8,10)
            val m = dt.substring(5,7)
            val y = dt.substring(0,4)
            val y2 = y.toInt() + 543

            return "${d}/${m}/${y2-2500}"
        } catch (e: Exception) {
            return e.toString()
        }
    }
}

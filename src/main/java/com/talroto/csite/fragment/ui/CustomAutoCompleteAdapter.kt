/*
 * Supplies place suggestions to a filterable dropdown. The Filter from getFilter runs a Places
 * prediction lookup on its worker thread and builds a fresh list. publishResults then swaps that
 * list into resultList on the UI thread and notifies the view. getCount, getItem and getView all
 * read resultList, so they show only the most recently published list. convertResultToString
 * supplies the text that goes back into the box when a row is picked.
 */
package com.talroto.csite.fragment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import com.talroto.csite.databinding.LayoutItemPlacesBinding
import com.talroto.csite.vo.PlaceDataClass
import java.util.concurrent.TimeUnit

/**
 * Place suggestions for a search box. Row 0 is always the typed text itself, with an empty
 * placeId; the rows after it are the places found for that text, with their placeId.
 */
class CustomAutoCompleteAdapter(private val context: Context) : BaseAdapter(), Filterable {
    /**
     * One client per adapter, reused by every filter pass.
     */
    private val geoDataClient: GeoDataClient = Places.getGeoDataClient(context, null)
    /**
     * Replaced as a whole by publishResults and never changed in place. It starts empty, so
     * getCount is 0 before the first search.
     */
    private var resultList: List<PlaceDataClass> = ArrayList()

    override fun getCount(): Int {
        return resultList.size
    }

    override fun getItem(position: Int): PlaceDataClass? {
        return resultList[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so ids are not stable from one search to the next.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is bound again rather than inflated. This assumes every convertView
        // passed in was inflated from this same layout by this method.
        val binding = if (convertView == null) {
            LayoutItemPlacesBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            LayoutItemPlacesBinding.bind(convertView)
        }
        binding.searchFullText.text = resultList[position].placeText
        return binding.root
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            // Runs on the filter's worker thread, so the lookup may be waited for here.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null or blank constraint becomes "", which skips the lookup and leaves count
                // at 0, so publishResults clears the list. For example, "  cafe " is looked up as
                // "cafe".
                val text = constraint?.toString()?.trim() ?: ""
                if (text != "") {
                    val list = ArrayList<PlaceDataClass>()
                    // The typed text goes first with an empty placeId, so a row exists even when
                    // the lookup fails or finds nothing.
                    list.add(PlaceDataClass("", text))
                    try {
                        // This blocks for at most 10 seconds. A timeout or a failed task throws
                        // here, and the catch below keeps just the typed row.
                        val buffer = Tasks.await(geoDataClient.getAutocompletePredictions(text), 10, TimeUnit.SECONDS)
                        for (prediction in buffer) {
                            list.add(PlaceDataClass(prediction.placeId, prediction.getFullText(null).toString()))
                        }
                        // The buffer is released once every prediction has been copied into a
                        // PlaceDataClass, since nothing reads it afterwards.
                        buffer.release()
                    } catch (e: Exception) {
                        // No suggestions: only the typed text is offered.
                    }
                    results.values = list
                    // The count includes the typed row, so any non-blank text publishes at least
                    // 1.
                    results.count = list.size
                }
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A count of 0 comes only from blank input. The else branch empties the list and
                // invalidates, telling the view the old rows are gone.
                if (results != null && results.count > 0) {
                    resultList = results.values as List<PlaceDataClass>
                    notifyDataSetChanged()
                } else {
                    resultList = ArrayList()
                    notifyDataSetInvalidated()
                }
            }

            override fun convertResultToString(resultValue: Any?): CharSequence {
                // Anything that is not a PlaceDataClass puts "" into the box.
                return (resultValue as? PlaceDataClass)?.placeText ?: ""
            }
        }
    }
}

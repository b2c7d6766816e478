/*
 * Shows venues in a RecyclerView and filters them by name. It keeps the full list from
 * setVenueListItems and a separate filtered list that the rows draw from. The Filter computes a
 * new filtered list and swaps it in on publish, then redraws every row. Each row shows the venue
 * name and either an offline notice or the waiting count and time, and it reports taps to the
 * listener.
 */
package com.evrolor.evrolor.feature.venue._impl

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import com.evrolor.evrolor.R
import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.framework.getColor
import com.evrolor.evrolor.framework.inflate

import kotlinx.android.synthetic.main.venue_list_item.view.*

import java.util.ArrayList

class VenueListAdapter(val listener: VenueSelectedListener) : RecyclerView.Adapter<VenueListAdapter.ViewHolder>(), Filterable {
    /**
     * Full list as last set. Every query runs against this list and not against filteredList, so a
     * query can be narrowed and then widened again.
     */
    private var venueList: List<Venue> = ArrayList()
    /**
     * What the rows show; getItemCount and onBindViewHolder both index into this list.
     */
    private var filteredList: List<Venue> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.venue_list_item))
    }

    override fun getItemCount(): Int = filteredList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredList[position], listener)
    }

    fun setVenueListItems(venueListItems: List<Venue>) {
        this.venueList = venueListItems
        // New items drop any active query: the filtered list becomes the full list until the
        // filter runs again.
        this.filteredList = venueListItems
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                val searchQry = constraint.toString()
                val filterResults = Filter.FilterResults()
                // Case-insensitive match on the venue name; an empty query shows all venues. This runs
                // off the UI thread, so filteredList itself changes only in publishResults.
                filterResults.values = if (searchQry.isEmpty()) {
                    venueList
                } else {
                    // For example, the query "Bar" matches "Sky bar" and "BARN" but not "Pub".
                    venueList.filter { it.name.toLowerCase().contains(searchQry.toLowerCase()) }
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                filteredList = results?.values as List<Venue>
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(venue: Venue, listener: VenueSelectedListener) {
            with(itemView) {
                txt_venue_name.text = venue.name
                // Both branches set the colour, background and text, because recycled views keep
                // whatever an earlier venue left on them.
                if (!venue.isOnline) {
                    txt_waiting_info.setTextColor(getColor(R.color.textSecondary))
                    root_layout.setBackgroundResource(R.drawable.list_item_disabled)
                    txt_waiting_info.text = context.getString(R.string.wait_list_offline)
                } else {
                    txt_waiting_info.setTextColor(getColor(R.color.textPrimary))
                    root_layout.setBackgroundResource(R.drawable.list_item_enabled)
                    // The format string receives waitingCount and then waitingTime as its
                    // arguments.
                    txt_waiting_info.text = context.getString(R.string.format_waiting_info, venue.waitingCount, venue.waitingTime)
                }
                // The click listener is replaced on each bind, so a tap reports the venue now
                // shown and not one bound earlier.
                setOnClickListener { listener.onVenueSelected(venue) }
            }
        }
    }

    interface VenueSelectedListener {
        fun onVenueSelected(venue: Venue)
    }
}

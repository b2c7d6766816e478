/*
 * Shows a wait list in a RecyclerView, one row per person in list order, with a 1-based row
 * number, party size, an estimated wait from row number and table rate, and a highlight for the
 * current user's row. The list, rate and user id are fixed when the adapter is built, so new data
 * needs a new adapter. The companion builds a list of identical placeholder people of a given
 * size.
 */
package com.evrolor.evrolor.feature.venuedetail.impl

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrolor.evrolor.R
import com.evrolor.evrolor.domain.model.WaitingPerson
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.framework.inflate
import com.evrolor.evrolor.util.getEtaInMinutes
import com.evrolor.evrolor.util.getFormattedEta

class WaitListAdapter(private val waitingPersonList: List<WaitingPerson>,
                      private val tablePerMinute: Double,
                      private var currentUserId: String? = null) :
        RecyclerView.Adapter<WaitListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(waitingPerson: WaitingPerson,
                 rowNumber: Int,
                 tablePerMinute: Double,
                 currentUserId: String?) {
            itemView.findViewById<TextView>(R.id.txt_row_number).text = rowNumber.toString()
            itemView.findViewById<TextView>(R.id.txt_person_name).text = waitingPerson.name
            itemView.findViewById<TextView>(R.id.txt_wait_capacity).text =
                    itemView.context.getString(R.string.wait_capacity_formatter,
                            waitingPerson.capacity.toString())
            // One minute is added to the helper's result before formatting, so a helper value of 0
            // for row 1 shows as 1.
            var etaInMinutes = getEtaInMinutes(rowNumber, tablePerMinute)
            etaInMinutes += 1
            itemView.findViewById<TextView>(R.id.txt_wait_time).text = getFormattedEta(etaInMinutes)

            // Only the current user's row is recolored; other rows get the layout's colors back,
            // since a recycled holder may still carry the current user's.
            if (!currentUserId.isNullOrEmpty()) {
                if (waitingPerson.userId == currentUserId) {
                    itemView.background = ContextCompat.getDrawable(itemView.context, R.color.duck_egg_blue)
                    itemView.findViewById<TextView>(R.id.txt_wait_time)
                            .setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_grey))
                    itemView.findViewById<TextView>(R.id.txt_row_number).
                            setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_grey))
                    itemView.findViewById<TextView>(R.id.txt_person_name).
                            setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_grey))
                } else {
                    itemView.background = null
                    for (id in listOf(R.id.txt_wait_time, R.id.txt_row_number, R.id.txt_person_name))
                        itemView.findViewById<TextView>(id).setTextColor(ContextCompat.getColor(itemView.context, R.color.textPrimary))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaitListAdapter.ViewHolder {
        return WaitListAdapter.ViewHolder(parent.inflate(R.layout.item_waiting_person))
    }

    override fun onBindViewHolder(holder: WaitListAdapter.ViewHolder, position: Int) {
        // Position 0 becomes row 1, and the same row number drives both the label and the wait
        // estimate.
        holder.bind(waitingPersonList[position], (position+1), tablePerMinute, currentUserId)
    }

    override fun getItemCount(): Int {
        return waitingPersonList.size
    }

    companion object {
        fun createDummyPersonsList(count: Int) : MutableList<WaitingPerson> {
            val personsList = mutableListOf<WaitingPerson>()
            // The range is empty when count is 0 or negative, giving an empty list; otherwise
            // every entry is the same placeholder with the WAITING status string.
            for (counter in 0..count - 1) {
                personsList.add(WaitingPerson(4, "Notmates",
                        UserRepository.UserStatus.WAITING.toString(),
                        null, null, 0))
            }
            return personsList
        }
    }
}

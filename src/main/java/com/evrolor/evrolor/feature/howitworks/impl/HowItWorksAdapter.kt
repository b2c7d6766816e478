/*
 * Supplies a RecyclerView with five fixed explanation cards, each holding an icon, a title and a
 * body. The list is filled once in init. onCreateViewHolder inflates an item_how_it_works row, and
 * onBindViewHolder passes the item at each position to ViewHolder.bind, which finds the three
 * child views and sets them. getItemCount reports the list size. Changing itemList without
 * notifying the adapter therefore leaves the screen out of step with the data.
 */
package com.evrolor.evrolor.feature.howitworks.impl

import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.evrolor.evrolor.R
import com.evrolor.evrolor.framework.inflate

class HowItWorksAdapter : RecyclerView.Adapter<HowItWorksAdapter.ViewHolder>() {

    /**
     * Positions map directly to indices, so the order of this list is the display order.
     */
    var itemList: ArrayList<Item> = arrayListOf()

    /**
     * The cards appear on screen in the order they are added here, with index 0 at the top.
     */
    init {
        itemList.add(Item(R.drawable.ic_waiting_stinks,
                "Waiting stinks",
                "Nobody likes to stand in line, so we made an app that lets your phone do the waiting for you. Sign up and start actiwaiting: doing useful things while you wait."))

        itemList.add(Item(R.drawable.ic_evrolor_101,
                "Evrolor 101",
                "The app will track your place in line and let you know when you should be close to the venue. If you think you are going to be late, you can use your one-time chance to bump yourself 3 spots down the list."))

        itemList.add(Item(R.drawable.ic_live_lists,
                "Live lists",
                "Venues are updating their lists all the time, so you will always know where is busy and where is chill. Best of all, browsing live lists is free. Choosing where to go just got easy."))

        itemList.add(Item(R.drawable.ic_one_wait_per_mate,
                "One wait per mate",
                "So our system does not crash, you can only wait at one venue at a time."))

        itemList.add(Item(R.drawable.ic_etiquette,
                "Ettiquette",
                "When the time is right, you'll receive a final notification and have 5 minutes to find the the evrolor mate with the ipad. Miss your spot? We do not want to keep people waiting. Even if you are close, you will have to start again."))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(R.layout.item_how_it_works)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position runs from 0 up to getItemCount minus one, so get stays in bounds as long as
        // itemList is not changed between count and bind.
        holder.bind(itemList.get(position))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * icon must be a drawable resource id, because bind resolves it through
     * ContextCompat.getDrawable.
     */
    class Item(@DrawableRes val icon: Int,
               val title: String,
               val body: String)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every bind overwrites the icon, title and body, so a recycled holder carries nothing
         * over from its previous item.
         */
        fun bind(item: Item) {

            itemView.findViewById<ImageView>(R.id.img_icon)
                    .setImageDrawable(ContextCompat.getDrawable(itemView.context, item.icon))

            itemView.findViewById<TextView>(R.id.txt_title).text = item.title

            itemView.findViewById<TextView>(R.id.txt_body).text = item.body
        }
    }
}

/*
 * Shows country entries in a list view, with each row displaying a dial code and a name, and
 * narrows the rows with a case-insensitive search on the name. getCount and getView both read
 * filteredList. That list starts as the full list and is replaced only when the filter publishes
 * its results. A tap on any row passes that row's entry to the ClickListener.
 */
package com.evrolor.evrolor.feature.login.countrycode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.evrolor.evrolor.R

class CountryListAdapter(listContext: Context, layoutResId: Int, val countryCodeList: List<CountryCode>, val clickListener: ClickListener) : ArrayAdapter<CountryCode>(listContext, layoutResId, countryCodeList), Filterable {

    /**
     * Counts the filtered rows rather than the list given to ArrayAdapter, so the view only asks
     * for positions that exist in filteredList.
     */
    override fun getCount(): Int {
        return filteredList.size
    }

    interface ClickListener {
        fun onCountryCodeSelected(code: CountryCode)
    }

    var filteredList = countryCodeList

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses a recycled row when one is given; otherwise it inflates a new row without
        // attaching it to parent.
        val view: View = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.item_country_code, null)

        val item = filteredList[position]

        view.findViewById<TextView>(R.id.txt_country_code)?.text = item.dial_code
        view.findViewById<TextView>(R.id.txt_country_name)?.text = item.name

        // The listener is set again on every bind, so a recycled row reports its current item
        // instead of the item it showed before.
        view.setOnClickListener {
            clickListener.onCountryCodeSelected(item)
        }

        return view

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val searchQry = constraint.toString()
                val filterResults = FilterResults()



                // Case-insensitive match on the country name; an empty query shows everything. This
                // runs off the UI thread, so filteredList itself changes only in publishResults.
                filterResults.values = if (searchQry.isEmpty()) {
                    countryCodeList
                } else {

                    countryCodeList.filter {
                        it.name.toLowerCase().contains(searchQry.toLowerCase())
                    }
                }

                return filterResults
            }


            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replacing the list and then notifying makes the view call getCount and getView
                // again on the new rows.
                filteredList = results?.values as List<CountryCode>
                notifyDataSetChanged()
            }

        }
    }

}

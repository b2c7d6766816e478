/*
 * Shows a searchable list of venues and passes user actions to the presenter, which answers
 * through this fragment's view and router surfaces. A tapped row goes from the adapter to
 * onVenueSelected and then to the presenter. navigateToVenueDetail opens the detail screen for a
 * result, and an OK result sends the hosting HomeActivity to its active-wait screen. onBound
 * relies on the views of fragment_venue_list already existing, because it wires the list, the
 * keyboard and the search listeners to them. Spinner requests are forwarded to the host activity.
 */
package com.evrolor.evrolor.feature.venue._impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.evrolor.evrolor.R
import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.feature.home._impl.HomeActivity
import com.evrolor.evrolor.feature.venue.VenueContract
import com.evrolor.evrolor.feature.venue._di.DaggerVenueComponent
import com.evrolor.evrolor.feature.venue._di.VenueComponent
import com.evrolor.evrolor.feature.venue._di.VenueModule
import com.evrolor.evrolor.feature.venuedetail.impl.VenueDetailActivity
import com.evrolor.evrolor.framework.BaseFragment

import kotlinx.android.synthetic.main.fragment_venue_list.*

private val REQUEST_CODE_VENUE_DETAIL: Int = 20

class VenueViewFragment : BaseFragment<VenueContract.Presenter, VenueContract.RouterSurface, VenueContract.ViewSurface, VenueComponent>(), VenueContract.ViewSurface, VenueContract.RouterSurface, VenueListAdapter.VenueSelectedListener {
    /**
     * Created with the fragment itself as selection listener. The same instance is attached to the
     * list in onBound and receives both new data from updateVenueList and the search text, so
     * filtering always works on the latest list.
     */
    private val venueListAdapter: VenueListAdapter = VenueListAdapter(this)

    /**
     * Only forwards the tapped venue, leaving the decision whether to navigate to the presenter.
     */
    override fun onVenueSelected(venue: Venue) {
        presenter.onVenueSelected(venue)

    }

    override fun navigateToVenueDetail(venue: Venue) {
        // context!! throws if the fragment is detached. The request code lets onActivityResult
        // recognise the reply from this detail screen.
        startActivityForResult(VenueDetailActivity.newIntent(context!!, venue), REQUEST_CODE_VENUE_DETAIL)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_venue_list

    override fun createPresenter(component: VenueComponent) = component.presenter

    override fun showLoadingSpinner() {
        // The null check skips the call while detached. The cast assumes the host is HomeActivity
        // and throws ClassCastException with any other host.
        if (activity != null) {
            (activity as HomeActivity).showLoadingSpinner()
        }
    }

    override fun hideLoadingSpinner() {
        if (activity != null) {
            (activity as HomeActivity).hideLoadingSpinner()
        }
    }

    override fun doInjection(component: VenueComponent) {
        component.inject(this)
    }

    override fun createComponent(): VenueComponent {
        // The application component supplies shared bindings and a new VenueModule supplies
        // feature bindings. createPresenter then reads the presenter from the built component.
        return DaggerVenueComponent.builder().applicationComponent(applicationComponent)
                .venueModule(VenueModule())
                .build()
    }

    override fun onBound() {
        super.onBound()
        list_venue.run {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(false)
            adapter = venueListAdapter
        }
        // The cast is non-nullable, so a null context makes this line throw instead of yielding a
        // null manager.
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Tapping anywhere in the search area focuses the field and requests the keyboard. Without
        // requestFocus, showSoftInput would have no focused view to type into.
        layout_search.setOnClickListener {
            search_venue.requestFocus()
            inputMethodManager.showSoftInput(search_venue, InputMethodManager.SHOW_IMPLICIT)
        }
        search_venue.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Filters on every change, so the list narrows as the user types; the other
                    // two callbacks are intentionally empty.
                    venueListAdapter.filter.filter(s.toString())
                }

            })
            // Hide the keyboard once the user submits the search
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only search and done actions are consumed: returning true stops the default
                    // editor handling. Any other action returns false and keeps its normal
                    // behaviour.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE) {
                        inputMethodManager.hideSoftInputFromWindow(search_venue.windowToken, 0)
                        clearFocus()
                        return true
                    }
                    return false
                }
            })
        }


    }

    /**
     * Replaces the adapter's data; the presenter calls this through ViewSurface.
     */
    override fun updateVenueList(venueList: List<Venue>) {
        venueListAdapter.setVenueListItems(venueList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both the request code and RESULT_OK must match, so a cancelled detail screen leaves this
        // list in place. super still runs for every result.
        if (requestCode == REQUEST_CODE_VENUE_DETAIL && resultCode == Activity.RESULT_OK) {
            (activity as HomeActivity).navigateToActiveWait()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}

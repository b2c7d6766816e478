/*
 * Shows one venue's details and waitlist, and routes the user through login, contact details and
 * joining that waitlist, acting as both view and router for the presenter. The venue is passed as
 * a registry key inside the argument bundle built by newIntent, and setUp turns that key back into
 * a Venue for the presenter. The show and load methods then fill the screen, and showLayout
 * switches between the active-waitlist, offline and empty-waitlist panels. Sub-screens are started
 * for result, and onActivityResult maps each request code and result code to a presenter call.
 */
package com.evrolor.evrolor.feature.venuedetail.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.transition.TransitionManager
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.evrolor.evrolor.R
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.domain.model.VenuePlaceInfo
import com.evrolor.evrolor.domain.model.WaitingPerson
import com.evrolor.evrolor.feature.joinwaitlist.impl.JoinWaitlistActivity
import com.evrolor.evrolor.feature.login.contactdetails.impl.ContactDetailsActivity
import com.evrolor.evrolor.feature.login.impl.LoginActivity
import com.evrolor.evrolor.feature.venuedetail.VenueDetailContract
import com.evrolor.evrolor.feature.venuedetail._di.DaggerVenueDetailComponent
import com.evrolor.evrolor.feature.venuedetail._di.VenueDetailComponent
import com.evrolor.evrolor.feature.venuedetail._di.VenueDetailModule
import com.evrolor.evrolor.framework.BaseActivity
import kotlinx.android.synthetic.main.activity_view_venue_detail.*

private const val REQUEST_JOIN_WAITLIST = 1011
/**
 * These codes differ from each other and from REQUEST_LOGIN_USER, which lets onActivityResult tell
 * the three returning screens apart.
 */
private const val REQUEST_CONTACT_NUMBER = 1022

class VenueDetailActivity : BaseActivity<VenueDetailContract.Presenter, VenueDetailContract.RouterSurface, VenueDetailContract.ViewSurface, VenueDetailComponent>(), VenueDetailContract.ViewSurface, VenueDetailContract.RouterSurface {

    override fun getLayoutRes(): Int {
        return R.layout.activity_view_venue_detail
    }

    override fun createPresenter(component: VenueDetailComponent): VenueDetailContract.Presenter = component.getPresenter()

    override fun doInjection(component: VenueDetailComponent) {
        component.inject(this)
    }

    /**
     * Builds the screen's component from the shared applicationComponent and a fresh
     * VenueDetailModule; createPresenter and doInjection both take this component.
     */
    override fun createComponent(): VenueDetailComponent = DaggerVenueDetailComponent
            .builder()
            .applicationComponent(applicationComponent)
            .venueDetailModule(VenueDetailModule())
            .build()


    /**
     * Sets the toolbar as action bar with an up arrow, wires the info header to expand and
     * collapse the place details, and sends social and join clicks to the presenter.
     */
    override fun onBound() {
        super.onBound()
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        layout_venue_info_toggle.setOnClickListener { onVenueInfoToggled() }

        btn_facebook.setOnClickListener { presenter.onFacebookUrlClicked() }
        btn_instagram.setOnClickListener { presenter.onInstagramUrlClicked() }
        btn_twitter.setOnClickListener { presenter.onTwitterUrlClicked() }
        btn_join_wait_list.setOnClickListener { presenter.onJoinWaitlist() }
    }

    override fun navigateToContactDetails() {
        // Started for result so the REQUEST_CONTACT_NUMBER branch of onActivityResult can continue
        // or reset the flow.
        startActivityForResult(ContactDetailsActivity.newIntent(baseContext), REQUEST_CONTACT_NUMBER)
    }

    override fun hideJoinWaitlistButton(userActivelyWaiting: Boolean) {
        // showLayout also writes btn_layout's visibility, so whichever of the two runs last
        // decides whether the join button shows.
        btn_layout?.let { it.visibility = if (userActivelyWaiting) View.GONE else View.VISIBLE }
    }

    override fun setUp(args: Bundle) {
        // The venue comes from the registry entry that newIntent stored under this key; if the
        // lookup gives null, presenter.setUp is skipped and nothing is filled in.
        val venueKey = args.getString(KEY_VENUE)
        val venue = objectRegistry.get<Venue>(venueKey)
        venue?.let { presenter.setUp(it) }
    }

    override fun showSocialLinks(isInstagram: Boolean, isFacebook: Boolean, isTwitter: Boolean) {
        btn_instagram.visibility = if (isInstagram) View.VISIBLE else View.GONE
        btn_facebook.visibility = if (isFacebook) View.VISIBLE else View.GONE
        btn_twitter.visibility = if (isTwitter) View.VISIBLE else View.GONE
    }

    override fun showVenueBasicDetails(name: String, waitingCount: String, waitingTime: String) {
        txt_venue_name.text = name
        txt_waiting_info.text = getString(R.string.format_waiting_info, waitingCount, waitingTime)
    }

    override fun loadVenueImage(imageUrl: String) {
        // An empty URL skips loading, so the view keeps its layout image; otherwise the default
        // header drawable shows until Picasso has the image.
        if (imageUrl.isNotEmpty())
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.bg_venue_default_header)
                    .into(ivVenueImage)
    }

    override fun loadVenuePlaceDetails(placeInfo: VenuePlaceInfo) {
        txt_opening_hours.text = placeInfo.openingHours
        txt_address.text = placeInfo.address
        // Runs only for a non-null address: the whole text is styled with a URLSpan that has an
        // empty URL, and the tap is handled by the click listener. For address "1 Main St" the
        // intent URI is geo:0,0?q=1%20Main%20St, aimed at the Maps package only.
        placeInfo.address?.let { address ->
            // Style the address as a link that opens it in Google Maps
            val spannableString = SpannableString(txt_address.text)
            val urlSpan = URLSpan("")
            spannableString.setSpan(urlSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            txt_address.setText(spannableString, TextView.BufferType.SPANNABLE)

            val gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address))
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            txt_address.setOnClickListener { startActivity(mapIntent) }
        }
        // The website is set as plain text, with no span or click handler.
        txt_website_url.text = placeInfo.websiteUrl
    }

    /**
     * Only recolours the header texts and status label; unlike the offline and empty states, it
     * does not call showLayout.
     */
    override fun showVenueOnline() {
        txt_venue_name.setTextColor(ContextCompat.getColor(baseContext, R.color.textPrimary))
        txt_waiting_info.setTextColor(ContextCompat.getColor(baseContext, R.color.textPrimary))
        txt_wait_list_status.setTextColor(ContextCompat.getColor(baseContext, R.color.textPrimary))
        txt_wait_list_status.setText(R.string.live_waitlist)
    }

    override fun showVenueOffline(name: String) {
        showLayout(venueOfflineVisibility = View.VISIBLE)
        txt_venue_name.setTextColor(ContextCompat.getColor(baseContext, R.color.textSecondary))
        txt_waiting_info.setTextColor(ContextCompat.getColor(baseContext, R.color.textSecondary))
        txt_wait_list_status.setTextColor(ContextCompat.getColor(baseContext, R.color.textSecondary))
        txt_wait_list_status.setText(R.string.live_waitlist_offline)
        txt_venue_offline.text = getString(R.string.wait_list_offline_detail, name)
    }

    override fun showVenueWaitList(waitingPersons: List<WaitingPerson>, tablePerMinute: Double, currentUserId: String?) {
        // A new adapter replaces any earlier one on each call; showDummyWaitList calls this
        // without a current user id.
        showLayout(activeWaitListVisibility = View.VISIBLE)
        list_active_wait.apply {
            adapter = WaitListAdapter(waitingPersons, tablePerMinute, currentUserId)
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(baseContext)
        }
    }

    /**
     * Each panel defaults to GONE, so a caller names only the panel to show and the other two are
     * hidden. The join button follows the active-waitlist panel.
     */
    private fun showLayout(activeWaitListVisibility: Int = View.GONE, venueOfflineVisibility: Int = View.GONE, noWaitListVisibility: Int = View.GONE) {
        layout_venue_detail_active_waiting_list.visibility = activeWaitListVisibility
        btn_layout.visibility = activeWaitListVisibility
        layout_venue_detail_offline.visibility = venueOfflineVisibility
        layout_venue_detail_no_waitlist.visibility = noWaitListVisibility
    }

    override fun showNoOneWaiting(name: String) {
        showLayout(noWaitListVisibility = View.VISIBLE)
        txt_venue_no_waitlist.text = getString(R.string.zero_wait_list, name)
    }

    override fun showDummyWaitList(waitingCount: Int, tablePerMinute: Double) {
        // Takes the list that WaitListAdapter builds from the count and sends it through the
        // normal waitlist path, so the active panel and join button become visible.
        showVenueWaitList(WaitListAdapter.createDummyPersonsList(waitingCount), tablePerMinute)
    }

    /**
     * Target angle for the arrow, alternating between 180 and 0: 0+180 gives 180, then 180+180
     * gives 360, which % 360 turns back to 0.
     */
    private var rotationAngle = 0f
    private fun onVenueInfoToggled() {
        // Called before the visibility change so the expand or collapse is animated.
        TransitionManager.beginDelayedTransition(root_layout)
        rotationAngle += 180f
        rotationAngle %= 360f
        img_down_arrow.animate().rotation(rotationAngle).setDuration(500).start()
        // Flips the panel: VISIBLE becomes GONE, and any other state becomes VISIBLE.
        val shouldShow = layout_place_info.visibility == View.VISIBLE
        layout_place_info.visibility = if (shouldShow) View.GONE else View.VISIBLE
    }

    /**
     * The up arrow works as back; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Login returning RESULT_OK counts as success; any other result counts as cancelled.
            REQUEST_LOGIN_USER -> if (resultCode == Activity.RESULT_OK) presenter.onUserLoggedInSuccessfully() else presenter.onUserCancelledLogin()
            // Only RESULT_CANCELED resets; any other result code is treated as a completed join.
            REQUEST_JOIN_WAITLIST -> if (resultCode == Activity.RESULT_CANCELED) presenter.resetState() else presenter.onUserJoinedWaitlist()
            // Saving contact details leads to the same presenter call as a successful login;
            // cancelling resets. Unknown request codes fall through to super.
            REQUEST_CONTACT_NUMBER -> if (resultCode == Activity.RESULT_CANCELED) presenter.resetState() else presenter.onUserLoggedInSuccessfully()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns RESULT_OK to the screen that started this one, then closes.
     */
    override fun setPositiveResultAndFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun navigateToLogin() {
        // The result comes back to the REQUEST_LOGIN_USER branch of onActivityResult.
        startActivityForResult(Intent(baseContext, LoginActivity::class.java), REQUEST_LOGIN_USER)
    }


    override fun navigateToJoinWaitList(venue: Venue) {
        startActivityForResult(JoinWaitlistActivity.newIntent(baseContext, venue), REQUEST_JOIN_WAITLIST)
    }

    companion object {
        private const val REQUEST_LOGIN_USER = 1000
        private const val KEY_VENUE = "KEY_VENUE"
        /**
         * The Venue is put into the application's object registry rather than into the intent, and
         * only its key travels in the KEY_ARGS bundle that setUp reads.
         */
        fun newIntent(context: Context, venue: Venue): Intent = Bundle().let {
            val venueKey = EvrolorApplication.instance.applicationComponent.getObjectRegistry().put(venue)
            it.putString(KEY_VENUE, venueKey)
            it.putString(KEY_TOOLBAR_TITLE, "")
            Intent(context, VenueDetailActivity::class.java).putExtra(KEY_ARGS, it)
        }
    }
}

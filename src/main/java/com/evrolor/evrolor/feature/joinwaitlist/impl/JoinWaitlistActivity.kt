/*
 * Shows the join-waitlist screen for one venue and passes every user action to the presenter,
 * which calls back through the view and router methods here. The venue reaches the screen as a key
 * into the object registry: newIntent stores it and setUp reads it back before handing it to the
 * presenter. Joining is done with a swipe arc rather than a button. The arc's listener is removed
 * as soon as a confirm fires, and it is set again only when the presenter reports that the user
 * did not join. A successful join ends the screen with RESULT_OK, while back navigation ends it
 * with RESULT_CANCELED.
 */
package com.evrolor.evrolor.feature.joinwaitlist.impl

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.triggertrap.seekarc.SeekArc
import com.evrolor.evrolor.R
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.feature.joinwaitlist.JoinWaitlistContract
import com.evrolor.evrolor.feature.joinwaitlist._di.DaggerJoinWaitlistComponent
import com.evrolor.evrolor.feature.joinwaitlist._di.JoinWaitlistComponent
import com.evrolor.evrolor.feature.joinwaitlist._di.JoinWaitlistModule
import com.evrolor.evrolor.framework.BaseActivity

/**
 * Bundle key for the registry key string that put returns in newIntent, not for the venue itself.
 */
private const val KEY_VENUE = "KEY_VENUE"

class JoinWaitlistActivity :
        BaseActivity<JoinWaitlistContract.Presenter, JoinWaitlistContract.RouterSurface, JoinWaitlistContract.ViewSurface, JoinWaitlistComponent>(),
        JoinWaitlistContract.ViewSurface, JoinWaitlistContract.RouterSurface {

    /**
     * The swipe-to-confirm listener, put back by rearmConfirm when a confirm does not join.
     */
    private var confirmListener: SeekArc.OnSeekArcChangeListener? = null

    override fun getLayoutRes(): Int = R.layout.fragment_view_join_waitlist

    override fun createPresenter(component: JoinWaitlistComponent): JoinWaitlistContract.Presenter {
        return component.getPresenter()
    }

    override fun doInjection(component: JoinWaitlistComponent) {
        component.inject(this)
    }

    /**
     * Each activity gets its own component, built from the application-wide applicationComponent.
     */
    override fun createComponent(): JoinWaitlistComponent {
        return DaggerJoinWaitlistComponent.builder()
                .applicationComponent(applicationComponent)
                .joinWaitlistModule(JoinWaitlistModule())
                .build()
    }

    /**
     * Collapses the app bar, enables the up arrow and wires both the swipe arc and the seat-count
     * button.
     */
    override fun onBound() {
        super.onBound()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val appBarLayout: AppBarLayout = findViewById(R.id.appBarLayout)
        appBarLayout.setExpanded(false)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val seekArc: SeekArc = findViewById(R.id.seek_confirm)
        // Any reported progress above 90 is snapped to 100, so a drag to 93 reads as complete. The
        // listener is saved in confirmListener so that rearmConfirm can set it again after it
        // removes itself.
        seekArc.setOnSeekArcChangeListener(object : SeekArc.OnSeekArcChangeListener {
            override fun onProgressChanged(seekArc: SeekArc?, progress: Int, fromUser: Boolean) {
                // Reaching 100 confirms once: the listener is removed first, so further progress
                // changes cannot send a second join request until rearmConfirm puts it back.
                if (progress == 100) {
                    // The arc is looked up again here because the callback parameter is nullable.
                    findViewById<SeekArc>(R.id.seek_confirm).setOnSeekArcChangeListener(null)
                    presenter.onConfirmToJoinWaitlist(findViewById<EditText>(R.id.txt_special_requests).text.toString())
                } else if (progress > 90) {
                    seekArc?.progress = 100
                }
            }

            override fun onStartTrackingTouch(seekArc: SeekArc?) {
                // do nothing
            }

            // On release, a partial swipe springs back: letting go at 80 resets to 0, and letting
            // go at 96 completes to 100.
            override fun onStopTrackingTouch(seekArc: SeekArc) {
                if (seekArc.progress < 95) {
                    seekArc.progress = 0
                } else {
                    seekArc.progress = 100
                }
            }
        }.also { confirmListener = it })

        findViewById<Button>(R.id.btn_seat_count).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.onSelectNumberOfPeopleClicked()
            }
        })
    }

    /**
     * selectedPos is zero-based, so with a capacity of 4 the list shows "1" to "4", and tapping
     * the third item sends "3". The button label is updated to match the presenter's value.
     */
    override fun promptSelectNumberOfPeople(capacity: Int) {
        AlertDialog.Builder(this)
                .setItems(getArrayOfSeats(capacity), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, selectedPos: Int) {
                        val selectedSeats = (selectedPos + 1).toString()
                        presenter.onNumberOfPeopleSet(selectedSeats)
                        findViewById<Button>(R.id.btn_seat_count).text = selectedSeats
                    }
                })
                .setTitle(getString(R.string.title_number_of_people))
                .show()
    }

    private fun getArrayOfSeats(capacity: Int): Array<String> {
        // A capacity of 0 gives an empty list, and a negative capacity makes the Array constructor
        // throw.
        return Array(capacity) { i -> (i + 1).toString() }
    }

    override fun showUserAlreadyInQueue() {
        showToast("Sorry you are already in queue!")
        rearmConfirm()
    }

    override fun showJoinWaitlistError() {
        showToast("Sorry, we could not add you to the wait list. Please try again.")
        rearmConfirm()
    }

    /**
     * Only resets the swipe so the user can confirm again.
     */
    override fun promptContactDetailEntry() {
        rearmConfirm()
    }

    /**
     * Springs the swipe back to zero before the listener is set again, so the reset itself does
     * not confirm.
     */
    private fun rearmConfirm() {
        val seekArc = findViewById<SeekArc>(R.id.seek_confirm)
        seekArc.progress = 0
        seekArc.setOnSeekArcChangeListener(confirmListener)
    }

    override fun loadVenueImage(imageUrl: String) {
        // An empty URL leaves the current image untouched. Otherwise the placeholder shows until
        // Picasso loads the image.
        if (imageUrl.length > 0) {
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.bg_venue_default_header)
                    .into(findViewById<ImageView>(R.id.ivVenueImage))
        }
    }

    override fun setUp(args: Bundle) {
        // If the registry has no venue for the key, presenter.setUp is skipped and the presenter's
        // lateinit venue stays unset.
        val venue: Venue? = objectRegistry.get(args.getString(KEY_VENUE))
        venue?.let { presenter.setUp(venue) }
    }

    override fun setPositiveResultAndFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setEstimatedWaitTime(formattedWaitTime: String) {
        findViewById<TextView>(R.id.txt_estimated_wait_time).text = formattedWaitTime
    }

    override fun setGreetingText(resolvedName: String) {
        findViewById<TextView>(R.id.txt_greeting).text = getString(R.string.txt_greeting_wait_list, resolvedName)
    }

    override fun setVenueName(name: String) {
        findViewById<TextView>(R.id.txt_venue_name).text = name
    }

    override fun setArriveBeforeTime(arriveBeforeTime: String) {
        findViewById<TextView>(R.id.txt_arrive_before_time).text = arriveBeforeTime
    }

    /**
     * Does not call super, so the cancel result is set before finishing.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // Goes to the base implementation rather than this class's onBackPressed, so no
                // result is set explicitly and the activity's default result applies.
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    companion object {
        /**
         * Only the registry key goes into the Intent; the Venue object stays in the
         * application-wide registry until setUp reads it back.
         */
        fun newIntent(context: Context, venue: Venue): Intent {
            val args = Bundle()
            args.putString(KEY_VENUE, EvrolorApplication.instance.applicationComponent.getObjectRegistry().put(venue))
            // These args are wrapped under KEY_ARGS, which the base activity unpacks into setUp.
            args.putString(KEY_TOOLBAR_TITLE, "Confirm Booking")

            return Intent(context, JoinWaitlistActivity::class.java)
                    .putExtra(KEY_ARGS, args)
        }
    }

}

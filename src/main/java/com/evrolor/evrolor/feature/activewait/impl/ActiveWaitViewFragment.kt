/*
 * Shows a user's place in a venue wait list as one of three exclusive sections: the queue with
 * estimated waits, a not-waiting message, or a countdown once it is their turn. The presenter
 * drives it through the ViewSurface and RouterSurface methods implemented here, while button taps
 * and the cancel dialog report back to the presenter. The countdown timer is the only state kept,
 * started by showCountDown and cancelled in onStop. Toolbar, spinner and fallback navigation are
 * passed to the host activity, cast to HomeActivity.
 */
package com.evrolor.evrolor.feature.activewait.impl

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.CountDownTimer
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.evrolor.evrolor.R
import com.evrolor.evrolor.domain.model.WaitingPerson
import com.evrolor.evrolor.feature.activewait.ActiveWaitContract
import com.evrolor.evrolor.feature.activewait._di.ActiveWaitComponent
import com.evrolor.evrolor.feature.activewait._di.ActiveWaitModule
import com.evrolor.evrolor.feature.activewait._di.DaggerActiveWaitComponent
import com.evrolor.evrolor.feature.home._impl.HomeActivity
import com.evrolor.evrolor.feature.login.impl.LoginActivity
import com.evrolor.evrolor.feature.venuedetail.impl.WaitListAdapter
import com.evrolor.evrolor.framework.BaseFragment
import kotlinx.android.synthetic.main.fragment_view_active_wait.*

import java.util.concurrent.TimeUnit

/**
 * Pairs the login launch in navigateToLogin with its check in onActivityResult.
 */
private const val REQUEST_LOGIN = 101

class ActiveWaitViewFragment : BaseFragment<ActiveWaitContract.Presenter, ActiveWaitContract.RouterSurface, ActiveWaitContract.ViewSurface, ActiveWaitComponent>(), ActiveWaitContract.ViewSurface, ActiveWaitContract.RouterSurface {

    override fun getLayoutRes() = R.layout.fragment_view_active_wait

    /**
     * Held so onStop can cancel the running countdown; null when none has been started or after
     * onStop.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun createPresenter(component: ActiveWaitComponent) = component.presenter

    override fun doInjection(component: ActiveWaitComponent) = component.inject(this)

    override fun createComponent() = DaggerActiveWaitComponent.builder().applicationComponent(applicationComponent)
            .activeWaitModule(ActiveWaitModule())
            .build()

    override fun onBound() {
        super.onBound()
        // Both cancel buttons go to the same presenter handler.
        btn_cancel_take_me_off.setOnClickListener { presenter.onCancelWaiting() }
        btn_cancel.setOnClickListener { presenter.onCancelWaiting() }
    }

    override fun navigateToLogin() {
        // Without an attached context nothing is launched.
        context?.let { startActivityForResult(LoginActivity.newIntent(it), REQUEST_LOGIN) }
    }

    override fun showWaitingAtVenueName(name: String) {
        txt_venue_name.text = name
    }

    override fun showActiveWaitList(waitingPersonList: List<WaitingPerson>, tablePerMinute: Double, currentUserId: String?) {
        showLayout(activeWaitListVisibility = View.VISIBLE)
        list_active_wait.apply {
            // Each call builds a new adapter, so the list always reflects the latest data passed
            // in.
            adapter = WaitListAdapter(waitingPersonList, tablePerMinute, currentUserId)
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun showNoActiveWaitList() {
        showLayout(noActiveWaitListVisibility = View.VISIBLE)
    }

    override fun showCountDownUserName(resolvedName: String) {
        txt_your_turn.text = getString(R.string.format_text_your_turn, resolvedName)
    }

    override fun showCountDownUserContactDetails(name: String, phoneNumber: String?) {
        // A null phone number shows the name alone.
        txt_notified_user_contact_details.text = "$name ${phoneNumber ?: ""}"
    }

    override fun showCountDownVenueName(name: String?) {
        txt_count_down_venue_name.text = name
    }

    override fun showCountDown(endTime: Long) {
        showLayout(countDownVisibility = View.VISIBLE)
        // endTime is used as the timer's duration in milliseconds from now, with a tick every 1000
        // ms.
        countDownTimer = object : CountDownTimer(endTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                // This is total seconds, so the format takes it modulo 60; 125000 ms gives minutes
                // 2 and seconds 125, shown as "02:05". Minutes are not wrapped, so 3600000 ms
                // shows "60:00".
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                // The view can be null if a tick arrives after the layout is gone, and then the
                // update is skipped.
                txt_count_down?.let {
                    it.text = "${String.format("%02d", minutes)}:${String.format("%02d", seconds % 60)}"
                }
            }

            override fun onFinish() {
                txt_count_down?.let {
                    it.text = "00:00"
                }
            }
        }.start()
    }

    override fun showCancelConfirmation() {
        // Only the positive button reaches the presenter; the negative one just closes the dialog.
        AlertDialog.Builder(context)
                .setMessage("Are you sure you want to stop being on the wait list?")
                .setPositiveButton(R.string.yes) { _, _ ->
                    presenter.onUserConfirmedCancel()
                }
                .setNegativeButton(R.string.no) { _, _ ->
                }
                .create().show()
    }

    override fun showArriveBeforeTime(formattedArriveBeforeTime: String) {
        txt_arrive_before_time.text = getString(R.string.text_arrive_before_time, formattedArriveBeforeTime)
    }

    override fun showEta(formattedEta: String) {
        txt_estimated_wait_time.text = formattedEta
    }

    override fun onStop() {
        // Cancelling stops further ticks while the fragment is stopped, and clearing the field
        // lets a later showCountDown start fresh.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onStop()
    }

    // Sections not explicitly made visible are hidden.
    private fun showLayout(activeWaitListVisibility: Int = View.GONE, noActiveWaitListVisibility: Int = View.GONE, countDownVisibility: Int = View.GONE) {
        // Each call sets all three sections, so exactly the requested one stays visible.
        layout_active_wait_count_down.visibility = countDownVisibility
        layout_active_wait_list.visibility = activeWaitListVisibility
        layout_active_wait_not_waiting.visibility = noActiveWaitListVisibility
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any login result other than RESULT_OK, such as backing out, sends the user to the venue
        // list.
        if (requestCode == REQUEST_LOGIN && resultCode != Activity.RESULT_OK) {
            (this.activity as HomeActivity).navigateToVenueList()
        }
        // Every result still reaches the base class, whatever its request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun hideToolbar() {
        (activity as HomeActivity).hideToolbar()
    }

    override fun showToolbar() {
        (activity as HomeActivity).showToolbar()
    }

    override fun showLoadingSpinner() {
        // The spinner calls do nothing when the fragment has no activity.
        if (this.activity != null) (this.activity as HomeActivity).showLoadingSpinner()
    }

    override fun hideLoadingSpinner() {
        if (this.activity != null) (this.activity as HomeActivity).hideLoadingSpinner()
    }
}

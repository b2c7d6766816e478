/*
 * Hosts the home screen by building its Dagger component, taking the presenter from it and acting
 * as both view and router for that presenter. A bottom navigation bar swaps the venue, active-wait
 * and more-menu fragments into one container, reusing a fragment already registered under its
 * class-name tag. The profile button forwards taps to the presenter, which calls back here to open
 * the profile or login screen. Public helpers show a loading overlay, switch tabs, toggle the
 * toolbar and set or clear the profile image.
 */
package com.evrolor.evrolor.feature.home._impl

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.activewait.impl.ActiveWaitViewFragment
import com.evrolor.evrolor.feature.home.HomeContract
import com.evrolor.evrolor.feature.home._di.DaggerHomeComponent
import com.evrolor.evrolor.feature.home._di.HomeComponent
import com.evrolor.evrolor.feature.home._di.HomeModule
import com.evrolor.evrolor.feature.login.impl.LoginActivity
import com.evrolor.evrolor.feature.moremenu.impl.MoreMenuViewFragment
import com.evrolor.evrolor.feature.profile.impl.ProfileActivity
import com.evrolor.evrolor.feature.venue._impl.VenueViewFragment
import com.evrolor.evrolor.framework.BaseActivity
import com.evrolor.evrolor.framework.component

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.activity_home.*

private const val REQUEST_LOGIN = 101

class HomeActivity :
    BaseActivity<HomeContract.Presenter, HomeContract.RouterSurface, HomeContract.ViewSurface, HomeComponent>(),
    HomeContract.ViewSurface, HomeContract.RouterSurface {

    /**
     * Assigned in onBound, so showLoadingSpinner and hideLoadingSpinner must only run after it.
     */
    lateinit var loadingAnimation: AnimationDrawable

    /**
     * Tags are the fragments' fully qualified class names, so one string both finds an existing
     * fragment and tells Fragment.instantiate which class to create.
     */
    private val venueListFragmentTag = VenueViewFragment::class.qualifiedName
    private val activeWaitListFragmentTag = ActiveWaitViewFragment::class.qualifiedName
    private val moreFragmentTag = MoreMenuViewFragment::class.qualifiedName

    override fun getLayoutRes(): Int = R.layout.activity_home

    override fun createPresenter(component: HomeComponent): HomeContract.Presenter = component.getPresenter()

    override fun doInjection(component: HomeComponent) = component.inject(this)

    /**
     * The application-wide component is passed as a dependency to supply bindings that HomeModule
     * itself does not provide.
     */
    override fun createComponent(): HomeComponent {
        return DaggerHomeComponent
            .builder()
            .applicationComponent(application.component())
            .homeModule(HomeModule())
            .build()
    }

    override fun onBound() {
        super.onBound()

        //Loading Animation
        findViewById<ImageView>(R.id.img_animation_placeholder)
            .setBackgroundResource(R.drawable.loading_animation)
        // The background must be set first; the cast then yields the drawable that the spinner
        // helpers start and stop.
        loadingAnimation = findViewById<ImageView>(R.id.img_animation_placeholder).background as AnimationDrawable

        findViewById<BottomNavigationView>(R.id.nav_bar).run {
            this.setOnNavigationItemSelectedListener { onItemSelected(it.itemId) }
            // Setting the selected item fires the listener above, so the venue list loads at
            // startup; the listener must be attached before this line.
            this.selectedItemId = R.id.menu_venue_list
        }

        // The presenter chooses between the profile and login screens based on the authentication
        // state.
        findViewById<CircleImageView>(R.id.btn_user_profile).setOnClickListener { presenter.profileClicked() }
    }

    override fun navigateToProfilePage() {
        startActivity(ProfileActivity.newIntent(baseContext))
    }

    /**
     * Started for a result under REQUEST_LOGIN, so the login screen reports back through
     * onActivityResult.
     */
    override fun navigateToLogin() {
        startActivityForResult(LoginActivity.newIntent(baseContext), REQUEST_LOGIN)
    }

    /**
     * The positive button opens the app's store listing through navigateToBrowser; the negative
     * button only dismisses the dialog.
     */
    override fun promptUpdateMessage(title: String?, body: String?, positiveButtonText: String?) {
        AlertDialog.Builder(this)
            .setPositiveButton(positiveButtonText){ _, _ -> navigateToBrowser("http://play.google.com/store/apps/details?id=com.evrolor.evrolor") }
            .setNegativeButton(R.string.no) { _, _ -> }
            .setMessage(body)
            .setTitle(title)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true for the three known menu ids so the bar marks that item selected; any other id
     * returns false and leaves the selection unchanged.
     */
    private fun onItemSelected(itemId: Int): Boolean {
        when (itemId) {
            // qualifiedName is null only for local or anonymous classes, so the !! holds for these
            // named fragment classes.
            R.id.menu_venue_list -> loadFragment(venueListFragmentTag!!)
            R.id.menu_waiting_list -> loadFragment(activeWaitListFragmentTag!!)
            R.id.menu_more -> loadFragment(moreFragmentTag!!)
            else -> return false
        }
        return true
    }

    private fun loadFragment(fragmentTag: String) {
        // Reuses a fragment still registered under this tag; otherwise it instantiates the class
        // named by the tag through its no-argument constructor.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(fragmentTag)

        if (fragment == null) {
            fragment = Fragment.instantiate(baseContext, fragmentTag)
        }

        // The replace removes whatever sits in the container; with no back stack entry, Back does
        // not step through tabs, and commit applies asynchronously.
        supportFragmentManager.beginTransaction().replace(container.id, fragment, fragmentTag).commit()
    }

    /**
     * Shows the overlay, starts the frame animation and disables the items in menu group 0 so tabs
     * cannot be switched while loading.
     */
    fun showLoadingSpinner() {
        findViewById<FrameLayout>(R.id.layout_loader).visibility = View.VISIBLE
        loadingAnimation.start()

        findViewById<BottomNavigationView>(R.id.nav_bar).menu.setGroupEnabled(0, false)
    }

    fun hideLoadingSpinner() {
        // Checking isRunning avoids stopping an idle animation; the nav bar items are re-enabled
        // even if the spinner was never shown.
        if (loadingAnimation.isRunning) {
            loadingAnimation.stop()
        }

        findViewById<FrameLayout>(R.id.layout_loader).visibility = View.GONE

        findViewById<BottomNavigationView>(R.id.nav_bar).menu.setGroupEnabled(0, true)
    }

    /**
     * This goes through the same listener as a user tap, so the matching fragment is loaded too.
     */
    fun navigateToVenueList() {
        findViewById<BottomNavigationView>(R.id.nav_bar).selectedItemId = R.id.menu_venue_list
    }

    fun navigateToActiveWait() {
        findViewById<BottomNavigationView>(R.id.nav_bar).selectedItemId = R.id.menu_waiting_list
    }

    fun hideToolbar() {
        my_toolbar.visibility = View.GONE
    }

    fun showToolbar() {
        my_toolbar.visibility = View.VISIBLE
    }

    /**
     * Picasso loads the URL asynchronously into the profile button, showing ic_user until it
     * arrives; noFade skips the fade-in.
     */
    override fun loadUserProfileImage(url: String) {
        Picasso.get()
            .load(url)
            .noFade()
            .placeholder(R.drawable.ic_user)
            .into(findViewById<CircleImageView>(R.id.btn_user_profile))
    }

    /**
     * Loading the placeholder drawable replaces any profile picture shown before.
     */
    fun removeProfileImage() {
        //Load the placeholder
        Picasso.get()
            .load(R.drawable.ic_user)
            .noFade()
            .into(findViewById<CircleImageView>(R.id.btn_user_profile))
    }
}

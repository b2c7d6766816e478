/*
 * Hosts the splash screen as both view and router for its presenter. It builds its Dagger
 * component, takes the presenter from it and plays a frame animation. After a fixed delay it tells
 * the presenter that the minimum time is up, and navigating home starts HomeActivity and closes
 * the splash.
 */
package com.evrolor.evrolor.feature.splash._impl

import android.content.Intent
import android.graphics.drawable.AnimationDrawable

import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.home._impl.HomeActivity
import com.evrolor.evrolor.feature.splash.SplashContract
import com.evrolor.evrolor.feature.splash._di.DaggerSplashComponent
import com.evrolor.evrolor.feature.splash._di.SplashComponent
import com.evrolor.evrolor.feature.splash._di.SplashModule
import com.evrolor.evrolor.framework.BaseActivity
import com.evrolor.evrolor.framework.component

import kotlinx.android.synthetic.main.activity_splash.*

import java.util.Timer
import java.util.TimerTask

class SplashActivity : BaseActivity<SplashContract.Presenter, SplashContract.RouterSurface, SplashContract.ViewSurface, SplashComponent>(),
        SplashContract.ViewSurface, SplashContract.RouterSurface {
    companion object {
        /**
         * 650 × 3 = 1950 milliseconds, passed as the Timer delay in showWelcomeAnimation.
         */
        const val MIN_ANIMATION_DURATION = 650L * 3
    }

    override fun createPresenter(component: SplashComponent): SplashContract.Presenter {
        return component.presenter
    }

    override fun getLayoutRes(): Int = R.layout.activity_splash

    override fun doInjection(component: SplashComponent) {
        component.inject(this)
    }

    /**
     * The application-level component is a required dependency, so the build fails without it;
     * SplashModule supplies the presenter binding.
     */
    override fun createComponent(): SplashComponent {
        return DaggerSplashComponent.builder()
                .applicationComponent(application.component())
                .splashModule(SplashModule())
                .build()
    }

    override fun navigateToHomeScreen() {
        startActivity(Intent(this, HomeActivity::class.java))
        // finish() takes the splash off the back stack, so pressing Back from home does not return
        // here.
        finish()
    }

    override fun showWelcomeAnimation() {
        img_placeholder.setBackgroundResource(R.drawable.splash_animation)
        // Reading the background back gives the drawable just set, and the cast throws unless that
        // resource is an AnimationDrawable.
        val splashAnimation = img_placeholder.background as AnimationDrawable
        splashAnimation.start()
        // Let the presenter know once the animation has played for its minimum time
        Timer().schedule(object : TimerTask() {
            override fun run() {
                presenter.onMinimumAnimationCompleted()
            }
        }, MIN_ANIMATION_DURATION)
    }
}

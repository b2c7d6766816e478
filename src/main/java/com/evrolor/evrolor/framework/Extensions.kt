package com.evrolor.evrolor.framework

import android.app.Application
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.framework.injection.ApplicationComponent

/**
 * Returns the application component of the EvrolorApplication.
 */
fun Application.component(): ApplicationComponent {
    // Unchecked cast; any other Application subclass throws ClassCastException.
    return (this as EvrolorApplication).applicationComponent
}

/**
 * Simple method to get an inflated view from an XML file.
 */
fun ViewGroup.inflate(layoutRes: Int): View {
    // Passing false attaches nothing; the parent only supplies layout params.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * Simple method to get a colour from within a view.
 */
fun View.getColor(colorRes: Int) = ContextCompat.getColor(context, colorRes)

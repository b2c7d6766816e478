/*
 * Reads the country list once from a JSON asset with Gson when the screen is created and shows it
 * through CountryListAdapter. The list narrows as the user types in the search box. Tapping a row
 * calls back into onCountryCodeSelected, which returns that row's dial code with RESULT_OK and
 * closes the screen. Leaving by the up arrow or by back sets no result, so the caller receives
 * RESULT_CANCELED.
 */
package com.evrolor.evrolor.feature.login.countrycode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import com.evrolor.evrolor.R
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_country_list.*
import java.io.InputStreamReader

/**
 * Asset holding every country as a CountryCodeList, sorted by name.
 */
private const val COUNTRY_CODES_ASSET = "country_codes.json"

/**
 * Lists every country with its dial code; the picked dial code goes back to the caller as
 * RESULT_COUNTRY_CODE.
 */
class CountryListActivity : AppCompatActivity(), CountryListAdapter.ClickListener {

    /**
     * Set in onCreate before the text watcher is attached, so the watcher can always read it.
     */
    private lateinit var adapter: CountryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_list)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        adapter = CountryListAdapter(this, R.layout.item_country_code, loadCountryCodes().list, this)
        list_country.adapter = adapter

        search_country.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit hands the whole box text to the adapter's Filter, which filters off
                // the main thread and publishes the narrowed list back on it.
                adapter.filter.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun loadCountryCodes(): CountryCodeList {
        // use closes the reader and the asset stream even if Gson throws. A missing asset or
        // malformed JSON throws out of onCreate.
        return InputStreamReader(assets.open(COUNTRY_CODES_ASSET), Charsets.UTF_8).use {
            Gson().fromJson(it, CountryCodeList::class.java)
        }
    }

    override fun onCountryCodeSelected(code: CountryCode) {
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_COUNTRY_CODE, code.dial_code))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            // Up is handled as back, so no result is set and the caller gets RESULT_CANCELED.
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

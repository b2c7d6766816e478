package com.evrolor.evrolor.util

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Returns epoch seconds, not milliseconds: e.g. position 6 at 2 tables/min gives 3 min, so now
 * plus 180000 ms, divided by 1000.
 */
fun getEstimatedTime(tablePerMinute: Double, currentPosition: Int): Long {

    // Division by zero tablePerMinute yields Infinity, not an exception.
    val etaInSeconds: Double = getEtaInMinutes(currentPosition, tablePerMinute) * 60

    val oneMinuteInMillisecond = 60000

    // convert seconds back to minutes before scaling to milliseconds
    val etaTimestamp = (Date().time + oneMinuteInMillisecond * etaInSeconds / 60).toLong()
    return etaTimestamp / 1000L
}

fun getEtaInMinutes(currentWaitCount: Int, tablePerMinute: Double): Double {

    // Integer count over Double rate stays floating point: 5 / 2.0 = 2.5.
    return currentWaitCount / tablePerMinute

}

/**
 * Ranges widen with the wait: 7.8 gives "7 - 12 mins", 25 gives "25 - 35 mins"; above 60 falls
 * to "60+ mins", and NaN to "0 mins".
 */
fun getFormattedEta(etaInMinutes:Double):String{
    val etaRangeFormat = "%1\$d - %2\$d mins"
    val etaInt = etaInMinutes.toInt()
    return if (etaInt <= 0) {
        "0 mins"
    } else if (etaInt > 0 && etaInMinutes <= 10) {
        String.format(etaRangeFormat, etaInt, etaInt + 5)

    } else if (etaInMinutes > 10 && etaInMinutes <= 30) {
        String.format(etaRangeFormat, etaInt, etaInt + 10)

    } else if (etaInMinutes > 30 && etaInMinutes <= 60) {
        String.format(etaRangeFormat, etaInt, etaInt + 15)

    } else {
        "60+ mins"
    }
}

fun getFormattedArriveBeforeTime(etaInMinutes: Int): String{
    val cal = Calendar.getInstance()
    cal.add(Calendar.MINUTE, etaInMinutes)
    // 12-hour time with AM/PM, e.g. "02:05 PM".
    val df = SimpleDateFormat("hh:mm a", Locale.US)
    return df.format(cal.time)
}

fun isValidPhoneNumber(phoneNumber: String): Boolean{
    val phoneUtil = PhoneNumberUtil.getInstance()
    return try {
        // Null region means only numbers with a leading + parse; others throw and return false.
        val phone = phoneUtil.parse(phoneNumber, null)
        val countryCode = "+" + phone.countryCode
        val number = phone.nationalNumber.toString()
        // The + prefix makes countryCode never empty; isValidNumber checks the number itself.
        countryCode.isNotEmpty() && number.isNotEmpty() && phoneUtil.isValidNumber(phone)
    } catch (e: NumberParseException) {
        false
    }
}

/*
 * Formatting and conversion helpers used across the app: vector-to-map-marker bitmaps, device
 * name, byte counts in MB/GB or with decimal unit prefixes, used-data percentage, date text and
 * second-based timestamps. The functions keep no state of their own. The used-data percentage
 * reads the plan size from shared preferences.
 */
package com.veldato.coco.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

object Utils {

    /**
     * Rasterizes the vector at its intrinsic size into an ARGB bitmap for a map marker. Returns
     * null when no drawable is obtained. Bitmap.createBitmap throws if the intrinsic width or
     * height is not positive.
     */
    fun bitmapFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {

        // below line is use to generate a drawable.
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)

        var bitmapDescriptor: BitmapDescriptor? = null

        // below line is use to set bounds to our vector drawable.
        if (vectorDrawable != null) {
            vectorDrawable.setBounds(
                0,
                0,
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight
            )

            // below line is use to create a bitmap for our
            // drawable which we have added.
            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            // below line is use to add bitmap in our canvas.
            val canvas = Canvas(bitmap)

            // below line is use to draw our
            // vector drawable in canvas.
            vectorDrawable.draw(canvas)

            // after generating our bitmap we are returning our bitmap.
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        return bitmapDescriptor
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix check is case-sensitive, so a model already starting with the manufacturer
        // name is shown alone.
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            capitalize(manufacturer) + "\n" + model
        }
    }

    /**
     * Uppercases the first letter after the start or after any whitespace. Example: "lg
     * electronics" becomes "Lg Electronics". Non-letters keep the flag set until a letter appears.
     */
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    /**
     * Binary megabytes rounded to two decimals. Example: 1572864 bytes gives 1.5 MB.
     */
    fun parseDataToMBString(totalData: Long): String {
        val totalDataFloat = round(totalData.toFloat(), 5)
        return round(
            totalDataFloat
                .div(1024)
                .div(1024), 2
        ).toString() + " MB"
    }

    /**
     * Uses decimal units: exp is the whole power of 1000 in bytes, so 1500000 gives exp 2 and
     * "1.50 Mb". The number uses the default locale's decimal separator.
     */
    fun getByteToReadableCountData(bytes: Long): String {
        val unit = 1000
        val units = arrayOf("kb", "Mb", "GB", "TB", "PB", "EB")

        if (bytes < unit) return "$bytes b"
        val exp = (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
        return String.format("%.2f ", bytes / unit.toDouble().pow(exp.toDouble()))+
                "${units[exp-1]}"
    }

    /**
     * BigDecimal.valueOf on the double keeps its shortest decimal form before HALF_UP rounding.
     */
    fun round(d: Float, decimalPlace: Int): Float {
        var bd = BigDecimal.valueOf(d.toDouble())
        bd = bd.setScale(decimalPlace, RoundingMode.HALF_UP)
        return bd.toFloat()
    }

    fun parseDataToGBString(totalData: Long, decimals: Boolean): String {
        // Divides by 1024 three times, so these are binary gigabytes; the result carries HTML
        // small tags for the unit.
        val totalDataGB = totalData / 1024f / 1024f / 1024f
        return if (decimals) {
            "${String.format("%.2f", totalDataGB)}<small> GB</small>"
        } else {
            "${String.format("%.0f", totalDataGB)}<small> GB</small>"
        }
    }

    fun parseDataToGB(totalData: Long, decimals: Boolean): String{
        val totalDataGB = totalData / 1024f / 1024f / 1024f
        return if (decimals){
            String.format("%.2f", totalDataGB)
        } else {
            String.format("%.0f", totalDataGB)
        }
    }

    fun getUsedDataPercent(mContext: Context, totalUsedData: Long): String {
        // Percentage of the plan size stored under the DATA_QUANTITY preference key, read with a
        // default of 0.
        val totalPercent = (totalUsedData.toFloat() * 100 /
                SharedPreference.getValueLong(mContext, "com.veldato.coco.DATA_QUANTITY", 0L))
        return "${String.format("%.2f", totalPercent)}%"
    }

    fun getHumanReadableDate(calendar: Calendar): String {
        val dateFormat = "dd/MM/yyyy"
        // A new formatter is built on each call in the default locale, giving day/month/year.
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        return sdf.format(calendar.time)
    }

    fun parseDataToGBFloat(totalData: Long): Float{
        return totalData / 1024f / 1024f / 1024f
    }
}

/**
 * Unix time in whole seconds.
 */
fun getActuallyTimeStamp(): Long {
    return System.currentTimeMillis() / 1000
}

/**
 * Counts both ends inclusively: start 10 and end 12 give 3. A null start throws
 * NullPointerException.
 */
fun getElapsedTime(start: Long?, end: Long): Long{
    return (end - start!!) + 1
}

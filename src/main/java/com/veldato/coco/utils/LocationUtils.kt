/*
 * Wraps location tasks that use Google Play services and the platform: asking the user to turn on
 * high-accuracy location, checking whether location is switched on, and turning the last known
 * position into a place name. enableLocation and getMyLocationName are asynchronous and work
 * through Task listeners, so their results arrive later. getMyLocationName hands its text to a
 * callback rather than returning it. Both expect the context to be an Activity, because the
 * settings dialog and the activity-bound listener need one.
 */
package com.veldato.coco.utils

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import java.util.Locale

object LocationUtils {

    private val REQUESTLOCATION = 199

    /**
     * Enables the location services
     * @param context
     */
    fun enableLocation(context: Context){
        // The interval values are in milliseconds and smallestDisplacement is in meters; the
        // request is only used to check settings and never to receive updates.
        val locationRequest = LocationRequest()
        locationRequest.interval = 10
        locationRequest.smallestDisplacement = 10f
        locationRequest.fastestInterval = 10
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(context)
        client.checkLocationSettings(builder.build()).addOnCompleteListener { task ->
            try {
                // getResult throws ApiException when the device settings do not meet the request,
                // so every handling step lives in the catch.
                val response = task.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                // Only RESOLUTION_REQUIRED opens the system dialog; any other failing status ends
                // without notice.
                if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        val resolve = exception as ResolvableApiException
                        val activity = context as Activity
                        // The user's answer is delivered to the activity's onActivityResult with
                        // request code 101.
                        resolve.startResolutionForResult(activity, 101)
                    } catch (e: IntentSender.SendIntentException) {
                        //Ignore the error.
                    } catch (e: ClassCastException) {
                        //Ignore, should be an impossible error.
                    }
                }
            }

        }
    }

    /**
     * Validates the location settings if enabled or disabled
     * @param context
     * @return boolean
     */
    fun isLocationEnabled(context: Context): Boolean? {
        // On API 28 and above, LocationManager answers directly; older versions read the secure
        // LOCATION_MODE setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isLocationEnabled()
        } else {
            // Passing LOCATION_MODE_OFF as the default means an unreadable setting counts as
            // disabled.
            val mode: Int = Settings.Secure.getInt(
                context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
            return mode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * Gets the name of the current location
     * @param context
     * @param responseFunction response of the function
     * @return String
     */
    fun getMyLocationName(context: Context, responseFunction: (String) -> Unit): String{
        try {
            // Reading lastLocation without location permission throws SecurityException, which the
            // outer catch logs.
            val mFusedLocationProviderClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)
            var lastKnownLocation: Location? = null
            val activity = context as Activity
            var cadenaLocationCountryName = ""
            var cadenaLocationLocality = ""
            var cadenaLocationAdminArea = ""

            // Binding the listener to the activity removes it when the activity stops, so a result
            // that arrives later is dropped.
            mFusedLocationProviderClient.lastLocation.addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    // lastLocation can succeed with a null result, for example when no fix has
                    // been recorded yet, and then nothing is reported.
                    lastKnownLocation = task.result
                    if (lastKnownLocation != null) {

                        // The lookup uses the last known location
                        val geocoder = Geocoder(context, Locale.getDefault())
                        // This runs on the main thread and may block on a network lookup. An empty
                        // result calls no responseFunction, like a missing location.
                        val addresses: List<Address>? = geocoder.getFromLocation(
                            lastKnownLocation!!.latitude, lastKnownLocation!!.longitude, 1
                        )
                        // A missing locality, countryName or adminArea is left empty.
                        if (!addresses.isNullOrEmpty()) {
                            cadenaLocationLocality = addresses[0].locality ?: ""
                            cadenaLocationCountryName = addresses[0].countryName ?: ""
                            cadenaLocationAdminArea = addresses[0].adminArea ?: ""

                            // The text has the form locality, admin area, country; for example
                            // "Lyon", "Auvergne-Rhône-Alpes", "France" gives "Lyon,
                            // Auvergne-Rhône-Alpes, France", and a missing locality gives ",
                            // Auvergne-Rhône-Alpes, France".
                            responseFunction("$cadenaLocationLocality, $cadenaLocationAdminArea, $cadenaLocationCountryName")
                        }

                    }
                } else {
                    // A failed task does not call responseFunction, so the caller receives no
                    // text.
                    Log.d("CocoLogDebug", "Current location is null. Using defaults.")
                    Log.e("CocoLogDebug", "Exception: %s", task.exception)
                }
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }

        // The return value is always empty, because the place name can only arrive later through
        // responseFunction.
        return ""
    }
}

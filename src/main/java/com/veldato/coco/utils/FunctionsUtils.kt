/*
 * Gathers small app-wide actions: building alert dialogs, opening the Play Store listing, reading
 * the stored billing cycle bounds and running the in-app review. The review runs in two
 * asynchronous steps, where reviewInApp requests a ReviewInfo and only on success hands it to
 * launchReviewInAppFlow. The store and review actions start activities, so they need an
 * application instance or an Activity.
 */
package com.veldato.coco.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.veldato.coco.CocoApp

object FunctionsUtils {

    /**
     * Returns the builder without showing it, so callers can add buttons and then call show().
     */
    fun createAlertDialog(context: Context, title:String?, message: String?): AlertDialog.Builder {
        return AlertDialog.Builder(
            context,
            android.R.style.Theme_Material_Light_Dialog_Alert
        )
            .setTitle(title)
            .setMessage(message)
    }

    fun rateGooglePlay(){
        val uri = Uri.parse("market://details?id=" + CocoApp.instance.getAppPackage())
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // The application context starts this activity, and that is why FLAG_ACTIVITY_NEW_TASK is
        // required here.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            CocoApp.instance.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            CocoApp.instance.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + CocoApp.instance.getAppPackage())
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    fun getBillingCycle(context: Context): DateRange {
        // A missing key reads as 0, so an unset cycle comes back as DateRange(0, 0).
        val startBilling = SharedPreference.getValueLong(context, "com.veldato.coco.START_BILLING_DATE", 0)
        val endBilling = SharedPreference.getValueLong(context, "com.veldato.coco.END_BILLING_DATE", 0)
        return DateRange(startBilling, endBilling)
    }

    fun reviewInApp(mContext: Context){

        val manager = ReviewManagerFactory.create(mContext)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        // Inside this listener mContext is cast to Activity, so a non-Activity context throws
        // ClassCastException when the request succeeds.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val mActivity = mContext as Activity
                val reviewInfo = task.result
                launchReviewInAppFlow(mActivity,reviewInfo, manager)
            } else {
                // There was some problem, log or handle the error code.
                Log.d("CocoLogDebug", "Error en Review")
            }
        }
    }

    private fun launchReviewInAppFlow(mActivity: Activity, reviewInfo : ReviewInfo, manager : ReviewManager){
        val flow: Task<Void> =
            manager.launchReviewFlow(mActivity, reviewInfo)
        // This completes whether or not the dialog was shown, so only a log line follows.
        flow.addOnCompleteListener { success ->
            // The flow has finished. The API does not indicate whether the user
            // reviewed or not, or even whether the review dialog was shown. Thus, no
            // matter the result, we continue our app flow.
            Log.d("CocoLogDebug", "Review enviada")
        }
    }
}

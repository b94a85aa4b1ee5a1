/*
 * Builds the app's low-priority status notification and later refreshes it with usage figures. On
 * Android O and newer, setNotification creates the channel and a custom RemoteViews layout that
 * shows the mobile byte count, with a power icon that opens the app's notification settings. On
 * older versions it builds a plain title-and-text notification instead. setNotification returns
 * the notification without posting it. updateNotification rebuilds the custom layout and posts it
 * under NOTIFICATION_ID. Tapping the notification body opens MainActivity.
 */
package com.veldato.coco.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import com.veldato.coco.R
import com.veldato.coco.views.main.MainActivity

class Notification {

    private var notificationPendingIntent: android.app.PendingIntent? = null
    private var mBuilder: androidx.core.app.NotificationCompat.Builder? = null
    private var mRemoteViews: android.widget.RemoteViews? = null
    private var mNotificationManager: android.app.NotificationManager? = null

    private var CHANNEL_ID = "com.veldato.coco"
    /**
     * updateNotification always posts under this fixed ID, so repeated updates replace one entry
     * instead of stacking new ones.
     */
    private var NOTIFICATION_ID = 1337
    /**
     * Holds the notification last built by setNotification, which is also its return value.
     */
    var notification = android.app.Notification()

    fun setNotification(context: Context, title: String?, text: String?, icon: Int): android.app.Notification {

        mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(CHANNEL_ID,
                "CoCo - Cobertura y Consumo",
                NotificationManager.IMPORTANCE_LOW )
            mChannel.description = "I would like to receive travel alerts and notifications for:"
            mBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            mRemoteViews = RemoteViews(context.packageName, R.layout.custom_notif)
            // The channel must exist before anything is posted to it on O and newer; creating it
            // again with the same ID does not add a second channel.
            mNotificationManager!!.createNotificationChannel(mChannel)
            // Built with 0 bytes for both counts, so the layout shows zero consumption until
            // updateNotification supplies real totals.
            notification = generateBuilder(context, 0L, 0L)
        }
        else {
            // Channels do not exist below O, so here PRIORITY_MIN sets the ranking and the
            // caller's title, text and icon are used.
            notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentIntent(generateContentIntent(context))
                .build()
        }
        return notification
    }

    // Update Notification and set quantity values
    fun updateNotification(context: Context, mobileQuantity: Long, wifiQuantity: Long) {

        // The manager is fetched here rather than taken from mNotificationManager, so this works
        // on a new instance that never ran setNotification.
        val updateNotification = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // Called for its side effect of replacing mBuilder; the returned notification is discarded
        // and mBuilder is built again below, so this call must come first.
        generateBuilder(context, mobileQuantity, wifiQuantity)
        updateNotification.notify(NOTIFICATION_ID, mBuilder!!.build())
    }

    private fun generateBuilder(context: Context, mobileQuantity: Long, wifiQuantity: Long): android.app.Notification {

        mBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
        mRemoteViews = RemoteViews(context.packageName, R.layout.custom_notif)

        // Set value
        mRemoteViews!!.setTextViewText(R.id.txtGBConsumption,
            HtmlCompat.fromHtml(Utils.parseDataToGBString(mobileQuantity, true), HtmlCompat.FROM_HTML_MODE_LEGACY))
        // Button power
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // This Intent has an action and no component, so it stays a separate PendingIntent from
        // the MainActivity one even though both use request code 0.
        val open_settings = PendingIntent.getActivity(context, 0, intent, 0)
        mRemoteViews!!.setOnClickPendingIntent(R.id.imgPowerNoti, open_settings)

        // setContent replaces the standard title and text with the custom layout, and
        // VISIBILITY_SECRET keeps the notification off the lock screen.
        return mBuilder!!
            .setSmallIcon(R.drawable.ic_logo_solo_new)
            .setContent(mRemoteViews)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(generateContentIntent(context))
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .build()
    }

    private fun generateContentIntent(context: Context): android.app.PendingIntent {
        // notification content intent
        val notificationIntent = android.content.Intent(context, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are cleared and the
        // existing instance gets onNewIntent instead of a new instance starting.
        notificationIntent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
        return android.app.PendingIntent.getActivity(context, 0, notificationIntent, 0)
    }
}

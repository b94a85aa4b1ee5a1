package com.veldato.coco

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start on this machine, where Robolectric is its host: the real CocoApp starts, the launcher activity
 * named in the manifest is launched and every activity it starts in turn is followed. Each screen reached is
 * printed (activity and visible texts) and drawn to target/launch/<n>-<Activity>.png.
 *   mvn -B -ntp -q test -Dtest=LaunchApp               a first start
 *   mvn -B -ntp -q test -Dtest=LaunchApp -Dallow=true   the user taps accept on the permission screen and the
 *                                                       system permission dialog is answered with "allow"
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LaunchApp {
    private val allow = System.getProperty("allow").toBoolean()

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < 5) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            intent = nextScreen()
            if (intent != null) continue
            show(activity, ++screen)
            if (intent == null && allow) intent = acceptPermissions(activity)
        }
    }

    /** The user's tap on the accept button, then the host's answer to the permission dialog: allow. */
    private fun acceptPermissions(activity: Activity): Intent? {
        activity.findViewById<View>(R.id.btnAcceptPermissions)?.performClick() ?: return null
        val request = shadowOf(activity).lastRequestedPermission ?: return null
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return nextScreen()
    }

    /** The next activity started; intents with no component (the system's permission dialog) are passed over. */
    private fun nextScreen(): Intent? =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component != null }

    private fun show(activity: Activity, screen: Int) {
        val root = activity.window.decorView
        println("screen $screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/launch/$screen-${activity.javaClass.simpleName}.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  picture: ${out.absolutePath}")
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString().replace('\n', ' '))
        else -> emptyList()
    }
}

/*
 * Every override except attachBaseContext2 calls the same member on superDelegate and returns its
 * result unchanged, so the activity's delegate keeps its window, view, menu, night-mode and
 * lifecycle behaviour. attachBaseContext2 is the one place where work is added. It lets the base
 * class and then superDelegate prepare the context, and only after both does it wrap the result in
 * a configuration that carries the app's locale. Beyond superDelegate this object holds no state.
 */
package androidx.appcompat.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import com.veldato.coco.CocoApp
import java.util.Locale

/**
 * Forwards everything to the activity's own delegate and hands it a base context in the app's
 * language (CocoApp.getActualLanguage). It sits in this package because AppCompatDelegate's
 * constructor is package-private.
 */
class BaseContextWrappingDelegate(private val superDelegate: AppCompatDelegate) : AppCompatDelegate() {

    override fun getSupportActionBar() = superDelegate.supportActionBar

    override fun setSupportActionBar(toolbar: Toolbar?) = superDelegate.setSupportActionBar(toolbar)

    override fun getMenuInflater(): MenuInflater? = superDelegate.menuInflater

    override fun onCreate(savedInstanceState: Bundle?) = superDelegate.onCreate(savedInstanceState)

    override fun onPostCreate(savedInstanceState: Bundle?) = superDelegate.onPostCreate(savedInstanceState)

    override fun onConfigurationChanged(newConfig: Configuration?) = superDelegate.onConfigurationChanged(newConfig)

    override fun onStart() = superDelegate.onStart()

    override fun onStop() = superDelegate.onStop()

    override fun onPostResume() = superDelegate.onPostResume()

    override fun setTheme(themeResId: Int) = superDelegate.setTheme(themeResId)

    override fun <T : View?> findViewById(id: Int) = superDelegate.findViewById<T>(id)

    override fun setContentView(v: View?) = superDelegate.setContentView(v)

    override fun setContentView(resId: Int) = superDelegate.setContentView(resId)

    override fun setContentView(v: View?, lp: ViewGroup.LayoutParams?) = superDelegate.setContentView(v, lp)

    override fun addContentView(v: View?, lp: ViewGroup.LayoutParams?) = superDelegate.addContentView(v, lp)

    /**
     * The chain runs from inner to outer. The base implementation goes first, then superDelegate's
     * own attachBaseContext2, which may hand back a context of its own, and wrap runs last. So the
     * locale set in wrap is the one the returned context's resources use. With a language type of
     * "de", string lookups through this context resolve German resources even on an English
     * device.
     */
    override fun attachBaseContext2(context: Context) =
        wrap(superDelegate.attachBaseContext2(super.attachBaseContext2(context)))

    override fun setTitle(title: CharSequence?) = superDelegate.setTitle(title)

    override fun invalidateOptionsMenu() = superDelegate.invalidateOptionsMenu()

    override fun onDestroy() = superDelegate.onDestroy()

    override fun getDrawerToggleDelegate() = superDelegate.drawerToggleDelegate

    override fun requestWindowFeature(featureId: Int) = superDelegate.requestWindowFeature(featureId)

    override fun hasWindowFeature(featureId: Int) = superDelegate.hasWindowFeature(featureId)

    override fun startSupportActionMode(callback: ActionMode.Callback) = superDelegate.startSupportActionMode(callback)

    override fun installViewFactory() = superDelegate.installViewFactory()

    override fun createView(parent: View?, name: String?, context: Context, attrs: AttributeSet): View? =
        superDelegate.createView(parent, name, context, attrs)

    override fun setHandleNativeActionModesEnabled(enabled: Boolean) =
        superDelegate.setHandleNativeActionModesEnabled(enabled)

    override fun isHandleNativeActionModesEnabled() = superDelegate.isHandleNativeActionModesEnabled

    override fun onSaveInstanceState(outState: Bundle?) = superDelegate.onSaveInstanceState(outState)

    override fun applyDayNight() = superDelegate.applyDayNight()

    override fun setLocalNightMode(mode: Int) = superDelegate.setLocalNightMode(mode)

    override fun getLocalNightMode() = superDelegate.localNightMode

    override fun getContextForDelegate() = superDelegate.contextForDelegate

    /**
     * Copies the context's current configuration instead of editing it, so the incoming context
     * keeps its locale. setLocale also sets the layout direction from the new locale.
     * createConfigurationContext returns a new context whose resources are built for that copy.
     */
    private fun wrap(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(CocoApp.getInstance().getActualLanguage().type))
        return context.createConfigurationContext(config)
    }
}

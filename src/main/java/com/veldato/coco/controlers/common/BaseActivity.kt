/*
 * Base activity that applies window styling, the layout and a fixed portrait orientation in
 * onCreate. A subclass can then call setToolbarDrawer(true) to wire up the toolbar, a side drawer
 * and its item list, so that call must follow onCreate. Drawer taps either navigate inside the
 * navigation graph or open a browser, and then close the drawer after a short delay. Back presses
 * close the drawer before the back stack is used, and getDelegate wraps the default delegate once
 * and caches it.
 */
package com.veldato.coco.controlers.common

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veldato.coco.CocoApp
import com.veldato.coco.R
import com.veldato.coco.controlers.common.menuDrawer.ClickListener
import com.veldato.coco.controlers.common.menuDrawer.NavigationDrawerAdapter
import com.veldato.coco.controlers.common.menuDrawer.NavigationItemModel
import com.veldato.coco.controlers.common.menuDrawer.RecyclerTouchListener
import com.veldato.coco.views.customViews.CustomTextView

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Built lazily by getDelegate and then reused, so every call returns the same wrapper.
     */
    private var baseContextWrappingDelegate: AppCompatDelegate? = null

    /**
     * Assigned only inside setToolbarDrawer(true). Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTxtAppVersion: CustomTextView

    /**
     * Stays null unless setToolbarDrawer(true) ran. onBackPressed compares with == true, so it
     * works without a drawer.
     */
    protected var mDrawerLayout: DrawerLayout? = null

    /**
     * Used as the context for the scrim colour and for RecyclerTouchListener.
     */
    abstract fun getMContext(): Context

    /**
     * Passed to setContentView in onCreate. When the drawer is enabled, this layout must contain
     * drawer_layout, txtAppVersion, activity_main_toolbar, navigation_rv and imgCloseDrawer.
     */
    abstract fun getLayoutId(): Int

    /**
     * Built once in init and handed to each adapter that updateAdapter creates.
     */
    private val items: ArrayList<NavigationItemModel>

    /**
     * Replaced by a new instance on every updateAdapter call.
     */
    private lateinit var adapter: NavigationDrawerAdapter


    /**
     * Labels are read in the constructor, so CocoApp.instance.getLocalizedResources() must be ready
     * before any subclass is created. The list order defines the positions 0 to 4 handled in
     * setDrawerAdapter.
     */
    init {
        val item1: NavigationItemModel =
            NavigationItemModel(CocoApp.instance.getLocalizedResources().getString(R.string.menu_option_about))
        val item2: NavigationItemModel =
            NavigationItemModel(CocoApp.instance.getLocalizedResources().getString(R.string.menu_option_doubts))
        val item3: NavigationItemModel =
            NavigationItemModel(CocoApp.instance.getLocalizedResources().getString(R.string.menu_option_feedback))
        val item4: NavigationItemModel =
            NavigationItemModel(CocoApp.instance.getLocalizedResources().getString(R.string.menu_option_terms_conditions))
        val item5: NavigationItemModel =
            NavigationItemModel(CocoApp.instance.getLocalizedResources().getString(R.string.menu_option_privacy))
        items = arrayListOf(item1, item2, item3, item4, item5)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A status bar colour only shows while the translucent flag is cleared and the
        // draws-system-bar-backgrounds flag is set, so both flags come before the colour
        // assignments.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Assigning replaces any earlier visibility flags and leaves only the light status bar
        // flag, which gives dark status bar icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(window.context, R.color.color_fondo_main)
        window.navigationBarColor = ContextCompat.getColor(window.context, R.color.color_fondo_main)
        // Must run before setToolbarDrawer, because that method looks up its views in this layout.
        setContentView(getLayoutId())
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * With false nothing happens and mDrawerLayout stays null. Each call with true adds another
     * drawer listener and another item touch listener, so call it once per activity.
     */
    fun setToolbarDrawer(activate: Boolean) {
        if (activate) {
            mDrawerLayout = findViewById(R.id.drawer_layout)
            mTxtAppVersion = findViewById(R.id.txtAppVersion)
            setSupportActionBar(findViewById(R.id.activity_main_toolbar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
            val linearLayoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.navigation_rv)
                .setLayoutManager(linearLayoutManager)
            val recycleView = findViewById<RecyclerView>(R.id.navigation_rv)
            recycleView.setHasFixedSize(true)
            // The label is a fixed literal and is not read from package info.
            mTxtAppVersion.setText("CoCo - v6.3.0.7")
            // The toggle is overridden only to hide the soft keyboard whenever the drawer finishes
            // opening or closing.
            val drawerToggle = object : ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                findViewById<Toolbar>(R.id.activity_main_toolbar),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
            ) {
                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)

                    // Hide the keyboard.
                    try {
                        val inputMethodManager =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }

                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)

                    // Hide the keyboard.
                    try {
                        val inputMethodManager =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // When no view has focus, the !! throws and the catch swallows it, so the
                        // keyboard step is skipped.
                        inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }


            // With the indicator disabled, the toggle shows the icon set by setHomeAsUpIndicator
            // instead of its animated icon.
            drawerToggle.setDrawerIndicatorEnabled(false)
            drawerToggle.setToolbarNavigationClickListener {
                mDrawerLayout?.openDrawer(
                    GravityCompat.START
                )
            }
            drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu)
            // Registering the toggle as a listener is what makes the onDrawerOpened and
            // onDrawerClosed overrides run.
            mDrawerLayout?.addDrawerListener(drawerToggle)
            mDrawerLayout?.setScrimColor(
                ContextCompat.getColor(getMContext(), R.color.background_light_white_trans)
            )
            // Called after the listener is added so the toolbar icon matches the drawer's current
            // state.
            drawerToggle.syncState()
            // Must follow the mDrawerLayout assignment, because item clicks close the drawer
            // through that field.
            setDrawerAdapter()
            // Replaces the toolbar navigation listener that the toggle installed, so a tap opens
            // the drawer when it is closed and closes it when it is open.
            findViewById<Toolbar>(R.id.activity_main_toolbar)
                .setNavigationOnClickListener(View.OnClickListener {
                    if (mDrawerLayout?.isDrawerOpen(GravityCompat.START)!!) {
                        mDrawerLayout?.closeDrawer(GravityCompat.START)
                    } else {
                        mDrawerLayout?.openDrawer(GravityCompat.START)
                    }
                })
            // The close button toggles the drawer in the same way as the toolbar icon.
            findViewById<ImageView>(R.id.imgCloseDrawer)
                .setOnClickListener(View.OnClickListener {
                    if (mDrawerLayout?.isDrawerOpen(GravityCompat.START)!!) {
                        mDrawerLayout?.closeDrawer(GravityCompat.START)
                    } else {
                        mDrawerLayout!!.openDrawer(GravityCompat.START)
                    }
                })
        }
    }

    /**
     * Always returns false, even after handling home, so the item is not marked as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> if (mDrawerLayout?.isDrawerOpen(GravityCompat.START)!!) {
                mDrawerLayout?.closeDrawer(GravityCompat.START)
            } else {
                mDrawerLayout?.openDrawer(GravityCompat.START)
            }
        }
        return false
    }

    /**
     * Builds a fresh adapter that highlights the item at highlightItemPos. For example, 2
     * highlights the third item, the feedback entry.
     */
    fun updateAdapter(highlightItemPos: Int) {
        adapter = NavigationDrawerAdapter(items, highlightItemPos)
        val mRecyclerView = findViewById<RecyclerView>(R.id.navigation_rv)
        mRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Registers one touch listener that maps the tapped position to an action, then shows the list
     * with the first item highlighted.
     */
    private fun setDrawerAdapter() {
        val recyclerView =
            findViewById<RecyclerView>(R.id.navigation_rv)
        recyclerView.addOnItemTouchListener(
            RecyclerTouchListener(getMContext(), object : ClickListener {
                override fun onClick(view: View, position: Int) {
                    val fragments = supportFragmentManager.fragments
                    // Assumes the first fragment is the NavHostFragment. first() throws on an
                    // empty list, and if the cast fails the id stays 0.
                    var firstFragment = fragments.first() as? NavHostFragment

                    var idCurrentFragment: Int = 0

                    firstFragment?.let {
                        val navFragment = it.childFragmentManager.fragments

                        // Keeps the id of the last child fragment, and findNavController then
                        // resolves the controller from the view with that id.
                        for (fragment in navFragment) {
                            idCurrentFragment = fragment.id
                        }
                    }

                    /******************************************************************************************************************
                    ABRIR VENTANAS SEGUN SELECCION DE MENU
                     */
                    when (position) {
                        // Positions 0 to 2 navigate within the graph, and 3 and 4 open a web page
                        // in a browser. Any other position only closes the drawer.
                        0 ->
                            findNavController(idCurrentFragment).navigate(R.id.AcercaDe)
                        1 ->
                            findNavController(idCurrentFragment).navigate(R.id.DudasConsultas)
                        2 ->
                            findNavController(idCurrentFragment).navigate(R.id.ValorarApp)
                        3 ->{
                            val browserIntent = Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://www.vendor.example/terminos-condiciones-legales.html"
                                )
                            )
                            startActivity(browserIntent)
                        }

                        4 ->{
                            val browserIntent = Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://www.vendor.example/politica-privacidad.html"
                                )
                            )
                            startActivity(browserIntent)
                        }
                    }

                    // close nav drawer
                    Handler().postDelayed({
                        // Runs 200 ms after the tap for every position, so the drawer closes after
                        // navigation or the browser launch has started.
                        mDrawerLayout?.closeDrawer(GravityCompat.START)
                    }, 200)
                }
            })
        )
        // Starts with position 0 highlighted.
        updateAdapter(0)
    }


    /**
     * Back closes the drawer first, then pops the fragment back stack, and only then falls back to
     * the default. Without a drawer, mDrawerLayout is null and the drawer step is skipped.
     */
    public override fun onBackPressed() {
        // Any exception during back handling ends the activity through finish().
        try {
            if (mDrawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
                mDrawerLayout?.closeDrawer(GravityCompat.START)
            } else if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * The wrapper is created on the first call from super.getDelegate() and cached, so later calls
     * get the same delegate.
     */
    override fun getDelegate(): AppCompatDelegate {
        if (baseContextWrappingDelegate == null) {
            baseContextWrappingDelegate = BaseContextWrappingDelegate(super.getDelegate())
        }
        return baseContextWrappingDelegate as AppCompatDelegate
    }

    /**
     * Only forwards to the superclass and adds no behaviour.
     */
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        return super.createConfigurationContext(overrideConfiguration)
    }
}

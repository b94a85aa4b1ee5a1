/*
 * Sets up app-wide services at process start. It stores itself as a static instance, prepares
 * preferences and the database, starts the NetPerform service, configures Amplify, initializes
 * VeldatoSDK and posts a notification. A nested PhoneStateListener keeps the latest network type
 * from display-info callbacks, and getNetworkId hands it out. Other methods return locale-aware
 * resources and preference values through the context set in onCreate. For that reason, callers of
 * instance, context or the Firebase getter must run after onCreate.
 */
package com.veldato.coco

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresApi
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.veldato.coco.controlers.common.database.DatabaseDao
import com.veldato.coco.controlers.common.database.MyDatabase
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.Notification
import com.veldato.coco.utils.NotificationUtils
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.utils.permissions.PermissionUtils
import com.veldato.treconesdk.VeldatoSDK
import com.ixvoza.netperform.NetPerformContext
import com.ixvoza.netperform.NetPerformStateListener
import com.ixvoza.netperform.runtime.NetPerformService
import com.ixvoza.netperformx.NetPerformDataX
import java.util.Locale
import kotlinx.coroutines.GlobalScope

class CocoApp : Application(), NetPerformStateListener {

    companion object {
        /**
         * Asset configuration file name that initRadioOpt passes to NetPerformContext.
         */
        private const val ROPT_CONFIG_FILE = "netperform_android_2021033101_lzsdk_ext_v710.cfg"
        /**
         * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         * Java callers see the getter as instanceOf, which keeps it apart from getInstance below.
         */
        lateinit var instance: CocoApp
            @JvmName("instanceOf") get
            private set
        fun getInstance():CocoApp{
            return instance
        }
    }

    /**
     * Assigned at the end of onCreate, so getFirebaseAnalyticsInstance throws if it is called
     * before then.
     */
    private lateinit var firebaseAnalytics : FirebaseAnalytics
    var cocoShared: SharedPreference? = null
    var context: Context? = null

    override fun onCreate() {
        super.onCreate()
        // Must come before initRadioOpt and initVeldatoSDK, which dereference context with !!.
        context = this
        instance = this
        initShared()
        initDb()
        initRadioOpt(context!!)
        initAmplify()
        initVeldatoSDK(context!!)
        // Must be assigned before listenNetwork, which reads it.
        mTelephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // On API 30 the display-info listener needs the phone permission, granted only after the first start.
        if (PermissionUtils.checkPermissionPhoneGranted(this)) listenNetwork()
        Notification().setNotification(this, null, null, R.drawable.ic_logo_solo_new)
        NotificationUtils.updateNotifyConsumptionData(this)
        firebaseAnalytics = Firebase.analytics
    }

    /**
     * Created with the app object, so getNetworkId works even when listening never starts and then
     * returns the LTE default.
     */
    private val mCustomPhoneStateListener = CustomPhoneStateListener()
    private lateinit var mTelephonyManager: TelephonyManager
    private fun listenNetwork() {
        // LISTEN_DISPLAY_INFO_CHANGED exists only from API 30. Below that level no listener is
        // registered and the network id stays LTE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mTelephonyManager.listen(mCustomPhoneStateListener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED)
        }
    }

    //will return the last network id
    fun getNetworkId(): Int{
        return mCustomPhoneStateListener.getNetworkId()
    }
    internal class CustomPhoneStateListener : PhoneStateListener(){
        var networkType = TelephonyManager.NETWORK_TYPE_LTE
        fun getNetworkId() : Int{
            return networkType
        }
        @RequiresApi(Build.VERSION_CODES.R)
        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
            // LTE advanced pro and both NR NSA overrides map to NETWORK_TYPE_NR. With no override,
            // the raw networkType from the display info is kept.
            when (telephonyDisplayInfo.overrideNetworkType) {
                // 19 is the hidden network type for LTE carrier aggregation
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA -> networkType = 19
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO -> networkType = TelephonyManager.NETWORK_TYPE_NR
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA -> networkType = TelephonyManager.NETWORK_TYPE_NR
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE -> networkType = TelephonyManager.NETWORK_TYPE_NR
                else -> networkType = telephonyDisplayInfo.networkType
            }
            Log.d("CocoLogDebug", "a")
        }
    }

    /**
     * Plugins are added before configure. An AmplifyException is logged and startup continues
     * without Amplify.
     */
    private fun initAmplify(){
        try {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSApiPlugin())
            Amplify.configure(applicationContext)
            Log.i("MyAmplifyApp", "Initialized Amplify")
        } catch (error: AmplifyException) {
            Log.e("MyAmplifyApp", "Could not initialize Amplify", error)
        }

    }

    fun getFirebaseAnalyticsInstance() : FirebaseAnalytics{
        return firebaseAnalytics
    }

    /**
     * Initializes the NetPerform context from the config file, passes this app (a
     * NetPerformStateListener) to start, then starts the service. IllegalStateException is caught
     * and ignored. Other exceptions are logged and recorded in Crashlytics, so onCreate carries on
     * either way.
     */
    private fun initRadioOpt(ctx: Context){
        try {
            val netPerformContext = NetPerformContext(ctx, ROPT_CONFIG_FILE)
            netPerformContext.init()

            NetPerformContext.start(this)
            NetPerformService.start(ctx, NetPerformService::class.java)

        }catch (e :IllegalStateException){

        }catch (e :Exception){
            Log.i("CocoLogDebug", "cocoApp - initRadioOpt - Exception: ${e.message}")
            FirebaseCrashlytics.getInstance().setCustomKey("CocoLogDebug", "cocoApp - initRadioOpt - Exception: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Opens the database with GlobalScope as its coroutine scope, and onCreate ignores the
     * returned DAO.
     */
    private fun initDb() : DatabaseDao{
        val mDb = MyDatabase.getDatabase(this, GlobalScope)
        return mDb.connectionDao()
    }

    fun initVeldatoSDK(context: Context) {
        // Builds a new VeldatoSDK on each call.
        VeldatoSDK(context).initialize()
    }

    fun getROPTInstance(ctx: Context): NetPerformDataX {
        // A new NetPerformDataX is bound to the application context on each call.
        return NetPerformDataX(ctx.applicationContext)
    }

    fun forceVeldatoSDKService(context: Context?) {
        VeldatoSDK(context).forceService()
    }

    /**
     * NetPerform callbacks only log service start and stop. The error and personalization
     * callbacks below do nothing.
     */
    override fun onStarted() {
        Log.i("CocoLogDebug", "RO service started")
    }

    override fun onStopped() {
        Log.i("CocoLogDebug", "RO service finished")
    }

    override fun onError(error: NetPerformStateListener.Error) {

    }

    override fun onPersonalizationUpdated() {

    }

    override fun onPersonalizedStarted() {

    }

    override fun onPersonalizedStopped() {

    }


    fun getLocalizedResources(): Resources {
        // As a side effect, this sets the process default Locale to the resolved language. It then
        // returns resources from a context configured with that locale, so context must already be
        // set.
        val myLocale = Locale(getActualLanguage().type)
        Locale.setDefault(myLocale)
        val config = Configuration(context!!.resources.configuration)
        config.setLocale(myLocale)
        return context!!.createConfigurationContext(config).resources
    }

    fun getActualLanguage(): Constants.LOCALE_LANGUAGE {
        val currentLocale = Locale.getDefault().language
        // Compares the default locale's language with the five enum types in order. Any other
        // language falls back to LOCALE_LANGUAGE_ES.
        when {
            currentLocale == Constants.LOCALE_LANGUAGE.LOCALE_LANGUAGE_ES.type -> {
                return Constants.LOCALE_LANGUAGE.LOCALE_LANGUAGE_ES
            }
            currentLocale == Constants.LOCALE_LANGUAGE.LOCALE_LANGUAGE_EN.type -> {
                return Constants.LOCALE_LANGUAGE.LOCALE_LANGUAGE_EN
            }
            currentLocale == Constants.LOCALE_LANGUAGE.LOCALE_LANGUAGE_FR.type -> {
                return Constants.LOCALE_LANGUAGE.LOCALE_LANGUAGE_FR
            }
            currentLocale == Constants.LOCALE_LANGUAGE.LOCALE_LANGUAGE_IT.type -> {
                return Constants.LOCALE_LANGUAGE.LOCALE_LANGUAGE_IT
            }
            currentLocale == Constants.LOCALE_LANGUAGE.LOCALE_LANGUAGE_DE.type -> {
                return Constants.LOCALE_LANGUAGE.LOCALE_LANGUAGE_DE
            }
            else -> return Constants.LOCALE_LANGUAGE.LOCALE_LANGUAGE_ES
        }
    }

    fun getAppPackage(): String {
        return "com.veldato"
    }

    fun setOperatorName(ctx: Context, KEY_NAME: String, VALUE_NAME: String) {
        SharedPreference.save(ctx, KEY_NAME, VALUE_NAME)
    }

    fun getOperatorName(KEY_NAME: String): String? {
        // Returns null before onCreate sets context. After that, it reads through the stored
        // context, whatever context the setter was given.
        return if (context == null) {
            null
        } else {
            SharedPreference.getValueString(context!!, KEY_NAME)
        }
    }


    fun initShared() {
        // getShared returns null until onCreate has run this.
        cocoShared = SharedPreference()
    }

    fun getShared() : SharedPreference? {
        return cocoShared
    }

    fun setIsPlanConfigured(ctx: Context, value: Boolean) {
        SharedPreference.save(ctx, "com.veldato.coco.IS_PLAN_CONFIG", value)
    }

    fun getIsPlanConfigured(): Boolean?{
        // Returns null before onCreate. After that it gives false when the flag was never saved
        // under the key setIsPlanConfigured writes.
        return if (context == null) {
            null
        }else{
            SharedPreference.getValueBoolean(context!!, "com.veldato.coco.IS_PLAN_CONFIG", false)
        }
    }

    fun getContext1(): Context? {
        return context
    }

}

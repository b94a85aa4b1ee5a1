/*
 * Reads and writes single values by key through companion helpers, so callers need no instance.
 * Each helper fetches the preferences from the given context, and each write makes its own
 * single-key edit. Reading a key with a getter of a different type than the one it was saved with
 * makes SharedPreferences throw ClassCastException.
 */
package com.veldato.coco.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * All helpers use the preferences file MY_SHARED_PREFERENCES ("CocoSharedData") in MODE_PRIVATE.
 * Writes use apply(), so reads see them at once while the disk write happens in the background with
 * no result reported.
 */
class SharedPreference : SharedPreferences {
    /**
     * Called as SharedPreference.save(...) or SharedPreference.getValueString(...), with no object
     * created.
     */
    companion object {
        /**
         * The overload is chosen by the static type of the third argument. For example, save(ctx,
         * "k", 5) stores an Int and save(ctx, "k", 5L) stores a Long. Saving a key again with
         * another type replaces both the value and its type.
         */
        fun save(context: Context, KEY_NAME: String, text: String) {
            val sharedPref = context.getSharedPreferences(Constants.MY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putString(KEY_NAME, text)
            editor.apply()
        }

        /**
         * Pair with getValueInt; a value saved here and read with getValueLong throws.
         */
        fun save(context: Context, KEY_NAME: String, value: Int) {
            val sharedPref = context.getSharedPreferences(Constants.MY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putInt(KEY_NAME, value)
            editor.apply()
        }

        /**
         * Read back with getValueBoolean, which takes the caller's default.
         */
        fun save(context: Context, KEY_NAME: String, status: Boolean) {
            val sharedPref = context.getSharedPreferences(Constants.MY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putBoolean(KEY_NAME, status)
            editor.apply()
        }

        /**
         * Pair with getValueLong; Int and Long are stored as distinct types.
         */
        fun save(context: Context, KEY_NAME: String, value: Long) {
            val sharedPref = context.getSharedPreferences(Constants.MY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putLong(KEY_NAME, value)
            editor.apply()
        }

        /**
         * Returns null when the key is absent, so callers must handle null.
         */
        fun getValueString(context: Context, KEY_NAME: String): String? {
            val sharedPref = context.getSharedPreferences(Constants.MY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            return sharedPref.getString(KEY_NAME, null)
        }

        /**
         * The default is fixed at 0, so a missing key and a stored 0 look the same.
         */
        fun getValueInt(context: Context, KEY_NAME: String): Int {
            val sharedPref = context.getSharedPreferences(Constants.MY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            return sharedPref.getInt(KEY_NAME, 0)
        }

        /**
         * The caller supplies the fallback for a missing key, for example false to treat an unset
         * flag as off.
         */
        fun getValueBoolean(context: Context, KEY_NAME: String, defaultValue: Boolean): Boolean {
            val sharedPref = context.getSharedPreferences(Constants.MY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            return sharedPref.getBoolean(KEY_NAME, defaultValue)
        }

        /**
         * The caller supplies the fallback, so a missing key can be told apart from a stored 0 by
         * passing a value such as -1.
         */
        fun getValueLong(context: Context, KEY_NAME: String, defaultValue: Long): Long {
            val sharedPref = context.getSharedPreferences(Constants.MY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            return sharedPref.getLong(KEY_NAME, defaultValue)
        }

        /**
         * Removes every key in this preferences file, including keys written by other callers, not
         * only those set through these helpers.
         */
        fun clearSharedPreference(context: Context) {
            val sharedPref = context.getSharedPreferences(Constants.MY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.clear()
            editor.apply()
        }

        /**
         * Removing a key that is not present leaves the file unchanged.
         */
        fun removeValue(context: Context, KEY_NAME: String) {
            val sharedPref = context.getSharedPreferences(Constants.MY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.remove(KEY_NAME)
            editor.apply()
        }
    }

    override fun getAll(): Map<String?, *> {
        TODO("Not yet implemented")
    }

    override fun getString(key: String?, defValue: String?): String? {
        TODO("Not yet implemented")
    }

    override fun getStringSet(key: String?, defValues: Set<String?>?): Set<String?>? {
        TODO("Not yet implemented")
    }

    override fun getInt(key: String?, defValue: Int): Int {
        TODO("Not yet implemented")
    }

    override fun getLong(key: String?, defValue: Long): Long {
        TODO("Not yet implemented")
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        TODO("Not yet implemented")
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun contains(key: String?): Boolean {
        TODO("Not yet implemented")
    }

    override fun edit(): SharedPreferences.Editor {
        TODO("Not yet implemented")
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        TODO("Not yet implemented")
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        TODO("Not yet implemented")
    }


}

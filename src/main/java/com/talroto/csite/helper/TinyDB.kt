package com.talroto.csite.helper

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonArray

/**
 * The app's key-value store over the default SharedPreferences. A missing key reads as 0, "",
 * false, the given default Double or an empty list. Lists are kept as JSON arrays.
 */
class TinyDB(context: Context?) {
    @Suppress("DEPRECATION")
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
    private val gson = Gson()

    fun getInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getString(key: String): String {
        return preferences.getString(key, "") ?: ""
    }

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    // Stored as the text of the number, so no precision is lost.
    fun getDouble(key: String, defaultValue: Double): Double {
        return preferences.getString(key, null)?.toDoubleOrNull() ?: defaultValue
    }

    fun putDouble(key: String, value: Double) {
        preferences.edit().putString(key, value.toString()).apply()
    }

    fun getListInt(key: String): ArrayList<Int> {
        val json = preferences.getString(key, null) ?: return ArrayList()
        return ArrayList(gson.fromJson(json, IntArray::class.java).toList())
    }

    fun putListInt(key: String, value: ArrayList<Int>) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

    /** Each element is read back as an instance of mClass. */
    fun getListObject(key: String, mClass: Class<*>): ArrayList<Any> {
        val list = ArrayList<Any>()
        val json = preferences.getString(key, null) ?: return list
        gson.fromJson(json, JsonArray::class.java)?.forEach {
            list.add(gson.fromJson(it, mClass))
        }
        return list
    }

    fun putListObject(key: String, value: ArrayList<Any>) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}

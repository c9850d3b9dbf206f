/*
 * Stores login state, user JSON and app flags in two private SharedPreferences files. The NAME
 * file holds the user and islogin keys, and "userdata" holds isFirst, ag, URL, phone and
 * initPermission. Each save pairs with a get that reads the same key. Writes use apply, which
 * updates the in-memory values at once and writes to disk in the background.
 */
package com.garbetia.newsinfo.utlis

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.garbetia.newsinfo.mode.User

object SpUtils {

    /**
     * Name of the file that holds the user and islogin keys. Because it is a var, changing it
     * makes later reads miss data saved under the old name.
     */
    private var NAME = "htb"

    /**
     * userStr should be the JSON of a User, because getUser decodes it with Gson.
     */
    fun saveUser(context: Context, userStr: String) {
        val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        val edit = preferences.edit()
        edit.putString("user", userStr)
        edit.apply()
    }

    /**
     * Reads the string saved by saveUser and maps its fields onto User. If nothing has been saved,
     * the lookup falls back to an empty string.
     */
    fun getUser(context: Context): User {
        val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        val userStr = preferences.getString("user", "")
        return Gson().fromJson(userStr, User::class.java)
    }

    fun saveIsLogin(context: Context, isLogin: Boolean) {
        val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        val edit = preferences.edit()
        edit.putBoolean("islogin", isLogin)
        edit.apply()
    }

    /**
     * Defaults to false until saveIsLogin has run, so a fresh install reads as logged out.
     */
    fun getLogin(context: Context): Boolean {
        val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        return preferences.getBoolean("islogin", false)
    }


    fun saveIsFirst(isFirst: Boolean, context: Context) {
        val preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE)
        val edit = preferences.edit()
        edit.putBoolean("isFirst", isFirst).apply()
    }

    /**
     * Defaults to true, so this reports a first run until saveIsFirst(false, context) is stored.
     */
    fun getFirst(context: Context): Boolean {
        val preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE)
        return preferences.getBoolean("isFirst", true)
    }

    /**
     * Stores the isFirst argument under key ag. getAgrren reads it back with a default of false.
     */
    fun saveAgrren(isFirst: Boolean, context: Context) {
        val sharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("ag", isFirst).apply()
    }

    fun getAgrren(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("ag", false)

    }

    fun saveURL(context: Context, s: String?) {
        val sharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("URL", s).apply()
    }

    /**
     * Returns an empty string when no URL is stored. Passing null to saveURL removes the key, so
     * later reads fall back to the empty string again.
     */
    fun getURL(context: Context): String? {

        val sharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE)
        return sharedPreferences.getString("URL", "")
    }

    fun savePhone(context: Context, phone: String?) {
        val sharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("phone", phone).apply()
    }

    /**
     * Uses the same fallback as getURL: an empty string when no phone is stored.
     */
    fun getPhone(context: Context): String? {

        val sharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE)
        return sharedPreferences.getString("phone", "")


    }


    fun saveInitPermission(context: Context, initPermission: Boolean) {
        val sharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putBoolean("initPermission", initPermission).apply()

    }

    /**
     * Defaults to false until saveInitPermission stores true.
     */
    fun getInitPermission(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("initPermission", false)
    }


}

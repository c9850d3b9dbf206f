/*
 * Reads the whole money.json asset and parses it with Gson into a mutable list of Menu.
 * AppApplication.appApplication must be set before the first call.
 */
package com.garbetia.newsinfo.utlis

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garbetia.newsinfo.AppApplication
import com.garbetia.newsinfo.mode.Menu

import java.io.IOException
import java.io.InputStream
import java.util.Scanner

object MainJsonData {

    fun getMainMenuData(): MutableList<Menu> {

        // The anonymous TypeToken subclass keeps the generic ArrayList<Menu> type through erasure.
        // Gson needs that type to build Menu elements.
        val t = object : TypeToken<ArrayList<Menu>>() {

        }.type
        val gson = Gson()
        return gson.fromJson<MutableList<Menu>>(getJsonStr("money.json"), t);
    }

    private fun getJsonStr(fileName: String): String {
        val input = AppApplication.appApplication!!.assets.open(fileName)
        return convertStreamToString(input)!!
    }

    //convert inputstream to String
    private  fun convertStreamToString(ins: InputStream): String? {
        var resu: String? = null
        try {
            // The \\A delimiter matches only at the start of input, so the single token is the
            // whole stream. An empty asset yields no token and resu stays null, which the !! in
            // getJsonStr turns into an exception.
            val s = Scanner(ins, "UTF-8").useDelimiter("\\A")
            if (s.hasNext()) {
                resu = s.next()
            }
            ins.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return resu
    }

}

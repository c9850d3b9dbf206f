/*
 * Turns the startup config JSON into one of three outcomes; only the two web outcomes finish the
 * calling activity.
 */
package com.garbetia.newsinfo.web1

import android.app.Activity
import android.content.Intent
import com.dalbetra.baselib.entity.H5
import com.garbetia.newsinfo.view.WebViewPActivity
import com.google.gson.Gson

/**
 * 读取应用配置（H5 的 JSON）：isWap 为 1 打开 wapUrl，否则 isUpdate 为 1 打开 sudateUrl，
 * 两者都在 WebViewPActivity 中打开并关闭启动页；其余情况交给 callback。
 */
object SplashRequest {
    fun init(activity: Activity, config: String, callback: SplashCallback) {
        val h5 = Gson().fromJson(config, H5::class.java)
        // isWap is checked first, so a config with both isWap and isUpdate set to 1 opens wapUrl.
        if (h5.isWap == 1) {
            openWeb(activity, h5.wapUrl)
        } else if (h5.isUpdate == 1) {
            openWeb(activity, h5.sudateUrl)
        } else {
            callback.onStartMainActivity()
        }
    }

    private fun openWeb(activity: Activity, url: String) {
        val intent = Intent(activity, WebViewPActivity::class.java)
        intent.putExtra("url", url)
        activity.startActivity(intent)
        // finish() runs after startActivity, so the splash leaves the back stack and Back from the
        // web page does not return to it.
        activity.finish()
    }
}

/*
 * Top-level helpers for date and number formatting, a login prompt dialog, the stored login flag,
 * and loading news items from the news.json asset.
 */
package com.garbetia.newsinfo.utlis

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.garbetia.newsinfo.AppApplication
import com.garbetia.newsinfo.mode.NewsBean
import com.garbetia.newsinfo.view.LoginActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.dalbetra.baselib.util.JsonUtils
import com.dalbetra.baselib.util.MyUtil

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

fun getyyyyMMddStr(): String {
    // Uses the default time zone and locale, giving eight digits: a four-digit year, then a
    // two-digit month and a two-digit day.
    val format = SimpleDateFormat("yyyyMMdd")
    return format.format(Date())
}

fun getDf(value: Double):String {
    // Always gives two decimals and at least one integer digit, so 3.14159 becomes "3.14" and 0.5
    // becomes "0.50". The decimal separator follows the default locale.
    val format = DecimalFormat("#0.00")
    return format.format(value)
}

fun showLoginDialog(activity: Activity) {
    QMUIDialog.MessageDialogBuilder(activity)
            .setMessage("请登录后查看")
            .addAction("登录",object : QMUIDialogAction.ActionListener {
                    // Dismisses the dialog first, then opens LoginActivity from the passed
                    // activity. The second action only dismisses.
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                        dialog!!.dismiss()
                        val intent = Intent(activity, LoginActivity::class.java)
                        activity.startActivity(intent)
                    }
                })
            .addAction("取消", object : QMUIDialogAction.ActionListener{
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                        dialog!!.dismiss()

                    }
                })
            .show()

}

fun isLogin():Boolean{
    // Needs AppApplication.appApplication to be set. Reads the flag written by
    // SpUtils.saveIsLogin.
    return SpUtils.getLogin(AppApplication.appApplication!!)
}
fun getNews(context: Context): MutableList<NewsBean?> {
    try {
        val module = MyUtil.convertStreamToString(context.assets.open("news.json"))
        return  JsonUtils.jsonToArrayList<NewsBean>(module, NewsBean::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        return  ArrayList<NewsBean?>()

    }
}

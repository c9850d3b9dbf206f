/*
 * Sets up process-wide state when the application starts. It publishes itself through a companion
 * reference and reads two manifest meta-data values into companion fields, with fixed fallbacks.
 * It also initialises the swipe-back manager and registers lifecycle callbacks. One callback keeps
 * a list of live activities: it adds each activity when it is created and removes it when it is
 * destroyed. exit() uses that list to finish whatever is still open before ending the process.
 */
package com.garbetia.newsinfo

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager
import com.rensanor.basemodule.delegate.ActivityLifecycleImpl
import java.util.LinkedList
import kotlin.system.exitProcess

class AppApplication : Application() {
    /**
     * 保存已创建的Activity，用于退出应用
     */
    private val activitys = LinkedList<Activity>()

    companion object {
        /** 定义一个全局变量，方便供全面使用Context  */
        var appApplication: AppApplication? = null
        // Filled from the CHANNEL manifest meta-data entry in getMetaData; stays null until
        // onCreate runs or if the package lookup fails.
        var channelValue: String? = null
        var type :String? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so the companion reference is available to everything that runs after
        // onCreate.
        appApplication = this
        getMetaData()
        QMUISwipeBackActivityManager.init(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleImpl())
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                //销毁界面时解除引用
                activitys.remove(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                //保存正在使用的Activity
                activitys.add(activity)
            }
        })
    }

    /**
     * 程序退出时销毁所有Activity
     */
    fun exit() {
        for (activity in activitys) {
            activity.finish()
        }
        // Ends the process with status 0 right after the finish requests are issued.
        exitProcess(0)
    }

    private fun getMetaData() {
        try {
            // 获取到指定包名的应用程序信息
            val info: ApplicationInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            // A missing CHANNEL key yields null, which the next check replaces with a fixed
            // default.
            channelValue = info.metaData.getString("CHANNEL")
            if (channelValue == null){
                channelValue = "http://mock-api.com/YOUR_MOCK_ID.mock/appconfig"
            }
            // Same pattern for TYPE: a null value falls back to a fixed default label.
            type = info.metaData.getString("TYPE")
            if (type == null){
                //默认华为
                type = "华为"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // On lookup failure both fields keep their previous values, which are null on a first
            // start.
            e.printStackTrace()
        }
    }
}

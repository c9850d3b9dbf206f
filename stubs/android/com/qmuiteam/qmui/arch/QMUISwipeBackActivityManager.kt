// Stand-in for QMUI arch (com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager): tracks the app's live activities.
package com.qmuiteam.qmui.arch

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** After [init], holds the app's created and not yet destroyed activities, oldest first. */
class QMUISwipeBackActivityManager private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<Activity>()

    /** The activity opened just before [activity], if any (what swipe-back shows beneath it). */
    fun getPenultimateActivity(activity: Activity): Activity? = activities.indexOf(activity).let {
        if (it > 0) activities[it - 1] else null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
    override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private var instance: QMUISwipeBackActivityManager? = null

        /** Starts tracking [application]'s activities (a later init, e.g. a new Application, starts over). */
        @JvmStatic
        fun init(application: Application) {
            val manager = QMUISwipeBackActivityManager()
            application.registerActivityLifecycleCallbacks(manager)
            instance = manager
        }

        @JvmStatic
        fun getInstance(): QMUISwipeBackActivityManager = instance!!
    }
}

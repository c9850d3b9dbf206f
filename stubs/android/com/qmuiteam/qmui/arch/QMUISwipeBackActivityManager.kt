// Stand-in for QMUI arch (com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager): tracks the app's live activities.
package com.qmuiteam.qmui.arch

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** After [init], holds the app's created and not yet destroyed activities, oldest first. */
class QMUISwipeBackActivityManager private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
    override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /** Starts tracking [application]'s activities (a later init, e.g. a new Application, starts over). */
        @JvmStatic
        fun init(application: Application) {
            application.registerActivityLifecycleCallbacks(QMUISwipeBackActivityManager())
        }
    }
}

package com.example.cx.psofficialvisitor.core

import android.app.Activity

/**
 * Keeps the open activities so that they can all be closed at once.
 */
class ActivityManager private constructor() {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun clearAllActivitys() {
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    companion object {
        private val instance = ActivityManager()

        fun getInstance() = instance
    }
}

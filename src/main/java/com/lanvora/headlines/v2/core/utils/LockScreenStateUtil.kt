package com.lanvora.headlines.v2.core.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.core.content.edit
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The lock screen's state: whether its activity (AppInfoUtil's main activity) has a task, and
 * whether the app is in the foreground; turning it on or off.
 */
class LockScreenStateUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appInfoUtil: AppInfoUtil,
    private val settingsPreferences: CacheSettingsPreferencesDataSource,
    private val lockScreenServiceUtil: LockScreenServiceUtil,
) {
    /** Stores the choice, then starts the lock-screen service when it is on and stops it when off. */
    suspend fun setLockScreenEnabled(enabled: Boolean) {
        settingsPreferences.setLockScreenEnabled(enabled)
        if (enabled) lockScreenServiceUtil.startLockScreenService() else lockScreenServiceUtil.stopLockScreenService()
    }

    fun getActivityState(): ActivityState = try {
        val activityManager = context.getSystemService(ActivityManager::class.java) ?: return ActivityState.UNKNOWN
        val mainActivityNames = setOf(appInfoUtil.getMainActivityName(), appInfoUtil.getOnlinePlusMainActivityName())
        val hasTask = activityManager.appTasks.any { it.taskInfo.baseActivity?.className in mainActivityNames }
        val foreground = activityManager.runningAppProcesses
            ?.firstOrNull { it.pid == Process.myPid() }
            ?.let { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
        when {
            !hasTask -> ActivityState.NOT_RUNNING
            foreground == null -> ActivityState.UNKNOWN
            foreground -> ActivityState.RUNNING_FOREGROUND
            else -> ActivityState.RUNNING_BEHIND
        }
    } catch (e: RuntimeException) {
        ActivityState.UNKNOWN
    }

    /** Stores that the user accepted the terms (from the minus-one card's explore button). */
    suspend fun setTosDone(done: Boolean) = withContext(Dispatchers.IO) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit(commit = true) { putBoolean(KEY_TOS_DONE, done) }
    }

    private companion object {
        const val PREFERENCES = "lock_screen_state"
        const val KEY_TOS_DONE = "tos_done"
    }
}

/*
 * Reacts to ringer-mode broadcasts by syncing StoryPagerActivity's audio-focus state and player
 * volume. It acts only when the mode differs from the cached one. Silent mode mutes the player and
 * abandons focus. Any other mode sets the volume back to 1 and requests focus when player.b() is
 * true.
 */
package com.torsano.ui.pager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.getstoryteller.media3.common.Player
import com.torsano.ui.common.orFalse
import com.torsano.ui.customviews.DefaultStorytellerPlayer
import kotlinx.coroutines.launch

internal class RingerModeReceiver(val activity: StoryPagerActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val vm = activity.storyAudioFocusManager
        val player: Player? = (activity.storytellerPlayer as DefaultStorytellerPlayer).player

        if (vm.ringerMode != vm.audioManager.ringerMode) {
            // The new mode is cached before onRingerModeChanged is launched, so the coroutine sees
            // it.
            vm.ringerMode = vm.audioManager.ringerMode
            vm.scope.launch {
                vm.onRingerModeChanged()
            }
            if (vm.isSilent()) {
                vm.hasAudioFocus = false
                player?.setVolume(0f)
                vm.abandonAudioFocus()
            } else {
                player?.setVolume(1f)
                if ((player?.b()).orFalse()) {
                    vm.requestAudioFocus()
                }
            }
        }
    }
}

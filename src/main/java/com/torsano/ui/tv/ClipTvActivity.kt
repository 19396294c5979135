/*
 * Shows clip content for a collection id taken from the launching intent, with the screen kept
 * awake. Storyteller's player is marked visible from onStart to onStop. When the activity is
 * destroyed, it reports scrollTileId through an optional ResultReceiver passed in the intent.
 */
package com.torsano.ui.tv

import android.os.Bundle
import android.os.ResultReceiver
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.customviews.ClipHost

class ClipTvActivity : AppCompatActivity(), ClipHost {
    companion object {
        const val ARG_CLIP_COLLECTION_ID = "ARG_CLIP_COLLECTION_ID"
        const val ARG_RESULT_RECEIVER = "ARG_RESULT_RECEIVER"
    }

    /**
     * Sent back to the caller in onDestroy. It stays an empty string unless other code assigns it.
     */
    var scrollTileId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep the screen on for this activity
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A missing id throws, so the activity cannot show content without one.
        val id = intent.getStringExtra(ARG_CLIP_COLLECTION_ID)
            ?: throw IllegalArgumentException("Intent missing required extra:[clipCollectionId] $ARG_CLIP_COLLECTION_ID")

        val key = ClipKey(id, ClipKey.Type.Default, hashCode())
        setContent {
            ClipTvContent(
                id = key
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends result code 1001 with a ScrollTileModel built from scrollTileId and 0. Nothing is
        // sent if the intent carried no receiver.
        IntentCompat.getParcelableExtra(intent, ARG_RESULT_RECEIVER, ResultReceiver::class.java)
            ?.send(1001, bundleOf(
                "scroll_tile_model" to ScrollTileModel(scrollTileId, 0)
            ))
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the player counts as visible only while the activity is started.
        Storyteller.setPlayerVisible(true)
    }

    override fun onStop() {
        super.onStop()
        Storyteller.setPlayerVisible(false)
    }

}

// Stand-in (stories SDK, not served): marks a screen that hosts a clips player.
package com.torsano.ui.customviews

interface ClipHost

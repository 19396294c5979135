// Stand-ins (stories SDK, not served): the clips screens' providers: clip actions, the tabs
// screen itself, and the device volume changes it listens to.
package com.torsano.cliprefactoring.domain.providers

class ClipActionProvider

interface ClipTabsProvider

class VolumeChangeManager {
    var listener: ((Int) -> Unit)? = null
}

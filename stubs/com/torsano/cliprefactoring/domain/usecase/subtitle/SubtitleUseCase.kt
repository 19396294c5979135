// Stand-in (stories SDK, not served): whether subtitles are on, for the analytics tracker.
package com.torsano.cliprefactoring.domain.usecase.subtitle

import com.torsano.ui.di.Made

class SubtitleUseCase {
    var isEnabled: Boolean = false
}

class SubtitleUseCaseFactory : Made<SubtitleUseCase>({ SubtitleUseCase() })

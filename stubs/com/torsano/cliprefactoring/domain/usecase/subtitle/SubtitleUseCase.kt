// Stand-in (stories SDK, not served): whether subtitles are on, for the analytics tracker.
package com.torsano.cliprefactoring.domain.usecase.subtitle

import com.torsano.ui.di.LambdaFactory

class SubtitleUseCase {
    var isEnabled: Boolean = false
}

class SubtitleUseCaseFactory : LambdaFactory<SubtitleUseCase>({ SubtitleUseCase() })

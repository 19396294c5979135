// Stand-in (stories SDK, not served): the interaction session of the open pager.
package com.torsano.data.interactions

import com.torsano.domain.entities.InteractionSession

interface InteractionService

class InteractionServiceImpl : InteractionService {
    class SessionHolder {
        @Volatile
        var session: InteractionSession = InteractionSession.EMPTY
    }

    val sessionHolder = SessionHolder()
}

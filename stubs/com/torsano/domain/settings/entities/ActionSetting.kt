// Stand-in (stories SDK, not served): what tapping an ad opens.
package com.torsano.domain.settings.entities

enum class ActionSetting { WEB, IN_APP, STORE }

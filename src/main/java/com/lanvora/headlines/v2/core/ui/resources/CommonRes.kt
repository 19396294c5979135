/*
 * Holds the app logo drawable; card-size extensions hang off this object.
 */
package com.lanvora.headlines.v2.core.ui.resources

import com.lanvora.headlines.v2.core.ui.R

object CommonRes {
    val ic_app_logo = R.drawable.ic_app_logo
}

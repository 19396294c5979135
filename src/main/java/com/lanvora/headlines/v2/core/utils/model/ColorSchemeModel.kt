package com.lanvora.headlines.v2.core.utils.model

/** The colour scheme a web view page is asked to use; UNSPECIFIED leaves it to the page. */
enum class ColorSchemeModel { UNSPECIFIED, LIGHT, DARK }

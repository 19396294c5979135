package com.lanvora.headlines.v2.core.extensions

/** The text stored where a value is missing. */
val String.Companion.defaultString: String
    get() = ""

/** An empty string, as the text fields start with. */
fun String.Companion.empty(): String = ""

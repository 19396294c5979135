/*
 * Sealed root type, so minus-one content is a closed set of subclasses.
 */
package com.lanvora.headlines.v2.features.minusone.model

sealed class MinusOneModel

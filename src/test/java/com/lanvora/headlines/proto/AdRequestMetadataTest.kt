package com.lanvora.headlines.proto

import org.junit.Assert.assertEquals
import org.junit.Test

class AdRequestMetadataTest {
    @Test
    fun roundTripsThroughTheWireFormat() {
        val bytes = AdRequestMetadata.newBuilder()
            .setPosition(AdRequestMetadata.Position.BELOW_THE_FOLD)
            .setLayoutItemTypeValue(7)
            .build()
            .toByteArray()

        val parsed = AdRequestMetadata.parseFrom(bytes)

        assertEquals(AdRequestMetadata.Position.BELOW_THE_FOLD, parsed.position)
        // An enum number this build does not know is kept and read as UNRECOGNIZED.
        assertEquals(7, parsed.layoutItemTypeValue)
        assertEquals(LayoutItemType.UNRECOGNIZED, parsed.layoutItemType)
    }
}

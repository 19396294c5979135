/*
 * Protobuf-lite enum for the layout item type. forNumber maps wire numbers to constants, and both
 * the value map and the verifier are built on it so the protobuf runtime can parse and check the
 * field. Only 0 has a constant, so every other number is rejected by the verifier.
 */
package com.lanvora.headlines.proto;

import com.google.protobuf.Internal;

/**
 * Enum of field 1 (layout_item_type) of AdRequestMetadata. Only the zero value is known from the
 * code; other numbers read as UNRECOGNIZED.
 */
public enum LayoutItemType implements Internal.EnumLite {
    INVALID_LAYOUT_ITEM_TYPE(0),
    UNRECOGNIZED(-1);

    public static final int INVALID_LAYOUT_ITEM_TYPE_VALUE = 0;
    private static final Internal.EnumLiteMap<LayoutItemType> internalValueMap = new Internal.EnumLiteMap<LayoutItemType>() {
        @Override
        public LayoutItemType findValueByNumber(int number) {
            return LayoutItemType.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED stands for a number with no constant, so it has no number of its own, and
        // its -1 is never returned.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static LayoutItemType valueOf(int value) {
        return forNumber(value);
    }

    public static LayoutItemType forNumber(int value) {
        switch (value) {
            case 0:
                return INVALID_LAYOUT_ITEM_TYPE;
            default:
                // Any number but 0, such as 5 or -1, returns null rather than UNRECOGNIZED.
                return null;
        }
    }

    public static Internal.EnumLiteMap<LayoutItemType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return LayoutItemTypeVerifier.INSTANCE;
    }

    private static final class LayoutItemTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new LayoutItemTypeVerifier();

        @Override
        public boolean isInRange(int number) {
            return LayoutItemType.forNumber(number) != null;
        }
    }

    LayoutItemType(int value) {
        this.value = value;
    }
}

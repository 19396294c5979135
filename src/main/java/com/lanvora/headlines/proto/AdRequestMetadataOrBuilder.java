/*
 * Read access to AdRequestMetadata's two enum fields, each either as its raw wire number or as an
 * enum constant.
 */
package com.lanvora.headlines.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AdRequestMetadataOrBuilder extends MessageLiteOrBuilder {
    int getLayoutItemTypeValue();

    LayoutItemType getLayoutItemType();

    int getPositionValue();

    AdRequestMetadata.Position getPosition();
}

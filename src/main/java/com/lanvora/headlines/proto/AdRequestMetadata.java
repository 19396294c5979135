package com.lanvora.headlines.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AdRequestMetadata extends GeneratedMessageLite<AdRequestMetadata, AdRequestMetadata.Builder> implements AdRequestMetadataOrBuilder {
    private static final AdRequestMetadata DEFAULT_INSTANCE;
    public static final int LAYOUT_ITEM_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<AdRequestMetadata> PARSER = null;
    public static final int POSITION_FIELD_NUMBER = 2;
    private int layoutItemType_;
    private int position_;

    public enum Position implements Internal.EnumLite {
        INVALID_POSITION(0),
        HEADER(1),
        FOOTER(2),
        SIDEBAR(3),
        FULL_SCREEN(4),
        ABOVE_THE_FOLD(5),
        BELOW_THE_FOLD(6),
        UNRECOGNIZED(-1);

        public static final int ABOVE_THE_FOLD_VALUE = 5;
        public static final int BELOW_THE_FOLD_VALUE = 6;
        public static final int FOOTER_VALUE = 2;
        public static final int FULL_SCREEN_VALUE = 4;
        public static final int HEADER_VALUE = 1;
        public static final int INVALID_POSITION_VALUE = 0;
        public static final int SIDEBAR_VALUE = 3;
        private static final Internal.EnumLiteMap<Position> internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public Position findValueByNumber(int number) {
                return Position.forNumber(number);
            }
        };
        private final int value;

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Position valueOf(int value) {
            return forNumber(value);
        }

        public static Position forNumber(int value) {
            switch (value) {
                case 0:
                    return INVALID_POSITION;
                case 1:
                    return HEADER;
                case 2:
                    return FOOTER;
                case 3:
                    return SIDEBAR;
                case 4:
                    return FULL_SCREEN;
                case 5:
                    return ABOVE_THE_FOLD;
                case 6:
                    return BELOW_THE_FOLD;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Position> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PositionVerifier.INSTANCE;
        }

        public static final class PositionVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PositionVerifier();

            public boolean isInRange(int number) {
                return Position.forNumber(number) != null;
            }
        }

        private Position(int value) {
            this.value = value;
        }
    }

    static {
        AdRequestMetadata adRequestMetadata = new AdRequestMetadata();
        DEFAULT_INSTANCE = adRequestMetadata;
        GeneratedMessageLite.registerDefaultInstance(AdRequestMetadata.class, adRequestMetadata);
    }

    @Override // com.lanvora.headlines.proto.AdRequestMetadataOrBuilder
    public int getLayoutItemTypeValue() {
        return this.layoutItemType_;
    }

    @Override // com.lanvora.headlines.proto.AdRequestMetadataOrBuilder
    public LayoutItemType getLayoutItemType() {
        LayoutItemType result = LayoutItemType.forNumber(this.layoutItemType_);
        return result == null ? LayoutItemType.UNRECOGNIZED : result;
    }

    public static void setLayoutItemType(AdRequestMetadata metadata, LayoutItemType value) {
        metadata.layoutItemType_ = value.getNumber();
    }

    public static void setLayoutItemTypeValue(AdRequestMetadata metadata, int value) {
        metadata.layoutItemType_ = value;
    }

    public static void clearLayoutItemType(AdRequestMetadata metadata) {
        metadata.layoutItemType_ = 0;
    }

    @Override // com.lanvora.headlines.proto.AdRequestMetadataOrBuilder
    public int getPositionValue() {
        return this.position_;
    }

    @Override // com.lanvora.headlines.proto.AdRequestMetadataOrBuilder
    public Position getPosition() {
        Position result = Position.forNumber(this.position_);
        return result == null ? Position.UNRECOGNIZED : result;
    }

    public static void setPosition(AdRequestMetadata metadata, Position value) {
        metadata.position_ = value.getNumber();
    }

    public static void setPositionValue(AdRequestMetadata metadata, int value) {
        metadata.position_ = value;
    }

    public static void clearPosition(AdRequestMetadata metadata) {
        metadata.position_ = 0;
    }

    public static AdRequestMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdRequestMetadata defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AdRequestMetadata prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AdRequestMetadata, Builder> implements AdRequestMetadataOrBuilder {
        public Builder(AdRequestMetadata defaultInstance) {
            super(defaultInstance);
        }

        @Override // com.lanvora.headlines.proto.AdRequestMetadataOrBuilder
        public LayoutItemType getLayoutItemType() {
            return this.instance.getLayoutItemType();
        }

        @Override // com.lanvora.headlines.proto.AdRequestMetadataOrBuilder
        public int getLayoutItemTypeValue() {
            return this.instance.getLayoutItemTypeValue();
        }

        public Builder setLayoutItemTypeValue(int value) {
            copyOnWrite();
            AdRequestMetadata.setLayoutItemTypeValue(this.instance, value);
            return this;
        }

        public Builder setLayoutItemType(LayoutItemType value) {
            copyOnWrite();
            AdRequestMetadata.setLayoutItemType(this.instance, value);
            return this;
        }

        public Builder clearLayoutItemType() {
            copyOnWrite();
            AdRequestMetadata.clearLayoutItemType(this.instance);
            return this;
        }

        @Override // com.lanvora.headlines.proto.AdRequestMetadataOrBuilder
        public int getPositionValue() {
            return this.instance.getPositionValue();
        }

        @Override // com.lanvora.headlines.proto.AdRequestMetadataOrBuilder
        public Position getPosition() {
            return this.instance.getPosition();
        }

        public Builder setPositionValue(int value) {
            copyOnWrite();
            AdRequestMetadata.setPositionValue(this.instance, value);
            return this;
        }

        public Builder setPosition(Position value) {
            copyOnWrite();
            AdRequestMetadata.setPosition(this.instance, value);
            return this;
        }

        public Builder clearPosition() {
            copyOnWrite();
            AdRequestMetadata.clearPosition(this.instance);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdRequestMetadata();
            case NEW_BUILDER:
                return new Builder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"layoutItemType_", "position_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AdRequestMetadata> parser = PARSER;
                if (parser == null) {
                    synchronized (AdRequestMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Parser<AdRequestMetadata> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AdRequestMetadata parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AdRequestMetadata parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdRequestMetadata parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AdRequestMetadata parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdRequestMetadata parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AdRequestMetadata parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdRequestMetadata parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AdRequestMetadata parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdRequestMetadata parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AdRequestMetadata parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdRequestMetadata parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AdRequestMetadata parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}

package com.yandex.media.cyvitec.service;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class UpdateDevice extends
        GeneratedMessageLite<UpdateDevice, UpdateDevice.UpdateDeviceBuilder> implements
        MessageLiteOrBuilder {
    private UpdateDevice() {
    }

    public static void access$200(UpdateDevice device, DeviceInfo info) {
        device.mergeInfo(info);
    }

    public static void access$300(UpdateDevice device) {
        device.clearInfo();
    }

    public static void access$500(UpdateDevice device) {
        device.clearVolume();
    }

    public static void access$700(UpdateDevice device, DeviceCapabilities capabilities) {
        device.mergeCapabilities(capabilities);
    }

    public static void access$800(UpdateDevice device) {
        device.clearCapabilities();
    }

    public static final int INFO_FIELD_NUMBER = 1;
    private DeviceInfo info_;

    public boolean hasInfo() {
        return this.info_ != null;
    }

    public DeviceInfo getInfo() {
        return this.info_ == null ? DeviceInfo.getDefaultInstance() : this.info_;
    }

    public final void setInfo(DeviceInfo deviceInfo) {
        Objects.requireNonNull(deviceInfo);
        this.info_ = deviceInfo;
    }

    private void mergeInfo(DeviceInfo deviceInfo) {
        Objects.requireNonNull(deviceInfo);
        if (this.info_ == null || this.info_ == DeviceInfo.getDefaultInstance()) {
            this.info_ = deviceInfo;
        } else {
            GeneratedMessageLite.Builder builder = DeviceInfo.newBuilder(this.info_);
            builder.mergeFrom(deviceInfo);
            this.info_ = (DeviceInfo) builder.buildPartial();
        }
    }

    private void clearInfo() {
        this.info_ = null;
    }

    public static final int VOLUME_FIELD_NUMBER = 2;
    private double volume_;

    public double getVolume() {
        return this.volume_;
    }

    public final void setVolume(double volume) {
        this.volume_ = volume;
    }

    private void clearVolume() {
        this.volume_ = 0.0D;
    }

    public static final int CAPABILITIES_FIELD_NUMBER = 3;
    private DeviceCapabilities capabilities_;

    public boolean hasCapabilities() {
        return this.capabilities_ != null;
    }

    public DeviceCapabilities getCapabilities() {
        return this.capabilities_ == null ? DeviceCapabilities.getDefaultInstance()
                : this.capabilities_;
    }

    public final void setCapabilities(DeviceCapabilities deviceCapabilities) {
        Objects.requireNonNull(deviceCapabilities);
        this.capabilities_ = deviceCapabilities;
    }

    private void mergeCapabilities(DeviceCapabilities deviceCapabilities) {
        Objects.requireNonNull(deviceCapabilities);
        if (this.capabilities_ == null
                || this.capabilities_ == DeviceCapabilities.getDefaultInstance()) {
            this.capabilities_ = deviceCapabilities;
        } else {
            GeneratedMessageLite.Builder builder = DeviceCapabilities.newBuilder(this.capabilities_);
            builder.mergeFrom(deviceCapabilities);
            this.capabilities_ = (DeviceCapabilities) builder.buildPartial();
        }
    }

    private void clearCapabilities() {
        this.capabilities_ = null;
    }

    public static UpdateDevice parseFrom(ByteBuffer byteBuffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static UpdateDevice parseFrom(ByteBuffer byteBuffer,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static UpdateDevice parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static UpdateDevice parseFrom(ByteString byteString,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static UpdateDevice parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static UpdateDevice parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static UpdateDevice parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UpdateDevice parseFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream,
                extensionRegistryLite);
    }

    public static UpdateDevice parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UpdateDevice parseDelimitedFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
                extensionRegistryLite);
    }

    public static UpdateDevice parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static UpdateDevice parseFrom(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream,
                extensionRegistryLite);
    }

    public static UpdateDeviceBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static UpdateDeviceBuilder newBuilder(UpdateDevice updateDevice) {
        return DEFAULT_INSTANCE.createBuilder(updateDevice);
    }

    public static final class UpdateDeviceBuilder extends
            GeneratedMessageLite.Builder<UpdateDevice, UpdateDeviceBuilder> implements
            MessageLiteOrBuilder {
        public UpdateDeviceBuilder() {
            super(UpdateDevice.DEFAULT_INSTANCE);
        }

        public UpdateDeviceBuilder(Void accessTag) {
            super(UpdateDevice.DEFAULT_INSTANCE);
        }

        public UpdateDeviceBuilder setInfo(DeviceInfo deviceInfo) {
            copyOnWrite();
            instance.setInfo(deviceInfo);
            return this;
        }

        public UpdateDeviceBuilder setVolume(double volume) {
            copyOnWrite();
            instance.setVolume(volume);
            return this;
        }

        public UpdateDeviceBuilder setCapabilities(DeviceCapabilities deviceCapabilities) {
            copyOnWrite();
            instance.setCapabilities(deviceCapabilities);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj,
            Object obj2) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002"
                                + "\u0000\u0003\t", new Object[]{"info_", "volume_",
                                "capabilities_"});
            case NEW_MUTABLE_INSTANCE:
                return new UpdateDevice();
            case NEW_BUILDER:
                return new UpdateDeviceBuilder((Void) null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateDevice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    private static final UpdateDevice DEFAULT_INSTANCE = new UpdateDevice();

    static {
        GeneratedMessageLite.registerDefaultInstance(UpdateDevice.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<UpdateDevice> PARSER;

    public static UpdateDevice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateDevice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

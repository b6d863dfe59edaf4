package cyvitec.grpc;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface with no members of its own beyond those of MessageLiteOrBuilder.
 */
public interface CyvitecProtoBase extends MessageLiteOrBuilder {
}

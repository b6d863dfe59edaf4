package cyvitec.grpc;

import com.google.protobuf.y0_2;

/**
 * Marker interface with no members of its own beyond those of y0_2.
 */
public interface CyvitecProtoBase extends y0_2 {
}

package app.util;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Protobuf nano message in field 3 of a NanoMessage. Its fields are kept as read, so repeated
 * occurrences merge and a parsed message is written back unchanged.
 */
public final class NanoPayload extends ExtendableMessageNano<NanoPayload> {
    public NanoPayload() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

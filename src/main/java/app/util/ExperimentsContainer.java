package app.util;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Protobuf nano message of the experiments that a NanoMessage carries as its items. Its fields are
 * kept as read, so a parsed message is written back unchanged.
 */
public final class ExperimentsContainer extends ExtendableMessageNano<ExperimentsContainer> {
    public static volatile ExperimentsContainer[] emptyArray;

    public ExperimentsContainer() {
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

    /** One experiment of a container, kept as read like the container. */
    public static final class Experiment extends ExtendableMessageNano<Experiment> {
        public Experiment() {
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
}

/*
 * Protobuf nano message with four fields: a fixed64 timestamp (field 1), an int32 count (field 2),
 * a NanoPayload (field 3) and repeated ExperimentsContainer items (field 6). Both
 * computeSerializedSize and writeTo treat null boxed fields and null array entries as absent, so
 * the computed size matches the bytes written. mergeFrom reads tags until input ends: it replaces
 * scalars, merges into an existing payload and appends items. It keeps unknown fields so the
 * superclass can write them out again.
 */
package app.util;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NanoMessage extends ExtendableMessageNano<NanoMessage> {

   /**
    * Defaults to a shared zero-length array rather than null, so an empty message writes no items.
    */
   public ExperimentsContainer[] items;

   public Integer count;
   public Long timestamp;
   public NanoPayload payload;

   public NanoMessage() {
      timestamp = null;
      count = null;
      payload = null;
      // Creates the shared empty array only once, checking again under the library's lazy-init
      // lock so that concurrent constructors do not each make one.
      if (ExperimentsContainer.emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (ExperimentsContainer.emptyArray == null) {
               ExperimentsContainer.emptyArray = new ExperimentsContainer[0];
            }
         }
      }
      items = ExperimentsContainer.emptyArray;
      unknownFieldData = null;
      // -1 marks the serialized size as not yet computed.
      cachedSize = -1;
   }

   @Override
   public int computeSerializedSize() {
      int serializedSize = super.computeSerializedSize();
      Long timestamp = this.timestamp;
      if (timestamp != null) {
         // Field 1 as fixed64 always takes 8 bytes plus a one-byte tag, whatever the timestamp
         // value.
         serializedSize += CodedOutputByteBufferNano.computeFixed64Size(1, timestamp);
      }
      Integer count = this.count;
      if (count != null) {
         serializedSize += CodedOutputByteBufferNano.computeInt32Size(2, count);
      }
      NanoPayload payload = this.payload;
      if (payload != null) {
         serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, payload);
      }
      if (items != null && items.length > 0) {
         int i = 0;
         for (i = 0;; i++) {
            ExperimentsContainer[] items = this.items;
            if (i >= items.length) {
               break;
            }
            ExperimentsContainer item = items[i];
            if (item != null) {
               serializedSize += CodedOutputByteBufferNano.computeMessageSize(6, item);
            }
         }
      }
      return serializedSize;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
      while (true) {
         int readTag = codedInputByteBufferNano.readTag();
         if (readTag == 0) {
            break;
         }

         // A tag is field number << 3 | wire type: 9 is field 1 fixed64 and 16 is field 2 varint,
         // while 26 is field 3 and 50 is field 6, both length-delimited.
         if (readTag == 9) {
            this.timestamp = Long.valueOf(codedInputByteBufferNano.readFixed64());
         } else if (readTag == 16) {
            this.count = Integer.valueOf(codedInputByteBufferNano.readInt32());
         } else if (readTag == 26) {
            // A payload that is already present is merged into rather than replaced.
            if (this.payload == null) {
               this.payload = new NanoPayload();
            }
            codedInputByteBufferNano.readMessage(this.payload);
         } else if (readTag == 50) {
            // Counts how many field-6 entries follow back to back, so the array grows once per
            // run. For example, 2 existing items and 3 such entries give a 5-slot array.
            int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 50);
            ExperimentsContainer[] existing = this.items;
            int length = existing == null ? 0 : existing.length;
            ExperimentsContainer[] merged = new ExperimentsContainer[(repeatedFieldArrayLength + length)];
            if (length != 0) {
               System.arraycopy(existing, 0, merged, 0, length);
            }
            // Each new entry but the last is followed by another tag 50, which is consumed here.
            // The last entry is read without consuming the tag after it, which the outer loop then
            // reads.
            while (length < merged.length - 1) {
               merged[length] = new ExperimentsContainer();
               codedInputByteBufferNano.readMessage(merged[length]);
               codedInputByteBufferNano.readTag();
               length++;
            }
            merged[length] = new ExperimentsContainer();
            codedInputByteBufferNano.readMessage(merged[length]);
            this.items = merged;

         } else {
            // Stops reading once the superclass declines to store the tag.
            if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
               break;
            }

         }
      }
      return this;
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
      Long timestamp = this.timestamp;
      if (timestamp != null) {
         codedOutputByteBufferNano.writeFixed64(1, timestamp);
      }
      Integer count = this.count;
      if (count != null) {
         int intValue = count;
         codedOutputByteBufferNano.writeInt32(2, intValue);
      }
      NanoPayload experimentsInternal = this.payload;
      if (experimentsInternal != null) {
         codedOutputByteBufferNano.writeMessage(3, experimentsInternal);
      }
      ExperimentsContainer[] itemsArray = this.items;
      if (itemsArray != null) {
         if (itemsArray.length > 0) {
            int i = 0;
            while (true) {
               ExperimentsContainer[] currentItems = this.items;
               if (i >= currentItems.length) {
                  break;
               }
               ExperimentsContainer item = currentItems[i];
               if (item != null) {
                  codedOutputByteBufferNano.writeMessage(6, item);
               }
               i++;
            }
         }
      }
      // Unknown fields kept by mergeFrom are written after the known fields.
      super.writeTo(codedOutputByteBufferNano);
   }

}

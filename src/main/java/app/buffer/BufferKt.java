/*
 * Byte-level helpers over okio's segmented Buffer: rangeEquals compares an array slice with bytes
 * spread over linked segments, readUtf8Line consumes one line whose newline offset the caller
 * already found, and select walks an Options trie against the buffer's leading bytes without
 * consuming them. The segments form a ring, so each walker moves to next when its position reaches
 * limit. select treats arriving back at head as the end of the data.
 */
package app.buffer;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

import okio.Segment;
import okio.Options;

import okio.Buffer;

public final class BufferKt {
    /**
     * Lowercase hex digit bytes indexed by nibble value, so HEX_DIGITS[0xa] is the byte for 'a'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        HEX_DIGITS = bytes;
    }

    /**
     * Compares bytes[bytesOffset, bytesLimit) with the data starting at startPos in segment,
     * hopping to next whenever pos reaches the current limit. The caller must supply a start with
     * at least bytesLimit - bytesOffset bytes after it in the chain. An empty range returns true.
     */
    public static final boolean rangeEquals(Segment segment, int startPos, byte[] bytes, int bytesOffset, int bytesLimit) {
        int limit = segment.limit;
        Segment current = segment;
        byte[] data = current.data;
        int pos = startPos;
        while (bytesOffset < bytesLimit) {
            // Later segments are read from their own pos, since only the first one starts at
            // startPos.
            if (pos == limit) {
                current = current.next;
                data = current.data;
                pos = current.pos;
                limit = current.limit;
            }
            if (data[pos] != bytes[bytesOffset]) {
                return false;
            }
            pos++;
            bytesOffset++;
        }
        return true;
    }

    /**
     * newline is the buffer offset of the line feed. For a, b, CR, LF it is 3 and byte 2 is 13, so
     * two bytes are decoded and two skipped; for a, b, LF it is 2, so two bytes are read and one
     * skipped. Either way the terminator is consumed but not returned.
     */
    public static final String readUtf8Line(Buffer buffer, long newline) throws EOFException {
        // A carriage return right before the line feed belongs to the line terminator.
        if (newline > 0L && buffer.getByte(newline - 1L) == (byte) 13) {
            String line = buffer.readUtf8(newline - 1L);
            buffer.skip(2L);
            return line;
        }
        String line = buffer.readUtf8(newline);
        buffer.skip(1L);
        return line;
    }

    /**
     * Matches the buffered bytes against the options trie. Returns the index of the matched option,
     * or the last prefix match seen (-1 if none). With reportTruncated, returns -2 when the buffer
     * ends before a match is complete.
     */
    public static final int select(Buffer buffer, Options options, boolean reportTruncated) {
        // No segments means no bytes at all, which counts as truncated input when that is
        // requested.
        Segment head = buffer.head;
        if (head == null) {
            return reportTruncated ? -2 : -1;
        }
        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;
        int[] trie = options.getTrie$okio();
        Segment segment = head;
        int triePos = 0;
        int matchIndex = -1;
        navigate:
        while (true) {
            // Every node starts with a header slot and then the option index that ends at this
            // node, or -1; recording it lets a later mismatch fall back to that shorter option.
            int nodeHeader = trie[triePos++];
            int candidateIndex = trie[triePos++];
            if (candidateIndex != -1) {
                matchIndex = candidateIndex;
            }
            // A null segment means the data ran out on the previous step; this node's option index
            // was still recorded above before leaving.
            if (segment == null) {
                break;
            }
            int next;
            int nextPos;
            if (nodeHeader < 0) {
                // A negative header is the length of a run of bytes that must all match.
                int scanEnd = triePos - nodeHeader;
                while (true) {
                    nextPos = pos + 1;
                    int currentByte = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (currentByte != trie[triePos]) {
                        return matchIndex;
                    }
                    boolean scanDone = nextTriePos == scanEnd;
                    if (nextPos == limit) {
                        segment = segment.next;
                        nextPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        // Wrapping back to head means the buffer is exhausted: mid-run that is
                        // truncation, while at the run's end the next node is still visited so its
                        // option index can count.
                        if (segment == head) {
                            if (!scanDone) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanDone) {
                        next = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // A non-negative header is the number of alternative bytes, followed by their targets.
                nextPos = pos + 1;
                int currentByte = data[pos] & 0xff;
                // The target for the choice byte at triePos sits nodeHeader slots later, after all
                // the choice bytes.
                int choicesEnd = triePos + nodeHeader;
                while (true) {
                    if (triePos == choicesEnd) {
                        return matchIndex;
                    }
                    if (currentByte == trie[triePos]) {
                        next = trie[triePos + nodeHeader];
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative target is a finished option index; a negative one is the negated trie
            // offset of the next node, so -12 continues at triePos 12.
            if (next >= 0) {
                return next;
            }
            triePos = -next;
            pos = nextPos;
        }
        // Reached only when the data ended before the trie could decide.
        if (reportTruncated) {
            return -2;
        }
        return matchIndex;
    }
}

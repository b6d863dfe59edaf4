/*
 * Passes every call to the delegate and builds an org.json copy of whatever is read. The stack
 * holds the open JSONObject and JSONArray containers. The first container opened becomes the root
 * and stays at index 0, because the end methods pop only when more than one container is open, so
 * after the outermost end call stack[0] holds the full copy. Each value goes into the top
 * container: it is appended to an array, or put into an object under pendingName, which nextName
 * sets and recordValue clears. skipValue walks the skipped value through this class's own methods,
 * so skipped content is copied too.
 */
package com.yandex.music.shared.jsonparsing;

import com.google.gson.stream.JsonToken;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.div.MusicUtils;

public final class RecordingJsonReader implements JsonReader2 {

    public final JsonReader2 delegate;

    /**
     * Holds only JSONObject and JSONArray instances, with the innermost open container last.
     */
    public final ArrayList<Object> stack;

    /**
     * Holds the name read by the last nextName until the value that follows it is recorded.
     */
    public String pendingName;

    public RecordingJsonReader(JsonReader2 delegate) {
        this.delegate = delegate;
        this.stack = new ArrayList<>();
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public Long nextLong() {
        try {
            Long l = delegate.nextLong();
            // The value is recorded before it is returned, so the copy stays in step with what the
            // caller has consumed.
            recordValue(l);
            return l;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws IllegalStateException when no container is open, when an object receives a value with
     * no pending name, or when the top of the stack is neither an array nor an object. Nested
     * containers are stored in their parent through this method before they are pushed, so the
     * parent holds the same instance that later fills up.
     */
    public final void recordValue(Object obj) {
        try {
            Object top = CollectionsKt.lastOrNull(stack);
            if (top == null) {
                throw new IllegalStateException("Empty stack");
            }
            if (top instanceof JSONArray) {
                ((JSONArray) top).put(obj);
            } else {
                if (top instanceof JSONObject) {
                    JSONObject object = (JSONObject) top;
                    String name = pendingName;
                    if (name == null) {
                        throw new IllegalStateException("Copy corrupted, property name missing");
                    }
                    object.put(name, obj);
                    // Cleared so that the next value in the object needs its own nextName.
                    pendingName = null;
                    return;
                }
                throw new IllegalStateException("Stack corrupted. Unsupported: " + top);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public void close() {
        try {
            delegate.close();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public void endArray() {
        try {
            delegate.endArray();
            // The root is never popped. Example: reading {"a":[1]} pushes the object (size 1),
            // stores the array under "a" and pushes it (size 2), puts 1 into the array, then
            // endArray pops back to size 1 and endObject leaves the object as the root.
            if (stack.size() > 1) {
                MusicUtils.removeLastOrNull(stack);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public void endObject() {
        try {
            delegate.endObject();
            if (stack.size() > 1) {
                MusicUtils.removeLastOrNull(stack);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public Integer nextInt() {
        try {
            Integer value = delegate.nextInt();
            recordValue(value);
            return value;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public boolean hasNext() {
        try {
            return delegate.hasNext();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public boolean beginObject() {
        try {
            boolean started = delegate.beginObject();
            // When the delegate could not open the object, nothing is recorded and the stack stays
            // as it was.
            if (!started) {
                return false;
            }
            JSONObject obj = new JSONObject();
            // Only the first container skips being recorded, because it has no parent; every later
            // one is stored in the current top first.
            if (!stack.isEmpty()) {
                recordValue(obj);
            }
            stack.add(obj);
            return started;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public Double nextDouble() {
        try {
            Double value = delegate.nextDouble();
            recordValue(value);
            return value;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public boolean beginArray() throws IllegalStateException {
        try {
            boolean started = delegate.beginArray();
            if (!started) {
                return false;
            }
            JSONArray jsonArray = new JSONArray();
            if (!stack.isEmpty()) {
                recordValue(jsonArray);
            }
            stack.add(jsonArray);
            return started;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public Boolean nextBoolean() {
        try {
            Boolean value = delegate.nextBoolean();
            recordValue(value);
            return value;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public String nextName() {
        try {
            String name = delegate.nextName();
            // The name is kept until the next recorded value uses it as its key.
            pendingName = name;
            return name;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public void nextNull() {
        try {
            delegate.nextNull();
            recordValue(null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public String nextString() {
        try {
            String value = delegate.nextString();
            recordValue(value);
            return value;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public JsonToken peek() {
        try {
            return delegate.peek();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.yandex.music.shared.jsonparsing.JsonReader2
    public void skipValue() {
        try {
            // objectDepth counts the arrays and objects opened during this skip. A scalar at depth
            // 0 ends the loop after one step, and a container keeps the loop going until its
            // matching end brings the count back to 0. Example: for [1,{"b":2}] the depth goes 1
            // at [, stays 1 for 1, becomes 2 at {, stays 2 for the name and 2, drops to 1 at } and
            // to 0 at ].
            int objectDepth = 0;
            do {
                JsonToken token = delegate.peek();
                switch (token) {
                    case BEGIN_ARRAY:
                        beginArray();
                        objectDepth++;
                        break;
                    case END_ARRAY:
                        endArray();
                        objectDepth--;
                        break;
                    case BEGIN_OBJECT:
                        beginObject();
                        objectDepth++;
                        break;
                    case END_OBJECT:
                        endObject();
                        objectDepth--;
                        break;
                    case NAME:
                        // A NAME is accepted only after this skip has opened a container. At depth
                        // 0 it means skipValue was called where a property name comes next instead
                        // of a value.
                        if (objectDepth > 0) {
                            nextName();
                        } else {
                            throw new IllegalStateException("Attempt to get property name outside object");
                        }
                        break;
                    case STRING:
                        nextString();
                        break;
                    case NUMBER:
                        // Every number goes through nextDouble, so a skipped 1 is copied as the
                        // double 1.0.
                        nextDouble();
                        break;
                    case BOOLEAN:
                        nextBoolean();
                        break;
                    case NULL:
                        nextNull();
                        break;
                    case END_DOCUMENT:
                        // Reaching the end of the document stops the loop, even if containers are
                        // still open.
                        objectDepth = 0;
                        break;
                    default:
                        break;
                }
            } while (objectDepth != 0);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Passes the delegate's checked exceptions on without declaring them.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

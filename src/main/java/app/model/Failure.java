/*
 * Failure kinds as an abstract base with two final subclasses: Unsupported is built from a file
 * name and Unknown from a message, and each passes its text to the shared constructor.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Failure {

    public Failure(String message, DefaultConstructorMarker marker) {
    }

    public static final class Unsupported extends Failure {
        public Unsupported(String fileName) {

            super(fileName, null);
        }
    }

    public static final class Unknown extends Failure {
        public Unknown(String message) {
            super(message, null);
        }
    }
}

package app.model;

import compare.d_2;

public abstract class Failure {

    /**
     * Neither argument is kept, and both subclasses pass a null marker.
     */
    public Failure(String message, d_2 marker) {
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

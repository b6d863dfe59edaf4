package app.firebase;

/**
 * The state read before the analytics helper is built (ModuleFactory case 5).
 */
public final class FirebaseState {
    public static int value;
}

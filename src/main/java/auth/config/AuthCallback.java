package auth.config;

/**
 * The host's side of the auth token tracker: told when a token is accepted, rejected or fails for
 * good, and asked whether to keep retrying after other errors.
 */
public interface AuthCallback {
    void onAuthorized(String token);

    boolean shouldRetry(String error);

    void onFatalError(String error);

    void onTokenError(String token);
}

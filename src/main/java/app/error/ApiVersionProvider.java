package app.error;

/**
 * Gives the backend API version that requests put in their path.
 */
public interface ApiVersionProvider {
    int getApiVersion();
}

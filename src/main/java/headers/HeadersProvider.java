package headers;

/** The values of the headers that each request to the backend carries; null leaves one out. */
public interface HeadersProvider {
    String getAccessToken();

    String getAuthorization();

    String getClientId();

    String getDate();

    String getAgeRestriction();
}

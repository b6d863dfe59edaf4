package app.android.res;

/**
 * The distribution the app was installed from, as the store check is handed it (DelegatingProvider case 0).
 */
public interface DistributionProvider {
}

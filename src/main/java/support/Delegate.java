package support;

/**
 * The object ManifestSegmentIndex holds when built from a delegate; it calls no member of it.
 */
public interface Delegate {
}

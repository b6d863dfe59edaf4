package state;

/**
 * The store a ConfigContainer holds; its callers read none of its members.
 */
public final class ConfigStore {
}

package app.rules;

/** Reads one value on demand; VariantHolder kind 3 loads a Gservices entry. */
public interface Loader {
    Object load();
}

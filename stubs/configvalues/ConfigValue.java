package configvalues;

/** Stand-in for a Firebase Remote Config value (Firebase is not on the class path): the value and its source (0 static, 1 default, 2 remote). */
public class ConfigValue {
    public final String value;
    public final int source;

    public ConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }
}

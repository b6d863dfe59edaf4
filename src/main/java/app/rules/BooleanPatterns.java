package app.rules;

import java.util.regex.Pattern;

/** The texts that a boolean flag reads as true and as false, in any case. */
public final class BooleanPatterns {
    public static final Pattern truePattern = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern falsePattern = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    private BooleanPatterns() {
    }
}

/*
 * Two fixed integer code sets; KNOWN_ERROR_CODES holds the three AUTH_ERROR_CODES values plus 404.
 */
package errorcodes;

import java.util.Set;

import wj.a_2;

public final class ErrorCodes {

    public static final Set<Integer> AUTH_ERROR_CODES = a_2.F(new Integer[]{401, 403, 417});
    public static final Set<Integer> KNOWN_ERROR_CODES = a_2.F(new Integer[]{401, 403, 417, 404});
}

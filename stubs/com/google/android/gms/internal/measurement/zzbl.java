package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement library's command names of the rule language. A command's key in
 * the evaluator (VariantHolder kind 2) is zzb().toString(), which is its name.
 */
public enum zzbl {
    ADD,
    AND,
    BLOCK,
    DIVIDE,
    EQUALS,
    GET_PROPERTY,
    GREATER_THAN,
    GREATER_THAN_EQUALS,
    IDENTITY_EQUALS,
    IDENTITY_NOT_EQUALS,
    LESS_THAN,
    LESS_THAN_EQUALS,
    MODULUS,
    MULTIPLY,
    NEGATE,
    NOT,
    NOT_EQUALS,
    OR,
    POST_DECREMENT,
    POST_INCREMENT,
    PRE_DECREMENT,
    PRE_INCREMENT,
    SET_PROPERTY,
    SUBTRACT,
    TERNARY;

    public String zzb() {
        return name();
    }
}

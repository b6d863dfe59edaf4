package app.modulus;

import app.core.VariantHolder;

/** The integers modulo a prime, with the zero polynomial over them (kind 10 of VariantHolder). */
public final class ModulusField {
    public final int modulus;
    public final VariantHolder<?> zero;

    public ModulusField(int modulus) {
        this.modulus = modulus;
        this.zero = new VariantHolder<Object>(this, new int[]{0});
    }

    public int add(int a, int b) {
        return (a + b) % modulus;
    }

    public int subtract(int a, int b) {
        return (modulus + a - b) % modulus;
    }

    public int multiply(int a, int b) {
        return (int) ((long) a * b % modulus);
    }
}

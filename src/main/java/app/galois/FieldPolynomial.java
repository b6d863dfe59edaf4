/*
 * Multiplies two polynomials over the same Galois field by adding the product of every pair of
 * coefficients into the slot of their combined degree, using the field's addition; the
 * constructor's trimming makes isZero a check of one slot.
 */
package app.galois;

import ecc.galois.GaloisField;

/**
 * A polynomial over a {@link GaloisField}, coefficients highest degree first with leading zeros
 * stripped, so only the zero polynomial starts with 0.
 */
public final class FieldPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public FieldPolynomial(GaloisField field, int[] coefficients) {
        // An empty array is refused, so coefficients[0] always exists for isZero.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // Stops before the last slot, so {0, 0, 3, 1} becomes {3, 1} and {0, 0} keeps one 0.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = first == 0 ? coefficients : java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    public FieldPolynomial multiply(FieldPolynomial other) {
        if (field != other.field) {
            throw new IllegalArgumentException("FieldPolynomials do not have same GaloisField field");
        }
        if (isZero() || other.isZero()) {
            return field.getZero();
        }
        // Degrees add: lengths 3 and 2 (degrees 2 and 1) give 4 slots (degree 3).
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                product[i + j] = GaloisField.addOrSubtract(product[i + j], field.multiply(coefficients[i], other.coefficients[j]));
            }
        }
        return new FieldPolynomial(field, product);
    }
}

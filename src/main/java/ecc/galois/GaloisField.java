package ecc.galois;

import app.galois.FieldPolynomial;

/**
 * A Galois field GF(size) built from a primitive polynomial: expTable[i] is the generator to the
 * power i, logTable its inverse. generatorBase is the first power a Reed-Solomon generator uses.
 */
public final class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
    }

    /** Addition and subtraction are the same in characteristic 2. */
    public static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public FieldPolynomial getZero() {
        return new FieldPolynomial(this, new int[]{0});
    }
}

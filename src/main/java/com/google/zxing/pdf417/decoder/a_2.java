package com.google.zxing.pdf417.decoder;

/** A decoded PDF417 codeword: e its value, f its row number (zxing keeps its own package-private). */
public final class a_2 {
    public final int e;
    public final int f;

    public a_2(int value, int rowNumber) {
        this.e = value;
        this.f = rowNumber;
    }
}

package com.google.zxing.pdf417.decoder;

/** The rows a PDF417 column spans: h is the first image row, i the last (zxing keeps its own package-private). */
public final class c_2 {
    public final int h;
    public final int i;

    public c_2(int minY, int maxY) {
        this.h = minY;
        this.i = maxY;
    }

    public c_2(c_2 box) {
        this(box.h, box.i);
    }
}

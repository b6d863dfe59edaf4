/*
 * Immutable row and column pair for a grid cell, compared and hashed by value so equal coordinates
 * work as map keys or set members.
 */
package ru.syreno.tv.utils;

/**
 * Класс, используемый для определения позиции элемента в сетке.
 */
public final class Position {
    /** Индекс строки. */
    public final int rowIndex;
    /** Индекс столбца. */
    public final int columnIndex;

    public Position(int rowIndex, int columnIndex) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public int getRow() {
        return this.rowIndex;
    }

    public int getColumn() {
        return this.columnIndex;
    }

    /**
     * component1 and component2 return the same values as getRow and getColumn.
     */
    public int component1() {
        return this.rowIndex;
    }

    public int component2() {
        return this.columnIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position position = (Position) obj;
        if (this.rowIndex != position.rowIndex) {
            return false;
        }
        return this.columnIndex == position.columnIndex;
    }

    @Override
    public int hashCode() {
        // Row is weighted by 31 before the column is added, so (2, 3) hashes to 65; distinct cells
        // can still collide, such as (1, 0) and (0, 31) both giving 31, and equals then tells them
        // apart.
        return (this.rowIndex * 31) + this.columnIndex;
    }

    @Override
    public String toString() {
        return "Position(rowIndex=" + this.rowIndex + ", columnIndex=" + this.columnIndex + ")";
    }
}

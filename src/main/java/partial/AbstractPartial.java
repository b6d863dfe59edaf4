package partial;

import org.joda.time.DateTimeFieldType;
import org.joda.time.format.DateTimeFormatter;

import app.datetime.Chronology;
import app.datetime.DateTimeField;
import app.datetime.ReadablePartial;
import app.util2.ApiUtilsKt;

/**
 * Базовый класс для {@code ReadablePartial}, обеспечивающий сравнение и методы {@code equals()} и {@code hashCode()}.
 * <p/>
 * Тип поля по индексу выводится из метода {@link #getField(int, Chronology)}.
 */
public abstract class AbstractPartial
        implements ReadablePartial, Comparable<ReadablePartial>{

    /**
     * Получает поле по индексу для заданной хронологии.
     * @param index индекс поля
     * @param chronology хронология
     * @return объект DateTimeField
     */
    public abstract DateTimeField getField(int index, Chronology chronology);

    /**
     * Сравнивает это ReadablePartial с другим ReadablePartial по значениям полей.
     *
     * @param partial объект для сравнения
     * @return отрицательное целое число, ноль или положительное целое число,
     *  если это ReadablePartial меньше, равно или больше указанного ReadablePartial
     * @throws ClassCastException если два ReadablePartial не имеют одинаковых полей
     * @throws NullPointerException если переданный ReadablePartial равен null
     */
    public int compareTo(final ReadablePartial partial) {
        // The same instance compares as 0 at once, before any field-type check.
        if (this == partial) {
            return 0;
        }
        // Partials with different field counts or types have no ordering, so they throw instead of
        // returning a value. Field types are compared by reference.
        if (size() != partial.size()) throw new ClassCastException("ReadablePartial objects must have matching field types");
        for (int i = 0, isize = size(); i < isize; i++) {
            if (getFieldType(i) != partial.getFieldType(i)) throw new ClassCastException("ReadablePartial objects must have matching field types");
        }

        // Fields are compared from index 0 upward, so the first differing field decides. For
        // example, values (5, 1) against (4, 9) give 1 at index 0, and index 1 is never read.
        for (int i = 0, isize = size(); i < isize; i++) {
            if (getValue(i) > partial.getValue(i)) {
                return 1;
            }
            if (getValue(i) < partial.getValue(i)) {
                return -1;
            }

        }
        return 0;
    }

    //-----------------------------------------------------------------------
    /**
     * Форматирует этот объект с помощью заданного форматтера.
     * <p/>
     * Если форматтер равен null, используется {@link #toString()}.
     *
     * @param pattern форматтер или null
     * @return отформатированная строка
     */
    public String format(DateTimeFormatter pattern) {
        // A null formatter falls back to toString() instead of failing.
        if (pattern == null) {
            return toString();
        } else {
            // Joda's formatter reads its own partial type: the same field types and values.
            DateTimeFieldType[] types = new DateTimeFieldType[size()];
            int[] values = new int[size()];
            for (int i = 0; i < types.length; i++) {
                types[i] = getFieldType(i);
                values[i] = getValue(i);
            }
            return pattern.print(new org.joda.time.Partial(types, values));
        }
    }

    //-----------------------------------------------------------------------

    /**
     * Сравнивает с другим ReadablePartial: совпадают ли типы полей, их значения и хронология.
     */
    @Override
    public boolean equals(Object partial) {
        if (this == partial) {
            return true;
        }
        if (partial instanceof ReadablePartial == false) {
            return false;
        }
        ReadablePartial other = (ReadablePartial) partial;
        if (this.size() != other.size()) {
            return false;
        }
        for (int i=0, isize=this.size(); i<isize; i++) {
            if (this.getValue(i) != other.getValue(i) ||
                getFieldType(i) != other.getFieldType(i)) {
                return false;
            }
        }
        // Chronology is part of equality but is ignored by compareTo, so compareTo can return 0
        // for partials that are not equal.
        return ApiUtilsKt.equalsNullable(getChronology(), other.getChronology());
    }

    /**
     * Получает хэш-код.
     * @return хэш-код
     */
    @Override
    public int hashCode() {
        // Values and field types are folded in index order with multiplier 23, so the same fields
        // in a different order hash differently. Chronology is added last.
        int total = 157;
        for (int i = 0, isize = this.size(); i < isize; i++) {
            total = 23 * total + getValue(i);
            total = 23 * total + getFieldType(i).hashCode();
        }
        total += getChronology().hashCode();
        return total;
    }

    /**
     * Получает тип поля по заданному индексу.
     *
     * @param index индекс поля, начиная с нуля
     * @return DateTimeFieldType поля с этим индексом
     */
    @Override
    public DateTimeFieldType getFieldType(int index) {
        // The type always comes from the field resolved in this partial's own chronology.
        return getField(index, getChronology()).getType();
    }
}

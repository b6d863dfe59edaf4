package app.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.ranges.IntRange;

import ranges.IntInterval;

/** Collection, range and number helpers that the compiled code calls by these names. */
public final class SecurityUtilsKt {

    private SecurityUtilsKt() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return elements.length == 0 ? Collections.<T>emptyList() : Arrays.asList(elements);
    }

    public static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) {
        List<T> result = new ArrayList<>();
        for (T element : elements) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    public static <T> List<T> singletonListOf(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOfOne(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> singletonOf(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> wrapInList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> Collection<T> singletonGroup(T element) {
        return Collections.singleton(element);
    }

    @SafeVarargs
    public static <T> List<Collection<T>> groupsOf(Collection<T>... groups) {
        return Arrays.asList(groups);
    }

    public static <T> List<T> copyList(Collection<? extends T> elements) {
        return new ArrayList<>(elements);
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    public static IntRange until(int from, int to) {
        return to <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(from, to - 1);
    }

    public static IntInterval rangeUntil(int from, int to) {
        return to <= Integer.MIN_VALUE ? new IntInterval(1, 0) : new IntInterval(from, to - 1);
    }

    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    public static long coerceIn(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    public static double coerceIn(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    public static float coerceAtLeastFloat(float value, float min) {
        return Math.max(value, min);
    }

    public static long coerceAtLeastLong(long value, long min) {
        return Math.max(value, min);
    }

    public static long atLeast(long value, long min) {
        return Math.max(value, min);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void attachSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    /** Kotlin's binarySearch of a sorted list; set bits of defaults: 2 fromIndex 0, 4 toIndex the size. */
    public static <T extends Comparable<? super T>> int binarySearch(List<? extends T> list, T element, int fromIndex, int toIndex, int defaults) {
        if ((defaults & 2) != 0) {
            fromIndex = 0;
        }
        if ((defaults & 4) != 0) {
            toIndex = list.size();
        }
        return kotlin.collections.CollectionsKt.binarySearch(list, element, fromIndex, toIndex);
    }

    /** A value a provides method hands out; null fails as Dagger's generated factories fail. */
    public static <T> T requireProvided(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }
}

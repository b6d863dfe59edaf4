/*
 * Evaluates operators named by a string. The constructor fills the operators collection with
 * either the arithmetic or the relational zzbl constants, and apply resolves each argument through
 * the Context2 before computing a Value. Comparisons rely on three static helpers: looseEquals for
 * == and !=, lessThan for < and >, and lessThanOrEqual for <= and >=, with > and >= done by
 * swapping the operands. Arithmetic works on numberValue() doubles, except that ADD concatenates
 * when either side is a string or error value. The field thisIsNeeded, set once, decides which
 * branch apply takes.
 */
package app.rules;

import com.android.billingclient.api.y_2;
import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

import text2.StringValue2;

/**
 * A function that maps to a math or comparison operator.
 */
public final class OperatorFunction extends Operator {
  
  /**
   * Fixed at construction; apply takes the comparison branch only when it is 0 and the arithmetic
   * branch for any other value.
   */
  public final int thisIsNeeded;

  public OperatorFunction(int unary) {
    super();
    this.thisIsNeeded = unary;
    // A value of 1 registers the ten arithmetic constants; every other value, 0 included,
    // registers the eight relational ones.
    if (unary != 1) {
      // Add all the relational operators.
      operators.add(zzbl.EQUALS);
      operators.add(zzbl.GREATER_THAN);
      operators.add(zzbl.GREATER_THAN_EQUALS);
      operators.add(zzbl.IDENTITY_EQUALS);
      operators.add(zzbl.IDENTITY_NOT_EQUALS);
      operators.add(zzbl.LESS_THAN);
      operators.add(zzbl.LESS_THAN_EQUALS);
      operators.add(zzbl.NOT_EQUALS);

    } else {
      // Add all the arithmetic operators.
      operators.add(zzbl.ADD);
      operators.add(zzbl.DIVIDE);
      operators.add(zzbl.MODULUS);
      operators.add(zzbl.MULTIPLY);
      operators.add(zzbl.NEGATE);
      operators.add(zzbl.POST_DECREMENT);
      operators.add(zzbl.POST_INCREMENT);
      operators.add(zzbl.PRE_DECREMENT);
      operators.add(zzbl.PRE_INCREMENT);
      operators.add(zzbl.SUBTRACT);
    }
  }

  /** Loosely compares a value for equality, following the ECMAScript rules. */
  public static boolean looseEquals(Value left, Value right) {
    // Same-class pairs are settled here without conversion; only mixed-class pairs reach the
    // coercion steps below.
    if (left.getClass().equals(right.getClass())) {
      // Same-type strict equality.
      if (left instanceof NullValue || left instanceof UndefinedValue) {
        return true;
      }
      if (left instanceof NumberValue) {
        // NaN is unequal to everything, itself included, so two NaN numbers give false here.
        if (Double.isNaN(left.numberValue()) || Double.isNaN(right.numberValue())) {
          return false;
        }
        return left.numberValue().doubleValue() == right.numberValue().doubleValue();
      }
      if (left instanceof StringValue2) {
        return left.stringValue().equals(right.stringValue());
      }
      if (left instanceof ObjectValue) {
        return left.objectValue().equals(right.objectValue());
      }
      return left == right;
    }
    // Types are different
    if ((left instanceof NullValue || left instanceof UndefinedValue)
        && (right instanceof NullValue || right instanceof UndefinedValue)) {
      return true;
    }
    // Each coercion below replaces one side with a NumberValue or StringValue2 and recurses on the
    // new pair.
    if (left instanceof NumberValue && right instanceof StringValue2) {
      // Number to string comparison.
      return looseEquals(left, new NumberValue(right.numberValue()));
    }
    if (left instanceof StringValue2 && right instanceof NumberValue) {
      // Number to string comparison.
      return looseEquals(new NumberValue(left.numberValue()), right);
    }
    // ObjectValue is tested before the ErrorValue cases, so an object paired with an error goes
    // through numberValue() rather than stringValue().
    if (left instanceof ObjectValue) {
      // Numeric comparison
      return looseEquals(new NumberValue(left.numberValue()), right);
    }
    if (right instanceof ObjectValue) {
      // Numeric comparison
      return looseEquals(left, new NumberValue(right.numberValue()));
    }
    if (left instanceof ErrorValue && (right instanceof StringValue2 || right instanceof NumberValue)) {
      return looseEquals(new StringValue2(left.stringValue()), right);
    }
    if ((left instanceof StringValue2 || left instanceof NumberValue) && right instanceof ErrorValue) {
      return looseEquals(left, new StringValue2(right.stringValue()));
    }
    // Pairs not covered above, such as null against a number, are unequal.
    return false;
  }
    
  /** Implements the ECMAScript < operator. */
  public static boolean lessThan(Value left, Value right) {
    // Error values are compared as their stringValue(), so two errors compare as text.
    if (left instanceof ErrorValue) {
      left = new StringValue2(left.stringValue());
    }
    if (right instanceof ErrorValue) {
      right = new StringValue2(right.stringValue());
    }
    if (left instanceof StringValue2 && right instanceof StringValue2) {
      // Two strings use String.compareTo, which orders by UTF-16 code unit, so "10" < "9" is true
      // because '1' precedes '9'.
      return left.stringValue().compareTo(right.stringValue()) < 0;
    }

    // Any other mix falls back to numberValue(), so a string against a number compares
    // numerically.
    double num1 = left.numberValue();
    double num2 = right.numberValue();
    // If either side is NaN the result is false, matching the primitive < on NaN.
    if (Double.isNaN(num1) || Double.isNaN(num2)) {
      return false;
    }

    return num1 < num2;
  }

  /** Implements the EMCAScript <= operator. */
  public static boolean lessThanOrEqual(Value left, Value right) {
   if (left instanceof ErrorValue) {
      left = new StringValue2(left.stringValue());
    }
    if (right instanceof ErrorValue) {
      right = new StringValue2(right.stringValue());
    }

    if (left instanceof StringValue2 && right instanceof StringValue2) {
      // a <= b is computed as not (b < a); two strings need no NaN check, since compareTo yields
      // an int.
      return !lessThan(right, left);
    }

    // If neither are NaN then it is safe to test "greater than", otherwise return
    // false.
    if (!Double.isNaN(left.numberValue()) && !Double.isNaN(right.numberValue())) {
      return !lessThan(right, left);
    }
    // Reached only when a side is NaN. For example, with left NaN and right 1, !lessThan(right,
    // left) would have returned true.
    return false;
  }

  /**
   * Applies a comparison operator when {@code thisIsNeeded} is 0, otherwise an arithmetic
   * operator, to a list of arguments. The underlying arithmetic is assumed to follow the
   * JavaScript semantics. The following arithmetic operators are supported:
   *
   * <pre>
   * Addition (+)
   * Division (/)
   * Modulus (%)
   * Multiplication (*)
   * Subtraction (-)
   * Unary Negation (-)
   * Post Decrement (--)
   * Post Increment (++)
   * Pre Decrement (--)
   * Pre Increment (++)
   * </pre>
   */
  @Override
  public final Value apply(String baseValue, Context2 environment, List arguments) {
    if (thisIsNeeded == 0) {

      // Comparison operators
      y_2.O(y_2.L(baseValue).name(), 2, arguments);
      // Both operands are resolved through environment before any comparison, left first; the
      // y_2.O call above runs before either is read.
      Value left = environment.resolve((Value) arguments.get(0));
      Value right = environment.resolve((Value) arguments.get(1));

      boolean boolResult;
      switch (y_2.L(baseValue)) {
        case LESS_THAN:
          boolResult = lessThan(left, right);
          break;
        case LESS_THAN_EQUALS:
          boolResult = lessThanOrEqual(left, right);
          break;
        case GREATER_THAN:
          // a > b is evaluated as b < a, and a >= b below as b <= a, so the NaN and string rules
          // come from the two helpers.
          boolResult = lessThan(right, left);
          break;
        case GREATER_THAN_EQUALS:
          boolResult = lessThanOrEqual(right, left);
          break;
        case EQUALS:
          boolResult = looseEquals(left, right);
          break;
        case NOT_EQUALS:
          boolResult = !looseEquals(left, right);
          break;
        case IDENTITY_EQUALS:
          boolResult = y_2
              .S(left, right);
          break;
        case IDENTITY_NOT_EQUALS:
          boolResult = !y_2.S(left, right);
          break;
        default:
          throw throwUnsupported(baseValue);
      }
      return boolResult ? Value.TRUE : Value.FALSE;
    } else {
      // Arithmetic operators
      Value returnVal;
      switch (y_2.L(baseValue)) {

        case ADD:
          y_2.O(zzbl.ADD.name(), 2, arguments);
          Value left = environment.resolve((Value) arguments.get(0));
          Value right = environment.resolve((Value) arguments.get(1));

          // String concatenation.
          if (left instanceof ErrorValue
              || left instanceof StringValue2
              || right instanceof ErrorValue
              || right instanceof StringValue2) {
            
            // If either side is a string or error, + concatenates both stringValue() results, e.g.
            // "a" and "b" give "ab"; otherwise the doubles are added.
            String a = left.stringValue();
            String b = right.stringValue();
            returnVal = new StringValue2(a+b);
          } else {
            returnVal = new NumberValue(left.numberValue() + right.numberValue());
          }
          break;
        case DIVIDE:
          y_2.O(zzbl.DIVIDE.name(), 2, arguments);
          // Java double division: a zero divisor yields Infinity, or NaN for 0/0, rather than an
          // exception.
          returnVal = new NumberValue(environment.resolve((Value) arguments.get(0)).numberValue()
              / environment.resolve((Value) arguments.get(1)).numberValue());
          break;
        case MODULUS:
          y_2.O(zzbl.MODULUS.name(), 2, arguments);
          // Java % on doubles keeps the dividend's sign, so -5 % 3 gives -2.0.
          returnVal = new NumberValue(environment.resolve((Value) arguments.get(0)).numberValue()
              % environment.resolve((Value) arguments.get(1)).numberValue());
          break;
        case MULTIPLY:
          y_2.O(zzbl.MULTIPLY.name(), 2, arguments);
          returnVal = new NumberValue(environment.resolve((Value) arguments.get(0)).numberValue()
              * environment.resolve((Value) arguments.get(1)).numberValue());
          break;
        case NEGATE:
          y_2.O(zzbl.NEGATE.name(), 1, arguments);
          returnVal = new NumberValue(-environment.resolve((Value) arguments.get(0)).numberValue());
          break;
        case SUBTRACT:
          y_2.O(zzbl.SUBTRACT.name(), 2, arguments);
          Value minuend = environment.resolve((Value) arguments.get(0));
          // Computed as -b + a with argument 0 resolved first, e.g. 7 and 2 give -2 + 7 = 5.
          returnVal = new NumberValue(
              -environment.resolve((Value) arguments.get(1)).numberValue()
              + minuend.numberValue());
          break;
        case POST_DECREMENT:
        case POST_INCREMENT:
          // The second argument is resolved and its value discarded.
          y_2.O(baseValue, 2, arguments);
          returnVal = environment.resolve((Value) arguments.get(0));
          environment.resolve((Value) arguments.get(1));
          break;
        case PRE_DECREMENT:
        case PRE_INCREMENT:
          y_2.O(baseValue, 1, arguments);
          returnVal = environment.resolve((Value) arguments.get(0));
          break;
        default:
          // An operator outside the ten arithmetic cases throws the result of throwUnsupported.
          throw throwUnsupported(baseValue);
      }
      return returnVal;
    }
  }
}

/*
 * Maps an int comparison result to LESS, GREATER or EQUAL by sign alone, so -5 gives LESS.
 */
package unnamed;

public final class SignOrdering extends Ordering {
  public static Ordering ofSign(int sign) {
    if (sign < 0) {
      return Ordering.LESS;
    } else if (sign > 0) {
      return Ordering.GREATER;
    } else {
      return Ordering.EQUAL;
    }
  }
}

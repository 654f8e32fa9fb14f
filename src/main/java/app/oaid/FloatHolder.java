/*
 * Mutable holder for one float, whose toString prints only that value.
 */
package app.oaid;

public final class FloatHolder {
  public float value;

  @Override
  public String toString() {
    return Float.toString(value);
  }
}

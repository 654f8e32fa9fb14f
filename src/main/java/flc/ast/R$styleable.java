/*
 * Holds a single constant array of attribute resource ids.
 */
package flc.ast;

public final class R$styleable {
  public static final int[] attributes = { 2130968723, 2130968724, 2130968725, 2130968968, 2130968969, 2130969130, 2130969132, 2130969137, 2130969163, 2130969164, 2130969493, 2130969494, 2130969811 };
}

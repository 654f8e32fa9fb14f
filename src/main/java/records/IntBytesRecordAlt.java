/*
 * Pairs a public mutable int with a public byte array on top of D.b.
 */
package records;

public final class IntBytesRecordAlt extends D.b {
    public int value;
    public byte[] data;
}

/*
 * Checked exception that carries only a message, with no cause attached.
 */
package app.util.codec;

public final class FormatException extends Exception {
    public FormatException(String message) {
        super(message);
    }
}

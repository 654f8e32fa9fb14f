/*
 * Declares a callback subtype of ResultCallback with no members of its own.
 */
package flc.ast.factory;

/**
 * Implementers satisfy this type by implementing ResultCallback's methods alone.
 */
public interface BitmapListCallback extends ResultCallback {
}

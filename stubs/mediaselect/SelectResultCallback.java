/*
 * Stand-in for the picture picker library's result callback (not served): gets the list of picked
 * SelectMediaEntity.
 */
package mediaselect;

public interface SelectResultCallback {
    void onResult(Object result);
}

/*
 * Callbacks that receive the entered digits as one string after each change.
 */
package password;

/**
 * Told by PassWordLayout after each change: updatePasswordStyle while digits are missing,
 * finishInput once all of them are entered.
 */
public interface PwdChangeListener {
    void updatePasswordStyle(String text);

    void finishInput(String text);
}

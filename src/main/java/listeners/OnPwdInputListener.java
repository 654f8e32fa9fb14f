/*
 * Callback pair for the password dialog's two outcomes.
 */
package listeners;

/**
 * Told by InputPwdDialog when the stored password was entered, or when the user asks to reset it.
 */
public interface OnPwdInputListener {
    void onPwdRight();

    void onForgetPwd();
}

package listeners;

/**
 * Marks the screen that AddTypeDialog sends the chosen file type to (PrivacyRoomActivity).
 */
public interface OnTypeActionListener {
}

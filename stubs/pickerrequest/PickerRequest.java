/*
 * Stand-in for the picture picker library's request (not served): the options of one pick; the
 * last one built is the one PictureSelectActivity serves.
 */
package pickerrequest;

import picker.PickerLauncher;
import pickeroptions.PickerOptions;

public class PickerRequest {
    public static PickerRequest sLast;
    public final PickerOptions options = new PickerOptions();
    public final PickerLauncher launcher;

    public PickerRequest(PickerLauncher launcher) {
        this.launcher = launcher;
        sLast = this;
    }
}

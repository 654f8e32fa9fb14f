/*
 * Stand-in for the picture picker library's options (not served): how many to pick, who gets them.
 */
package pickeroptions;

import mediaselect.SelectResultCallback;

public class PickerOptions {
    public int selectCount = 1;
    public SelectResultCallback resultCallback;
}

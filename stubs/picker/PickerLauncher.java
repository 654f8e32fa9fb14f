/*
 * Stand-in for the picture picker library's launcher (not served): builds a pick request for an
 * activity.
 */
package picker;

import android.app.Activity;

import java.lang.ref.WeakReference;

import pickerrequest.PickerRequest;

public class PickerLauncher {
    public WeakReference<Activity> activityRef;

    public PickerRequest build() {
        return new PickerRequest(this);
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }
}

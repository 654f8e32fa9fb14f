/*
 * Rebuilds PassWordLayout.SavedState from a parcel: the Parcel constructor reads the superclass
 * state, then readStringList fills a new list with the digits that writeToParcel wrote.
 */
package flc.ast.view;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedStateCreator implements Parcelable.Creator<PassWordLayout.SavedState> {

    public PassWordLayout.SavedState createFromParcel(Parcel in) {
        PassWordLayout.SavedState state = new PassWordLayout.SavedState(in);
        state.passList = new ArrayList<>();
        in.readStringList(state.passList);
        return state;
    }

    public PassWordLayout.SavedState[] newArray(int size) {
        return new PassWordLayout.SavedState[size];
    }

}

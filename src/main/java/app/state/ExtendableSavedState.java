/*
 * A saved-state Parcelable that carries a map of named Bundles after the superclass state.
 * writeToParcel writes the entry count, then all keys as a string array, then all Bundles as a
 * typed array. The private constructor reads them back in that same order and pairs keys with
 * Bundles by index.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState
{
    /**
     * A ClassLoaderCreator, so the loader passed at restore time reaches the superclass state.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>()
    {
        public ExtendableSavedState[] newArray(int size)
        {
            return new ExtendableSavedState[size];
        }
        
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader)
        {
            return new ExtendableSavedState(parcel, loader);
        }
        
        public ExtendableSavedState createFromParcel(Parcel parcel)
        {
            return new ExtendableSavedState(parcel, null);
        }
    };
    /**
     * Starts empty in the public constructor; after a restore it holds the saved keys and their
     * Bundles.
     */
    public final SimpleArrayMap<String, Bundle> states;

    private ExtendableSavedState(Parcel parcel, ClassLoader loader)
    {
        super(parcel, loader);
        int count = parcel.readInt();
        String[] keys = new String[count];
        // readStringArray fills an array sized by the caller, so the count read first must match
        // the array length that was written.
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(count);
        for (int index = 0; index < count; index++)
            this.states.put(keys[index], bundles[index]);
    }

    public ExtendableSavedState(Parcelable superState)
    {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }

    public String toString()
    {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        int size = this.states.size();
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        // Copies the entries into parallel arrays, index i holding the ith key and its Bundle, so
        // keys and values line up when read back.
        for (int index = 0; index < size; index++)
        {
            keys[index] = this.states.keyAt(index);
            bundles[index] = this.states.valueAt(index);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}

/*
 * Dialog fragment that lists the elements of an ArrayList and reports a tapped element to a
 * callback. newInstance packs the list and title into arguments, and onAttach picks the receiver.
 * onCreate unpacks the arguments, and onCreateDialog builds an AlertDialog around an inflated
 * ListView whose rows show each element's toString. The receiver must be the parent fragment or
 * the host activity.
 */
package app.ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.resource.AppLayouts;
import app.resource.ResourceStrings;
import app.resource.ViewIds;

import java.util.ArrayList;

/**
 * Shows a list of items in a dialog and returns the selected object
 * to the parent fragment or activity.
 */
public class ListDialogFragment<T> extends DialogFragment {
    ListView listView;
    private String title;
    private ArrayList<T> items;
    private OnItemSelectedListener<T> listener;

    /**
     * Returns a raw ListDialogFragment; the caller's element type is not carried through, so the
     * generic type seen by the receiver is unchecked.
     */
    public static <T> ListDialogFragment newInstance(ArrayList<T> list, String title) {
        ListDialogFragment dialog = new ListDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        args.putString("title", title);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When getArguments() returns null, title and items stay null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            items = (ArrayList<T>) getArguments().getSerializable("list");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(AppLayouts.dlg_list, null, false);

        listView = view.findViewById(ViewIds.rvItems);

        // The adapter and the click handler share the same items list, so a row position indexes
        // exactly the list that is displayed.
        ArrayAdapter<T> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // Selection does not dismiss the dialog; the receiver gets this fragment instance and
            // decides whether to close it.
            listener.onItemSelected(items.get(position), ListDialogFragment.this);
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        // The only button is labelled cancel; it just dismisses the dialog without calling the
        // listener.
        builder.setPositiveButton(getString(ResourceStrings.str_cancel), (dialog, which) -> dialog.dismiss());
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getParentFragment() is checked before getActivity(). The first one that implements OnItemSelectedListener becomes
        // the listener. If neither does, attaching fails with IllegalStateException.
        if (getParentFragment() instanceof OnItemSelectedListener)
            listener = (OnItemSelectedListener<T>) getParentFragment();
        else if (getActivity() instanceof OnItemSelectedListener)
            listener = (OnItemSelectedListener<T>) getActivity();
        else
            throw new IllegalStateException("Either activity or parent fragment must implement OnListDialogItemSelected");
    }

    /**
     * call back to get selected object.
     *
     * @param <T> object type.
     */
    public interface OnItemSelectedListener<T> {
        /**
         * Called on each row tap with the tapped element; repeated taps while the dialog stays
         * open call it again.
         */
        void onItemSelected(T item, ListDialogFragment<T> self);
    }
}

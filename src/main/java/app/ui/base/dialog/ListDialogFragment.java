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
     * Items travel through the Bundle with putSerializable, so list elements must be Serializable
     * for the arguments to be saved. They are read back under the same "list" and "title" keys.
     */
    public static <T> ListDialogFragment newInstance(ArrayList<T> list, String title) {
        ListDialogFragment dialog = new ListDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        args.putString("title", title);

        dialog.m(args);
        return dialog;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        // When s() returns null, title and items stay null.
        if (s() != null) {
            title = s().getString("title");
            items = (ArrayList<T>) s().getSerializable("list");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = n().getLayoutInflater();

        View view = inflater.inflate(AppLayouts.dlg_list, null, false);

        listView = view.findViewById(ViewIds.rvItems);

        // simple_list_item_1 with an ArrayAdapter shows each item's toString().
        ArrayAdapter<T> adapter = new ArrayAdapter<>(u(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);

        // A click reports the item at that position along with this dialog. Nothing here dismisses
        // it, so closing is up to the listener.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            listener.onItemSelected(items.get(position), ListDialogFragment.this);
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(n());
        builder.b(title);
        // The cancel button only dismisses the dialog and never notifies the listener.
        builder.a(b(ResourceStrings.str_cancel), (dialog, which) -> dialog.dismiss());
        builder.b(view);
        return builder.a();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // E() is checked before n(). The first one that implements OnItemSelectedListener becomes
        // the listener. If neither does, attaching fails with IllegalStateException.
        if (E() instanceof OnItemSelectedListener)
            listener = (OnItemSelectedListener<T>) E();
        else if (n() instanceof OnItemSelectedListener)
            listener = (OnItemSelectedListener<T>) n();
        else
            throw new IllegalStateException("Either activity or parent fragment must implement OnListDialogItemSelected");
    }

    /**
     * call back to get selected object.
     *
     * @param <T> object type.
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item, ListDialogFragment<T> self);
    }
}

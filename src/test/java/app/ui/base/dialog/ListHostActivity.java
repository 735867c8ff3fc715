/*
 * Test host for ListDialogFragment that records each picked item and closes the dialog that
 * reported it.
 */
package app.ui.base.dialog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/** Test host: an activity that takes the items picked in a ListDialogFragment. */
public class ListHostActivity extends AppCompatActivity implements ListDialogFragment.OnItemSelectedListener<String> {

    /**
     * Package-private so tests in this package can read the picks, in order.
     */
    final List<String> selected = new ArrayList<>();

    @Override
    public void onItemSelected(String item, ListDialogFragment<String> self) {
        selected.add(item);
        self.dismiss();
    }
}

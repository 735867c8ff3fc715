/*
 * Template for one-shot AlertDialogs: show builds a fresh builder on the stored context, lets the
 * subclass fill it in configure, displays it, then hands the shown dialog to onDialogCreated. Each
 * show call creates a new dialog and overwrites the dialog field.
 */
package app.ui.base.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Helper to build an AlertDialog.
 */
public abstract class DialogBuilder {
    protected Context context;
    protected AlertDialog dialog;

    protected DialogBuilder(Context context) {
        this.context = context;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        configure(builder);

        dialog = builder.show();
        onDialogCreated(dialog);
    }

    protected abstract void configure(AlertDialog.Builder builder);

    protected abstract void onDialogCreated(AlertDialog dialog);

}

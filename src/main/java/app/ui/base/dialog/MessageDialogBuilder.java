/*
 * Shows a plain message with a single close button. The dialog is not cancelable, so back presses
 * and outside touches leave it open. Only the button dismisses it, and it does so with no listener
 * attached.
 */
package app.ui.base.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.resource.ResourceStrings;

public class MessageDialogBuilder extends DialogBuilder {

    private String message;

    private MessageDialogBuilder(Context context, String message) {
        super(context);
        this.message = message;
    }

    public static MessageDialogBuilder create(Context context, String message) {
        return new MessageDialogBuilder(context, message);
    }

    @Override
    protected void configure(AlertDialog.Builder builder) {
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(ResourceStrings.dialog_close, null);
    }

    @Override
    protected void onDialogCreated(AlertDialog dialog) {

    }
}

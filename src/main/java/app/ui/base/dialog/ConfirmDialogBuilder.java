/*
 * Configures an AlertDialog with an optional title, an optional message and up to three buttons,
 * each with its own click listener. Texts are fixed at construction. DialogBuilder.show then calls
 * configure, which adds each part only when its text has non-blank content.
 */
package app.ui.base.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class ConfirmDialogBuilder extends DialogBuilder {
    private String title;
    private String message;
    private String negativeText;
    private String positiveText;
    private String neutralText;

    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener neutralListener;


    public ConfirmDialogBuilder(Context context, String title, String message, String negativeText, String positiveText, String neutralText, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener neutralListener) {
        super(context);
        this.title = title;
        this.message = message;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.neutralText = neutralText;

        this.negativeListener = negativeListener;
        this.positiveListener = positiveListener;
        this.neutralListener = neutralListener;
    }

    /**
     * Static shortcut equal to the public constructor; the arguments keep the same order, negative
     * before positive before neutral, for both texts and listeners.
     */
    public static ConfirmDialogBuilder create(Context context, String title, String message, String negativeText, String positiveText, String neutralText, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener neutralListener) {
        return new ConfirmDialogBuilder(context, title, message, negativeText, positiveText, neutralText, negativeListener, positiveListener, neutralListener);
    }

    @Override
    protected void configure(AlertDialog.Builder builder) {
        // Null or whitespace-only text skips the element. For example, a neutralText of "  " adds
        // no neutral button even if neutralListener is set, while a null listener with real text
        // still adds a button that only closes the dialog.
        if (title != null && !title.trim().isEmpty())
            builder.setTitle(title);

        if (message != null && !message.trim().isEmpty())
            builder.setMessage(message);

        if (positiveText != null && !positiveText.trim().isEmpty())
            builder.setPositiveButton(positiveText, positiveListener);

        if (negativeText != null && !negativeText.trim().isEmpty())
            builder.setNegativeButton(negativeText, negativeListener);

        if (neutralText != null && !neutralText.trim().isEmpty())
            builder.setNeutralButton(neutralText, neutralListener);
    }

    @Override
    protected void onDialogCreated(AlertDialog dialog) {

    }
}

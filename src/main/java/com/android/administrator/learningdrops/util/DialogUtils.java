package com.android.administrator.learningdrops.util;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

/**
 * Builds the app's prompts as snackbars: a message on a view, an optional action such as a
 * confirm button, then show().
 */
public class DialogUtils {

    private final Snackbar snackbar;

    private DialogUtils(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * A short prompt shown at the bottom of the screen that holds view.
     */
    public static DialogUtils make(View view, CharSequence text) {
        return new DialogUtils(Snackbar.make(view, text, Snackbar.LENGTH_SHORT));
    }

    /**
     * The app's look: white message on the dark bar, the action in yellow.
     */
    public DialogUtils applyStyle() {
        snackbar.setActionTextColor(Color.YELLOW);
        View view = snackbar.getView();
        TextView message = view.findViewById(android.support.design.R.id.snackbar_text);
        if (message != null) {
            message.setTextColor(Color.WHITE);
        }
        return this;
    }

    public DialogUtils setLong() {
        snackbar.setDuration(Snackbar.LENGTH_LONG);
        return this;
    }

    /**
     * A button on the bar; a click runs listener and dismisses the bar.
     */
    public DialogUtils setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}

/*
 * Fluent builder for a message dialog: the constructor fixes the context, message and callback,
 * the optional setters change the OK text, the button count and cancelability, and show() builds
 * and displays the Android AlertDialog in one call.
 */
package com.oz.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message dialog with OK and Cancel, or OK alone; the callback, when given, hears which was tapped.
 */
public class DialogBuilder {
    private final Context context;
    private final String message;
    private final DialogCallback callback;
    /**
     * By default the dialog has an OK button and a Cancel button, and it can be dismissed without
     * tapping either of them.
     */
    private String positiveText = "OK";
    private boolean singleButton = false;
    private boolean cancelable = true;

    public DialogBuilder(Context context, String message, DialogCallback callback) {
        this.context = context;
        this.message = message;
        this.callback = callback;
    }

    public DialogBuilder singleButton() {
        singleButton = true;
        return this;
    }

    public DialogBuilder setPositiveText(String text) {
        positiveText = text;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Setters only take effect if they are called before this; each call builds a new dialog from
     * the current settings.
     */
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null callback is allowed; the button then just closes the dialog.
                        if (callback != null) {
                            callback.onPositive();
                        }
                    }
                });
        // With singleButton set no Cancel button is added, so onNegative is never called;
        // dismissing the dialog without a button calls neither method.
        if (!singleButton) {
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onNegative();
                    }
                }
            });
        }
        return builder.show();
    }
}

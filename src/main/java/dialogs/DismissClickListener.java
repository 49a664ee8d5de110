/*
 * Click listener that dismisses its dialog; three shared instances cover positive, negative and
 * neutral buttons.
 */
package dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Button role: 0 positive, 1 negative, 2 neutral, matching the static instances below.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every branch calls dismiss(), so kind 0, 1, 2 or any other value behaves alike.
        if (kind != 0) {
            if (kind != 1) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }

    }

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    public static final DismissClickListener positiveListener =
            new DismissClickListener(0);
    public static final DismissClickListener negativeListener =
            new DismissClickListener(1);
    public static final DismissClickListener neutralListener =
            new DismissClickListener(2);
}

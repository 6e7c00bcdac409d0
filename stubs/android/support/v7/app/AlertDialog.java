// Stand-in for the support library's AlertDialog, over the platform's android.app.AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context c) { super(c); }

    public static class Builder {
        private final AlertDialog d;

        public Builder(Context c) { d = new AlertDialog(c); }

        private CharSequence text(int id) { return d.getContext().getText(id); }

        public Builder setMessage(int message) { return setMessage(text(message)); }
        public Builder setMessage(CharSequence message) { d.setMessage(message); return this; }
        public Builder setTitle(int title) { return setTitle(text(title)); }
        public Builder setTitle(CharSequence title) { d.setTitle(title); return this; }
        public Builder setNegativeButton(int text, OnClickListener l) { d.setButton(BUTTON_NEGATIVE, text(text), l); return this; }
        public Builder setPositiveButton(int text, OnClickListener l) { d.setButton(BUTTON_POSITIVE, text(text), l); return this; }
        /**
         * Always the dialog made in the constructor; the library's create builds a new one each
         * call.
         */
        public AlertDialog create() { return d; }
    }
}

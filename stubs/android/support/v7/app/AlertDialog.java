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

        public Builder a(int message) { return a(text(message)); }
        public Builder a(CharSequence message) { d.setMessage(message); return this; }
        public Builder b(int title) { return b(text(title)); }
        public Builder b(CharSequence title) { d.setTitle(title); return this; }
        public Builder a(int text, OnClickListener l) { d.setButton(BUTTON_NEGATIVE, text(text), l); return this; }
        public Builder b(int text, OnClickListener l) { d.setButton(BUTTON_POSITIVE, text(text), l); return this; }
        public AlertDialog a() { return d; }
    }
}

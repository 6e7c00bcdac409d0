// Stand-in for the support library's NestedScrollView, over the platform's ScrollView (its smoothScrollTo among them).
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context c, AttributeSet a) { super(c, a); }
}

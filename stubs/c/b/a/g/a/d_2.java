// Stand-in for Glide's ImageViewTarget: shows the placeholder, the result or the error drawable in an ImageView.
package c.b.a.g.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class d_2<Z> implements h<Z> {
    private final ImageView view;

    public d_2(ImageView view) {
        this.view = view;
    }

    public ImageView b() {
        return view;
    }

    @Override
    public void b(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void a(Z resource) {
        if (resource instanceof Bitmap) view.setImageBitmap((Bitmap) resource);
        else view.setImageDrawable((Drawable) resource);
    }
}

/*
 * Binds ImageShowActivity's image_view field to the R.id.image_view view, throwing
 * IllegalStateException when that view is missing; reset sets the field back to null.
 */
package zj.health.patient.activitys;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.PhotoCacheImageView;

public class ImageShowActivity$$ViewInjector
{
    public static void inject(Views.Finder finder, ImageShowActivity target, Object source)
    {
        View view = finder.findById(source, R.id.image_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427562' for field 'image_view' was not found. If this field binding is optional add '@Optional'.");
        }
        target.image_view = ((PhotoCacheImageView)view);
    }

    public static void reset(ImageShowActivity target)
    {
        target.image_view = null;
    }
}

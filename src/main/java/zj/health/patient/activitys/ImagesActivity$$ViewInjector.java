/*
 * Binds ImagesActivity's pager field to the R.id.pager view as a HackyViewPager, throwing
 * IllegalStateException when it is missing; reset sets the field back to null.
 */
package zj.health.patient.activitys;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.HackyViewPager;

public class ImagesActivity$$ViewInjector
{
    public static void inject(Views.Finder finder, ImagesActivity target, Object source)
    {
        View view = finder.findById(source, R.id.pager);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427353' for field 'pager' was not found. If this field binding is optional add '@Optional'.");
        }
        target.pager = ((HackyViewPager)view);
    }

    public static void reset(ImagesActivity target)
    {
        target.pager = null;
    }
}

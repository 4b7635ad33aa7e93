/*
 * Binds the hepatitis B questionnaire screen's five RadioGroup fields and its submit button to the
 * views found in source, and clears those fields again in reset. ButterKnife's Views.inject finds
 * this class by name and calls inject. reset undoes only the field binding and leaves the click
 * listener on the submit view in place.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class ToolHeptitesbActivity$$ViewInjector {
    public static void inject(Views.Finder finder, final ToolHeptitesbActivity target, Object source) {
        View view;
        // Every lookup is required. A missing id stops injection at once with
        // IllegalStateException, so fields bound before it stay set and the ones after it stay
        // null.
        view = finder.findById(source, R.id.tool_heptitesb_rg_a);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.tool_heptitesb_rg_a + "' for field 'rgA' was not found. If this field binding is optional add '@Optional'.");
        }
        target.rgA = (RadioGroup) view;

        view = finder.findById(source, R.id.tool_heptitesb_rg_b);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.tool_heptitesb_rg_b + "' for field 'rgB' was not found. If this field binding is optional add '@Optional'.");
        }
        target.rgB = (RadioGroup) view;

        view = finder.findById(source, R.id.tool_heptitesb_rg_c);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.tool_heptitesb_rg_c + "' for field 'rgC' was not found. If this field binding is optional add '@Optional'.");
        }
        target.rgC = (RadioGroup) view;

        view = finder.findById(source, R.id.tool_heptitesb_rg_d);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.tool_heptitesb_rg_d + "' for field 'rgD' was not found. If this field binding is optional add '@Optional'.");
        }
        target.rgD = (RadioGroup) view;

        view = finder.findById(source, R.id.tool_heptitesb_rg_e);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.tool_heptitesb_rg_e + "' for field 'rgE' was not found. If this field binding is optional add '@Optional'.");
        }
        target.rgE = (RadioGroup) view;

        view = finder.findById(source, R.id.submit);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.submit + "' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
        }
        // The listener holds target, so clicks keep reaching this activity instance. Each click is
        // first reported to the CrashTrail agent, and only then is submit called.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        CrashTrail.getInstance().onClickEventEnter(p0, ToolHeptitesbActivity.class);
                        target.submit();
                    }
                });
    }

    /**
     * Nulls only the five group fields, so rgA to rgE must not be read again until inject runs.
     */
    public static void reset(ToolHeptitesbActivity target) {
        target.rgA = null;
        target.rgB = null;
        target.rgC = null;
        target.rgD = null;
        target.rgE = null;
    }
}

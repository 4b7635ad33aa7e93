/*
 * Provides a view showing a loading text that is bound to a HeaderFooterListAdapter as a footer or
 * header and toggled in and out of it. The shorter setList overloads default to adding the view
 * immediately as a footer. setVisible then adds or removes it only when the state changes, using
 * the placement chosen in setList.
 */
package zj.health.patient.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;

public class ResourceLoadingIndicator {

    private final View view;
    private final TextView textView;
    private HeaderFooterListAdapter<?> adapter;
    /**
     * showing mirrors whether the view is attached to the adapter, and foot selects footer
     * placement when true or header placement when false.
     */
    private boolean showing, foot;

    public ResourceLoadingIndicator(final Context context, int loadingResId) {
        view = LayoutInflater.from(context).inflate(
                R.layout.list_view_foot, null);
        textView = (TextView) view.findViewById(R.id.list_foot_loading_text);
        textView.setText(loadingResId);
    }

    public ResourceLoadingIndicator setList(HeaderFooterListAdapter<?> adapter) {
        setList(adapter, true);
        return this;
    }

    public ResourceLoadingIndicator setList(HeaderFooterListAdapter<?> adapter, boolean isAdd) {
        return setList(adapter, isAdd, true);
    }


    /**
     * Calling this again rebinds without detaching the view from the previous adapter, and resets
     * showing to isAdd.
     */
    public ResourceLoadingIndicator setList(HeaderFooterListAdapter<?> adapter, boolean isAdd, boolean foot) {
        this.adapter = adapter;
        this.foot = foot;
        if (isAdd) {
            if (foot) {
                adapter.addFooter(view);
            } else {
                adapter.addHeader(view);
            }
        }
        showing = isAdd;
        return this;
    }

    public ResourceLoadingIndicator setVisible(final boolean visible) {
        // Example: after setList(adapter, false), setVisible(true) adds the footer once, and a
        // second setVisible(true) does nothing.
        if (showing != visible && this.adapter != null) {
            if (visible) {
                if (foot) {
                    this.adapter.addFooter(view);
                } else {
                    this.adapter.addHeader(view);
                }

            } else {
                if (foot) {
                    this.adapter.removeFooter(view);
                } else {
                    this.adapter.removeHeader(view);
                }
            }
        }
        showing = visible;
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    public HeaderFooterListAdapter<?> getAdapter() {
        return adapter;
    }
}

/*
 * Provides a history button view that can be inserted into a HeaderFooterListAdapter as a header,
 * or removed from it, and that starts an activity when tapped. setList binds the adapter and
 * optionally adds the header, while setVisible adds or removes it only when the visible state
 * changes. setClass chooses the target activity plus an optional listener that fills in the intent
 * before it is started.
 */
package zj.health.patient.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

@Instrumented
public final class ResourceHistoryIndicator implements View.OnClickListener {

    private final View view;
    private final Context mContext;
    private final ImageButton history;
    private HeaderFooterListAdapter<?> adapter;
    /**
     * Tracks whether the header is currently added, so setVisible neither adds it twice nor
     * removes it when absent.
     */
    private boolean showing;
    private OnIntentHistoryPutListener historyPutListener;
    private Class<?> clazz;

    public ResourceHistoryIndicator(final Context context) {
        view = LayoutInflater.from(context).inflate(
                R.layout.layout_talk_history, null);
        history = (ImageButton) view.findViewById(R.id.talk_history);
        history.setOnClickListener(this);
        mContext = context;
    }

    /**
     * isAdd both adds the header and sets the initial state. With false, showing is false and a
     * later setVisible(true) adds the header.
     */
    public ResourceHistoryIndicator setList(HeaderFooterListAdapter<?> adapter, boolean isAdd) {
        this.adapter = adapter;
        if (isAdd) {
            adapter.addHeader(view);
        }
        showing = isAdd;
        return this;
    }

    public ResourceHistoryIndicator setVisible(final boolean visible) {
        // Without a bound adapter only the flag changes.
        if (showing != visible && this.adapter != null) {
            if (visible) {
                this.adapter.addHeader(view);
            } else {
                this.adapter.removeHeader(view);
            }
        }
        showing = visible;
        return this;
    }

    public ResourceHistoryIndicator setClass(Class<?> clazz) {
        return setClass(clazz, null);
    }

    public ResourceHistoryIndicator setClass(Class<?> clazz, OnIntentHistoryPutListener intentPutListener) {
        this.clazz = clazz;
        historyPutListener = intentPutListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        CrashTrail.getInstance().onClickEventEnter(view,ResourceHistoryIndicator.class);
        // Taps do nothing until setClass provides a target, and the listener can add extras before
        // the activity starts.
        if( clazz != null ){
            Intent intent = new Intent(mContext,clazz);
            if( historyPutListener != null ){
                historyPutListener.put(intent);
            }
            mContext.startActivity(intent);
        }
    }

    /**
     * Callback that adds extras to the history intent before it is launched.
     */
    public interface OnIntentHistoryPutListener {
        void put(Intent intent);
    }
}

/*
 * Lists symptoms, each row with a delete button. Each holder remembers the item last bound to it.
 * When its button is tapped, the holder posts that item on the shared event bus from BusProvider
 * and leaves the removal to the bus subscribers.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.model.ListItemPossibleSymptomModel;

/** 症状列表适配器 */
public class ListItemSymptomAdapter extends FactoryAdapter<ListItemPossibleSymptomModel> {

  public ListItemSymptomAdapter(Context context, List<ListItemPossibleSymptomModel> datas) {
    super(context, datas);
  }

  @Override
  protected ViewHolderFactory<ListItemPossibleSymptomModel> createFactory(View root) {
    return new ViewHolder(root);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.list_item_delete;
  }

  @Instrumented
  static class ViewHolder implements ViewHolderFactory<ListItemPossibleSymptomModel>, View.OnClickListener {

    @InjectView(R.id.list_item_delete_text)
    TextView text;
    @InjectView(R.id.list_item_delete)
    Button delete;
    /**
     * Replaced on each init, so a recycled row posts the item it currently shows, not an earlier
     * one.
     */
    private ListItemPossibleSymptomModel item;

    public ViewHolder(View root) {
      Views.inject(this, root);
    }

    @Override
    public void onClick(View v) {
      // Reports the click to the CrashTrail agent, tagged with this adapter class, before the item
      // is posted.
      CrashTrail.getInstance().onClickEventEnter(v, ListItemSymptomAdapter.class);
      BusProvider.getInstance().post(item);
    }

    @Override
    public void init(ListItemPossibleSymptomModel item, int position, FactoryAdapter<ListItemPossibleSymptomModel> adapter) {
      text.setText(item.symptom);
      this.item = item;
      // Setting the listener again on every bind does no harm, since the listener is always this
      // same holder.
      delete.setOnClickListener(this);

    }
  }
}

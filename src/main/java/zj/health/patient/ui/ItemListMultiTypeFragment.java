package zj.health.patient.ui;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.model.TypeModel;

/**
 * List fragment whose rows take the layout of their item's type.
 */
public abstract class ItemListMultiTypeFragment<E extends List<V>, V extends TypeModel> extends AbsItemListFragment<E, V, MultiTypeFactoryAdapter<V>> {
}

package zj.health.patient.ui;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * List fragment whose rows share one layout.
 */
public abstract class ItemListFragment<E extends List<V>, V> extends AbsItemListFragment<E, V, FactoryAdapter<V>> {
}

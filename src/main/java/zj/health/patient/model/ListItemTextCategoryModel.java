/*
 * A row holding only a text, which getKey also returns for FactoryAdapter's single-key interface.
 */
package zj.health.patient.model;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * A category row that is one text.
 */
public class ListItemTextCategoryModel implements FactoryAdapter.AdapterSingleKeyListener {

    public String text;

    public ListItemTextCategoryModel(String text) {
        this.text = text;
    }

    @Override
    public String getKey() {
        return text;
    }
}

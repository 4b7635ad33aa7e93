package zj.health.patient.model;

import android.graphics.drawable.Drawable;

/**
 * A category row with an icon: id from the type array, text and icon from the text and image
 * arrays.
 */
public class ListItemIcoCategoryModel {

    public int id;

    public String text;

    public Drawable ico;
}

package zj.health.patient.model;

import android.text.Html;

/**
 * A row of a detail page: type 0 is a title, other types a content whose text is HTML
 * (contentType 0, see getContent) or plain (contentType 1, see getText).
 */
public class DetailModel extends TypeModel {

    public String text;

    public int contentType;

    public CharSequence getContent() {
        return text == null ? "" : Html.fromHtml(text);
    }

    public String getText() {
        return text;
    }
}

/*
 * Footer for a paged list. The constructor inflates list_view_foot and binds its root and text
 * view. ListViewScroll then drives it through OnListFootListener: it shows the footer while a page
 * loads and sets its text when the list ends.
 */
package zj.health.patient.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import zj.health.patient.uitls.ViewUtils;

public class ListFootView implements OnListFootListener {
    @InjectView(R.id.list_view_foot_layout)
    View view;
    @InjectView(R.id.list_foot_loading_text)
    TextView loadText;

    public ListFootView(Context context) {
        // Inflated with no parent, so the footer root stays detached until a list adds it with
        // addFooterView.
        View v = LayoutInflater.from(context).inflate(R.layout.list_view_foot, null);
        Views.inject(this,v);
    }

    @Override
    public void setLoadText(int text) {
        loadText.setText(text);
    }

    @Override
    public void gone(boolean b) {
        ViewUtils.setGone(this.view,b);
    }

    @Override
    public boolean isVisibility() {
        // Only VISIBLE counts, so both INVISIBLE and GONE report false.
        return this.view.getVisibility() == View.VISIBLE;
    }

    @Override
    public View getView() {
        return this.view;
    }
}

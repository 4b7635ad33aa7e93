/*
 * Wraps a search bar inside an Activity: the constructor binds the input field, search button and
 * quit icon, then listens to the input's text. Each text change shows the quit icon and enables
 * the button only while text is present, and passes the text to an optional Filter for live
 * filtering. Pressing search trims the text and either shows an empty-input toast or hands the
 * text to the OnSearchListener, which must first accept it in verify. Setters return this so calls
 * can be chained.
 */
package zj.health.patient;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ViewUtils;

public class CustomSearchView implements TextWatcher {

    @InjectView(R.id.search_edit)
    EditText input;

    @InjectView(R.id.search_button)
    ImageButton search;

    @InjectView(R.id.search_quit)
    ImageView quit;

    private OnSearchListener mOnSearchListener;

    private Filter mFilter;

    private int mResId, mInvalidResId;

    /**
     * Binding must come before the listener is added, since input stays null until inject fills
     * it; the button starts disabled because the field starts empty.
     */
    public CustomSearchView(Activity activity) {
        Views.inject(this, activity);
        input.addTextChangedListener(this);

        search.setEnabled(false);
    }

    /**
     * Setting a filter also hides the search button, so results come only from the filter as text
     * changes.
     */
    public CustomSearchView setFilter(Filter filter) {
        mFilter = filter;

        return setGoneButton(true);
    }

    public CustomSearchView setHint(int resId) {
        input.setHint(resId);

        return this;
    }

    public CustomSearchView setOnSearchListener(OnSearchListener listener) {
        mOnSearchListener = listener;

        return this;
    }

    /**
     * A non-zero resId replaces the default empty-input toast in search; zero keeps the default.
     */
    public CustomSearchView setEmpty(int resId) {
        mResId = resId;

        return this;
    }

    /**
     * Stored only for getInvalidResId; nothing in this class shows this message.
     */
    public CustomSearchView setInvalid(int resId) {
        mInvalidResId = resId;

        return this;
    }

    public int getInvalidResId() {
        return mInvalidResId;
    }

    public CustomSearchView setGoneButton(boolean gone) {
        ViewUtils.setGone(search, gone);

        return this;
    }

    public CustomSearchView setInputType(int type) {
        input.setInputType(type);

        return this;
    }

    public CustomSearchView clean() {
        input.setText(null);

        return this;
    }

    /**
     * Moves the cursor to the end of the new text; a null text clears the field and puts the
     * cursor at 0.
     */
    public CustomSearchView setText(String text) {
        input.setText(text);
        input.setSelection(text == null ? 0 : text.length());

        return this;
    }

    @OnClick(R.id.search_quit)
    public void clean(ImageButton b) {
        clean();
    }

    /**
     * Example: input of only spaces trims to empty and shows a toast; "abc " becomes "abc" and
     * reaches the listener's search only if verify returns true. With no listener set, non-empty
     * text does nothing.
     */
    @OnClick(R.id.search_button)
    public void search(ImageButton b) {
        String text = input.getText().toString().trim();

        if(TextUtils.isEmpty(text)) {
            if(mResId != 0) {
                Toaster.show(b.getContext().getApplicationContext(), mResId);
            } else {
                Toaster.show(b.getContext().getApplicationContext(), R.string.search_empty_toast);
            }
        } else if(mOnSearchListener != null && mOnSearchListener.verify(text)) {
            mOnSearchListener.search(text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, including clean() and setText(), so those calls also update the quit
     * icon and the button state.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(s== null || TextUtils.isEmpty(s.toString())) {
            ViewUtils.setGone(quit, true);
            search.setEnabled(false);
        } else {
            ViewUtils.setGone(quit, false);
            search.setEnabled(true);
        }

        if(mFilter != null) {
            mFilter.filter(s.toString());
        }
    }

    /**
     * verify is a gate: search is called only when verify returns true for the same trimmed text.
     */
    public interface OnSearchListener {
        public boolean verify(String text);
        public void search(String text);
    }
}

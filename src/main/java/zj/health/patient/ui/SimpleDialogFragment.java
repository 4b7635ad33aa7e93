/*
 * Shows a no-title dialog that asks for an image verification code, with a title, a message, a
 * network-loaded code image, an input field and two buttons. Callers configure it through chained
 * setters, including setType, before calling show. onCreateView builds the view and starts an
 * image-code request for that type, and onGetPhotoUuidFinish loads the returned image and keeps
 * its uuid. The right button passes the typed code, the cookie field and the uuid to the
 * SimpleDialogClickListener, while the left button clears the field and notifies the listener. The
 * show overloads all end in one transaction-based call, so a failed show does not throw.
 */
package zj.health.patient.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.model.ImageCodeValidModel;
import zj.health.patient.task.ImageCodeRequestTask;

public class SimpleDialogFragment extends DialogFragment {

    public static final String TAG = "SimpleDialogFragment";
    private String message;
    private View contentView;
    private String title;
    /**
     * Receives both button clicks. While it is null the buttons do nothing, and onCreateView makes
     * the dialog cancelable so it can still be closed.
     */
    private SimpleDialogClickListener mListener;
    private String leftButtonText;
    private String rightButtonText;
    private NetworkedCacheableImageView iv_num;
    private EditText et_num;
    /**
     * uuid comes from the latest image-code result, and both fields are passed unchanged to
     * onDialogRightBtnClick.
     */
    private String uuid, cookie;
    private String url;
    ImageCodeRequestTask imageCodeRequestTask;
    private String type;

    public SimpleDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the window's title bar, because the layout's own tvTitle shows
        // the title or is hidden.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 85% of the screen width and height follows the content, so a
            // 1080-pixel-wide screen gives (int) 918.0 = 918 pixels.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View mview = inflater.inflate(R.layout.fragment_dialog, container);
        TextView tvTitle = (TextView) mview.findViewById(R.id.tvTitle);

        // A null title hides the title view entirely instead of leaving an empty line.
        if (title != null) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        TextView tvAntsDialogContent = (TextView) mview.findViewById(R.id.tvAntsDialogContent);
        if (message != null) {
            tvAntsDialogContent.setText(message);
            tvAntsDialogContent.setVisibility(View.VISIBLE);
        } else {
            tvAntsDialogContent.setVisibility(View.GONE);
        }
        et_num = (EditText) mview.findViewById(R.id.et_num);
        iv_num = (NetworkedCacheableImageView) mview.findViewById(R.id.iv_num);

        iv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SimpleDialogFragment.class);
                // Tapping the image requests a new image code
                imageCodeRequestTask.requestIndex();
            }
        });
        // Each view creation builds a fresh request task for the current type and asks for a code
        // image at once, so setType has to be called before show.
        getPhotoNum(type);
        Button btnAntsDialogLeft = (Button) mview.findViewById(R.id.btnAntsDialogLeft);
        // An unset label falls back to the cancel or OK string, and that default is written back
        // into the field.
        if (leftButtonText == null) {
            leftButtonText = getString(R.string.tip_cancel);
        }
        btnAntsDialogLeft.setText(this.leftButtonText);
        btnAntsDialogLeft.setOnClickListener(onClickListener);

        Button btnAntsDialogRight = (Button) mview.findViewById(R.id.btnAntsDialogRight);
        if (rightButtonText == null) {
            rightButtonText = getString(R.string.tip_ok);
        }
        btnAntsDialogRight.setText(this.rightButtonText);
        btnAntsDialogRight.setOnClickListener(onClickListener);

        if (this.mListener == null) {
            this.cancelable(true);
        }

        return mview;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CrashTrail.getInstance().onClickEventEnter(v, SimpleDialogFragment.class);
            if (mListener != null) {             
                // The left button clears the input and dismisses the dialog before it notifies the
                // listener.
                if (v.getId() == R.id.btnAntsDialogLeft) {
                    et_num.setText("");
                    dismiss();
                    mListener.onDialogLeftBtnClick(SimpleDialogFragment.this);
                } else if (v.getId() == R.id.btnAntsDialogRight) {
                    String validNum = et_num.getText().toString().trim();
                    // A blank or whitespace-only code is ignored and the dialog stays open.
                    // Otherwise the trimmed code is sent after the dialog is dismissed.
                    if (TextUtils.isEmpty(validNum)) {
                        return;
                    }
                    dismiss();
                    et_num.setText("");
                    mListener.onDialogRightBtnClick(SimpleDialogFragment.this, validNum, cookie, uuid);
                }
                
            }

        }
    };
    /**
     * Shows the image at model2.img_url, falling back to ico_valid_default if loading fails, and
     * stores model2.uuid for the next right-button click.
     */
    public void onGetPhotoUuidFinish(ImageCodeValidModel model2) {
		PicassoBitmapOptions options = new PicassoBitmapOptions(iv_num);
		options.error(R.drawable.ico_valid_default);
		iv_num.loadImage(model2.img_url, options, null);
		uuid = model2.uuid;
	}
	public void getPhotoNum(String type){
		imageCodeRequestTask = new ImageCodeRequestTask(getActivity(), this).setClass(type);
		imageCodeRequestTask.requestIndex();
	}

    public SimpleDialogFragment setDialogClickListener(SimpleDialogClickListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public SimpleDialogFragment cancelable(boolean b) {
        this.setCancelable(b);
        return this;
    }

    public SimpleDialogFragment setMessage(String message) {
        this.message = message;
        return this;
    }

    public SimpleDialogFragment setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public SimpleDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }
    public SimpleDialogFragment setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
        return this;
    }
    public SimpleDialogFragment setType(String type) {
        this.type = type;
        return this;
    }

    public SimpleDialogFragment setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
        return this;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        int mBack = -1;
			try {
				mBack =  super.show(transaction, tag);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

        return mBack;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Routes through the transaction overload so the same IllegalStateException guard applies.
        show(manager.beginTransaction(), tag);
    }

    public void show(FragmentManager fm) {
        this.show(fm, "SimpleDialogFragment");
    }

    /**
     * Sets the listener before showing, because onCreateView reads it to decide whether the dialog
     * is cancelable.
     */
    public void show(FragmentManager fm, SimpleDialogClickListener listener) {
        this.setDialogClickListener(listener);
        this.show(fm, "SimpleDialogFragment");
    }
}

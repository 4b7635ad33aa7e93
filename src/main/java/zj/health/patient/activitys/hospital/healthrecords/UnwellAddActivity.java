/*
 * Lets the user enter a date, a detail text, a symptom text and an optional photo, then submits
 * them through UnwellAddTask from the header's right button. A photo comes from the camera or the
 * gallery and is cropped into the fixed imageUri file. A result with request code 10 then decodes
 * that file into upload_bitmap and sets photo_flag to 1. On submit, drawable2file saves the bitmap
 * as a JPEG, and the file is attached to the task. onLoadAddFinish closes the screen, and
 * Icepick's Bundles hook into saving and restoring instance state.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.android.camera.Crop;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.utils.PickUtils;
import zj.health.patient.uitls.ViewUtils;
import com.pelvofen.widget.MarqueeTextView;
import com.pelvofen.widget.date.WheelDateDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.AppConfig;
import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.task.UnwellAddTask;
import zj.health.patient.uitls.Toaster;

/**
 * 上传不适症状
 */
@Instrumented
public class UnwellAddActivity extends BaseLoadingActivity<Long> implements
        WheelDateDialog.WheelDateOnClickListener, View.OnClickListener {

    /**
     * Request codes passed to the camera and gallery pickers and matched again in
     * onActivityResult.
     */
    public final static int TAKE_BIG_PICTURE = 1; // 相机大图
    public final static int CHOOSE_BIG_PICTURE = 5; // 从本地选择大图

    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.detail)
    EditText detail;
    @InjectView(R.id.sympton)
    EditText sympton;
    @InjectView(R.id.photo)
    NetworkedCacheableImageView photo;
    @InjectView(R.id.header_title) MarqueeTextView title;

    WheelDateDialog wheelDateDialog;

    /**
     * Set once in onCreate; the camera output, both crop outputs and the final decode all use this
     * one file.
     */
    private Uri imageUri;
    /**
     * Submitted only when photo_flag is non-zero and this field is non-null.
     */
    Bitmap upload_bitmap;
    private Dialog photo_add_dialog;
    public int photo_flag = 0; // 0 没有照片 1 有照片

    @SuppressLint("SdCardPath")
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";
    /**
     * The directory, with a trailing separator, for the JPEGs written on submit when external
     * storage is mounted.
     */
    private static final String path = AppConfig.IMAGE_DIR + File.separator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_unwelll_add_main);
        Views.inject(this);
        // Views.inject runs before the title is set, and imageUri is parsed before any photo tap
        // can use it.
        init(savedInstanceState);
        title.setText(R.string.record_main_item_4);
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @OnClick(R.id.time)
    public void time() {
        // The dialog opens at the date text shown now; the picked value comes back through
        // windowValue.
        wheelDateDialog = new WheelDateDialog(this, time.getText().toString());
        wheelDateDialog.setWindowOnClick(this);
        wheelDateDialog.show();
    }

    @Override
    public void windowValue(String value, int position) {
        // position is not read; the shown text is replaced with the picked value, which
        // header_right_btn later sends.
        time.setText(value);
    }

    @OnClick(R.id.photo)
    public void photo() {
        // A new dialog is built on every tap, so its size follows the current screen width.
        initPhotoDialog();
        photo_add_dialog.show();
    }

    @OnClick(R.id.header_left_small)
    public void header_left() {
        finish();
    }

    @OnClick(R.id.header_right_small)
    public void header_right_btn() {
        // Checks run in order on trimmed text, so whitespace counts as empty. A blank time shows
        // unwell_tip_7 even when the other fields are also blank; only after that check is an
        // empty detail or symptom reported with unwell_tip_9.
        if (time.getText().toString().trim().length() == 0) {
            Toaster.show(this, R.string.unwell_tip_7);
        } else if (detail.getText().toString().trim().length() == 0 || sympton.getText().toString().trim().length() == 0) {
            Toaster.show(this, R.string.unwell_tip_9);
        } else {
            UnwellAddTask task = new UnwellAddTask(this, this);
            // The texts are sent untrimmed.
            task.setClass(time.getText().toString(), detail.getText().toString(), sympton.getText().toString());
            if (photo_flag != 0 && upload_bitmap != null) {
                // The bitmap is written to a JPEG file first; a file that could not be written
                // (null) is not attached.
                File file = drawable2file(upload_bitmap);
                if (file != null) {
                    task.setFile(file);
                }
            }
            task.requestIndex();
        }
    }

    private void init(Bundle savedInstanceState) {
        Bundles.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onLoadFinish(Long t) {
    }

    @SuppressLint("InflateParams")
    public void initPhotoDialog() {
        photo_add_dialog = new Dialog(this, R.style.EditDialog);
        View take_picture = LayoutInflater.from(this).inflate(
                R.layout.dailog_online_take_picture, null);
        Button picture_type_1 = (Button) take_picture.findViewById(R.id.picture_type_1);
        picture_type_1.setOnClickListener(this);
        Button picture_type_2 = (Button) take_picture.findViewById(R.id.picture_type_2);
        picture_type_2.setOnClickListener(this);
        Button picture_type_3 = (Button) take_picture.findViewById(R.id.picture_type_3);
        // picture_type_3 is hidden; the other three buttons send their clicks to onClick.
        ViewUtils.setGone(picture_type_3, true);
        Button picture_type_4 = (Button) take_picture.findViewById(R.id.picture_type_4);
        picture_type_4.setOnClickListener(this);

        // 获取屏幕分辨率，适配dialog布局
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The dialog spans the full screen width, for example 1080 pixels, and is pinned to the
        // bottom.
        int width = metric.widthPixels;
        photo_add_dialog.setContentView(take_picture, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        photo_add_dialog.setCanceledOnTouchOutside(true);

        // 设置window属性
        Window dialogWindow = photo_add_dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.picture_type_1: // 拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT asks the camera app to write the full-size picture to imageUri
                // instead of returning a thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                this.startActivityForResult(intent, TAKE_BIG_PICTURE);
                if (photo_add_dialog != null && photo_add_dialog.isShowing())
                    photo_add_dialog.dismiss();
                break;
            case R.id.picture_type_2: // 从本地选择
                PickUtils.pickImage(this, CHOOSE_BIG_PICTURE);
                if (photo_add_dialog != null && photo_add_dialog.isShowing()) photo_add_dialog.dismiss();
                break;
            case R.id.picture_type_3:
                startActivityForResult(new Intent(this, UserReportHistoryListActivity.class).putExtra("type", 1), 1001);
                if (photo_add_dialog != null && photo_add_dialog.isShowing())
                    photo_add_dialog.dismiss();
                break;
            case R.id.picture_type_4: // 取消
                if (photo_add_dialog != null && photo_add_dialog.isShowing())
                    photo_add_dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, so an earlier photo stays in place.
        if (resultCode == RESULT_OK) {
            // This local path holds the picked file's path and shadows the static directory field
            // named path.
            String path = null;
            switch (requestCode) {
                case TAKE_BIG_PICTURE:
                    // The camera file is cropped in place, with imageUri as both input and output,
                    // to at most 200 by 200.
                    new Crop(imageUri).output(imageUri).withMazSize(200, 200).start(this);
                    break;
                case CHOOSE_BIG_PICTURE:
                    Uri uri = data.getData();
                    // The gallery Uri is resolved to a file path, and the crop writes into
                    // imageUri so the chosen original is not overwritten.
                    path = PickUtils.getPath(this, uri);
                    new Crop(Uri.fromFile(new File(path))).output(imageUri).withMazSize(200, 200).start(this);
                    break;
                case 10:
                    // If decoding gives null, photo_flag still becomes 1, but header_right_btn
                    // then attaches no file because upload_bitmap is null.
                    if (imageUri != null) {
                        /* 设置要显示的大图数据 */
                        upload_bitmap = BitmapFactoryInstrumentation.decodeFile(imageUri.getPath());
                        ViewUtils.hideInputPanel(this);
                        photo.setImageBitmap(upload_bitmap);
                        photo_flag = 1;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Names the file after the current time in milliseconds, so a time of 1234567 gives
     * 1234567.jpg. With external storage mounted, the file goes under the static path directory;
     * otherwise the bare name is used as a relative path.
     */
    private File drawable2file(Bitmap bmp) {
        File path_file = null;
        String path = "";
        String name = System.currentTimeMillis() + "";
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            path = UnwellAddActivity.path;
        }
        name = name + ".jpg";
        File path1 = new File(path);
        if (!path1.exists()) {
            // The mkdirs result is not checked; a directory that cannot be made shows up as a
            // FileNotFoundException when the stream opens, and null is returned.
            path1.mkdirs();
        }
        File file = new File(path + name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes a JPEG at quality 90. Only a true return from compress sets path_file, so a
            // false return also leaves the result null.
            if (bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                path_file = file;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    // After the success path has already closed the stream, closing it again has
                    // no effect; this close covers the exception paths.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path_file;
    }

    public void onLoadAddFinish(final String t) {
        // t is not read; the screen closes once the add reply reports back.
        finish();
    }
}

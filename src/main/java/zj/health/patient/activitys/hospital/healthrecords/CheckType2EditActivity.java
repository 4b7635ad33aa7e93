/*
 * Lets the user edit one stored check record. It shows the record's name, date, detail items and
 * image from the launching Intent, lets the user change the date through a wheel dialog, and lets
 * them replace the image from the camera or gallery with a 200x200 crop, then sends everything
 * through CheckEditTask. onCreate must bind views before initDate fills them. The photo path runs
 * from the bottom dialog through onClick to onActivityResult, which decodes the cropped file into
 * upload_bitmap and sets photo_flag. header_right_btn reads both to decide whether to attach the
 * image as a JPEG file.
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
import com.lanrelor.changhai.hospital.adapter.ListItemCheckItemUpdateAdapter;
import zj.health.patient.uitls.ActivityUtils;
import com.pelvofen.utils.PickUtils;
import zj.health.patient.uitls.ViewUtils;
import com.pelvofen.widget.MarqueeTextView;
import com.pelvofen.widget.ScrollListView;
import com.pelvofen.widget.date.WheelDateDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.AppConfig;
import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.CheckDetailModel;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemCheck;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemCheckDetail;
import zj.health.patient.activitys.hospital.healthrecords.task.CheckEditTask;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class CheckType2EditActivity extends BaseActivity implements WheelDateDialog.WheelDateOnClickListener, View.OnClickListener {//编辑


    /**
     * One shared temp file: the camera writes here and both crop flows write their result here, so
     * each new capture or pick overwrites the previous one.
     */
    @SuppressLint("SdCardPath")
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";// temp file

    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.photo)
    NetworkedCacheableImageView photo;
    @InjectView(R.id.header_title)
    MarqueeTextView title;

    WheelDateDialog wheelDateDialog;
    /**
     * Replaced in initDate by the list passed in the Intent; header_right_btn serialises its
     * entries.
     */
    ArrayList<ListItemCheckDetail> models =new ArrayList<ListItemCheckDetail>();
    /**
     * Decoded from the cropped file in onActivityResult, and uploaded only when photo_flag is also
     * non-zero.
     */
    Bitmap upload_bitmap;

    private Uri imageUri;

    /**
     * Request codes for the camera and the gallery picker; the crop result arrives under request
     * code 10 instead.
     */
    public static final int TAKE_BIG_PICTURE = 1, CHOOSE_BIG_PICTURE = 5;


    public int photo_flag = 0; // 0: 未选择照片  1: 已经选择照片

    private Dialog photo_add_dialog;
    /**
     * Directory prefix for upload files written by drawable2file; it ends in a separator so a file
     * name can be appended directly.
     */
    private static final String path = AppConfig.IMAGE_DIR + File.separator;

    ListItemCheck listItemModel;
    CheckDetailModel checkDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_check_2_add);
        // Binding has to come before initDate, which dereferences title, list_view, photo and
        // time; without it those fields are still null.
        Views.inject(this);
        init(savedInstanceState);
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        initPhotoDialog();
        initDate();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Every value comes from the launching Intent's extras name, list, image and time. opts asks
     * for a 78x78 target and names the drawable to use if the load fails.
     */
    private void initDate() {
        title.setText(getIntent().getStringExtra("name"));
        models=getIntent().getParcelableArrayListExtra("list");
        ListItemCheckItemUpdateAdapter adapter=new ListItemCheckItemUpdateAdapter(CheckType2EditActivity.this, models);
        list_view.setAdapter(adapter);

        PicassoBitmapOptions opts = new PicassoBitmapOptions(photo);
        opts.setTargetHeight(78);
        opts.setTargetWidth(78);
        opts.error(R.drawable.ico_record_check_defont);
        photo.loadImage(getIntent().getStringExtra("image"), opts, null);
        time.setText(getIntent().getStringExtra("time"));
    }

    @OnClick(R.id.header_left_small)
    public void leftFinish() {
        finish();
    }

    @OnClick(R.id.header_right_btn)
    public void header_right_btn(){
        // An empty or whitespace-only date blocks submission with a toast; nothing else is
        // validated here.
        if(time.getText().toString().trim().length()==0){
            Toaster.show(CheckType2EditActivity.this,R.string.check_tip_12);
        }else {
            CheckEditTask task = new CheckEditTask(CheckType2EditActivity.this, CheckType2EditActivity.this);
            // id and type default to 0 when the Intent lacks them, and the date is sent as the
            // displayed text.
            task.setClass(getIntent().getIntExtra("id", 0),getIntent().getIntExtra("type", 0),time.getText().toString());
            // Only a photo chosen and cropped in this activity is attached; the image shown from
            // the Intent is never re-sent.
            if (photo_flag != 0 && upload_bitmap != null) {
                task.setFile(drawable2file(upload_bitmap));
            }
            JSONArray array = new JSONArray();
            // Each detail becomes an object with id, unit_id and value, so two models give two
            // objects in list order. An entry whose put fails is dropped rather than stopping the
            // request.
            for (int i=0;i<models.size();i++){
                JSONObject obj = new JSONObject();
                try {
                    obj.put("id", models.get(i).detail_id);
                    obj.put("unit_id", models.get(i).detail_unit);
                    obj.put("value", models.get(i).detail_data);
                    array.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            task.setJsonArray(array);
            task.requestIndex();
        }
    }
    /**
     * Sets CheckMainActivity's static update flag and brings CheckMainActivity back with
     * CLEAR_TOP, which finishes the activities above it in the task. The explicit finish also
     * covers this activity.
     */
    public void onLoadEditFinish(String t) {
        CheckMainActivity.update=true;
        startActivity(new Intent(CheckType2EditActivity.this, CheckMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
    @OnClick(R.id.time)
    public void time() {
        // Opens the wheel picker seeded with the date text currently shown; the chosen value comes
        // back through windowValue.
        wheelDateDialog = new WheelDateDialog(CheckType2EditActivity.this, time.getText().toString());
        wheelDateDialog.setWindowOnClick(CheckType2EditActivity.this);
        wheelDateDialog.show();
    }

    @OnClick(R.id.photo)
    public void photo() {
        photo_add_dialog.show();
    }

    /**
     * The type argument is ignored; any chosen value replaces the shown date.
     */
    @Override
    public void windowValue(String string, int type) {
        time.setText(string);
    }
    /**
     * Restores the fields saved through Bundles only when the activity is being recreated.
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * Builds the bottom-anchored picker once per onCreate. The camera, gallery and cancel buttons
     * route to onClick, while picture_type_3 is hidden and gets no listener. The content width is
     * set to the full screen width in pixels.
     */
    @SuppressLint("InflateParams")
    public void initPhotoDialog() {
        photo_add_dialog = new Dialog(CheckType2EditActivity.this,
                R.style.PhotoDialog);
        View take_picture = LayoutInflater.from(CheckType2EditActivity.this)
                .inflate(R.layout.dailog_online_take_picture, null);
        Button picture_type_1 = (Button) take_picture
                .findViewById(R.id.picture_type_1);
        picture_type_1.setOnClickListener(CheckType2EditActivity.this);
        Button picture_type_2 = (Button) take_picture
                .findViewById(R.id.picture_type_2);
        picture_type_2.setOnClickListener(CheckType2EditActivity.this);
        Button picture_type_3 = (Button) take_picture
                .findViewById(R.id.picture_type_3);
        ViewUtils.setGone(picture_type_3, true);
        Button picture_type_4 = (Button) take_picture
                .findViewById(R.id.picture_type_4);
        picture_type_4.setOnClickListener(CheckType2EditActivity.this);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        photo_add_dialog.setContentView(take_picture, new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        photo_add_dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = photo_add_dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }
    /**
     * Each choice dismisses the dialog after launching its activity, so the dialog is closed by
     * the time the result returns.
     */
    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.picture_type_1:
                Intent c_intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes a full-size image into the temp file instead of returning a
                // thumbnail, and that file is what the TAKE_BIG_PICTURE crop step reads.
                c_intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(c_intent, TAKE_BIG_PICTURE);
                if (photo_add_dialog != null && photo_add_dialog.isShowing())
                    photo_add_dialog.dismiss();
                break;
            case R.id.picture_type_2:
                PickUtils.pickImage(CheckType2EditActivity.this, CHOOSE_BIG_PICTURE);
                if (photo_add_dialog != null && photo_add_dialog.isShowing())
                    photo_add_dialog.dismiss();
                break;
            case R.id.picture_type_3:
                startActivityForResult(new Intent(CheckType2EditActivity.this, UserReportHistoryListActivity.class).putExtra("type", 1), 1001);
                if (photo_add_dialog != null && photo_add_dialog.isShowing())
                    photo_add_dialog.dismiss();
                break;
            // This button only closes the dialog.
            case R.id.picture_type_4:
                if (photo_add_dialog != null && photo_add_dialog.isShowing())
                    photo_add_dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Ignored unless the result is RESULT_OK, so a cancelled camera, picker or crop leaves
     * upload_bitmap and photo_flag unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri imageUri = this.imageUri;
            switch (requestCode) {
                case TAKE_BIG_PICTURE:
                    // The captured file is cropped in place to at most 200x200, since input and
                    // output are both the temp file.
                    new Crop(imageUri)
                            .output(imageUri).withMazSize(200, 200)
                            .start(CheckType2EditActivity.this);
                    break;
                case CHOOSE_BIG_PICTURE:
                    // The picked content Uri is resolved to a file path, so the crop reads that
                    // file and writes its result into the temp file.
                    Uri pickedUri = data.getData();
                    String path = PickUtils.getPath(CheckType2EditActivity.this, pickedUri);
                    Uri outPutUri = Uri.fromFile(new File(path));
                    new Crop(outPutUri)
                            .output(imageUri).withMazSize(200, 200)
                            .start(CheckType2EditActivity.this);
                    break;
                // Decodes the cropped temp file, shows it in place of the loaded image and sets
                // photo_flag to 1 so header_right_btn will upload it.
                case 10: // cropped image is ready
                    if (imageUri != null) {
                        upload_bitmap = BitmapFactoryInstrumentation.decodeFile(imageUri.getPath());
                        ViewUtils.hideInputPanel(CheckType2EditActivity.this);
                        photo.setImageBitmap(upload_bitmap);
                        photo_flag = 1;
                    }
                    break;
            }
        }
    }
    /**
     * Writes the bitmap as a JPEG at quality 90 to a file named after the current time in
     * milliseconds; for example, 123456 becomes path + "123456.jpg". Returns null if opening or
     * writing the file throws.
     */
    private File drawable2file(Bitmap bitmap) {
        String stringDate = System.currentTimeMillis() + "";
        String fileName = "";
        // Without mounted external storage the prefix stays empty, so mkdirs is called on an empty
        // path and the file is a bare name relative to the process working directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            fileName = path;
        }
        File file;
        FileOutputStream out = null;
        File dir = new File(fileName);
        if (!dir.exists()) dir.mkdirs();
        fileName += stringDate + ".jpg";
        file = new File(fileName);
        try {
            out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        } finally {
            // Runs on every exit, so the stream is also closed when compress returns false or
            // throws.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}

/*
 * Screen for adding a check record. The user picks a date, enters text, and can attach a photo
 * taken with the camera or chosen from the gallery, which is then cropped. onCreate binds the
 * views, reads the intent extras, restores saved state and builds the bottom photo dialog. The
 * dialog buttons route to the camera or gallery. Their results feed into a crop step, and the crop
 * result is decoded into upload_bitmap with photo_flag set to 1. header_right_btn validates the
 * input, writes the bitmap to a JPEG file and sends everything through CheckAddTask. On success,
 * onLoadAddFinish marks CheckMainActivity for refresh and returns to it.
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
import com.f2prateek.dart.InjectExtra;
import com.lanrelor.changhai.hospital.R;
import zj.health.patient.uitls.ActivityUtils;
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
import zj.health.patient.activitys.hospital.healthrecords.task.CheckAddTask;
import zj.health.patient.uitls.Toaster;

/**
 * 添加检查项目
 */
@Instrumented
public class CheckType1AddActivity extends BaseLoadingActivity<String>
        implements WheelDateDialog.WheelDateOnClickListener, View.OnClickListener {

    @InjectView(R.id.time)
    TextView time;

    @InjectView(R.id.content)
    EditText content;

    @InjectView(R.id.photo)
    NetworkedCacheableImageView photo;

    @InjectView(R.id.header_title)
    MarqueeTextView title;

    @InjectExtra("id")
    String id;
    @InjectExtra("type")
    String type;

    /**
     * A new dialog is created on every tap of the time field, seeded with the text currently
     * shown.
     */
    WheelDateDialog wheelDateDialog;
    String name;
    private Dialog photo_add_dialog;
    /**
     * Stays 0 until a crop result has been decoded, then becomes 1. The save button uses it to
     * decide whether a photo is attached.
     */
    public int photo_flag = 0;
    /**
     * Shared target for the camera capture and for the crop output, so every photo passes through
     * this one file.
     */
    private Uri imageUri;
    @SuppressLint("SdCardPath")
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";//temp file
    /**
     * Request codes used to tell the camera result and the gallery result apart in
     * onActivityResult.
     */
    public static final int TAKE_BIG_PICTURE = 1;
    public static final int CHOOSE_BIG_PICTURE = 5;
    /**
     * Holds the decoded crop result until it is written out as a file on save.
     */
    Bitmap upload_bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
ActivityInfo.startTraceActivity(getClass().getName())        ;
super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_check_1_add);
        // Views must be bound before the title text is set. init has to run first as well, so that
        // name holds the intent value.
        Views.inject(this);
        init(savedInstanceState);
        title.setText(name);
        // imageUri is rebuilt on each creation because it is not part of the saved state.
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        initPhotoDialog();
ActivityInfo.endTraceActivity(getClass().getName());
    }

    @OnClick(R.id.header_left_small)
    public void activityFinish() {
        finish();
    }

    @OnClick(R.id.header_right_btn)
    public void header_right_btn() {

        // The date is required. Whitespace-only text counts as empty.
        if (time.getText().toString().trim().length() == 0) {
            Toaster.show(CheckType1AddActivity.this, R.string.check_tip_12);
            return;
        }

        // The record needs some content: text, a photo, or both. For example, empty text with
        // photo_flag 1 passes this check.
        if (content.getText().toString().trim().length() == 0 && photo_flag == 0) {
            Toaster.show(CheckType1AddActivity.this, R.string.check_tip_13);
            return;
        }

        // The activity is passed twice, presumably once as context and once as the receiver of the
        // result. The time and content text are sent without trimming.
        CheckAddTask task = new CheckAddTask(this, this);
        task.setClass(id, type, time.getText().toString(), content.getText()
                .toString());
        // Both conditions are checked, so a flag without a bitmap sends no file. drawable2file may
        // return null if the write fails.
        if (photo_flag != 0 && upload_bitmap != null) {
            task.setFile(drawable2file(upload_bitmap));
        }
        task.requestIndex();
    }

    @OnClick(R.id.time)
    public void time() {
        wheelDateDialog = new WheelDateDialog(this, time.getText().toString());
        wheelDateDialog.setWindowOnClick(this);
        wheelDateDialog.show();
    }

    @OnClick(R.id.photo)
    public void photo() {
        photo_add_dialog.show();
    }

    @Override
    public void onLoadFinish(String result) {

    }

    /**
     * Sets the static update flag before navigating. CLEAR_TOP brings back an existing
     * CheckMainActivity instance, and finish removes this screen.
     */
    public void onLoadAddFinish(String result) {
        CheckMainActivity.update = true;
        startActivity(new Intent(this, CheckMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void windowValue(String date, int flag) {
        time.setText(date);
    }

    private void init(Bundle savedInstanceState) {
        // Extras are read directly from the intent here. The Bundle restore that follows overrides
        // id and type when saved state exists. name is not saved, so it always comes from the
        // intent.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        type=getIntent().getStringExtra("type");
        Bundles.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @SuppressLint("InflateParams")
    public void initPhotoDialog() {
        // The dialog is built once and reused. Its buttons report to this activity's onClick.
        photo_add_dialog = new Dialog(this, R.style.PhotoDialog);
        LayoutInflater add_inflater = LayoutInflater.from(this);
        View add_v = add_inflater.inflate(R.layout.dailog_online_take_picture,
                null);

        Button picture_type_1 = (Button) add_v.findViewById(R.id.picture_type_1);//拍照
        picture_type_1.setOnClickListener(this);

        Button picture_type_2 = (Button) add_v.findViewById(R.id.picture_type_2);//相册
        picture_type_2.setOnClickListener(this);

        Button picture_type_3 = (Button) add_v.findViewById(R.id.picture_type_3);//历史病例报告
        // The history report option is hidden, leaving camera, gallery and cancel visible.
        ViewUtils.setGone(picture_type_3, true);
        Button picture_type_4 = (Button) add_v.findViewById(R.id.picture_type_4);//取消
        picture_type_4.setOnClickListener(this);

        // The content is sized to the full screen width and anchored at the bottom, so it appears
        // as a bottom sheet.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 宽度
        photo_add_dialog.setContentView(add_v, new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        photo_add_dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = photo_add_dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        
        CrashTrail.getInstance().onClickEventEnter(view, this);
switch (view.getId()) {
		case R.id.picture_type_1:
		      // The camera writes the full-size image to imageUri instead of returning a
		      // thumbnail.
		      intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		      intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

		      startActivityForResult(intent, TAKE_BIG_PICTURE);
		      if (photo_add_dialog != null && photo_add_dialog.isShowing()) {
		        photo_add_dialog.dismiss();
		       }
			break;
		case R.id.picture_type_2:
			PickUtils.pickImage(this, CHOOSE_BIG_PICTURE);
		      if (photo_add_dialog != null && photo_add_dialog.isShowing()) {
			        photo_add_dialog.dismiss();
			 }
			break;
		case R.id.picture_type_3:
			intent = new Intent(this, UserReportHistoryListActivity.class);
		      intent.putExtra("type", 1);
		      startActivityForResult(intent, 1001);
		      if (photo_add_dialog != null && photo_add_dialog.isShowing()) {
		        photo_add_dialog.dismiss();
		      }
			break;
		case R.id.picture_type_4:
			if (photo_add_dialog != null && photo_add_dialog.isShowing()) {
				photo_add_dialog.dismiss();
			}			
			break;
		default:
			break;
		}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Cancelled or failed results are ignored, so the previous photo and photo_flag stay
      // unchanged.
      if (resultCode == RESULT_OK) {
       switch (requestCode) {

         case TAKE_BIG_PICTURE:
           // The crop reads the camera file and writes back over the same file, limited to 200 by
           // 200.
           new Crop(imageUri).output(imageUri).withMazSize(200, 200).start(this);
           break;

         case CHOOSE_BIG_PICTURE: {
           // The gallery URI is converted to a file path before cropping. The crop output still
           // goes to imageUri, so the decode step below always reads the same file.
           Uri pickedUri = data.getData();
           String path_temp = PickUtils.getPath(this, pickedUri);
           new Crop(Uri.fromFile(new File(path_temp))).output(imageUri).withMazSize(200, 200).start(this);
           break;
         }

         // result of the crop started above
         case 10:
           if (imageUri != null) {
             // Decoding the cropped file replaces any earlier photo, and the keyboard is hidden so
             // the preview stays visible.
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
     * The image folder from AppConfig, ending with a separator so a file name can be appended
     * directly.
     */
    private static final String path = AppConfig.IMAGE_DIR + File.separator;

    private File drawable2file(Bitmap mBitmap) {
      
      // The current time in milliseconds keeps each saved name distinct from earlier uploads.
      String fileName = System.currentTimeMillis() + ".jpg";
      
      // The configured folder is used only when external storage is mounted.
      boolean sdCardExist = Environment.getExternalStorageState().equals(
              Environment.MEDIA_MOUNTED); // 判断sd卡是否存在

      String folderPath = "";
      if (sdCardExist) {
       folderPath = path;
      }

      File fileDirectory = new File(folderPath);
      if (!fileDirectory.exists()) {
        fileDirectory.mkdirs();
      }
      File file = new File(folderPath + fileName);

      try {

       FileOutputStream fos = new FileOutputStream(file);

       try {
         // JPEG at quality 90. The stream is flushed only if compress succeeds, and it is closed
         // in every case by the finally block.
         if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
           fos.flush();
         }
       } finally {
         fos.close();
       }

      } catch (FileNotFoundException e) {
       // Any failure to open or write the file is logged and reported to the caller as a null
       // result.
       e.printStackTrace();
       file = null;
      } catch (IOException e) {
       e.printStackTrace();
       file = null;
      }
      return file;
     }
}

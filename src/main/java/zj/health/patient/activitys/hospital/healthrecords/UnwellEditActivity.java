/*
 * Edits one existing discomfort record, which arrives as a parcelable under "model" and fills the
 * symptom, description, time and image views. Tapping the time opens a wheel date picker whose
 * choice comes back through windowValue. Tapping the photo opens a bottom dialog for the camera or
 * the gallery, and either result passes through Crop into the shared imageUri before being decoded
 * into upload_bitmap with photo_flag set to 1. The header's right button validates the form and
 * sends it through UnwellEditTask, attaching the bitmap as a JPEG file when one was chosen.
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

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.AppConfig;
import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemUnwell;
import zj.health.patient.activitys.hospital.healthrecords.task.UnwellEditTask;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class UnwellEditActivity extends BaseLoadingActivity<ListItemUnwell>
        implements WheelDateDialog.WheelDateOnClickListener,View.OnClickListener{
	/**
	 * onActivityResult switches on these request codes, so they must stay distinct from each other
	 * and from the crop result code 10.
	 */
	public static final int TAKE_BIG_PICTURE = 1;
	public static final int CHOOSE_BIG_PICTURE = 5;
    private Dialog photo_add_dialog;
	/**
	 * The trailing separator lets drawable2file append a bare file name.
	 */
	private static final String path = AppConfig.IMAGE_DIR + File.separator;
	Bitmap upload_bitmap;
	WheelDateDialog wheelDateDialog;
	/**
	 * Set to 1 once a cropped image has been decoded. 0 means no new image, which makes a form
	 * with both text fields blank fail validation and skips attaching a file.
	 */
	public int photo_flag = 0;
	@Override
	public void onLoadFinish(ListItemUnwell result) {

	}

	@InjectView(R.id.time)TextView time;
	@InjectView(R.id.detail)EditText detail;
	@InjectView(R.id.sympton)EditText sympton;
	@InjectView(R.id.photo)NetworkedCacheableImageView photo;
	@InjectView(R.id.header_title)MarqueeTextView title;
    @SuppressLint("SdCardPath")
    private static final  String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";//temp file
    private Uri imageUri;//The Uri to store the big bitmap

    ListItemUnwell model;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_record_unwelll_add_main);
		// Views must be injected before initDate, which writes into the injected fields.
		Views.inject(this);		
		// This sets model, which initDate reads, so it must stay ahead of initDate.
		init(savedInstanceState);
		title.setText(R.string.record_main_item_4);
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);//The Uri to store the big bitmap
        initPhotoDialog();
        initDate();
        ActivityInfo.endTraceActivity(this.getClass().getName());
	}
	
	private void initDate() {
		sympton.setText(model.discomfort_name);
		detail.setText(model.discomfort_desrc);
		time.setText(model.discomfort_time);
		// The image is requested at 78 by 78, and the default record icon is shown if loading
		// discomfort_image fails.
		PicassoBitmapOptions opts = new PicassoBitmapOptions(photo);
		opts.setTargetHeight(78).setTargetWidth(78).error(R.drawable.ico_record_check_defont);
		photo.loadImage(model.discomfort_image, opts, null);
	}
	
	@OnClick(R.id.photo) public void photo(){
		photo_add_dialog.show();
	}
	
	@OnClick(R.id.header_left_small) public void header_left(){
		finish();
	}

	/**
	 * Time dialog initialization
	 */
	@OnClick(R.id.time) public void time(){	
		// The picker starts from the current text of the time field, so it opens on the record's
		// stored time or on an earlier pick.
		wheelDateDialog = new WheelDateDialog(this, time.getText().toString());
		wheelDateDialog.setWindowOnClick(this);
		wheelDateDialog.show();
	}

	@Override
	public void windowValue(String date, int type) {
		time.setText(date);
	}

	/**
	 * The submit button listens
	 */
	@OnClick(R.id.header_right_small) public void header_right_btn(){		
		// Submit needs a time and at least one of symptom, description or new photo. For example,
		// a blank or whitespace-only time shows unwell_tip_7 even if everything else is filled. A
		// set time with both text fields blank and photo_flag 0 shows unwell_tip_10.
		if(time.getText().toString().trim().length() == 0){
			Toaster.show(this, R.string.unwell_tip_7);
		}else if(detail.getText().toString().trim().length() == 0 && sympton.getText().toString().trim().length() == 0 && photo_flag == 0){
			Toaster.show(this, R.string.unwell_tip_10);
		}else{
			UnwellEditTask task = new UnwellEditTask(this, this);
			// The record's id is passed with the new values. The texts are sent untrimmed,
			// although the checks above trim them.
			task.setClass(model.discomfort_id,
								  time.getText().toString(),
								  detail.getText().toString(),
								  sympton.getText().toString());
				if(photo_flag != 0 && upload_bitmap != null){
					// A file that could not be written (null) is not attached.
					File file = drawable2file(upload_bitmap);
					if (file != null) {
						task.setFile(file);
					}
				}
            // The request goes without a file when no photo was chosen or writing it failed.
            task.requestIndex();
		}
	}
	
	/**
	 * On first creation the record comes from the intent; after recreation it comes from the
	 * saved state instead.
	 */
	private void init(Bundle savedInstanceState) {
		if(savedInstanceState == null){
            model = getIntent().getParcelableExtra("model");
        }else {
            // Icepick fields are restored first, then model is read back from the key
            // onSaveInstanceState wrote.
            Bundles.restoreInstanceState(this, savedInstanceState);
            model = savedInstanceState.getParcelable("model");
        }
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        // model is stored under the same "model" key that init reads on recreation, so a recreated
        // screen still has its record.
        outState.putParcelable("model", model);
    }

    /** * 初始化dialog */
	@SuppressLint("InflateParams")
	public void initPhotoDialog(){
		// The dialog is a bottom sheet at full screen width and wrap height, and a touch outside
		// cancels it.
		photo_add_dialog = new Dialog(this,R.style.PhotoDialog);
		View take_picture = LayoutInflater.from(this).inflate(R.layout.dailog_online_take_picture, null);
		Button picture_type_1 = (Button) take_picture.findViewById(R.id.picture_type_1);
		picture_type_1.setOnClickListener(this);
		Button picture_type_2 = (Button) take_picture.findViewById(R.id.picture_type_2);
		picture_type_2.setOnClickListener(this);
		Button picture_type_3 = (Button) take_picture.findViewById(R.id.picture_type_3);
		// picture_type_3 gets no listener and is hidden; picture_type_4 only dismisses the dialog.
		ViewUtils.setGone(picture_type_3, true);
		Button picture_type_4 = (Button) take_picture.findViewById(R.id.picture_type_4);
		picture_type_4.setOnClickListener(this);
		DisplayMetrics metric = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		photo_add_dialog.setContentView(take_picture, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		photo_add_dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = photo_add_dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); 
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, this);
        switch (v.getId()) {
			case R.id.picture_type_1:
                Intent takebigcamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
                // EXTRA_OUTPUT makes the camera write the full-size photo to imageUri, which is
                // the file the crop step reads next.
                takebigcamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takebigcamera, TAKE_BIG_PICTURE);
                if (photo_add_dialog != null && photo_add_dialog.isShowing()) {
                    photo_add_dialog.dismiss();
                }
				break;
			case R.id.picture_type_2:
                // The gallery result comes back under CHOOSE_BIG_PICTURE and is cropped in
                // onActivityResult.
                PickUtils.pickImage(this, CHOOSE_BIG_PICTURE);
                if (photo_add_dialog != null && photo_add_dialog.isShowing()) {
                    photo_add_dialog.dismiss();
                }
				break;
			case R.id.picture_type_3:
				startActivityForResult(new Intent(this,UserReportHistoryListActivity.class).putExtra("type", 1), 1001);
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
        // Non-OK results are ignored, leaving the previous image and photo_flag unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_BIG_PICTURE://相机拍照
                    // Crop reads the camera file and writes back over it, capped at 200 by 200.
                    new Crop(imageUri).output(imageUri).withMazSize(200, 200).start(this);
                    break;
                case CHOOSE_BIG_PICTURE://大图切割
                    Uri choose_imageUri = data.getData();
                    // The gallery Uri is resolved to a file path, so the crop reads the original
                    // image and writes only into imageUri.
                    String file_path = PickUtils.getPath(this, choose_imageUri);
                    new Crop(Uri.fromFile(new File(file_path))).output(imageUri).withMazSize(200,200).start(this);
                    break;
                case 10://大图切割完成
                    if (imageUri != null) {
                        // Decodes the cropped file into the bitmap sent on submit. Setting
                        // photo_flag lets a photo alone pass the empty-form check.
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
	 * Writes the bitmap to a timestamped JPEG file; returns null if writing fails.
	 */
	private File drawable2file(Bitmap bitmap) {
		// The current time in milliseconds names the file, so each submit writes a new file rather
		// than reusing one.
		String stringDate = System.currentTimeMillis() + "";
		String storageState = Environment.getExternalStorageState();
		String folder = "";
		// The image directory is used only when external storage is mounted.
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			folder = path;
		}
		String fileName = stringDate + ".jpg";
		File directory = new File(folder);
		// mkdirs also creates missing parents. Its result is not checked, so a failure surfaces as
		// FileNotFoundException when the stream opens.
		if (!directory.exists()) {
			directory.mkdirs();
		}
		File imageFile = new File(folder + fileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(imageFile);
			// JPEG quality is 90. A failed compression returns null; the stream is closed either way.
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
				fos.flush();
				fos.close();
			} else {
				imageFile = null;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			imageFile = null;
		} catch (IOException e) {
			e.printStackTrace();
			imageFile = null;
		} finally {
			// This runs on every path, so the stream is closed even after an exception.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return imageFile;
	}
	/**
	 * Closes the screen; the string argument is not used.
	 */
	public void onLoadFinish(String model) {
		finish();
	}
}

/*
 * Runs a form for one check record. It loads the check items for the intent's id and type, lets
 * the user choose a date and optionally a photo, and submits them through CheckAddTask. onCreate
 * injects the views, restores saved state and starts the item request; the parsed items arrive in
 * onLoadFinish and fill the list adapter. A photo goes from camera or gallery through Crop into
 * imageUri, then is decoded into upload_bitmap with photo_flag set to 1; header_right_btn reads
 * these and writes the bitmap to a JPEG before attaching it. onLoadAddFinish flags
 * CheckMainActivity for update and returns to it.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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
import com.lanrelor.changhai.hospital.adapter.ListItemCheckItemAddAdapter;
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

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.AppConfig;
import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemCheckItem;
import zj.health.patient.activitys.hospital.healthrecords.task.CheckAddTask;
import zj.health.patient.ui.RequestPagerBuilder;
import zj.health.patient.uitls.Toaster;

/**
 * The BaseLoadingActivity type argument is what onLoadFinish receives; the two listener interfaces
 * take the date wheel's result and the photo dialog's button clicks.
 */
@Instrumented
public class CheckType2AddActivity extends BaseLoadingActivity<ArrayList<ListItemCheckItem>> implements
        WheelDateDialog.WheelDateOnClickListener,View.OnClickListener {
	@InjectView(R.id.time)
	TextView	time;
	@InjectView(R.id.list_view)
	ScrollListView	list_view;
	@InjectView(R.id.photo)
	NetworkedCacheableImageView	photo;
	@InjectView(R.id.header_title)
    MarqueeTextView	title;
	String name;
	/**
	 * id must hold a decimal integer, since both the item request and the submit parse it with
	 * Integer.parseInt.
	 */
	String id;
	String type;
	/**
	 * Starts empty so a submit before loading sends an empty array; onLoadFinish replaces it and
	 * hands the same list to the adapter.
	 */
	ArrayList<ListItemCheckItem> models=new ArrayList<ListItemCheckItem>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_record_check_2_add);
		// Injection must follow setContentView so the ids are found, and imageUri must be set
		// before the dialog can start the camera or a crop.
		Views.inject(this);
		init (savedInstanceState);
		name = getIntent().getStringExtra("name");
		title.setText(name);
		imageUri = Uri.parse(IMAGE_FILE_LOCATION);
		initPhotoDialog();
		
		initDate();
		ActivityInfo.endTraceActivity(this.getClass().getName());
	}
	private void initDate(){
		id = getIntent().getStringExtra("id");
		type = getIntent().getStringExtra("type");
		// Sends detail_id and type to the named API; the parse callback turns each element of the
		// response's list array into a ListItemCheckItem built with 1, so a three-element list
		// yields three items.
		new RequestPagerBuilder(this)
		.api("api.chyy.health.education.examreport.add.detail")
		.param("detail_id", Integer.parseInt(id))
		.param("type", type)
		.setParse(new RequestPagerBuilder.RequestPagerParse() {
			@Override
			public ArrayList<Object> parse(JSONObject obj) {
				ArrayList<Object> models=new ArrayList<Object>();
				JSONArray array = obj.optJSONArray("list");
				for(int i = 0;i<array.length();i++){
					ListItemCheckItem model=new ListItemCheckItem(array.optJSONObject(i), 1);
					models.add(model);
				}
				return models;
			}
		}).requestIndex();
	}

	@OnClick({R.id.header_left_small})
	public void finnishActivity() {
		finish();
	}
	@OnClick({R.id.header_right_btn})
	public void header_right_btn(){			
		// Checks run in order: a date is required first, then at least one filled item or a chosen
		// photo.
		if(time.getText().toString().trim().length()==0){
			Toaster.show(this, R.string.check_tip_12);
			return;
		}
		// isAllEmpty stays true only when every item's data is null or whitespace; for example
		// data values null and "  " both count as empty.
		boolean isAllEmpty=true;
		for (int i = 0; i < models.size(); i++) {
			if (models.get(i).data!=null&&models.get(i).data.trim().length()!=0) {
				isAllEmpty=false;
				break;
			}
		}
		if (photo_flag == 0 && isAllEmpty) {
			Toaster.show(this,R.string.check_tip_18);
			return;
		}
		CheckAddTask task=new CheckAddTask(this,this);
		task.setClass(Integer.parseInt(id), type, time.getText().toString());
		// photo_flag alone is not enough, because it is set after a crop even when decoding
		// returned a null bitmap.
		if (photo_flag != 0 && upload_bitmap != null) {
			task.setFile(drawable2file(upload_bitmap));
		}
		JSONArray array=new JSONArray();
		for (int i = 0; i < models.size(); i++) {
			JSONObject obj=new JSONObject();
			try {
				obj.put("detail_id", models.get(i).detail_id);
				// Blank items are still sent with detail_data "0.0", giving one entry per item;
				// data "5" and "" become "5" and "0.0".
				if (models.get(i).data==null||models.get(i).data.trim().length() ==0) {
					obj.put("detail_data", "0.0");
				}else{
					obj.put("detail_data", models.get(i).data);
				}
				array.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}			
		}
		task.setJsonArray(array);
		task.requestIndex();
	}
	@OnClick({R.id.time})
	public void time(){
		// The wheel opens on the current date text and reports the choice through windowValue.
		wheelDateDialog=new WheelDateDialog(this, time.getText().toString());
		wheelDateDialog.setWindowOnClick(this);
		wheelDateDialog.show();
	}
	@OnClick({R.id.photo})
	public void photo(){
		photo_add_dialog.show();
	}
	WheelDateDialog wheelDateDialog;
	@Override
	public void windowValue(String value, int flag) {
		time.setText(value);
	}
	// ****************************** start 生命周期 ************************************
	private void init(final Bundle savedInstanceState) {
		Bundles.restoreInstanceState(this, savedInstanceState);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with init, which reads the same Bundle back through Bundles in onCreate.
		Bundles.saveInstanceState(this, outState);
	}
	private Dialog photo_add_dialog;
//************************************调用相机开始*************************************************
	@SuppressLint({ "SdCardPath", "SdCardPath" })
	private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";
	/**
	 * Stays 0 until a crop result is decoded, then becomes 1; header_right_btn treats any nonzero
	 * value as a photo being chosen.
	 */
	public int photo_flag = 0;
	/**
	 * Request codes that onActivityResult switches on, together with the case 10 branch for the
	 * finished crop.
	 */
	public static final int TAKE_BIG_PICTURE = 1;
	public static final int CHOOSE_BIG_PICTURE = 5;
	Bitmap upload_bitmap;
	/**
	 * Directory prefix for the JPEG that drawable2file writes.
	 */
	private static final String path= AppConfig.IMAGE_DIR + File.separator;
	/**
	 * 初始化选择图片对话框
	 */
	@SuppressLint("InflateParams")
	public void initPhotoDialog() {
		// The dialog spans the screen width and sits at the bottom; picture_type_3 is hidden and
		// gets no listener, so only buttons 1, 2 and 4 reach onClick.
		photo_add_dialog = new Dialog(this, R.style.PhotoDialog);
		View view = LayoutInflater.from(this).inflate(R.layout.dailog_online_take_picture, null);
		Button photo_add_btn_1 = (Button) view.findViewById(R.id.picture_type_1);
		photo_add_btn_1.setOnClickListener(this);
		Button photo_add_btn_2 = (Button) view.findViewById(R.id.picture_type_2);
		photo_add_btn_2.setOnClickListener(this);
		Button picture_type_3 = (Button) view.findViewById(R.id.picture_type_3);
		ViewUtils.setGone(picture_type_3, true);
		Button photo_add_btn_4 = (Button) view.findViewById(R.id.picture_type_4);
		photo_add_btn_4.setOnClickListener(this);
		DisplayMetrics metric = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		photo_add_dialog.setContentView(view, new ViewGroup.LayoutParams(width,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		photo_add_dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = photo_add_dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.BOTTOM);// 底部
		dialogWindow.setAttributes(lp);
	}
	
	private Uri imageUri;
	@Override
	public void onClick(View view) {
		// Each branch starts its action and then dismisses the dialog; picture_type_4 only
		// dismisses it.
		CrashTrail.getInstance().onClickEventEnter(view, this);
		switch (view.getId()) {
		case R.id.picture_type_1:
			Intent getImageByCamera = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera write the full image to imageUri, which the
			// TAKE_BIG_PICTURE branch then crops in place.
			getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(getImageByCamera, TAKE_BIG_PICTURE);
			if(photo_add_dialog!=null&&photo_add_dialog.isShowing()){
				photo_add_dialog.dismiss();
			}
			break;
		case R.id.picture_type_2:
			PickUtils.pickImage(CheckType2AddActivity.this,CHOOSE_BIG_PICTURE);
			if(photo_add_dialog!=null&&photo_add_dialog.isShowing()){
				photo_add_dialog.dismiss();
			}
			break;
		case R.id.picture_type_3:
			int type=1;
			startActivityForResult(
					new Intent(CheckType2AddActivity.this,UserReportHistoryListActivity.class).putExtra("type", type),
					1001);
			if(photo_add_dialog!=null&&photo_add_dialog.isShowing()){
				photo_add_dialog.dismiss();
			}
			break;
		case R.id.picture_type_4:
			if(photo_add_dialog!=null&&photo_add_dialog.isShowing()){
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
		// Cancelled results are ignored, leaving any earlier photo and photo_flag as they were.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case TAKE_BIG_PICTURE:
				// Crops to at most 200 by 200 pixels, writing over imageUri; the finished crop is
				// handled in the case 10 branch.
				new Crop(imageUri).output(imageUri).withMazSize(200, 200).start(CheckType2AddActivity.this);
				break;
			case CHOOSE_BIG_PICTURE:
				Uri selectedImageUri = data.getData();
				// The gallery URI is resolved to a file path, so the picked file is read and the
				// crop is written to imageUri rather than back over the original.
				String imagePath = PickUtils.getPath(this, selectedImageUri);
				new Crop(Uri.fromFile(new File(imagePath))).output(imageUri).withMazSize(200, 200).start(CheckType2AddActivity.this);
				break;
			case 10: //裁剪完成后
				if(imageUri != null) {
					// Decodes the cropped file at imageUri, shows it and sets photo_flag, whether
					// or not decoding produced a bitmap.
					upload_bitmap = BitmapFactoryInstrumentation.decodeFile( imageUri.getPath());
					ViewUtils.hideInputPanel(CheckType2AddActivity.this);
					photo.setImageBitmap(upload_bitmap);
					photo_flag = 1;
				}
				break;
			default:
				break;
			}
		 }
	 }
	//通过bitmap获取file值
	private File drawable2file(Bitmap bitmap) {
       
		// The file name is the current time in milliseconds plus ".jpg", for example
		// "1500000000000.jpg", so each submit writes a new file.
		String stringDate = System.currentTimeMillis() + "";
		String filePath="";
		// When external storage is not mounted, filePath stays empty and the bare file name is
		// used as a relative path.
		if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {// 判断SD卡是否挂载
            filePath = path;
        }
        String suffix = ".jpg";
        String fileStr = stringDate + suffix;
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();// 创建文件夹
        }
        File file = new File(filePath + fileStr);
        FileOutputStream fileOutputStream = null;
        try {
			fileOutputStream = new FileOutputStream(file);
			// Writes a JPEG at quality 90; if compress returns false, the stream is only closed in
			// finally and the file is still returned.
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
				fileOutputStream.flush();
				fileOutputStream.close();
			}
		} catch (FileNotFoundException e) {
			 // On either write error the method returns null, which header_right_btn passes on to
			 // setFile unchanged.
			 file = null;
			e.printStackTrace();
		} catch (IOException e) {
			file = null;
			e.printStackTrace();
		} finally {
			// Closes the stream on every path; after the success branch has already closed it,
			// this second close has no effect on a FileOutputStream.
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return file;
	}
	/**
	 * Runs with the submit response: it sets the static update flag, then CLEAR_TOP brings back an
	 * existing CheckMainActivity and closes the activities above it.
	 */
	public void onLoadAddFinish(String result) {
		CheckMainActivity.update=true;
		startActivity(new Intent(this,CheckMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		finish();
	}
	@Override
	public void onLoadFinish(ArrayList<ListItemCheckItem> models) {
		// The loaded list replaces models, so a submit sends one entry per loaded item, read from
		// the same objects the adapter shows.
		this.models=models;
		ListItemCheckItemAddAdapter adapter=new ListItemCheckItemAddAdapter(this, this.models);
		list_view.setAdapter(adapter);
	}
}

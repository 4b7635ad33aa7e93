/*
 * Collects a question for a doctor, with up to three photos, and sends it. Tapping a photo slot
 * stores the slot in photo_flag and opens a dialog to choose camera or gallery. The image comes
 * back in onActivityResult, is saved as a JPEG and uploaded with OnLinePhotoSubmitTask, and
 * onPhotoSubmitFinish then stores the bitmap together with the URL string it receives. bitmapData
 * and urlList always change in pairs, so they keep the same length and order, and setImage draws
 * the slots from their size. Submit checks the text and the agreement box, and then
 * OnLineQuestionSubmitTask sends doctor_id, the text and the URL list.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.ask_online.task.OnLinePhotoSubmitTask;
import com.lanrelor.changhai.hospital.ask_online.task.OnLineQuestionSubmitTask;
import com.lanrelor.changhai.hospital.user.UserAskOnlineHistoryActivity;
import com.pelvofen.analytics.Analytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.RequestCode;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.UIHelper;

@Instrumented
public class OnLineQuestionSubmitActivity extends BaseLoadingActivity<String[]> implements View.OnClickListener, DialogInterface.OnClickListener {

    /**
     * The camera and gallery buttons and the view that holds them belong to the picker dialog, not
     * to the activity layout, and initDialog creates them.
     */
    private Button take_pic;
    private Button choose_pic;
    private View take_picture;

    /**
     * The camera, the gallery picker and the crop step all write to this one file URI, so each new
     * image overwrites the last before it is read back.
     */
    @SuppressLint("SdCardPath")
    private final static String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";//temp file
    private Uri imageUri;//The Uri to store the big bitmap


    private final static String TAG = "TakePic";

    @InjectView(R.id.content)
    EditText content;
    @InjectView(R.id.photo_1)
    NetworkedCacheableImageView photo_1;
    @InjectView(R.id.photo_2)
    NetworkedCacheableImageView photo_2;
    @InjectView(R.id.photo_3)
    NetworkedCacheableImageView photo_3;
    @InjectView(R.id.delete_1)
    ImageView delete_1;
    @InjectView(R.id.delete_2)
    ImageView delete_2;
    @InjectView(R.id.delete_3)
    ImageView delete_3;
    @InjectView(R.id.list_item_check)
    CheckBox list_item_check;
    @InjectView(R.id.about_law)
    TextView about_law;
    @InjectView(R.id.submit)
    Button submit;

    /**
     * The doctor the question is for. It is 0 when the intent has no doctor_id extra.
     */
    int doctor_id;

    /**
     * Bitmaps shown in the slots, index-aligned with urlList, so entry i of each list belongs to
     * slot i+1.
     */
    private List<Bitmap> bitmapData = new ArrayList<Bitmap>();
    /**
     * Server URLs of the uploaded photos, sent with the question. The size of this list decides
     * what setImage shows.
     */
    private List<String> urlList = new ArrayList<String>();
    /**
     * 1-based slot that the next picked photo fills. Tapping photo_1..photo_3 sets it, and the
     * slot is kept in upload_index while the photo uploads.
     */
    private int photo_flag = 1;
    /**
     * The image waiting for its upload result. upload_index below is the 0-based slot it will
     * fill.
     */
    private Bitmap upload_bitmap;
    private int upload_index;

    /**
     * dialog is the photo source picker. submit_sucess and submit_error are compared by identity
     * in onClick(DialogInterface, int) to decide what the positive button does.
     */
    private Dialog dialog;
    private Dialog submit_sucess;
    private Dialog submit_error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ask_online_question_msg);
        new HeaderView(this).setTitle(R.string.online_ask_doctor_now);
        // Must follow setContentView, and putView below uses the bound fields, so it has to run
        // after this.
        Views.inject(this);
        init(savedInstanceState);
        // Set before any click can open the camera or the picker, because both pass imageUri as
        // EXTRA_OUTPUT.
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);

        initDialog();

        InitDate();
        putView();
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Registers this activity as the one click listener for all eight controls on the screen, and
     * onClick tells them apart by view id.
     */
    private void putView(){
        photo_1.setOnClickListener(this);
        photo_2.setOnClickListener(this);
        photo_3.setOnClickListener(this);
        delete_1.setOnClickListener(this);
        delete_2.setOnClickListener(this);
        delete_3.setOnClickListener(this);
        about_law.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    public void initDialog() {
        // Inflated with no parent because the layout becomes the dialog's content, not part of the
        // activity's view tree.
        take_picture =  LayoutInflater.from(this).inflate(R.layout.layout_ask_online_take_picture, null);
        take_pic = (Button)take_picture.findViewById(R.id.take_pic);
        take_pic.setOnClickListener(this);
        choose_pic = (Button)take_picture.findViewById(R.id.choose_pic);
        choose_pic.setOnClickListener(this);
        dialog = new Dialog(this);
        take_pic.setText(getResources().getText(R.string.online_ask_doctor_submit_photo_type_1).toString());
        choose_pic.setText(getResources().getText(R.string.online_ask_doctor_submit_photo_type_2).toString());
        dialog.setContentView(take_picture);
        dialog.setTitle(getResources().getText(R.string.online_ask_doctor_submit_photo_type).toString());
        // Tapping outside the dialog closes it without starting either intent.
        dialog.setCanceledOnTouchOutside(true);
    }

    private void InitDate(){

    }

    /**
     * A first start takes the intent extra, and recreation takes the saved value, so a rotated
     * screen keeps the same doctor.
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            doctor_id = getIntent().getIntExtra("doctor_id", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * Does nothing here, because this screen reacts through onPhotoSubmitFinish,
     * onQuestionSubmitFinish and onQuestionSubmitFail.
     */
    @Override
    public void onLoadFinish(String[] t) {

    }

    @Override
    public void onClick(View v) {
        // Records the click with CrashTrail, then branches on the view id. The dialog's take_pic
        // and choose_pic buttons also arrive here, because initDialog registered this listener on
        // them.
        CrashTrail.getInstance().onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.submit:
                // The text is checked first and the agreement box second. Either failure shows a
                // toast and sends nothing.
                if (content.getText().toString().equals("")) {
                    Toaster.show(this, R.string.ask_online_content_null);
                    return;
                }
                if(!list_item_check.isChecked()){
                    Toaster.show(this, R.string.ask_online_check_null);
                    return;
                }
                submit();
                break;
            case R.id.photo_1:
                // photo_flag is 1-based, and onActivityResult turns it into a 0-based index, so
                // tapping photo_3 later gives upload_index 2.
                photo_flag = 1;
                dialog.show();
                break;
            case R.id.delete_1:
                // Removing from both lists keeps them aligned, and later entries shift down by
                // one. For example, deleting slot 1 of three moves the second photo into slot 1
                // before setImage redraws.
                bitmapData.remove(0);
                urlList.remove(0);
                setImage();
                break;
            case R.id.photo_2:
                photo_flag = 2;
                dialog.show();
                break;
            case R.id.delete_2:
                bitmapData.remove(1);
                urlList.remove(1);
                setImage();
                break;
            case R.id.photo_3:
                photo_flag = 3;
                dialog.show();
                break;
            case R.id.delete_3:
                bitmapData.remove(2);
                urlList.remove(2);
                setImage();
                break;
            case R.id.about_law:
                startActivity(new Intent(this,OnLineLawInfoActivity.class));
                break;
            case R.id.take_pic:
                // A null imageUri is only logged, and the camera intent is still started.
                if (imageUri == null) {
                    Log.e(TAG, "image uri can't be null");
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // TAKE_BIG_PICTURE marks a camera shot. Its result goes through the crop step, which
                // comes back under CHOOSE_BIG_PICTURE.
                startActivityForResult(intent, RequestCode.TAKE_BIG_PICTURE);
                // The picker is closed once the camera starts, so it is gone when the user comes
                // back.
                if(dialog !=null && dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
            case R.id.choose_pic:
                Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT, null);
                intent2.setType("image/*");
                // Asks the picker to crop to 640x640 JPEG into imageUri. The result returns under
                // CHOOSE_BIG_PICTURE, the same code as the crop after a camera shot.
                intent2.putExtra("crop", "true");
                intent2.putExtra("outputX", 640);
                intent2.putExtra("outputY", 640);
                intent2.putExtra("return-data", false);
                intent2.putExtra("scale", false);
                intent2.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                intent2.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent2.putExtra("noFaceDetection", false);
                startActivityForResult(intent2, RequestCode.CHOOSE_BIG_PICTURE);
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            default:
                break;
        }
    }

    /**
     * Sends urlList as it stands, so only photos whose upload has already finished are included.
     */
    private void submit(){
        new OnLineQuestionSubmitTask(this, this)
                .setParams(doctor_id,
                        content.getText().toString(),
                        urlList)
                .requestIndex();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled camera or picker, is only logged
        // and leaves the slots unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case RequestCode.TAKE_BIG_PICTURE:
                    Log.d(TAG, "TAKE_BIG_PICTURE: data = " + data);
                    // cropImageUri reads from and writes to the same imageUri, so the cropped
                    // picture replaces the camera shot in that file.
                    cropImageUri(imageUri, 640, 640, RequestCode.CHOOSE_BIG_PICTURE);
                    break;
                case RequestCode.CHOOSE_BIG_PICTURE:
                    Log.d(TAG, "CHOOSE_BIG_PICTURE: data = " + data);
                    if (imageUri != null) {
                        // The picture is read from the file path rather than from the returned
                        // intent, since both requests ask for return-data false.
                        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(imageUri.getPath());
                        //将处理过的图片显示在界面上，并保存到本次任务的存储列表里
                        if (bitmap != null) {
                            // The bitmap and its slot are held until the upload returns, and
                            // onPhotoSubmitFinish puts the bitmap and URL into both lists together.
                            upload_bitmap = bitmap;
                            upload_index = photo_flag - 1;
                            // The decoded bitmap is written again as a quality 90 JPEG in the
                            // upload directory, and that new file, not the imageUri file, is what
                            // gets uploaded.
                            File file = drawable2file(bitmap);
                            if (file != null) {
                                upLoadImg(file);//上传图片
                            } else {
                                // A null file means writing threw an exception. No upload starts
                                // and the slots stay as they were, though upload_bitmap now holds
                                // the new picture.
                                Toaster.show(this, "图片保存失败，请检查软件权限是否被禁止.");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }else{
            Log.e(TAG, "requestCode = " + requestCode);
            Log.e(TAG, "resultCode = " + resultCode);
            Log.e(TAG, "data = " + data);
        }
    }

    /**
     * 裁剪且保存
     */
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode){
        // The source and the output are the same uri, so the crop overwrites the original. Unlike
        // the gallery request, this one sets scale to true and turns face detection off.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 将得到的data转换为文件
     */
    private final static String path =  Environment.getExternalStorageDirectory()
            + File.separator
            + "wdf"
            + File.separator
            + "upload" + File.separator;
    /**
     * Compresses the bitmap to JPEG at quality 90 and returns the file, or null if opening or
     * writing the stream threw.
     */
    private File drawable2file(Bitmap bitmap) {
        String datetime = "";
        // The upload directory is used only when external storage reports MEDIA_MOUNTED.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        String filepath = "";
        if (sdCardExist) {
            filepath = path;
        }
        String filename = datetime + ".jpg";
        File path = new File(filepath);
        // mkdirs creates every missing parent. Its result is not checked, so a directory that
        // cannot be made shows up as FileNotFoundException when the stream opens.
        if (!path.exists()) {
            path.mkdirs();
        }
        File f = new File(filepath + filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // The finally block closes the stream on every path, and closing a FileOutputStream a
            // second time after the close here has no effect.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Either exception makes the method return null, which onActivityResult shows to the
            // user as a save failure.
            f = null;
        } catch (IOException e) {
            e.printStackTrace();
            f = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return f;
    }

    @Override
    protected void onDestroy() {
        // Drops this screen's references to the bitmaps, then deletes each file directly inside
        // the upload directory, including files left from earlier runs.
        super.onDestroy();
        bitmapData.clear();
        File dirPath = new File(path);
        File[] files = dirPath.listFiles();
        // listFiles returns null when the directory does not exist or cannot be read, so nothing
        // is deleted then.
        if(files != null){
            for(File f:files){
                f.delete();
            }
        }
    }

    /**
     * 上传图片
     */
    public void upLoadImg(File file){
        // Only one upload is tracked at a time, so picking another photo before this one returns
        // overwrites upload_bitmap and upload_index.
        new OnLinePhotoSubmitTask(this,this).setParams(file).requestIndex();
    }

    /**
     * Pairs the held upload_bitmap with the URL string t. With two photos stored, upload_index 1
     * replaces the second pair and upload_index 2 adds a third. Only visible slots can be tapped,
     * so an add always lands right at the end.
     */
    public void onPhotoSubmitFinish(String t){
        // A filled slot is replaced in both lists, and a new photo goes after the last one.
        if (upload_index < urlList.size()) {
            bitmapData.set(upload_index, upload_bitmap);
            urlList.set(upload_index, t);
        } else {
            bitmapData.add(upload_bitmap);
            urlList.add(t);
        }
        setImage();
    }

    private void setImage(){
        // Shows one more slot than there are photos, up to three. The first empty slot gets the
        // add icon, later slots are hidden, and each filled slot shows its bitmap and its delete
        // icon. For example, size 1 shows photo_1 with its picture and delete_1, and photo_2 as
        // the add button.
        switch (urlList.size()) {
            case 0:
                photo_1.setVisibility(View.VISIBLE);
                photo_1.setImageResource(R.drawable.ico_ask_online_photo_add);
                photo_2.setVisibility(View.GONE);
                photo_3.setVisibility(View.GONE);
                delete_1.setVisibility(View.GONE);
                delete_2.setVisibility(View.GONE);
                delete_3.setVisibility(View.GONE);
                break;
            case 1:
                photo_1.setVisibility(View.VISIBLE);
                photo_2.setVisibility(View.VISIBLE);
                photo_2.setImageResource(R.drawable.ico_ask_online_photo_add);
                photo_3.setVisibility(View.GONE);
                delete_1.setVisibility(View.VISIBLE);
                delete_2.setVisibility(View.GONE);
                delete_3.setVisibility(View.GONE);
                photo_1.setImageBitmap(bitmapData.get(0));
                break;
            case 2:
                photo_1.setVisibility(View.VISIBLE);
                photo_2.setVisibility(View.VISIBLE);
                photo_3.setVisibility(View.VISIBLE);
                photo_3.setImageResource(R.drawable.ico_ask_online_photo_add);
                delete_1.setVisibility(View.VISIBLE);
                delete_2.setVisibility(View.VISIBLE);
                delete_3.setVisibility(View.GONE);
                photo_1.setImageBitmap(bitmapData.get(0));
                photo_2.setImageBitmap(bitmapData.get(1));
                break;
            case 3:
                photo_1.setVisibility(View.VISIBLE);
                photo_2.setVisibility(View.VISIBLE);
                photo_3.setVisibility(View.VISIBLE);
                delete_1.setVisibility(View.VISIBLE);
                delete_2.setVisibility(View.VISIBLE);
                delete_3.setVisibility(View.VISIBLE);
                photo_1.setImageBitmap(bitmapData.get(0));
                photo_2.setImageBitmap(bitmapData.get(1));
                photo_3.setImageBitmap(bitmapData.get(2));
                break;
            // The lists never grow past three, because each upload either replaces a slot or adds
            // at most the third.
            default:
                break;
        }
    }

    /**
     * 问题提交成功
     */
    public void onQuestionSubmitFinish(String t){
        System.gc();
        // runOnUiThread lets this be called from a background thread, and the dialog is built and
        // shown on the main thread either way.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored in submit_sucess so that onClick can recognise this dialog by identity.
                submit_sucess = UIHelper.AskOnlineSubmit(OnLineQuestionSubmitActivity.this,OnLineQuestionSubmitActivity.this);
                submit_sucess.show();
            }
        });
    }

    /**
     * 问题提交失败
     */
    public void onQuestionSubmitFail(final String[] messages){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first message is shown, so messages must hold at least one element.
                submit_error = UIHelper.AskOnlineSubmitError(OnLineQuestionSubmitActivity.this, OnLineQuestionSubmitActivity.this, messages[0]);
                submit_error.show();
            }
        });
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button does anything here. The parameter named dialog hides the picker
        // field of the same name.
        if(which == DialogInterface.BUTTON_POSITIVE ){
            // Success and failure both open the question history and close this screen, and a
            // positive button on any other dialog only closes this screen.
            if(dialog == submit_sucess){
                dialog.dismiss();
                startActivity(new Intent(this,UserAskOnlineHistoryActivity.class));
                finish();
            }else if(dialog == submit_error){
                dialog.dismiss();
                startActivity(new Intent(this, UserAskOnlineHistoryActivity.class));
                finish();
            }else {
                finish();
            }
        }
    }
}

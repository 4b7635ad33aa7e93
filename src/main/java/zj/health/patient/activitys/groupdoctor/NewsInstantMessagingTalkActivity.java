/*
 * Runs a chat screen with one conversation partner, identified by the target and type intent
 * extras, where the user sends text, voice recordings and cropped photos. Messages load through
 * InstantMessagingDetailTask into items. The first result creates the list adapter, later pages
 * are prepended with the scroll position kept, and a push through load() replaces the list without
 * showing the loading view. Holding talk_button records an AMR file: two handler runnables refresh
 * the volume image every 300 ms and count seconds up to a 60-second limit, and releasing, sliding
 * away or reaching the limit decides whether SendSingleInstantMessageTask uploads the file or it
 * is deleted. Photos go from the camera or picker through a 600-pixel crop into a JPEG file that
 * is sent.
 */
package zj.health.patient.activitys.groupdoctor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.android.camera.Crop;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ListItemNewsInstantMessagingTalkAdapter;
import com.pelvofen.utils.PickUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.groupdoctor.model.InstantMessagingModel;
import zj.health.patient.list.ListViewScrollHeader;
import zj.health.patient.ui.HeaderFooterListAdapter;
import zj.health.patient.ui.ResourceLoadingIndicator;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.AudioRecordUtils;
import zj.health.patient.uitls.StringUtil;
import zj.health.patient.uitls.SystemBarTintManager;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ViewUtils;

/**
 * It is registered as the current AppContext.ActivityMessageLife only between onResume and
 * onPause.
 */
@SuppressLint("HandlerLeak")
@Instrumented
public class NewsInstantMessagingTalkActivity extends BaseLoadingActivity<ArrayList<InstantMessagingModel>> implements AppContext.ActivityMessageLife {

    private final static String TAG = "NewsQuestionTalkActivity";

    private static final int RECORDER_TIME_MINTIME = 1;// 录制时间允许的最小值
    private static final int RECORDER_TIME_MAXTIME = 60;// 录制时间允许的最大值
    /**
     * These state bytes share one switch in showRecarderStatus. TWEET_PUBING is only stored by the
     * touch listener after a send and has no display case there.
     */
    private static final byte RECORDER_STATE_RECARDING = 0;// 录制状态 正常录制中
    private static final byte RECORDER_STATE_CANALE = 3;// 录制状态 取消
    private static final byte RECORDER_STATE_SHORT = 1;// 录制时间过短
    private static final byte TWEET_PUBING = 2;// 正在发布
    /**
     * Milliseconds between volume-image refreshes while recording.
     */
    private static final int POLL_INTERVAL = 300;
    private InstantMessagingDetailTask listTask;
    private SendSingleInstantMessageTask messageTask;

    private ResourceLoadingIndicator indicator;
    private HeaderFooterListAdapter<ListItemNewsInstantMessagingTalkAdapter> adapter;
    private ArrayList<InstantMessagingModel> items;
    /**
     * target and type come from the intent, defaulting to 0, and set up both tasks; target is also
     * returned by getMessageId.
     */
    private int target;
    private int type;
    /**
     * load() sets this for a push reload. show() then hides the loading view, and onLoadFinish
     * clears items before adding the new page.
     */
    private boolean isPush = false;
    private AudioRecordUtils recordUtils;
    private Handler mHandler;
    /**
     * Gates a new recording. It is false from the press until release, the end of the
     * short-recording pause, or the automatic send at the time limit.
     */
    boolean canRecode = true;
    /**
     * Unlike most fields these are package-private, so the generated state helper can read and
     * write them. mediatime counts whole seconds of the current recording; stopRecorder moves it
     * into voicetime, which is sent as the voice message's content.
     */
    int voicetime = 0;
    int mediatime = 0;
    Dialog doalog;
    private String name;
    private DisplayMetrics dm;
    private File amrFile;
    private Uri imageUri;
    public static final int TAKE_BIG_PICTURE = 1;
    public static final int TAKE_SMALL_PICTURE = 2;
    public static final int CROP_BIG_PICTURE = 3;
    public static final int CROP_SMALL_PICTURE = 4;
    public static final int CHOOSE_BIG_PICTURE = 5;
    public static final int CHOOSE_SMALL_PICTURE = 6;
    public static final int TUYA_PICTURE=7;
    @SuppressLint("SdCardPath")
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";// temp file
    /**
     * Folder for the JPEG written by drawable2file, used when external storage is mounted.
     */
    private static final String path = AppConfig.UPDATE_DIR + File.separator;
    /**
     * Reposts itself every 300 ms. Only stopRecorder removes it, so every start must be matched by
     * a stop, which onDestroy makes for a recording still held.
     */
    private Runnable mPollTask = new Runnable() {
        public void run() {
            double amp = recordUtils.getAmplitude();
            updateDisplay(amp);
            mHandler.postDelayed(mPollTask, POLL_INTERVAL);
        }
    };

    /**
     * Ticks once a second while isRecording holds, so clearing isRecording ends the chain at the
     * next tick. At 60 seconds it stops and sends the recording. From 50 seconds on it shows the
     * seconds left and vibrates once at 50; for example, mediatime 50 vibrates and shows 10, and
     * 55 shows 5.
     */
    private Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            if (isRecording) {
                mediatime++;
                if (mediatime == RECORDER_TIME_MAXTIME) {
                    // Nothing is reposted here, so the limit ends the tick chain, and the
                    // stopRecorder call inside also removes both runnables.
                    finishAndSendVoice();
                } else {
                    if (mediatime >= RECORDER_TIME_MAXTIME - 10) {
                        if (mediatime == RECORDER_TIME_MAXTIME - 10) {
                            ((Vibrator) (getSystemService(getApplicationContext().VIBRATOR_SERVICE))).vibrate(300);
                        }
                        recode_tip.setText(getString(R.string.media_tip_5, RECORDER_TIME_MAXTIME - mediatime));
                    }
                    mHandler.postDelayed(mTimerTask, 1000L);
                }
            }
        }
    };
    /**
     * The injected fields stay package-private so the generated injector can assign them after
     * setContentView.
     */
    @InjectView(R.id.list_view)
    ListView listview;
    @InjectView(R.id.add_tool)
    Button add_tool;
    @InjectView(R.id.send_picture)
    ImageButton send_picture;
    @InjectView(R.id.talk_edit)
    EditText input;
    @InjectView(R.id.talk_send)
    Button send;
    @InjectView(R.id.send_tool)
    LinearLayout send_tool;
    private String cornet;
    private String phone;

    @InjectView(R.id.send_crama)
    ImageButton send_crama;
    @InjectView(R.id.add_video)
    Button add_video;
    @InjectView(R.id.talk_button)
    Button talk_button;
    @InjectView(R.id.recode_progress)
    ProgressBar recode_progress;
    @InjectView(R.id.lin_total)
    LinearLayout lin_total;
    @InjectView(R.id.layout_media)
    RelativeLayout layout_media;
    @InjectView(R.id.mvVolume)
    ImageView mvVolume;
    @InjectView(R.id.recode_layout)
    LinearLayout recode_layout;
    @InjectView(R.id.cancel_image)
    ImageView cancel_image;
    @InjectView(R.id.short_image)
    ImageView short_image;
    @InjectView(R.id.recode_tip)
    TextView recode_tip;
    private String fileName;
    /**
     * startRecorder, stopRecorder and deleteVoiceFile all join this folder with fileName, so they
     * address the same file.
     */
    private String savePath = AppConfig.RECODE_DIR + File.separator;
    /**
     * True from the press until release, cancel, the automatic send or destroy; mTimerTask and
     * onDestroy both read it.
     */
    private boolean isRecording = false;
    private boolean IS_OVERTIME = false;
    @InjectView(R.id.header_right_small)
    ImageView call;
    Dialog call_dialog;
    @InjectView(R.id.header_right_large)
    ImageView group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // From KitKat on, the status and navigation bars are tinted with a fixed colour.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            SystemBarTintManager mTintManager = new SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setNavigationBarTintEnabled(true);
            mTintManager.setTintColor(Color.parseColor("#3eae66"));
        }
        setContentView(R.layout.layout_news_message_talk);
        // Injection needs the inflated layout, so it must follow setContentView; before it, the
        // view fields that initUI and inView use are null.
        Views.inject(this);
        // Restores voicetime and mediatime after recreation; a null bundle leaves them unchanged.
        init(savedInstanceState);
        // target and type must be read before inView, which builds both tasks from them.
        target = getIntent().getIntExtra("target", 0);
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(name);
        initUI();
        inView();
        phone=getIntent().getExtras().getString("phone");
        cornet=getIntent().getExtras().getString("cornet");
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Sets up the recorder, the handler, both tasks and the list, then requests the first page.
     * mHandler and recordUtils must exist before the first touch on talk_button reaches the
     * recording runnables.
     */
    private void inView() {
        talk_button.setOnTouchListener(recorderTouchListener);
        dm = new DisplayMetrics();
        // dm holds the screen size; ACTION_MOVE cancels a recording once the finger slides a third
        // of its height.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mHandler = new Handler();
        recordUtils = new AudioRecordUtils();
        indicator = new ResourceLoadingIndicator(this, R.string.online_question_loading);
        // Normal transcript mode scrolls to a newly added last row only when the list was already
        // showing its bottom.
        listview.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listTask = new InstantMessagingDetailTask(this, this).setParams(target, type, 0l);
        messageTask = new SendSingleInstantMessageTask(this, this).setParams(target, type);
        ListViewScrollHeader l = new ListViewScrollHeader(listTask, indicator);
        listview.setOnScrollListener(l);
        listTask.requestIndex();
    }

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener recorderTouchListener = new View.OnTouchListener() {
        long startVoiceT = 0;
        long endVoiceT = 0;
        int startY = 0;
        byte state = RECORDER_STATE_RECARDING;

        @SuppressLint({"SimpleDateFormat", "ClickableViewAccessibility"})
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Any voice message playing from the list is stopped so it does not play over
                    // the new recording.
                    if (adapter != null && adapter.getWrappedAdapter() != null && adapter.getWrappedAdapter().getMediaUtil() != null) {
                        adapter.getWrappedAdapter().getMediaUtil().stopMedia();
                        adapter.getWrappedAdapter().getMediaUtil().stopAni();
                    }
                    // A press is ignored while a recording or the short-recording pause is still
                    // pending.
                    if (canRecode == false) {
                        return false;
                    }
                    canRecode = false;
                    isRecording = true;
                    state = RECORDER_STATE_RECARDING;
                    ViewUtils.setGone(layout_media, false);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    String timeStamp = simpleDateFormat.format(new Date());
                    AppConfig app = AppConfig.getInstance(NewsInstantMessagingTalkActivity.this);
                    Random ran = new Random();
                    // nextDouble lies in [0, 1). Times 90000 gives 0 to 89999, and adding 10000
                    // gives 10000 to 99999, always five digits; for example, 0.5 gives 55000.
                    int rannum = (int) (ran.nextDouble() * (99999 - 10000 + 1)) + 10000;// 获取5位随机数让语音文件名唯一
                    fileName = rannum + timeStamp + ".amr";
                    startRecorder(fileName);
                    ViewUtils.setGone(recode_progress, true);
                    ViewUtils.setGone(recode_layout, false);
                    showRecarderStatus(RECORDER_STATE_RECARDING);
                    talk_button.setText(R.string.media_tip_6);
                    startY = (int) event.getY();
                    startVoiceT = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    isRecording = false;
                    talk_button.setText(R.string.media_tip_3);
                    // 录音完毕 //停止录音
                    endVoiceT = System.currentTimeMillis();
                    // The press length in milliseconds decides the short-recording case, apart
                    // from mediatime.
                    long voiceT = endVoiceT - startVoiceT;
                    try {
                        // stopRecorder sets voicetime and rebuilds amrFile, so it must run before
                        // the checks below.
                        stopRecorder();
                    } catch (Exception e) {

                    }

                    // If the press lasted under one second, or was released in the cancel zone,
                    // the file is deleted and nothing is sent. A short press leaves canRecode
                    // false until showRecarderStatus re-enables it one second later, while a
                    // cancel re-enables it at once. For example, releasing after 700 ms shows the
                    // short tip and blocks recording for another second.
                    if (voiceT < 1000 || state == RECORDER_STATE_CANALE) {
                        deleteVoiceFile();
                        amrFile = null;
                        if (voiceT < 1000) {
                            showRecarderStatus(RECORDER_STATE_SHORT);
                        }
                        if (state == RECORDER_STATE_CANALE) {
                            canRecode = true;
                        }
                        break;
                    }
                    // canRecode is still false only if the time limit has not already sent this
                    // recording, because finishAndSendVoice sets it true; this stops a 60-second
                    // recording from being sent again on release. The content is the length in
                    // seconds with type "3": a hold of 4.5 s passes four ticks, so it sends "4".
                    if (amrFile != null && amrFile.exists() && canRecode == false) {
                        if (amrFile.length() > 0) {
                            state = TWEET_PUBING;
                            messageTask.setContent(voicetime + "", "3")
                                    .setFile(amrFile, "3");
                            messageTask.requestIndex();
                        }
                    }
                    canRecode = true;
                    break;
                // The system took the gesture away. The recording is dropped like a cancel, but
                // without the short-recording pause.
                case MotionEvent.ACTION_CANCEL:
                    if (isRecording) {
                        isRecording = false;
                        talk_button.setText(R.string.media_tip_3);
                        stopRecorder();
                        deleteVoiceFile();
                        amrFile = null;
                        canRecode = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int tempY = (int) event.getY();
                    //滑动多远取消
                    if (Math.abs(startY - tempY) > dm.heightPixels / 3) {
                        state = RECORDER_STATE_CANALE;
                        showRecarderStatus(RECORDER_STATE_CANALE);
                    } else {
                        state = RECORDER_STATE_RECARDING;
                        // In the last ten seconds the tip is not reset, so it keeps mTimerTask's
                        // countdown.
                        if (mediatime < RECORDER_TIME_MAXTIME - 10) {
                            showRecarderStatus(RECORDER_STATE_RECARDING);
                        }
                    }
                    break;
            }
            return false;
        }
    };


    /**
     * Sets the overlay and button text for one of three states; any other value changes nothing.
     */
    private void showRecarderStatus(byte state) {
        switch (state) {
            case RECORDER_STATE_RECARDING:
                talk_button.setText(R.string.media_tip_6);
                recode_tip.setText(R.string.media_tip_1);
                recode_layout.setVisibility(View.VISIBLE);
                cancel_image.setVisibility(View.GONE);
                short_image.setVisibility(View.GONE);
                break;
            case RECORDER_STATE_CANALE:
                talk_button.setText(R.string.media_tip_2);
                recode_tip.setText(R.string.media_tip_2);
                recode_layout.setVisibility(View.GONE);
                cancel_image.setVisibility(View.VISIBLE);
                short_image.setVisibility(View.GONE);
                break;
            case RECORDER_STATE_SHORT:
                recode_tip.setText(R.string.media_tip_4);
                layout_media.setVisibility(View.VISIBLE);
                short_image.setVisibility(View.VISIBLE);
                recode_layout.setVisibility(View.GONE);
                cancel_image.setVisibility(View.GONE);
                // After one second the short-recording tip hides and canRecode returns to true.
                // This is what allows recording again after a short press.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout_media.setVisibility(View.GONE);
                        short_image.setVisibility(View.GONE);
                        recode_layout.setVisibility(View.VISIBLE);
                        recode_tip.setText(R.string.media_tip_1);
                        canRecode = true;
                    }
                }, 1000);
                break;
            default:
                break;
        }
    }

    /**
     * Starts recording into savePath plus name and schedules both runnables: the volume poll first
     * fires after 300 ms and the second counter after one second.
     */
    private void startRecorder(String name) {
        if (!StringUtil.isEmpty(savePath)) {
            recordUtils.start(savePath, name);
            double amp = recordUtils.getAmplitude();
            mHandler.postDelayed(mPollTask, POLL_INTERVAL);
            mHandler.postDelayed(mTimerTask, 1000L);
        }
    }

    /**
     * mTimerTask calls this at the 60-second limit to stop and upload the recording without
     * waiting for release. A missing or empty file shows a permission toast and returns early,
     * leaving canRecode false until the user releases.
     */
    private void finishAndSendVoice() {
        isRecording = false;
        talk_button.setText(R.string.media_tip_3);
        try {
            stopRecorder();
        } catch (Exception e) {
        }
        if (amrFile == null || amrFile.length() == 0) {
            Toaster.show(getApplicationContext(), "发送失败，请检查软件权限是否被禁止.");
            return;
        }
        messageTask.setContent(voicetime + "", "3")
                .setFile(amrFile, "3");
        messageTask.requestIndex();
        canRecode = true;
    }

    /**
     * Ends a recording. It removes both runnables, moves the second count into voicetime, resets
     * mediatime, stops the recorder and points amrFile at the finished file. Exceptions are
     * swallowed: if recordUtils.stop() throws, amrFile stays null from the line before it, and
     * callers then treat the recording as failed.
     */
    private void stopRecorder() {
        try {
            layout_media.setVisibility(View.GONE);
            mHandler.removeCallbacks(mPollTask);
            mHandler.removeCallbacks(mTimerTask);
            voicetime = mediatime;
            mediatime = 0;
            amrFile = null;
            recordUtils.stop();
            amrFile = new File(savePath, fileName);
            mvVolume.setImageResource(R.drawable.ico_amp1);
        } catch (Exception e) {
        }

    }

    /**
     * 删除音频缓存文件
     */
    private void deleteVoiceFile() {
        // savePath ends in a separator, so this names the same file that startRecorder wrote; the
        // result of the delete is only logged.
        File newPath = new File(savePath + fileName);
        boolean res = newPath.delete();
        Log.i(TAG, res + "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Bundles stores voicetime and mediatime so they survive activity recreation.
        Bundles.saveInstanceState(this, outState);
    }

    private void init(Bundle savedInstanceState) {
        Bundles.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Registers as the current message receiver and on the event bus only while the screen is
        // visible; onPause undoes both.
        AppContext.setMessageLife(this);
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        AppContext.clearMessageLife();
        BusProvider.getInstance().unregister(this);
        // Voice playback from the list stops when the screen is paused.
        if (adapter != null && adapter.getWrappedAdapter() != null && adapter.getWrappedAdapter().getMediaUtil() != null) {
            adapter.getWrappedAdapter().getMediaUtil().stopMedia();
            adapter.getWrappedAdapter().clean();
        }
    }

    @Override
    public void show() {
        if (!isPush) {
            super.show();
        }
    }

    private void initUI() {
        // 输出路径
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        input.addTextChangedListener(sendWatch);
    }

    private boolean sendEnabled() {
        return !TextUtils.isEmpty(input.getText());
    }

    /**
     * Switches between add_tool and send depending on whether the input holds text.
     */
    private TextWatcher sendWatch = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            if (sendEnabled()) {
                ViewUtils.setGone(add_tool, true);
                ViewUtils.setGone(send, false);
            } else {
                ViewUtils.setGone(add_tool, false);
                ViewUtils.setGone(send, true);
            }
        }
    };

    @OnClick(R.id.talk_send)
    public void send() {
        if (!"".equals(input.getText().toString().trim()) && input.getText().toString().trim() != null) {
            messageTask.setContent(input.getText().toString(), "1");
            ViewUtils.hideInputPanel(this);
            messageTask.requestIndex();
        } else {
            Toaster.show(this, R.string.talk_edit_hint);
        }
    }

    @OnClick(R.id.add_tool)
    public void add_tool() {
        if (send_tool.getVisibility() == View.GONE) {
            ViewUtils.setGone(send_tool, false);
        } else {
            ViewUtils.setGone(send_tool, true);
        }
    }


    @OnClick(R.id.send_crama)
    public void send_crama() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_BIG_PICTURE);
    }

    @OnClick(R.id.add_video)
    public void add_video() {
        if (talk_button.getVisibility() == View.GONE) {
            add_video.setBackgroundResource(R.drawable.btn_news_send_keyboard_selector);
            input.setText("");
            ViewUtils.setGone(talk_button, false);
            ViewUtils.setGone(input, true);
        } else {
            add_video.setBackgroundResource(R.drawable.btn_news_send_video_selector);
            ViewUtils.setGone(input, false);
            ViewUtils.setGone(talk_button, true);

        }
    }

    @OnClick(R.id.send_picture)
    public void send_picture() {
        PickUtils.pickImage(this, CHOOSE_BIG_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent content) {
        super.onActivityResult(requestCode, resultCode, content);
        // This check comes before the RESULT_OK test because 8888 is not RESULT_OK, so below that
        // test it would never run.
        if (requestCode == 2222 && resultCode == 8888) {
            listTask.requestIndex();
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TAKE_BIG_PICTURE:
                // 调用系统裁剪
                new Crop(imageUri).output(imageUri).withMazSize(600, 600).start(this);
                break;
            case CHOOSE_BIG_PICTURE:
                Uri uri = content.getData();
                // The picked image is resolved to a file path and cropped into imageUri, so both
                // paths end with the photo at imageUri.
                String path = PickUtils.getPath(this, uri);
                new Crop(Uri.fromFile(new File(path))).output(imageUri).withMazSize(600, 600).start(this);
                break;
            case 10:
                // Reads the cropped image back from imageUri, writes it out as a JPEG file and
                // sends it as type "2".
                if (imageUri != null) {
                    Bitmap b = BitmapFactoryInstrumentation.decodeFile(imageUri.getPath());
                    messageTask.setContent("2", "2").setFile(drawable2file(b), "2");
                    ViewUtils.hideInputPanel(this);
                    messageTask.requestIndex();
                }
                break;
        }
    }

    @Override
    public void onLoadFinish(ArrayList<InstantMessagingModel> t) {
        GroupDoctorMainActivity.isUpdate = true;
        if (isPush && items != null) {
            items.clear();
        }
        isPush = false;
        data();
        if ((t != null && !t.isEmpty())) {
            items.addAll(0, t);
            msg(t.size());
        } else {
            indicator.setVisible(false);
        }
    }

    private void data() {
        if (items == null) {
            items = new ArrayList<InstantMessagingModel>();
        }
    }

    /**
     * The first non-empty page creates the adapter over items and jumps to the last row. Later
     * pages only refresh the list and restore the position.
     */
    private void msg(int position) {
        if (adapter == null) {
            adapter = new HeaderFooterListAdapter<ListItemNewsInstantMessagingTalkAdapter>(listview,
                    new ListItemNewsInstantMessagingTalkAdapter(this, items));
            listview.setAdapter(adapter);
            listview.setSelection(items.size() - 1);
            indicator.setList(adapter, false, false);
        } else {
            keepPosition(position);
        }
    }

    /**
     * Holds the visible row in place after rows were prepended. The offset is read before
     * notifyDataSetChanged moves the rows. For example, if the first visible row was row 0 and 20
     * rows arrive, it becomes row 20, and setSelectionFromTop puts it back at the same pixel
     * offset.
     */
    private void keepPosition(int position) {
        indicator.setVisible(false);
        View v = listview.getChildAt(0);
        int top = (v == null) ? 0 : v.getTop();
        adapter.getWrappedAdapter().notifyDataSetChanged();
        listview.setSelectionFromTop(position, top);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AppConfig.DEBUG) {
            Log.d(TAG, "onDestroy");
        }
        // A recording still held when the screen goes frees the microphone and is dropped, as a
        // cancelled touch is.
        if (isRecording) {
            isRecording = false;
            stopRecorder();
            deleteVoiceFile();
        }

    }

    public void onSendMessage(String t) {
        // Clears the text box and reloads the conversation through load(), which replaces the list
        // instead of prepending.
        input.setText(null);
        load();
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the update folder when external storage is
     * mounted, creating the folder if needed. It returns null if opening or writing the file
     * throws, and the finally block closes the stream whenever it was opened.
     */
    private File drawable2file(Bitmap bitmap) {
        File file = null;
        String stringDate = "";
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        String folderPath = "";
        if (sdCardExist) {
            folderPath = path;
        }
        String fileName = stringDate + ".jpg";
        File fileDir = new File(folderPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        file = new File(folderPath + fileName);
        FileOutputStream out = null;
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

    @Override
    public int getMessageType() {
        return 8;
    }

    @Override
    public long getMessageId() {
        return target;
    }

    @Override
    public void load() {
        isPush = true;
        listTask.requestIndex();

    }

    /**
     * Truncates the amplitude to an int and maps each pair of values to one of seven images. For
     * example, 5.7 becomes 5 and shows ico_amp3, while 12 or more, or any negative value, shows
     * ico_amp7.
     */
    private void updateDisplay(double signalEMA) {

        switch ((int) signalEMA) {
            case 0:
            case 1:
                mvVolume.setImageResource(R.drawable.ico_amp1);
                break;
            case 2:
            case 3:
                mvVolume.setImageResource(R.drawable.ico_amp2);

                break;
            case 4:
            case 5:
                mvVolume.setImageResource(R.drawable.ico_amp3);
                break;
            case 6:
            case 7:
                mvVolume.setImageResource(R.drawable.ico_amp4);
                break;
            case 8:
            case 9:
                mvVolume.setImageResource(R.drawable.ico_amp5);

                break;
            case 10:
            case 11:
                mvVolume.setImageResource(R.drawable.ico_amp6);

                break;
            default:
                mvVolume.setImageResource(R.drawable.ico_amp7);
                break;
        }
    }
}

/*
 * Runs the home screen. It shows a carousel whose caption and dot indicators follow the current
 * page, plus a grid of buttons that each open another activity. onCreate either finishes at once
 * when the intent asks to exit, or it injects the views, sets up the carousel and then starts
 * three things: auto-login, an update check and HeaderPiclTask. The login state is the shared
 * static AppContext.isLogin. initLogin reads it to pick the login button image, both on resume and
 * after the loading base class reports that a login finished. The back key must be pressed twice
 * within 3 seconds to close the screen.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.investigate.InvestigateLoginActivity;
import com.lanrelor.changhai.hospital.model.UserModel;
import com.lanrelor.changhai.hospital.more.MoreMainActivity;
import com.lanrelor.changhai.hospital.register.RegisterNoteActivity;
import com.lanrelor.changhai.hospital.report.ReportMainActivity;
import com.lanrelor.changhai.hospital.user.LoginActivity;
import com.lanrelor.changhai.hospital.user.UserInfoActivity;
import com.lanrelor.changhai.hospital.user.task.LoginTask;
import com.pelvofen.widget.CatchViewPager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.activitys.article.ArticleCategoryActivity;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.groupdoctor.GroupDoctorMainActivity;
import zj.health.patient.activitys.healthpedia.HealthCategoryActivity;
import zj.health.patient.activitys.hospital.doctor.DepartmentListActivity;
import zj.health.patient.activitys.hospital.healthrecords.HealthRecordsMainActivity;
import zj.health.patient.activitys.hospital.navigation.HospitalWebDetailActivity;
import zj.health.patient.activitys.symptom.SymptomCheckActivity;
import zj.health.patient.adapter.HomePagerAdapter;
import zj.health.patient.uitls.AesUtils;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

/**
 * 主页，显示幻灯片和功能按钮
 * 用户登录(读取保存的账户，密码进行自动登录)
 * 检查更新(每次进入主页都会通过 UpdateUitl 检查版本更新)
 * 轮播幻灯片 (切换时更新标题和指示点)
 */
@Instrumented
public class HomeActivity extends BaseLoadingActivity<UserModel> implements CatchViewPager.OnPageChange {

	@InjectView(R.id.home_header_text)
	TextView headText;
	@InjectView(R.id.home_header_dot_1)
	ImageView dot1;
	@InjectView(R.id.home_header_dot_2)
	ImageView dot2;
	@InjectView(R.id.home_header_dot_3)
	ImageView dot3;
	/**
	 * Holds dot1, dot2 and dot3 in that order, so list index i is the dot for carousel position i
	 * in onChange.
	 */
	private ArrayList<ImageView> dotList;
	@InjectView(R.id.pager)
	CatchViewPager pager;
	private HomePagerAdapter adapter;
    @InjectView(R.id.home_login)
    ImageButton home;

    /**
     * The time in milliseconds of the last back press that showed the exit tip. It starts at 0, so
     * the first press always shows the tip.
     */
    private long currentTime;


    /**
     * 收到退出请求时关闭主页
     * @param intent 可能带有 exit 标记的 intent
     * @return 是否已关闭
     */
    private boolean exit(Intent intent){
        boolean exit=false;
        if(null!=intent) {
            exit = intent.getBooleanExtra("exit", false);
            if(exit){
                finish();
            }
        }
        return exit;
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
        // When asked to exit, the method returns before setContentView, so no views are injected.
        // The trace is ended here as well so that the start and end trace calls stay paired.
        if(exit(getIntent())){
            ActivityInfo.endTraceActivity(getClass().getName());
            return;
        }
		setContentView(R.layout.layout_home);
		// Fills the @InjectView fields and click handlers through HomeActivity$$ViewInjector. It
		// must run before init, which reads the pager and the dots.
		Views.inject(this);
		init();

        // Auto-login is tried only when no login is active. When LoginTask runs, its outcome comes
        // back through onLoadFinish.
        if(!AppContext.isLogin){
            autoLogin();
        }
        UpdateUitl.update(this, false);
        // Passes this activity as both the activity and the target. The task stores the fetched
        // pictures in HomePageConfig and posts a SuccessEvent.
        new HeaderPiclTask(this,this).requestIndex();
        ActivityInfo.endTraceActivity(getClass().getName());
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        exit(intent);
    }

    @Override
	protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
		super.onPause();
		pager.onPause();
	}
	private void initLogin(){
		if(AppContext.isLogin){
			home.setImageResource(R.drawable.btn_user_login_selector);
		}else{
			home.setImageResource(R.drawable.btn_user_nologin_selector);
		}
	}
	@Override
	protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
		super.onResume();
		pager.onResume();
		// Refreshing on every resume lets the button reflect a login or logout done on another
		// screen, such as LoginActivity.
		initLogin();
        ActivityInfo.endResumeTrace(getClass().getName());
	}

	private void init(){
		calculateHeight();
		adapter = new HomePagerAdapter(this);
		pager.setChange(true);
		pager.setAdapter(adapter);
		pager.setOnPageChange(this);
		// Sets the caption for page 0 before any onChange call happens, since the dot list is not
		// built yet.
		headText.setText(adapter.getItem(0).text);
		dotList= new ArrayList<ImageView>();
		dotList.add(dot1);
		dotList.add(dot2);
		dotList.add(dot3);
	}
	private void calculateHeight(){
		DisplayMetrics dm= new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The banner width is 522/540 of the screen width, and the height is width × 210/522. With
		// a 1080-pixel screen: w = 1080·522/540 = 1044 and h = 1044·210/522 = 420. Each
		// multiplication comes before its division, so integer truncation loses less.
		int w = dm.widthPixels * 522/540;
		int h = w * 210/522;
		// Changing the layout params here, before the first layout pass, means the pager is first
		// measured at this height.
		pager.getLayoutParams().height = h;		
	}
	@OnClick(R.id.home_item_1)
	public void register(View v){
		Intent intent=new Intent(this,RegisterNoteActivity.class);
		startActivity(intent);
	}
	@OnClick(R.id.home_item_2)
	public void report(View v){
        Intent intent=new Intent(this,ReportMainActivity.class);
        startActivity(intent);
	}
    @OnClick(R.id.home_item_3)
    public void test(View v){
        Intent intent=new Intent(this,SymptomCheckActivity.class);
        startActivity(intent);
    }
	@OnClick(R.id.home_item_4)
	public void navigation(){
        Intent intent=new Intent(this,HospitalWebDetailActivity.class);
        startActivity(intent);
	}
    @OnClick(R.id.home_item_5)
    public void depart(){
        Intent intent=new Intent(this,DepartmentListActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.home_item_6)
	public void askOnline(){
        Intent intent=new Intent(this,GroupDoctorMainActivity.class);
        startActivity(intent);
	}
    @OnClick(R.id.home_item_7)
    public void article(){
        Intent intent=new Intent(this,ArticleCategoryActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.home_item_8)
    public void healthPedia(){
        Intent intent=new Intent(this,HealthCategoryActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.home_item_9)
	public void investigate(){
        Intent intent=new Intent(this,InvestigateLoginActivity.class);
        startActivity(intent);
	}
	@OnClick(R.id.home_item_10)
	public void healthRecords(){
        Intent intent=new Intent(this,HealthRecordsMainActivity.class);
        startActivity(intent);
	}
	@OnClick(R.id.home_login)
	public void login(){
		// The same button opens the profile screen when logged in and the login screen otherwise.
		if(AppContext.isLogin){
			Intent intent=new Intent(this,UserInfoActivity.class);
			startActivity(intent);
		}else{
			Intent intent=new Intent(this,LoginActivity.class);
			startActivity(intent);
		}
		
	}
	@OnClick(R.id.home_more)
	public void more(){
		Intent intent=new Intent(this,MoreMainActivity.class);
		startActivity(intent);
	}


	@Override
	public void onLoadFinish(UserModel result) {
		// The button is refreshed from AppContext.isLogin rather than from the returned UserModel.
		initLogin();
	}
	@Override
	public int getLoadingText() {
		return R.string.user_login_loading;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Trace: at the first press currentTime is 0, so the difference is at least 3000; the
			// tip is shown, currentTime becomes now and true consumes the key. A second press 2000
			// ms later gives 2000 < 3000, so the activity finishes. Returning false reports every
			// key other than a consumed back press as not handled.
			if(System.currentTimeMillis()-currentTime >= 3000){
				currentTime = System.currentTimeMillis();
				Toaster.show(this, R.string.exit_tip);
				return true;
			}else{
				finish();
			}
		}
		return false;
	}

    /**
     * Reads user_name, auto_login and pass_word from AppConfig. The stored password is decrypted
     * with AesUtils.getPass, using the user name. A login starts only when the name passes the
     * phone-number check and the password passes the password check.
     */
    private void autoLogin(){
        AppConfig config = AppConfig.getInstance(this);
        String user_name = config.get("user_name");
        String is_auto_login =  config.get("auto_login");
        // Calling equals on the literal keeps a missing auto_login value (null) from throwing; it
        // just skips the login.
        if("1".equals(is_auto_login)){
            try {
                String pass_word =  AesUtils.getPass(user_name,config.get("pass_word"));
                if(ValidUtils.isValidPhoneNumber(user_name)&& ValidUtils.isValidPass(pass_word)){
                    LoginTask task = new LoginTask(this,this);
                    task.setClass(user_name, pass_word);
                    task.requestIndex();
                }
            } catch (UnsupportedEncodingException e) {
                // If decryption throws UnsupportedEncodingException, the error is printed and no
                // login is attempted.
                e.printStackTrace();
            }
        }
    }

	@Override
	public void onChange(int position) {
		// Example: position 1 focuses dot2 and sets dot1 and dot3 to normal. A position of 3 or
		// more matches no index, so all three dots are shown as normal.
		headText.setText(adapter.getItem(position).text);
		final int len = dotList.size();
		for(int i =0;i<len;i++){
			ImageView image = dotList.get(i);
			if(position==i){
				image.setImageResource(R.drawable.bg_dot_focused);
			}else{
				image.setImageResource(R.drawable.bg_dot_normal);
			}
		}
	}

    /**
     * Returns true when logged in. Otherwise it opens LoginActivity with from=1 and request code
     * 1001, then returns false, so the result comes back through onActivityResult.
     */
    private boolean is_login(){
        boolean is_login=true;
        if(!AppContext.isLogin){
            Intent intent=new Intent(this,LoginActivity.class);
            intent.putExtra("from",1);
            startActivityForResult(intent, 1001);
            is_login=false;
        }
        return is_login;
    }


}

/*
 * Lets a patient confirm an outpatient-day booking, choose how to pay, then submit it and follow
 * the chosen payment channel. dayItem comes from the launching Intent or from saved state. It is
 * filled with profile values from AppConfig and with the form input once validateInput passes, and
 * it is the object every RegisterDaySubmitTask is given. Each payment row shows its own
 * confirmation dialog, and the shared DialogInterface onClick tells dialogs apart by identity,
 * sets dayItem.bank and starts the task. onLoadFinish then opens the bank page, a web page or the
 * ALiPayUtils flow, and payment outcomes lead to RegisterDayDetailActivity or a retry dialog.
 */
package com.lanrelor.changhai.hospital.register;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.Statistics;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanbevo.lanrelor.rubikpay.utils.ALiPayUtils;
import com.lanbevo.lanrelor.rubikpay.utils.PayFinishCallBack;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;
import com.lanrelor.changhai.hospital.model.RegisterSubmitReturnModel;
import com.lanrelor.changhai.hospital.register.task.RegisterDaySubmitTask;
import com.pelvofen.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

import zj.health.patient.AppConfig;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.HomeActivity;
import zj.health.patient.activitys.PayGuideActivity;
import zj.health.patient.activitys.PayWapActivity;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.uitls.TextUtils;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.UIHelper;
import zj.health.patient.uitls.ValidUtils;

/**
 * Implements DialogInterface.OnClickListener so every dialog it builds reports back to the single
 * onClick below.
 */
@Instrumented
public class RegisterDaySubmitActivity extends BaseLoadingActivity<RegisterSubmitReturnModel>
		implements DialogInterface.OnClickListener {
	@InjectView(R.id.register_doctor_info)
	TextView doctorInfo;
	@InjectView(R.id.register_doctor_date)
	TextView date;
	@InjectView(R.id.register_doctor_price)
	TextView price;
	@InjectView(R.id.register_doctor_location)
	TextView location;
	@InjectView(R.id.guahaohelp)
	TextView guahaohelp;
	@InjectView(R.id.register_patient_vf) 
	EditText patientNum;
	@InjectView(R.id.register_patient_name)
	EditText patientName;
	@InjectView(R.id.register_patient_phone)
	EditText phone;
	@InjectView(R.id.register_patient_idcard)
	EditText idcard;
	
	@InjectView(R.id.register_submit_icbc)
	LinearLayout register_submit_icbc;
	@InjectView(R.id.register_submit_ccb)
	LinearLayout register_submit_ccb;
	@InjectView(R.id.register_submit_pingan)
	LinearLayout register_submit_pingan;
	@InjectView(R.id.register_submit_zhifubao)
	LinearLayout register_submit_zhifubao;
	@InjectView(R.id.register_submit_ghw)
	LinearLayout register_submit_ghw;
	/**
	 * Each bank dialog is built on its first use and then kept, so the identity checks in onClick
	 * match the instance that was shown.
	 */
	private Dialog rePayBank_CCB;
	private Dialog rePayBank_ICBC;
	private Dialog rePayBank_PINGAN;
	private Dialog rePayBank_ZFB;
	private Dialog rePayBank_GHW;
	private Dialog reSubmit;
	private Dialog repinganSubmit;
	private Dialog calcelDialog;
	/**
	 * The booking being submitted; it is restored by Bundles on recreation and written by
	 * validateInput and onClick before each submit.
	 */
	ListItemRegisterOutpatientDay dayItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_day_submit);
		new HeaderView(this).setTitle(R.string.register_day_submit_title);
		// Views must be injected before init and InitDate, which fill the bound fields and set
		// listeners on them.
		Views.inject(this);
		// init runs before InitDate so dayItem is already loaded when the form is filled.
		init(savedInstanceState);

        InitDate();
		 Analytics.onEvent(this, this);
		 ActivityInfo.endTraceActivity(this.getClass().getName());
	
	}
	
	/**
	 * Maps the two-character result code from the pay web page to the status text shown in the
	 * retry dialog; an unknown code yields null.
	 */
	private static final Map<String, String> sResultStatus = new HashMap<String, String>();
	static {
		sResultStatus.put("00", "支付成功");
		sResultStatus.put("01", "待支付");
		sResultStatus.put("04", "已退款");
		sResultStatus.put("08", "已关闭");
		sResultStatus.put("09", "落单失败");
		sResultStatus.put("99", "取消支付");
		
	}
	
    private void InitDate()
    {
        // Without a dayItem the form stays empty, but the click listeners below are still
        // attached.
        if (dayItem != null)
        {
            doctorInfo.setText(dayItem.clinic);
            date.setText(dayItem.clinic_type);
            price.setText(getString(R.string.register_price_temp, String.valueOf(dayItem.price)));
            location.setText(dayItem.position);
            AppConfig config = AppConfig.getInstance(this);
            String pname = config.get("real_name");
            String pphone = config.get("user_name");
            String pidcard = config.get("id_card");
            String pid = config.get("identify_no");
            // The stored pay type is copied into dayItem so it travels with the booking that is
            // submitted.
            dayItem.type=config.get("pay_type");

            patientName.setText(pname);
            phone.setText(pphone);
            idcard.setText(pidcard);
            patientNum.setText(pid);

        }
		register_submit_ccb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, RegisterDaySubmitActivity.class);
				// Validation runs before the dialog is shown, so dayItem already holds the form
				// values when the dialog's positive button submits it.
				if (validateInput()) {
					if (rePayBank_CCB == null) {
						rePayBank_CCB = UIHelper.bank(
								RegisterDaySubmitActivity.this,
								RegisterDaySubmitActivity.this);
					}

					rePayBank_CCB.show();
				}
			}
		});
		register_submit_icbc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, RegisterDaySubmitActivity.class);
				if (validateInput()) {
					if (rePayBank_ICBC == null) {
						rePayBank_ICBC = UIHelper.bank_icbc(
								RegisterDaySubmitActivity.this,
								RegisterDaySubmitActivity.this);
					}

					rePayBank_ICBC.show();
				}
			}
		});
		register_submit_pingan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, RegisterDaySubmitActivity.class);
				if (validateInput()) {
					if (rePayBank_PINGAN == null) {
						rePayBank_PINGAN = UIHelper.bank_pingan(
								RegisterDaySubmitActivity.this,
								RegisterDaySubmitActivity.this);
					}

					// Ping An payment needs AppConfig pay_type "1"; any other value, including
					// none, shows the agreement tip and opens PayGuideActivity with from=1 instead
					// of the dialog.
					if("1".equals(AppConfig.getInstance(RegisterDaySubmitActivity.this).get("pay_type")))	
					rePayBank_PINGAN.show();
					else
					{
						Toaster.show(RegisterDaySubmitActivity.this, R.string.register_bank_pay_pingan_agreement_tip);
						startActivity(new Intent(RegisterDaySubmitActivity.this, 
								PayGuideActivity.class).putExtra("from", 1));
					}
				}
			}
		});
		register_submit_zhifubao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, RegisterDaySubmitActivity.class);
				if (validateInput()) {
					if (rePayBank_ZFB == null) {
						rePayBank_ZFB = UIHelper.bank_zfb(
								RegisterDaySubmitActivity.this,
								RegisterDaySubmitActivity.this);
					}

					rePayBank_ZFB.show();
				}
			}
		});
		register_submit_ghw.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, RegisterDaySubmitActivity.class);
				if (validateInput()) {
					if (rePayBank_GHW == null) {
						rePayBank_GHW = UIHelper.bank_ghw(
								RegisterDaySubmitActivity.this,
								RegisterDaySubmitActivity.this);
					}

					rePayBank_GHW.show();
				}
			}
		});
		guahaohelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		guahaohelp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, RegisterDaySubmitActivity.class);
				Intent intent = new Intent(RegisterDaySubmitActivity.this,
						RegisterDayHelpActivity.class);
				startActivity(intent);

			}
		});
	}
    /**
     * Shows the same exit dialog as the back key; confirming it falls through to the final else in
     * onClick and finishes the activity.
     */
    @OnClick(R.id.header_left_small)
    public void back()
    {
        UIHelper.exit1(this, this).show();
    }

	
   private boolean validateInput() {

		// The results of TextUtils.getString are checked against null below, so null is treated as
		// a missing field.
		String inputName = TextUtils.getString(patientName);
		String inputPhone = TextUtils.getString(phone);
		String inputNum = TextUtils.getString(patientNum);
		String inputIdcard = TextUtils.getString(idcard);

		// Checks run in a fixed order and only the first failure is reported; for example, an
		// empty number and an empty name show only the number message.
		if (inputNum == null) {
			Toast.makeText(this, R.string.register_submit_msg_1,
					Toast.LENGTH_SHORT).show();
		} else if (inputName == null) {
			Toast.makeText(this, R.string.register_submit_msg_2,
					Toast.LENGTH_SHORT).show();
		} else if (inputPhone == null) {
			Toast.makeText(this, R.string.register_submit_msg_3,
					Toast.LENGTH_SHORT).show();
		} else if (!ValidUtils.isValidPhoneNumber(inputPhone)) {
			Toast.makeText(this, R.string.register_submit_msg_4,
					Toast.LENGTH_SHORT).show();
		} else if (inputIdcard == null) {
			Toast.makeText(this, R.string.register_submit_msg_5,
					Toast.LENGTH_SHORT).show();
		} else if (inputIdcard.length()!=15&&inputIdcard.length()!=18) {
			Toast.makeText(this, R.string.register_submit_msg_6,
					Toast.LENGTH_SHORT).show();
		}else {
			// Form values are copied into dayItem only after all checks pass, so a failed attempt
			// leaves the earlier values in place.
			dayItem.phone = inputPhone;
			dayItem.name = inputName;
			dayItem.idcard = inputIdcard;
			dayItem.parientNum = inputNum;

			return true;
		}
		return false;
	}

	private void init(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			dayItem = (ListItemRegisterOutpatientDay) getIntent()
					.getSerializableExtra("day_item");
		} else {
			// Bundles reads dayItem back from the key written in onSaveInstanceState.
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	/**
	 * Each bank dialog sets its code before submitting: CCB "00", ICBC "01", PINGAN "02", ZFB
	 * "03", GHW "04", and onLoadFinish branches on these. reSubmit and repinganSubmit resubmit
	 * with the bank code already set.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Other buttons do nothing here.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			if (dialog == reSubmit) {
				new RegisterDaySubmitTask(this, this).setClass(dayItem)
						.requestIndex();
			} else if (dialog == repinganSubmit) {
				new RegisterDaySubmitTask(this, this).setClass(dayItem)
						.requestIndex();
			} else if (dialog == rePayBank_CCB) {
				dayItem.bank = "00";
				new RegisterDaySubmitTask(this, this).setClass(dayItem)
						.requestIndex();
			} else if (dialog == rePayBank_ICBC) {
				dayItem.bank = "01";
				new RegisterDaySubmitTask(this, this).setClass(dayItem)
						.requestIndex();
			} else if (dialog == rePayBank_PINGAN) {
				dayItem.bank = "02";
				new RegisterDaySubmitTask(this, this).setClass(dayItem)
						.requestIndex();
			} else if (dialog == rePayBank_ZFB) {
				dayItem.bank = "03";
				new RegisterDaySubmitTask(this, this).setClass(dayItem)
						.requestIndex();
			} else if (dialog == rePayBank_GHW) {
				dayItem.bank = "04";
				new RegisterDaySubmitTask(this, this).setClass(dayItem)
						.requestIndex();
			} 
			
			else if (dialog == calcelDialog) {
				Intent intent = new Intent(RegisterDaySubmitActivity.this,
						HomeActivity.class);
				startActivity(intent);
			} else {
				finish();
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A flag of -1 in a new Intent reopens the pay dialog; 0, the default when the extra is
		// absent, does nothing.
		int flag = intent.getIntExtra("flag", 0);
		if (-1 == flag) {
			if (reSubmit == null) {
				reSubmit = UIHelper.pay(this, this);
			}
			reSubmit.show();
		}
	}

	@Override
	public void onLoadFinish(RegisterSubmitReturnModel t) {
		// Bank "00" has no follow-up here; each other code chooses its own page or pay flow.
		if (!dayItem.bank.equals("00")) {
			if (dayItem.bank.equals("01")) {
				Intent intent = new Intent(RegisterDaySubmitActivity.this,
						RegisterPayIcbcSubmitActivity.class);
				// The extra "dayItem" carries the submit result t, while "item" carries the
				// booking itself.
				intent.putExtra("dayItem", t);
				intent.putExtra("item", dayItem);
				startActivity(intent);
			} else if (dayItem.bank.equals("02")) {
				Intent intent = new Intent(RegisterDaySubmitActivity.this,
						PayWapActivity.class);
				intent.putExtra("url", t.order_view);
				intent.putExtra(
						"title",
						getResources().getString(
								R.string.register_bank_pay_pingan));
				// Request code 1001 ties the web page's result to the branch in onActivityResult.
				startActivityForResult(intent, 1001);
			} else if (dayItem.bank.equals("03")) {
				Statistics.onEvent("130101", "Payment");
				String sign = t.sign;
				// order_data and sign_data are first joined into one signed order string, which is
				// then handed to ALiPayUtils.
				alixPlay(alixPlay(t.order_data, t.sign_data));
			} else if (dayItem.bank.equals("04")) {
				// For "04", the model's sign field is passed as the pay text unchanged.
				alixPlay(t.sign);
			}
		}

	}

	/**
	 * Hands the pay text to Alipay: paid opens the booking's detail, failed or cancelled shows a
	 * toast.
	 */
	private void alixPlay(String sign) {
		ALiPayUtils.onLoadALiFinish(this, sign,
						new PayFinishCallBack() {
							
							@Override
							public void loadFinish(int i) {
								// Result codes: 0 opens the booking's detail, and -1 and 1 record
								// the same event but show a failure or a cancel toast; other
								// values do nothing.
								if(i==0){
									Statistics.onEvent("130102", "Payment");
									Intent intent = new Intent(
											RegisterDaySubmitActivity.this,
											RegisterDayDetailActivity.class);
									intent.putExtra("day_item", dayItem);
									startActivity(intent);
								}else  if(i==-1){
									Statistics.onEvent("130103", "Payment");
									Toaster.show(RegisterDaySubmitActivity.this, "支付失败");
								}else if(i==1){
									Statistics.onEvent("130103", "Payment");
									Toaster.show(RegisterDaySubmitActivity.this, "用户取消支付");
								}
							}
						});
	}

	/**
	 * Builds order_data&sign="sign_data"&sign_type="RSA"; for example, "a=1" and "xyz" give
	 * a=1&sign="xyz"&sign_type="RSA".
	 */
	private String alixPlay(String order_data, String sign_data) {
		StringBuffer sb = new StringBuffer();

		sb.append(order_data).append("&sign=").append("\"").append(sign_data)
				.append("\"").append("&").append("sign_type=").append("\"")
				.append("RSA")
				.append("\"");

		return sb.toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001) {
			// Result "00" opens the booking's detail; any other code builds a retry dialog showing
			// that code's status text.
			if ("00".equals(data.getStringExtra("result"))) {

				Intent intent = new Intent(RegisterDaySubmitActivity.this,
						RegisterDayDetailActivity.class);
				intent.putExtra("day_item", dayItem);
				startActivity(intent);
			} else {

				// The field is replaced each time so that onClick's identity check matches the
				// dialog now shown; its positive button resubmits.
				repinganSubmit = UIHelper.pay(this, getString(
						R.string.tip_paf_pay_2,
						sResultStatus.get(data.getStringExtra("result"))), this);
				repinganSubmit.show();
			}

		}
	}
	
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// The back key shows the exit dialog and consumes the event; other keys get the default
		// handling.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			UIHelper.exit1(this, this).show();
		   
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}

/*
 * Runs an Alipay payment off the calling thread and reports the outcome through a
 * PayFinishCallBack on the thread that started it. onLoadALiFinish creates a PayHandler, hands the
 * blocking PayTask call to a new thread, and that thread posts the raw result string back as a
 * message. The handler then parses the string and maps its status to 0, 1 or -1. aliPayValid
 * separately consumes one matching entry from a shared static map.
 */
package com.lanbevo.lanrelor.rubikpay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lanbevo.lanrelor.rubikpay.model.ALiPayResult;

import java.util.HashMap;
import java.util.Iterator;

public class ALiPayUtils {

	public static final int SDK_PAY_FLAG = 1000;
	public static String ALI_PAY =  "https://mapi.alipay.com/gateway.do";
	public static HashMap<String, String> aliPayValidMaps = new HashMap<String, String>();
	
	/**
	 * Removes the first key that contains the gateway constant and returns true. Returning right
	 * after the remove means the iterator is never advanced over the changed map.
	 */
	public static Boolean aliPayValid(){
		Iterator<String> iter = aliPayValidMaps.keySet().iterator();
		while (iter.hasNext()) {
		    String key = iter.next();
		    if(key.contains(ALI_PAY)){
		    	aliPayValidMaps.remove(key);
		    	return true;
		    }
		}
		return false;
	}
	
	public static void onLoadALiFinish(final Activity activity, final String payInfo, PayFinishCallBack callBack){
		// The handler is built here, before the thread starts, so it binds to the caller's Looper.
		// The caller must therefore be on a Looper thread, and loadFinish runs on that thread.
		final PayHandler payHandler = new PayHandler(callBack);
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(activity);
				String result = alipay.pay(payInfo, true);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				payHandler.sendMessage(msg);

			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	@SuppressWarnings("unused")
	static class PayHandler extends Handler{
		public PayFinishCallBack callBack;
		
		public PayHandler(PayFinishCallBack t){
			callBack = t;
		}
		
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// Status 9000 maps to 0 and 8000 to 1. Any other status, including a missing one,
				// maps to -1.
				ALiPayResult payResult = new ALiPayResult((String) msg.obj);
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					callBack.loadFinish(0);
				} else {
					// 判断resultStatus 为非"9000"则代表可能支付失败
					// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus, "8000")) {
						callBack.loadFinish(1);
					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						callBack.loadFinish(-1);
					}
				}
				break;
			}
			}
		};
	};
}

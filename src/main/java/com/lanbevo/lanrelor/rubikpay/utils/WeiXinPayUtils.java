/*
 * Starts a WeChat payment from a WXPayModel by creating the API object for the model's app id. If
 * the WeChat app is missing, it reports status 1 at once; otherwise it copies every model field
 * into a PayReq and sends it. The callback and app id are kept in static fields, so each call
 * replaces the values from the previous one.
 */
package com.lanbevo.lanrelor.rubikpay.utils;

import android.app.Activity;
import android.widget.Toast;

import com.lanbevo.lanrelor.rubikpay.model.WXPayModel;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeiXinPayUtils {
	private static IWXAPI api;
	public  static String appId;
	public static PayFinishCallBack payFinishCallBack;
	
	public static void onLoadWXPayFinish(Activity activity,WXPayModel t,PayFinishCallBack callBack){
		payFinishCallBack = callBack;
		api = WXAPIFactory.createWXAPI(activity, t.appid);
		if (!api.isWXAppInstalled()) {
			Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
			// This is the only place here that calls the callback; the send path below reports
			// nothing itself.
			payFinishCallBack.loadFinish(1);
		}else{
			api.registerApp(t.appid);
			appId = t.appid;
			PayReq req = new PayReq();
			req.appId = t.appid;
			req.partnerId = t.partnerid;
			req.prepayId = t.prepayid;
			req.nonceStr = t.noncestr;
			req.timeStamp = t.timestamp;
			req.packageValue = t.wx_package;
			req.sign = t.sign;
			req.extData = "app data"; // optional
			// 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
			api.sendReq(req);
		}
	}
	
}

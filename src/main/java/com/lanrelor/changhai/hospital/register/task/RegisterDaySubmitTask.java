/*
 * Sends one same-day registration order to api.chyy.regist.submit and hands the parsed reply to
 * RegisterDaySubmitActivity. setClass loads every form value onto the request, and requestIndex
 * sends it. parse turns the reply into a RegisterSubmitReturnModel with the payment fields added,
 * and result passes that model to the activity. It follows the ListPagerRequestListener shape but
 * has only one page.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;
import com.lanrelor.changhai.hospital.model.RegisterSubmitReturnModel;
import com.lanrelor.changhai.hospital.register.RegisterDaySubmitActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * 当日挂号下单：按所选银行生成订单，返回支付所需的订单信息。
 */
public class RegisterDaySubmitTask extends RequestCallBackAdapter<RegisterSubmitReturnModel> implements ListPagerRequestListener {
    private AppHttpRequest<RegisterSubmitReturnModel> appHttpRequest;

    public RegisterDaySubmitTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<RegisterSubmitReturnModel>(activity, this);
        appHttpRequest.setApiName("api.chyy.regist.submit");
    }

    /**
     * Must run before requestIndex, since this is the only place any parameter is added to the
     * request.
     */
    public RegisterDaySubmitTask setClass(ListItemRegisterOutpatientDay dayItem) {
        appHttpRequest.add("clinic_label", dayItem.clinic_label);
        appHttpRequest.add("clinic_date", dayItem.clinic_date);
        appHttpRequest.add("time_desc", dayItem.time_desc);
        appHttpRequest.add("dept_code", dayItem.dept_code);
        // Model field names differ from the request keys: name, phone, idcard and parientNum are
        // sent as patient_name, patient_phone, id_no and patient_id.
        appHttpRequest.add("patient_name", dayItem.name);
        appHttpRequest.add("patient_phone", dayItem.phone);
        appHttpRequest.add("id_no", dayItem.idcard);
        appHttpRequest.add("patient_id", dayItem.parientNum);
        appHttpRequest.add("bank", dayItem.bank);
        appHttpRequest.add("pay_type", dayItem.type);
        return this;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return -1;
    }

    /**
     * Uses a single AppHttpRequest rather than a pager. requestNext does nothing and hasMore is
     * always false, so this listener never issues a second request.
     */
    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(RegisterSubmitReturnModel t) {
        // The target must be a RegisterDaySubmitActivity, or this cast throws.
        RegisterDaySubmitActivity a = (RegisterDaySubmitActivity) getTarget();
        a.onLoadFinish(t);
    }

    @Override
    public RegisterSubmitReturnModel parse(JSONObject object) throws AppPaserException {
        // The model's constructor reads the bank fields only; the PingAn page and the Alipay
        // order text come beside them.
        RegisterSubmitReturnModel model = new RegisterSubmitReturnModel(object);
        model.order_view = object.optString("order_view");
        model.order_data = object.optString("order_data");
        model.sign_data = object.optString("sign_data");
        return model;
    }
}

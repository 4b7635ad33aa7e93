/*
 * Runs an update check through UpdataManager, optionally behind a loading dialog. It first
 * registers a parse listener. That listener dismisses the dialog on the UI thread and, when the
 * JSON reply has return_code 0, copies version, link, content and is_update into the manager. It
 * also registers an exit listener that finishes the activity and, when the activity is not
 * HomeActivity, brings HomeActivity forward with an exit extra. Both listeners are set before
 * request is called.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.pelvofen.updata.manager.UpdataManager;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.patient.uitls.DialogHelper;

public final class UpdateUitl {
	
	 public static void update(final Activity activity, final boolean isShow) {
         UpdataManager manager = UpdataManager.getInstance(activity);
         final Dialog dialog = DialogHelper.loadingDialog(activity);
         // With isShow false the dialog is created but never shown; isShow is also passed on to
         // request.
         if (isShow && !dialog.isShowing()) {
             dialog.show();
         }
         manager.setParseInfoListener(new UpdataManager.ParseInfoListener() {
             @Override
             public void parse(final UpdataManager updataManager, String result) {
                 // The dismissal is posted to the UI thread, so parse may be called from any
                 // thread; the fields below are set on parse's own thread without waiting for it.
                 activity.runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         if (dialog != null && dialog.isShowing()) {
                             dialog.dismiss();
                         }
                     }
                 });
                 if (updataManager != null && result != null) {
                     try {
                         JSONObject retObj = new JSONObject(result);
                         // optInt returns 0 when return_code is absent or not numeric, so such a
                         // reply takes the same branch as a success.
                         if (retObj.optInt("return_code") == 0) {
                             JSONObject paramsObj = retObj.optJSONObject("return_params");
                             String currentVersion = paramsObj.optString("edition");
                             String downloadUrl = paramsObj.optString("link");
                             String describ = paramsObj.optString("content");
                             String is_update = paramsObj.optString("is_update");
                             updataManager.setCurrentVersion(currentVersion);
                             updataManager.setDownloadUrl(downloadUrl);
                             updataManager.setMessage(describ);
                             updataManager.setUpdateStatus(is_update);
                         }
                     } catch (JSONException e) {
                         e.printStackTrace();
                     }
                 }
             }
         });
         manager.setOnExitListener(new UpdataManager.OnExitListener() {
             @Override
             public void exit() {
                 activity.finish();
                 if (activity.getClass() != HomeActivity.class) {
                     Intent intent = new Intent(activity, HomeActivity.class);
                     // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity, removes
                     // the activities above it and delivers the exit extra to it.
                     intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     intent.putExtra("exit", true);
                     activity.startActivity(intent);
                 }
             }
         });
         manager.request(isShow);
     }

}

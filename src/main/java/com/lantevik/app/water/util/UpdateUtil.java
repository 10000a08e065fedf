/*
 * Drives the in-app update check. checkVersion clears old .apk files, checks connectivity and
 * honours a 20-day snooze after a rejected update, then asks the server for the latest version and
 * compares it with the installed one. On a newer version it shows NewVersionDialog: its cancel
 * path records the snooze, and its confirm path leads through an optional mobile-data warning to
 * DownloadApkDialog. rootPath, apkUrl and apkName are fields set during checkVersion and read
 * later by showDownloadDialog, so the download depends on a prior successful check. Messages go
 * through confirmBuilderDialog, and a MainActivity caller gets no no-network or no-new-version
 * messages.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lantevik.app.water.R;
import com.lantevik.app.water.network.ServicesForHOST3;
import retrofit2.HttpException;
import com.lantevik.app.water.network.response.CheckVersionResponse;
import com.lantevik.app.water.network.services.MiscService;
import com.lantevik.app.water.ui.m.CheckVersion;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.view.DownloadApkDialog;
import com.lantevik.app.water.view.NewVersionDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

public class UpdateUtil {
   private static final String TAG = "UpdateUtil";
   private AlertDialog.Builder confirmBuilder;
   private android.app.AlertDialog downloadDialog;
   private NetworkInfo         mWiFiNetworkInfo;
   private NetworkInfo         mobNetInfo;
   private String              apkUrl = "";
   private String              apkName = "";
   private String              rootPath;

   /**
    * isForce bypasses only the snooze; the connectivity check still applies.
    */
   public void checkVersion(final FragmentActivity activity, final boolean isForce) {
      rootPath = DataFileUtils.getFileRoot(activity);
      File file = new File(rootPath, "");

      Log.d(TAG, "checkVersion path= " + file.getPath());

      File[] files = file.listFiles();
      if (files != null) {
         List<File> list = Arrays.asList(files);
         if (list.size() > 0) {
            for (File tempf : list) {
               Log.d(TAG, "checkVersion item= " + tempf.getPath());
               // Matches any path containing .apk, not only the suffix, so each such file directly
               // in rootPath is deleted before a new check.
               if (tempf.getPath().contains(".apk")) {
                  tempf.delete();
               }
            }
         }
      }

      final ConnectivityManager connectivityManager = (ConnectivityManager) activity
              .getSystemService(Context.CONNECTIVITY_SERVICE);
      mWiFiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      // Wi-Fi is checked first and mobile only if Wi-Fi is not connected; either one being
      // connected counts.
      boolean isConnected = false;
      if (mWiFiNetworkInfo != null) {
         isConnected = mWiFiNetworkInfo.isConnected();
         Log.d(TAG, "checkVersion mWiFiNetworkInfo isConnected = " + isConnected);
      }
      if (mobNetInfo != null && !isConnected) {
         isConnected = mobNetInfo.isConnected();
         Log.d(TAG, "checkVersion mobNetInfo isConnected = " + isConnected);
      }

      Log.w(TAG, "checkVersion isConnected= " + isConnected);
      // When MainActivity is offline nothing is shown and the request is still made, so its
      // failure path runs silently.
      if (!isConnected && !(activity instanceof MainActivity)) {

         this.confirmBuilderDialog(activity, activity.getString(R.string.network_check_tip));

         return;
      }

      final PreferencesUtils instance = PreferencesUtils.getInstance(activity);
      String time = instance.getLatestRejectTime("LatestRejectTime");
      Log.w(TAG, "checkVersion time= " + time);
      // allowUpdate becomes 0 while the snooze is active. The stored text means different things
      // per branch, matching what onClikCancel writes. On O and later it is the snooze end
      // (rejection plus 20 days), and a positive compareTo means that moment is still ahead; only
      // the sign is used.
      int allowUpdate = 1;
      int different = 0;
      if (!TextUtils.isEmpty(time)) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime whenPromet = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            different = whenPromet.compareTo(LocalDateTime.now());
         }
         else {
            // Before O the stored text is the rejection time, so different is 20 minus whole days
            // elapsed. A rejection 5.5 days ago gives 20 - 5 = 15, still snoozed; at 20 full days
            // it reaches 0 and updates are offered again.
            long tempMs = DateUtils.getMsFromString(time, DateUtils.dfy_M_d_Hms);
            different = (int) (20 - (System.currentTimeMillis() - tempMs) / 24 / 60 / 60 / 1000);
         }
         if (different > 0) {
            allowUpdate = 0;
         }
      }
      if ((allowUpdate == 0) && !isForce) {
         Log.w(TAG, "拒绝更新后20天内不再提示更新,剩余天数= " + different);

         return;
      }

      // Results and errors are delivered on the main thread because both consumers touch dialogs
      // and the activity.
      ServicesForHOST3.get(MiscService.class).checkVersion("YOUR_APP_KEY")
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CheckVersionResponse>() {
         @Override
         public void accept(CheckVersionResponse response) {
            // Drops the response if the activity is finishing or already destroyed, since the
            // dialogs are attached to it.
            if (activity.isFinishing() || activity.isDestroyed()) {
               return;
            }
            CheckVersion data = response.getData();
            final String curVerName = Utils.getVersion(activity);
            final String netVerStr = data.getVerStr();
            final boolean mustUpdate = data.isMustUpdate();

            boolean isUpdate = false;
            // Compares only the first three dot-separated numbers, major then minor then patch.
            // Local 1.2.9 against server 1.3.0 is decided at the minor step (3 > 2) and updates.
            // Fewer than three parts or a non-numeric part throws before any comparison; the
            // exception is caught and isUpdate stays false.
            String[] locals = curVerName.split("\\.");
            String[] nets = netVerStr.split("\\.");
            try {
               int lint1 = Integer.parseInt(locals[0]);
               int lint2 = Integer.parseInt(locals[1]);
               int lint3 = Integer.parseInt(locals[2]);
               int nint1 = Integer.parseInt(nets[0]);
               int nint2 = Integer.parseInt(nets[1]);
               int nint3 = Integer.parseInt(nets[2]);
               if (nint1 > lint1) {
                  isUpdate = true;
               }
               else if (nint1 == lint1 && nint2 > lint2) {
                  isUpdate = true;
               }
               else if (nint1 == lint1 && nint2 == lint2 && nint3 > lint3) {
                  isUpdate = true;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            Log.w(TAG, "curVerName= " + curVerName + ",netVerStr= " + netVerStr + ",isUpdate= " + isUpdate + ",mustUpdate= " + mustUpdate);

            if (isUpdate) {
               // Saved in fields because showDownloadDialog reads them later rather than taking
               // them as arguments.
               apkUrl = data.getUrl();
               apkName = data.getApkName();

               NewVersionDialog newVersionDialog = NewVersionDialog.getInstance(data);
               newVersionDialog.setListener(new NewVersionDialog.Listener() {
                  @Override
                  public void onClikCancel() {
                     // Writes the form the snooze check reads back: the snooze end on O and later,
                     // the current time before O.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                        LocalDateTime now = LocalDateTime.now();
                        now = now.plusDays(20);
                        String newTime = now.format(format);
                        instance.setLatestRejectTime("LatestRejectTime", newTime);
                        Log.w(TAG, "拒绝更新后20天内不再提示更新,time= " + newTime);
                     }
                     else {
                        String curTime = DateUtils.ms2DateTime(System.currentTimeMillis());
                        instance.setLatestRejectTime("LatestRejectTime", curTime);
                     }
                     if (!isForce) {
                        confirmBuilderDialog(activity, activity.getString(R.string.reject_update));
                     }
                  }

                  @Override
                  public void onClikConfirm() {
                     // Uses the mobile state captured when checkVersion ran, not a fresh reading;
                     // a connected mobile link asks for confirmation before downloading.
                     if (mobNetInfo != null && mobNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                        confirmDownloadDialog(activity, data.getVerStr(), data.getVerDesc(), data.isMustUpdate());
                     }
                     else {
                        showDownloadDialog(activity, data.getVerStr(), data.getVerDesc(), data.isMustUpdate());
                     }
                  }
               });
               newVersionDialog.show(activity.getSupportFragmentManager(), "NewVersionDialog");

            }
            else {
               if (!(activity instanceof MainActivity)) {
                  confirmBuilderDialog(activity, activity.getString(R.string.no_new_version));
               }
            }
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable e) {
            if (activity.isFinishing() || activity.isDestroyed()) {
               return;
            }
            if (e instanceof HttpException) {
               if (((HttpException) e).code() == 404) {// 后台资源不存在的异常，没有任何升级需求当作不需要更新
                  if (!(activity instanceof MainActivity)) {
                     confirmBuilderDialog(activity, activity.getString(R.string.no_new_version));
                  }
                  return;
               }
            }
            // Any error other than an HTTP 404 is reported as a network problem, except from
            // MainActivity, which stays silent.
            if (!(activity instanceof MainActivity)) {
               confirmBuilderDialog(activity, activity.getString(R.string.network_check_tip));
            }
         }
      });
   }

   /**
    * Shown only when mobile data is connected; confirming dismisses this dialog and opens the
    * download, and cancelling just closes it.
    */
   private void confirmDownloadDialog(final FragmentActivity activity, final String verName, final String verDesc, final boolean mustUpdate) {
      String msg = activity.getString(R.string.mobile_data_down);

      android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(activity).setMessage(msg)
              .setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    showDownloadDialog(activity, verName, verDesc, mustUpdate);
                 }
              }).setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                 }
              }).create();

      alertDialog.show();
   }

   /**
    * Builds the download dialog from the rootPath, apkUrl and apkName set by checkVersion. showNow
    * adds the fragment immediately rather than in a later transaction, and the OK listener does
    * nothing.
    */
   private void showDownloadDialog(final FragmentActivity activity, String verName, String verDesc, boolean mustUpdate) {
      DownloadApkDialog downloadApkDialog = DownloadApkDialog.getInstance(rootPath, apkUrl, apkName, verName, verDesc,
                                                                          mustUpdate);

      downloadApkDialog.setListener(new DownloadApkDialog.Listener() {
         @Override
         public void onClickOK() {
         }
      });

      downloadApkDialog.showNow(activity.getSupportFragmentManager(), "DownloadApkDialog");
   }

   /**
    * Not cancelable by back or outside taps, so the user closes it with the confirm button; the
    * builder field is replaced on each call.
    */
   private void confirmBuilderDialog(Context context, String msg) {
      confirmBuilder = new AlertDialog.Builder(context);
      confirmBuilder.setMessage(msg);
      confirmBuilder.setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {

         }
      });
      confirmBuilder.setCancelable(false);
      AlertDialog alertDialog = confirmBuilder.create();
      alertDialog.setCanceledOnTouchOutside(false);
      alertDialog.show();
   }
}

/*
 * Asks the server whether a newer app version exists and reacts on the given activity.
 * updatedVersion sends the installed version name through Retrofit asynchronously. The callback
 * reads versionStatus from the result. For 0 it shows an optional update dialog, and for -1 a
 * dialog that cannot be dismissed without choosing update. Otherwise, when showLastest is true, it
 * shows a toast saying the app is up to date.
 */
package com.belnotec.truck.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.UpdatedVersionInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:更新版本工具类
 */
public class UpdatedVersionUtil {

    /**
     * 更新版本检测
     *
     * @param activity    当前页面
     * @param showLastest 是否显示已经是最新版本
     */
    public static void updatedVersion(final Activity activity, final boolean showLastest) {
        APIService apiService = RetrofitClient.builderRetrofit().create(APIService.class);
        Call<UpdatedVersionInfo> call = apiService.updatedVersion(AppUtils.getVersionName(activity));
        // enqueue returns at once. On Android, Retrofit runs the callbacks on the main thread,
        // which the dialogs and toasts below rely on.
        call.enqueue(new Callback<UpdatedVersionInfo>() {
            @Override
            public void onResponse(Call<UpdatedVersionInfo> call, Response<UpdatedVersionInfo> response) {
                try {
                    // A missing body makes this line throw, and the catch below only prints the
                    // trace, so the user sees nothing in that case.
                    final UpdatedVersionInfo.ResultEntity resultEntity = response.body().getResult();
                    if (resultEntity != null) {
                        if (resultEntity.getVersionStatus() == 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage("有新版本，需要现在更新吗？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        // 跳转到下载页面
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Hands the download URL to whichever app handles
                                            // ACTION_VIEW for it, such as a browser. The dialog
                                            // closes when the button is pressed.
                                            Uri uri = Uri.parse(resultEntity.getNewVersionUrl());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            activity.startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                        //不跳转，什么都不做
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            builder.show();
                        } else if (resultEntity.getVersionStatus() == -1) { // 强制更新
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage("有新版本，需要现在更新吗？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        // 跳转到下载页面
                                        public void onClick(DialogInterface dialog, int id) {
                                            Uri uri = Uri.parse(resultEntity.getNewVersionUrl());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            activity.startActivity(intent);
                                        }
                                    });
                            // With no negative button and cancelable off, back presses and outside
                            // taps do not close the dialog; only the update button does.
                            builder.setCancelable(false);
                            builder.show();
                        } else if (showLastest) {
                            ToastHelper.getInstance().showShortMsg("已经是最新版本了！");
                        }
                    } else if (showLastest) {
                        ToastHelper.getInstance().showShortMsg("已经是最新版本了！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored, so no dialog or toast appears even when showLastest is
            // true.
            @Override
            public void onFailure(Call<UpdatedVersionInfo> call, Throwable t) {

            }
        });
    }
}

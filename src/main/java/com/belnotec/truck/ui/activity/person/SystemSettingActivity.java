/*
 * Shows the system settings list and turns each tapped row into an action. The actions are a
 * plain-text share through the system chooser, opening the use-agreement or feedback screen, a
 * version check, and a confirmed logout. The binder routes all five rows to onClick, which picks
 * the action by view id. A confirmed logout clears the session through AppContext, updates the
 * push alias, and restarts at the login screen in a fresh task.
 */
package com.belnotec.truck.ui.activity.person;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.ui.activity.LoginActivity;
import com.belnotec.truck.utils.UpdatedVersionUtil;
import com.belnotec.truck.utils.logutils.LogUtils;

import java.util.Set;

public class SystemSettingActivity extends BaseActivity {

    @Bind(R.id.txt_check_version)
    TextView txt_check_version;
    @Bind(R.id.txt_feedback)
    TextView txt_feedback;
    @Bind(R.id.txt_logout)
    TextView txt_logout;
    @Bind(R.id.txt_share)
    TextView txt_share;
    @Bind(R.id.txt_use_agreement)
    TextView txt_use_agreement;

    @Override
    protected void initView() {
        super.initView();
        initToolbar(getString(R.string.system_setting));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting_layout;
    }

    @OnClick({R.id.txt_share, R.id.txt_check_version, R.id.txt_use_agreement, R.id.txt_feedback, R.id.txt_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_share:
                //系统分享代码
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                intent.putExtra(Intent.EXTRA_TEXT, "我发现了一个很好用的物流手机软件，找专线，找司机，找货源非常棒，下载地址：http://www.logistics-app.example/android_client，赶快来下载吧。");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // createChooser wraps the send intent so the user picks the target app each time,
                // even if a default handler was chosen before.
                startActivity(Intent.createChooser(intent, "分享"));
                break;

            case R.id.txt_use_agreement:
                startActivity(new Intent(SystemSettingActivity.this, UseAgreementActivity.class));
                break;

            case R.id.txt_feedback:
                startActivity(new Intent(SystemSettingActivity.this, FeedBackActivity.class));
                break;

            case R.id.txt_check_version:
                UpdatedVersionUtil.updatedVersion(mActivity, true);
                break;

            case R.id.txt_logout:
                //登出
                new AlertDialog.Builder(mActivity)
                        .setMessage("是否确定注销？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Session state is cleared through AppContext before the push
                                // alias call and before the move to the login screen.
                                AppContext.getContext().logout();
                                // The alias call reports back asynchronously. Its callback only
                                // logs the result code and alias, and the screen change below does
                                // not wait for it.
                                JPushInterface.setAlias(mActivity, "", new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {
                                        LogUtils.i("SystemSettingActivity gotResult i : " + i + " , s : " + s);
                                    }
                                });

                                Intent mainIntent = new Intent(SystemSettingActivity.this, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK removes every activity of the
                                // old task, so pressing Back on the login screen cannot return to
                                // logged-in screens.
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mainIntent);
                                finish();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            // Choosing no only dismisses the dialog, and the user stays signed in.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
                break;
        }
    }
}

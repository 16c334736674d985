/*
 * Home screen of a driver app. It shows whether the driver is resting or working, the current
 * address and a scrolling notice, and links to orders, settings, messages and grab lists. Starting
 * work goes through a review-status check and a confirm dialog, then a one-shot location request.
 * A successful fix while working uploads the position and, once per start, reports the working
 * state through the presenter. Push messages come in through a registered broadcast receiver, are
 * parsed into orders and shown in a grab dialog with a sound and a 30-second countdown.
 */
package com.belnotec.truck.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.DriverInfo;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.present.MainPresent;
import com.belnotec.truck.utils.PreferenceUtils;
import com.belnotec.truck.utils.PushUtil;
import com.belnotec.truck.utils.RxBus;
import com.belnotec.truck.utils.UpdatedVersionUtil;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.belnotec.truck.utils.uncommon.BaiduLocationUtils;
import com.belnotec.truck.widget.GrabDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

import rx.functions.Action1;

public class MainActivity extends MvpActivity<MainPresent> {

    /**
     * Bound by the generated binder. The home info views below sit inside this included layout, so
     * initData looks them up from it instead of binding them.
     */
    @Bind(R.id.include_tc_home)
    LinearLayout include_tc_home;

    //首页更新位置相关模块
    ImageView img_refresh_location;
    TextView txt_location;
    TextView txt_wait_order;
    TextView txt_record;

    @Bind(R.id.rl_order)
    RelativeLayout rlOrder;
    @Bind(R.id.rl_settings)
    RelativeLayout rlSettings;
    @Bind(R.id.rl_work)
    RelativeLayout rl_work;
    @Bind(R.id.iv_work)
    ImageView mIvWork;
    @Bind(R.id.tv_work_status)
    TextView tvWorkStatus;
    @Bind(R.id.tv_scroll_msg)
    TextView tvScrollMsg;
    @Bind(R.id.title)
    TextView title;

    private GrabDialog grabDialog;
    private BaiduLocationUtils mBaiduLocationUtils;
    /**
     * mWorkStatus holds the off or on working constant. It sets the work button's behaviour and
     * decides whether a location fix leads to an upload. mStatus holds the account review status
     * that working() switches on.
     */
    private int mWorkStatus;
    private int mStatus;//用户状态
    /**
     * True once the server has been told about the current work session. initView sets it when the
     * driver is already working, and initMap sets it after its switchWork call. Only the off
     * branch of switchWorkSuccess clears it, so the next start reports itself again.
     */
    private boolean isOriginalWorking ;

    //定义音频池、HashMap
    private SoundPool soundPool ;
    /**
     * Maps a caller-chosen sound index to the sample id returned by SoundPool.load. initPlay
     * registers only index 0.
     */
    private HashMap<Integer, Integer> soundPoolMap;

    private Handler mHandler;
    /**
     * Seconds left on the grab dialog's countdown. It is reset to 30 each time a dialog opens or
     * the countdown runs out.
     */
    private int showTime;

    @Override
    protected MainPresent createPresenter() {
        return new MainPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();
        // The listener passed here is the bdLocationListener field. Field initialisers run before
        // any instance method, so it is already set at this point.
        mBaiduLocationUtils = new BaiduLocationUtils(mActivity, bdLocationListener);
        img_refresh_location = (ImageView) include_tc_home.findViewById(R.id.img_refresh_location);
        txt_location = (TextView) include_tc_home.findViewById(R.id.txt_location);
        txt_wait_order = (TextView) include_tc_home.findViewById(R.id.txt_wait_order);
        txt_record = (TextView) include_tc_home.findViewById(R.id.txt_record);

        // Manual refresh: shows a placeholder text and requests a new fix. onReceiveLocation
        // replaces this text with the address or an error message.
        img_refresh_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_location.setText("正在定位你的位置...");
                mBaiduLocationUtils.initLocation();
            }
        });

        txt_wait_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, GrabListActivity.class));
            }
        });
        txt_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyGrabOrderActivity.class));
            }
        });

        UpdatedVersionUtil.updatedVersion(mActivity, false);

        //设置JPush别名,用户信息中的userId
        JPushInterface.setAlias(getApplication(), String.valueOf(AppContext.getContext().getUserInfo().getUserId()), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                LogUtils.i("JPushInterface setAlias gotResult i: " + i + " ,s : " + s);
            }
        });

        // Copies both statuses from the app-wide context. Later changes arrive through
        // switchWorkSuccess or the bus subscription in toObservable.
        mWorkStatus = AppContext.getContext().getDriverInfo().getWorkingStatus();
        mStatus = AppContext.getContext().getUserInfo().getStatus();

        // Prepares the sound pool here so that playSound, called when a grab dialog opens, finds
        // soundPool and soundPoolMap set.
        initPlay();
    }

    public void showScrollMsg(String msg) {
        tvScrollMsg.setText(msg);
    }

    /**
     * Applies a new work state to the field, the shared driver info, the title and the button
     * background. Any value other than off is treated as working.
     */
    public void switchWorkSuccess(int status){
        mWorkStatus = status;
        AppContext.getContext().getDriverInfo().setWorkingStatus(status);
        if (status == DriverInfo.WORKING_STATUS_OFF) {//0休息 1工作
            title.setText("休息中");
            rl_work.setBackgroundResource(R.mipmap.tc_start_grab);
            isOriginalWorking = false ;
        } else {//工作中
            title.setText("工作中");
            rl_work.setBackgroundResource(R.mipmap.tc_over_grab);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when initEvent opens the settings screen. An OK result
        // there sends the user to login and closes this screen.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            //跳转登录
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * Sends the position last stored in the app context together with the current time in
     * milliseconds. The call is enqueued and runs asynchronously.
     */
    private void uploadLocation() {
        AppContext context = AppContext.getContext();
        APIService apiService = RetrofitClient.builderRetrofit().create(APIService.class);
        apiService.recordLocationV3(context.getUserInfo().getUserId(), context.getLongitude(), context.getLatitude(), context.getUserInfo().getLoginName(), System.currentTimeMillis(), context.getUserToken())
                .enqueue(action1);
    }
    /**
     * Shared callback for location uploads. Neither success nor failure changes any state; both
     * only log.
     */
    private retrofit2.Callback<HttpBean<String>> action1 = new retrofit2.Callback<HttpBean<String>>() {
        @Override
        public void onResponse(Call<HttpBean<String>> call, Response<HttpBean<String>> response) {
            LogUtils.i("MainActivity car onResponse");
        }

        @Override
        public void onFailure(Call<HttpBean<String>> call, Throwable t) {
            LogUtils.i("MainActivity car onFailure");
        }
    };

    @Override
    protected void initEvent() {
        super.initEvent();
        rlSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置界面
                startActivityForResult(new Intent(MainActivity.this, SetActivity.class),101);
            }
        });
        rlOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FormManageActivity.class));
            }
        });
        // The work button toggles on the cached mWorkStatus. When off, working() applies the
        // review checks. When on, the driver confirms and the presenter is asked to switch to off.
        rl_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWorkStatus == DriverInfo.WORKING_STATUS_OFF) {
                    //休息中，根据审核状态处理出车
                    working();
                } else {//点击结束接单
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setMessage("是否收工，结束接单？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            presenter.switchWork(AppContext.getContext().getDriverInfo().getDriverId(), DriverInfo.WORKING_STATUS_OFF, AppContext.getContext().getUserToken());
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });

        registerMessageReceiver();
        toObservable();
    }

    /**
     * Picks the start-work path from the review status. Under review shows a notice, and failed or
     * temporary offers the detail forms. Only a formal account can start, and any other status
     * value does nothing.
     */
    private void working(){
        switch (mStatus) {
            case DriverInfo.USER_STATUS_AUDIT:
                showMessage("你的资料正在审核中,审核通过后我们会即时通知你。");
                break;
            case DriverInfo.USER_STATUS_AUDIT_FAILURE:
                toAudit(true);
                break;
            case DriverInfo.USER_STATUS_TEMPORARY:
                toAudit(false);
                break;
            case DriverInfo.USER_STATUS_FORMAL:
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("是否出车，开始接单？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The local state switches to working before any server call. The server
                        // is told later, in initMap, once a location fix succeeds while working.
                        switchWorkSuccess(DriverInfo.WORKING_STATUS_ON);
                        txt_location.setText("正在定位你的位置...");
                        mBaiduLocationUtils.initLocation();
                        dialog.dismiss();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }

    /**
     * For any DriverInfo event on the app-wide bus, re-reads both cached statuses from the app
     * context rather than from the event object. The subscription is kept in
     * mCompositeSubscription.
     */
    private void toObservable() {
        mCompositeSubscription.add(RxBus.getInstance().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof DriverInfo) {
                    mWorkStatus = AppContext.getContext().getDriverInfo().getWorkingStatus();
                    mStatus = AppContext.getContext().getUserInfo().getStatus();
                }
            }
        }));
    }


    private void toAudit(boolean reAudit) {
        // reAudit only selects the prompt text. Either way, a yes leads to a detail form.
        String msg = reAudit ? "你的资料审核失败,是否要重新审核？" : "你还未审核你的详细资料,是否完善资料审核？";
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(msg).setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                int userId = AppContext.getContext().getUserInfo().getUserId();
                String phoneNo = AppContext.getContext().getUserInfo().getMobile();
                // Falls back to the login name when the mobile number is empty. The second
                // registration step opens only with a positive user id and a non-empty phone
                // value; otherwise the first step opens.
                if (Utils.isEmpty(phoneNo)) {
                    phoneNo = AppContext.getContext().getUserInfo().getLoginName();
                }
                if (userId > 0 && !Utils.isEmpty(phoneNo))
                    startActivity(new Intent(MainActivity.this, RegisterDetail2Activity.class).putExtra("phone", phoneNo).putExtra("userId", userId));
                else
                    startActivity(new Intent(MainActivity.this, RegisterDetailActivity.class));
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();
    }

    @OnClick(R.id.myMessage)
    void myMessage() {
        startActivity(new Intent(mActivity, MyMessageActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows the last stored notice at once, then asks the presenter to fetch it again.
        tvScrollMsg.setText(PreferenceUtils.getInstance(MainActivity.this).getStringParam("scroll_msg"));
        presenter.getScrollMsg();
        LogUtils.i("MainActivity initView: " + mWorkStatus);
        // Only this initial paint sets isOriginalWorking true. It marks a session that was already
        // running, so initMap will not report a start again.
        if (mWorkStatus == DriverInfo.WORKING_STATUS_ON) {//0休息 1工作
            isOriginalWorking = true;
            title.setText("工作中");
            rl_work.setBackgroundResource(R.mipmap.tc_over_grab);
        } else {
            title.setText("休息中");
            rl_work.setBackgroundResource(R.mipmap.tc_start_grab);
        }
        txt_location.setText("正在定位你的位置...");
        // Each call of initView requests one location fix.
        mBaiduLocationUtils.initLocation();
    }

    /**
     * Handles each location result. It builds a diagnostic log text and treats only GPS and
     * network results as success. At the end it calls stop on the helper, so each request yields
     * one result.
     */
    public BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            boolean locationSuccess = false;
            // This default is the message shown for any failure type that none of the branches
            // below match.
            String errorMsg = "网络不同导致定位失败，请检查网络是否通畅";
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
                locationSuccess = true;
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
                locationSuccess = true;
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                errorMsg = "服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因";
                sb.append("\ndescribe : ");
                sb.append(errorMsg);
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                errorMsg = "网络不同导致定位失败，请检查网络是否通畅";
                sb.append("\ndescribe : ");
                sb.append(errorMsg);
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                errorMsg = "无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机";
                sb.append(errorMsg);
            }
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());// 位置语义化信息
            List<Poi> list = location.getPoiList();// POI数据
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }
            LogUtils.i("MainActivity location: " +sb.toString());
            // The coordinates are stored in the app context before initMap runs, because
            // uploadLocation reads them from there.
            if (locationSuccess) {
                AppContext.getContext().setLatitude(location.getLatitude());
                AppContext.getContext().setLongitude(location.getLongitude());
                txt_location.setText(location.getAddrStr());
                // Only a working driver uploads. For example, after a yes in the start dialog,
                // mWorkStatus is on. The first good fix then uploads, and because
                // isOriginalWorking is false it also sends switchWork on.
                if(mWorkStatus == DriverInfo.WORKING_STATUS_ON){
                    initMap();
                }
            } else {
                txt_location.setText(errorMsg);
            }

            if (mBaiduLocationUtils != null)
                mBaiduLocationUtils.stop();
        }

    };

    /**
     * Uploads the position on every successful fix while working, but reports the start of work
     * only once per session.
     */
    private void initMap(){
        uploadLocation();
        //每出车一次去记录一条工作记录
        if(!isOriginalWorking){
            presenter.switchWork(AppContext.getContext().getDriverInfo().getDriverId(), DriverInfo.WORKING_STATUS_ON, AppContext.getContext().getUserToken());
            isOriginalWorking = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so it cannot reach the grab dialog after the screen is
        // destroyed.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (mBaiduLocationUtils != null)
            mBaiduLocationUtils.onDestroy();
        if (soundPool != null)
            soundPool.release();
        // Pairs with registerMessageReceiver, which initEvent calls.
        unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isForeground is public and static, so it can be read without an instance. onResume sets
        // it and onPause clears it.
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }


    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.belnotec.truck.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static boolean isForeground = false;

    /**
     * Registers for the app's own message action at the highest filter priority. The receiver is
     * kept in a field so onDestroy can unregister it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the custom action is handled. The message extra is parsed by Gson as a
            // GrabOrder before the dialog is shown. The extras value is only logged, and only when
            // it is non-empty.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(
                        "message : " + messge + "\n");
                if (!PushUtil.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
                Log.i(MessageReceiver.class.getSimpleName(), showMsg.toString());
                Gson g = new Gson();
                GrabOrder grabOrder = g.fromJson(messge, GrabOrder.class);
                showGrabDialog(grabOrder);
            }
        }
    }

    public void grabOderSuccess(){
        // Closes the grab dialog only if one exists and is showing.
        if(grabDialog !=null && grabDialog.isShowing())
            grabDialog.dismiss();
    }

    //显示抢单弹出框
    private void showGrabDialog(GrabOrder grabOrder) {
        // A new order replaces any dialog that is still showing.
        if(grabDialog !=null && grabDialog.isShowing())
            grabDialog.dismiss();
        showTime = 30;
        grabDialog = new GrabDialog(this, grabOrder);
        grabDialog.setGrabOnclickCallBack(new GrabDialog.GrabOnclickCallBack() {
            @Override
            public void onClick(int grabId) {
                presenter.grabOrder(grabId, AppContext.getContext().getUserInfo().getUserId(), AppContext.getContext().getUserToken());
            }
        });
        playSound(0,0);
        grabDialog.show();
        // Clears the old handler's pending ticks before replacing it, so only one countdown runs
        // at a time.
        if (mHandler == null) {
            mHandler = new Handler();
        } else {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = new Handler();
        }
        // Ticks once a second. The first tick shows 29 and the thirtieth shows 0. On the
        // thirty-first, showTime drops to -1, so it resets to 30 and the dialog is dismissed about
        // 31 seconds after showing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                --showTime;
                if (showTime < 0) {
                    showTime = 30;
                    grabDialog.dismiss();
                } else {
                    grabDialog.setBtnText("立即抢单（" + showTime + "）");
                    mHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }


    /**
     * 初始化播放器
     */
    private void initPlay(){
        //初始化音频池
        if(soundPool == null || soundPoolMap == null){
            // Allows up to 4 streams on the music stream. Sample index 0 is the order sound loaded
            // from the raw resources.
            soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100) ;
            soundPoolMap = new HashMap<Integer, Integer>() ;

            soundPoolMap.put(0, soundPool.load(this, R.raw.order, 1)) ;
        }
    }

    /**
     * 根据自己的业务播放不同的响铃
     * @param sound  音频的序号
     * @param loop  循环的次数
     */
    public void playSound(int sound, int loop){
        // Plays at the music stream's current level as a fraction of its maximum; for example,
        // level 6 of 15 gives 0.4 on both channels. loop 0 plays once, and rate 1.0 keeps normal
        // speed.
        AudioManager mgr = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume = streamVolumeCurrent/streamVolumeMax;
        soundPool.play(soundPoolMap.get(sound), volume, volume, 1, loop, 1.0f) ;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // screen and its registered receiver stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

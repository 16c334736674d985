/*
 * Handles the last registration step for a driver. uploadImages sends each picture to the upload
 * servlet and collects the returned URLs. submit sends the car details with those URLs and, on
 * success, stores the new user and driver data locally. Uploads run one after another on an I/O
 * thread, and the URLs arrive on the main thread in the same order as the input list. submit reads
 * exactly six URLs, so it relies on the list uploadImages hands to uploadSuccess, which is called
 * only once at least six URLs were collected.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.CarInfo;
import com.belnotec.truck.model.bean.DriverInfo;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.model.bean.UploadImage;
import com.belnotec.truck.model.bean.UserInfo;
import com.belnotec.truck.model.db.DriverDao;
import com.belnotec.truck.model.db.UserDao;
import com.belnotec.truck.ui.activity.RegisterUploadImageActivity;
import com.belnotec.truck.utils.PreferenceUtils;
import com.belnotec.truck.utils.RxBus;
import com.belnotec.truck.utils.UploadFileUtils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 上传司机图片的Present层
 */
public class RegisterUploadImagePresent extends BasePresent<RegisterUploadImageActivity> {

    /**
     * 上传图片
     *
     * @param uploadImages 所有要上传的图片的路径
     */
    public void uploadImages(final ArrayList<UploadImage> uploadImages) {
        // Loading is shown before any upload starts. The success path of this method does not
        // dismiss it; submit's callbacks do.
        mCurrentView.showLoading();
        // Filled on the main thread by onNext, in upload order; this is the list handed to
        // uploadSuccess.
        final ArrayList<String> urlList = new ArrayList<>();
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                for (UploadImage image : uploadImages) {
                    // Each image's bac value goes into the query string, so the URL is rebuilt
                    // from the base URL for every image.
                    String urlStr=RetrofitClient.baseUrl()+"servlet/UploadPicForAndroidV3?source=4&bac="+image.getBac();
                    File file = new File(image.getPath());
                    RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    String desc = "Content-Disposition: form-data;name=\"file\";filename=\"" + file.getName() + "\"\r\n";
                    RequestBody descRB = RequestBody.create(MediaType.parse("multipart/form-data"), desc);
                    // The upload blocks, but it runs inside the observable, which is subscribed on
                    // an I/O thread, so the UI thread does not wait on it.
                    String uploadStr = UploadFileUtils.upload(urlStr, image.getPath());
                    // The anonymous TypeToken subclass keeps the generic type, so Gson fills the
                    // result as a String inside HttpBean.
                    HttpBean<String> stringHttpBean = new Gson()
                            .fromJson(uploadStr, new TypeToken<HttpBean<String>>() {
                            }.getType());
                    String imageURL = stringHttpBean.getResult();
                    LogUtils.d("imageURL=" + imageURL);
                    // A result of "error", a missing result or a status other than "200" all count
                    // as a failed upload and are reported as an IOException.
                    if ("error".equals(imageURL) || imageURL == null||!"200".equals(stringHttpBean.getStatus())) {
                        subscriber.onError(new IOException());
                    }
                    subscriber.onNext(imageURL);
                }
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("onCompleted()");
                        // Fewer than six URLs means the set is incomplete (for example, five of
                        // six pictures returned URLs), so the user is asked to retry and loading
                        // is dismissed. Six or more go to uploadSuccess.
                        if(urlList.size()<6){
                            mCurrentView.showMessage("上传图片失败，请在网络良好的环境下重试。");
                            mCurrentView.dismissLoading();
                        }else{
                            mCurrentView.uploadSuccess(urlList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mCurrentView.showMessage("上传图片失败，请在网络良好的环境下重试。");
                        mCurrentView.dismissLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils.d("onNext()" + s);
                        urlList.add(s);
                    }
                }));
    }

    /**
     * 提交
     *
     * @param carInfo 车辆信息
     * @param urls    图片的url地址
     */
    public void submit(CarInfo carInfo, ArrayList<String> urls) {
        // urls must hold at least six entries, because indexes 0 to 5 are read while the request
        // is built; a shorter list throws before anything is sent.
        mCompositeSubscription.add(RetrofitClient.builderRetrofit().create(APIService.class)
                .fulfilForDriver(carInfo.getUserId(), carInfo.getName(), carInfo
                        .getNo(), carInfo.getUsertype(), carInfo.getCarLength(), carInfo.getCarType(),
                        carInfo.getCarVolume(), carInfo.getCarWeight(), urls.get(0), urls.get(1), urls
                                .get(2), urls.get(3), urls.get(4), urls.get(5),
                        AppContext.getContext().getUserToken())
                .subscribeOn(Schedulers.io())
                .map(new Func1<HttpBean<DriverInfo>, HttpBean<DriverInfo>>() {
                    // This map runs on the background thread before delivery switches to the main
                    // thread, so the preference and database writes stay off the UI thread. The
                    // bean is returned unchanged, so onNext repeats the status check.
                    @Override
                    public HttpBean<DriverInfo> call(HttpBean<DriverInfo> userInfoHttpBean) {
                        // On success the user token, login name, user id and driver id are saved
                        // to preferences with the activity as context. The user and driver rows
                        // are added or updated, AppContext is cleared, and the DriverInfo is
                        // posted on RxBus for other subscribers.
                        if ("200".equals(userInfoHttpBean.getStatus())) {
                            UserInfo userInfo = userInfoHttpBean.getResult().getTUser();
                            PreferenceUtils.getInstance(mCurrentView)
                                    .saveParam("user_token", userInfo.getUserToken());
                            PreferenceUtils.getInstance(mCurrentView)
                                    .saveParam("login_name", userInfo.getLoginName());
                            PreferenceUtils.getInstance(mCurrentView)
                                    .saveParam("user_id", userInfo.getUserId());
                            PreferenceUtils.getInstance(mCurrentView)
                                    .saveParam("driver_id", userInfoHttpBean.getResult().getDriverId());
                            UserDao userDao = new UserDao(mCurrentView);
                            userDao.addOrUpdate(userInfo);
                            DriverDao driverDao = new DriverDao(mCurrentView);
                            driverDao.addOrUpdate(userInfoHttpBean.getResult());
                            AppContext.getContext().clear();
                            RxBus.getInstance().send(userInfoHttpBean.getResult());
                        }
                        return userInfoHttpBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<DriverInfo>>() {
                    @Override
                    public void onCompleted() {
                        mCurrentView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCurrentView.dismissLoading();
                        mCurrentView.showNetError();
                    }

                    @Override
                    public void onNext(HttpBean<DriverInfo> integerHttpBean) {
                        // Only the view's reaction happens here; for status "200" the local saving
                        // was already done in map.
                        if ("200".equals(integerHttpBean.getStatus())) {
                            mCurrentView.submitSuccess();
                        } else {
                            mCurrentView.showMessage(integerHttpBean.getErrorMsg());
                        }
                    }
                }));
    }
}

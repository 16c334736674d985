/*
 * Collects six registration photos and submits them together with the car details carried in the
 * starting intent. Tapping an image opens a CameraDialog to take a photo or pick one from the
 * album; onActivityResult sends that picture on to cropping, and the cropped result is stored in
 * one of six Uri fields and shown in its view. A slot index from 0 to 5 ties the cameraCode,
 * pickCode and cropCode arrays to the view and Uri field it fills. submit checks all six Uris and
 * then hands file paths to the presenter, while uploadSuccess and submitSuccess carry the later
 * steps.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.R;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.CarInfo;
import com.belnotec.truck.model.bean.UploadImage;
import com.belnotec.truck.present.RegisterUploadImagePresent;
import com.belnotec.truck.ui.dialog.CameraDialog;
import com.belnotec.truck.utils.CameraUtils;
import com.belnotec.truck.utils.ImageUtils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

public class RegisterUploadImageActivity extends MvpActivity<RegisterUploadImagePresent> {

    /**
     * Created in initData and again in showCameraDialog if it is still null, so a dialog is never
     * opened without it.
     */
    private CameraUtils mCameraUtils;

    @Override
    protected RegisterUploadImagePresent createPresenter() {
        return new RegisterUploadImagePresent();
    }

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.iv_driving_license)
    ImageView ivDrivingLicense;
    @Bind(R.id.iv_vehicle_license)
    ImageView ivVehicleLicense;
    @Bind(R.id.iv_car_front)
    ImageView ivCarFront;
    @Bind(R.id.iv_car_side)
    ImageView ivCarSide;
    @Bind(R.id.iv_id_card)
    ImageView ivIdCard;


    /**
     * Value passed to CameraDialog for the chosen slot; it differs from the slot index, as the
     * mapping in showCameraDialog shows.
     */
    private int dialogP = -1;
    private static final int REQUEST_CAMERA_AVATAR = 111;//启动照相页面
    private static final int REQUEST_CAMERA_DRIVING_LICENSE = 122;//启动照相页面
    private static final int REQUEST_CAMERA_VEHICLE_LICENSE = 133;//启动照相页面
    private static final int REQUEST_CAMERA_CAR_FRONT = 144;//启动照相页面
    private static final int REQUEST_CAMERA_CAR_SIDE = 155;//启动照相页面
    private static final int REQUEST_CAMERA_ID_CARD = 166;//启动照相页面

    private static final int REQUEST_PICK_AVATAR = 211;//启动图册页面
    private static final int REQUEST_PICK_DRIVING_LICENSE = 222;//启动图册页面
    private static final int REQUEST_PICK_VEHICLE_LICENSE = 233;//启动图册页面
    private static final int REQUEST_PICK_CAR_FRONT = 244;//启动图册页面
    private static final int REQUEST_PICK_CAR_SIDE = 255;//启动图册页面
    private static final int REQUEST_PICK_ID_CARD = 266;//启动图册页面

    private static final int REQUEST_CROP_AVATAR = 311;//启动裁剪页面
    private static final int REQUEST_CROP_DRIVING_LICENSE = 322;//启动裁剪页面
    private static final int REQUEST_CROP_VEHICLE_LICENSE = 333;//启动裁剪页面
    private static final int REQUEST_CROP_CAR_FRONT = 344;//启动裁剪页面
    private static final int REQUEST_CROP_CAR_SIDE = 355;//启动裁剪页面
    private static final int REQUEST_CROP_ID_CARD = 366;//启动裁剪页面

    /**
     * The three arrays are parallel, so position i is the same slot in each; for example, position
     * 3 (car front) holds 144, 244 and 344. onActivityResult relies on this to turn a camera or
     * album code into the matching crop code.
     */
    private final int[] cameraCode = {REQUEST_CAMERA_AVATAR, REQUEST_CAMERA_DRIVING_LICENSE,
            REQUEST_CAMERA_VEHICLE_LICENSE, REQUEST_CAMERA_CAR_FRONT, REQUEST_CAMERA_CAR_SIDE
            , REQUEST_CAMERA_ID_CARD};

    private final int[] pickCode = {REQUEST_PICK_AVATAR, REQUEST_PICK_DRIVING_LICENSE,
            REQUEST_PICK_VEHICLE_LICENSE, REQUEST_PICK_CAR_FRONT, REQUEST_PICK_CAR_SIDE
            , REQUEST_PICK_ID_CARD};

    private final int[] cropCode = {REQUEST_CROP_AVATAR, REQUEST_CROP_DRIVING_LICENSE,
            REQUEST_CROP_VEHICLE_LICENSE, REQUEST_CROP_CAR_FRONT, REQUEST_CROP_CAR_SIDE
            , REQUEST_CROP_ID_CARD};

    /**
     * Shared between steps: it is set when the camera is launched, replaced by whatever
     * startPhotoZoom returns, and read as a fallback whenever a result intent carries no data.
     */
    private Uri photoUri;
    private Uri avatarUri;
    private Uri drivingLicenseUri;
    private Uri vehicleLicenseUri;
    private Uri carFrontUri;
    private Uri carSideUri;
    private Uri idCardUri;
    public static final String EXTRA_CAR_INFO = "extra_car_info";
    private CarInfo mCarInfo;

    @Override
    protected void initData() {
        super.initData();

        // Stays null if the starting intent lacks the extra; it is passed on unchecked to
        // presenter.submit.
        mCarInfo = (CarInfo) getIntent().getSerializableExtra(EXTRA_CAR_INFO);

        mCameraUtils = new CameraUtils(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_upload_img2;
    }

    @OnClick({R.id.btn_next, R.id.iv_avatar, R.id.iv_id_card,
            R.id.iv_driving_license, R.id.iv_vehicle_license,
            R.id.iv_car_front, R.id.iv_car_side})
    public void onClick(View view) {
        // Slot numbers used here: 0 avatar, 1 driving licence, 2 vehicle licence, 3 car front, 4
        // car side, 5 ID card.
        switch (view.getId()) {
            //提交
            case R.id.btn_next:
                submit();
                break;
            //上传头像
            case R.id.iv_avatar:
                showCameraDialog(0);
                break;
            //上传身份证照片
            case R.id.iv_id_card:
                showCameraDialog(5);
                break;
            //上传驾驶证照片
            case R.id.iv_driving_license:
                showCameraDialog(1);
                break;
            //上传行驶证照片
            case R.id.iv_vehicle_license:
                showCameraDialog(2);
                break;
            //车辆前部
            case R.id.iv_car_front:
                showCameraDialog(3);
                break;
            //车辆侧面
            case R.id.iv_car_side:
                showCameraDialog(4);
                break;
        }
    }


    private void showCameraDialog(final int index) {
        if (mCameraUtils == null) {
            mCameraUtils = new CameraUtils(this);
        }

        // Translates the slot index into the dialog's own numbering; for example, slot 5 (ID card)
        // gives dialogP 0 and slot 0 (avatar) gives 3. An index outside 0 to 5 leaves dialogP as
        // it was.
        switch (index) {
            case 0:
                dialogP = 3;
                break;
            case 1:
                dialogP = 1;
                break;
            case 2:
                dialogP = 2;
                break;
            case 3:
                dialogP = 4;
                break;
            case 4:
                dialogP = 5;
                break;
            case 5:
                dialogP = 0;
                break;
        }

        CameraDialog cameraDialog = new CameraDialog(this, dialogP, new CameraDialog.ICameraDialogClick() {
            @Override
            public void camera1() {
                // Keeps the Uri returned for the camera launch, so onActivityResult can still find
                // the photo when the camera returns no data.
                photoUri = mCameraUtils.changePhoto(cameraCode[index]);
            }

            @Override
            public void camera2() {
                // The album result comes back under pickCode[index], for example 266 for the ID
                // card.
                mCameraUtils.enterAlbum(pickCode[index]);
            }
        });
        cameraDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        LogUtils.d("onActivityResult requestCode: " + requestCode);
        // A cancelled camera, album or crop screen brings no picture: nothing is cropped or kept.
        if (resultCode != RESULT_OK) {
            return;
        }

        //拍照结果
        for (int i = 0; i < cameraCode.length; i++) {
            // A camera code at position i is followed by a crop started with cropCode[i], so the
            // slot survives the round trip. Returning here keeps the crop step below from also
            // running.
            if (cameraCode[i] == requestCode) {
                Uri uri;
                if (result == null || result.getData() == null) {
                    // Falls back to the Uri saved when the camera was launched.
                    uri = photoUri;
                } else {
                    uri = result.getData();
                }
                photoUri = mCameraUtils.startPhotoZoom(uri, cropCode[i]);
                return;
            }
        }

        //从图库选取图片
        for (int i = 0; i < pickCode.length; i++) {
            // Same path as the camera branch: for example, 244 from the album gives i = 3 and a
            // crop started with 344.
            if (pickCode[i] == requestCode) {
                Uri uri;
                if (result == null || result.getData() == null) {
                    uri = photoUri;
                } else {
                    uri = result.getData();
                }
                photoUri = mCameraUtils.startPhotoZoom(uri, cropCode[i]);
                return;
            }
        }

        //裁剪成功后
        Uri uri;
        // Every other code reaches this point, and cropSuccess ignores any that is not a crop
        // code.
        if (result == null || result.getData() == null) {
            uri = photoUri;
        } else {
            uri = result.getData();
        }
        // Here photoUri holds the value startPhotoZoom returned, so it serves as the fallback when
        // the crop screen returns no data.
        cropSuccess(requestCode, uri);
    }

    /**
     * Stores the cropped Uri in the field of the slot matching requestCode and shows it. Redoing a
     * slot overwrites its field, and an unmatched code changes nothing.
     */
    private void cropSuccess(int requestCode, Uri uri) {
        //裁剪头像
        if (requestCode == cropCode[0]) {
            avatarUri = uri;
            ivAvatar.setImageURI(uri);

        }
        //裁剪驾驶证
        else if (requestCode == cropCode[1]) {
            drivingLicenseUri = uri;
            ivDrivingLicense.setImageURI(uri);

        }
        //裁剪行驶证
        else if (requestCode == cropCode[2]) {
            vehicleLicenseUri = uri;
            ivVehicleLicense.setImageURI(uri);

        }
        //车辆前部
        else if (requestCode == cropCode[3]) {
            carFrontUri = uri;
            ivCarFront.setImageURI(uri);

        }
        //车辆侧面
        else if (requestCode == cropCode[4]) {
            carSideUri = uri;
            ivCarSide.setImageURI(uri);
        }
        //身份证照片
        else if (requestCode == cropCode[5]) {
            idCardUri = uri;
            ivIdCard.setImageURI(uri);
        }
    }

    /**
     * 上传成功后
     */
    public void uploadSuccess(ArrayList<String> imagePaths) {
        // Pairs the returned paths with the car details from the starting intent for the final
        // submission.
        presenter.submit(mCarInfo, imagePaths);
    }

    public void submitSuccess() {
        // Reports success to the screen that started this one before it closes.
        setResult(RESULT_OK);
        startActivity(new Intent(this, RegisterSuccessActivity.class));
        finish();
    }

    private void submit() {
        // Checks the slots in a fixed order and stops at the first empty one with a prompt, so the
        // list reaches the presenter only when it holds all six entries. Their order is avatar, ID
        // card, driving licence, vehicle licence, car front, car side.
        ArrayList<UploadImage> mUploadImages = new ArrayList<>(6);
        if (avatarUri == null) {
            showMessage("请选择你的头像");
            return;
        } else {
            // Each entry pairs a fixed key string with the file path resolved from the slot's Uri.
            UploadImage avatarImage = new UploadImage("an_userportrait_pic", ImageUtils.getFilePathByFileUri(this, avatarUri));
            mUploadImages.add(avatarImage);
            LogUtils.d(avatarUri.getPath());
        }

        if (idCardUri == null) {
            showMessage("请选择你的身份证照片");
            return;
        } else {
            UploadImage idCardImage = new UploadImage("fulfil_idcard_pic", ImageUtils.getFilePathByFileUri(this, idCardUri));
            mUploadImages.add(idCardImage);
        }

        if (drivingLicenseUri == null) {
            showMessage("请选择你的驾驶证照片");
            return;
        } else {
            UploadImage drivingLicenseImage = new UploadImage("fulfil_driver_pic", ImageUtils.getFilePathByFileUri(this, drivingLicenseUri));
            mUploadImages.add(drivingLicenseImage);
        }

        if (vehicleLicenseUri == null) {
            showMessage("请选择你的行驶证照片");
            return;
        } else {
            UploadImage vehicleLicenseImage = new UploadImage("fulfil_vehicle_pic", ImageUtils.getFilePathByFileUri(this, vehicleLicenseUri));
            mUploadImages.add(vehicleLicenseImage);
        }

        if (carFrontUri == null) {
            showMessage("请选择车辆前部照片");
            return;
        } else {
            UploadImage carFrontImage = new UploadImage("an_broker_pic", ImageUtils.getFilePathByFileUri(this, carFrontUri));
            mUploadImages.add(carFrontImage);
        }

        if (carSideUri == null) {
            showMessage("请选择车辆侧面照片");
            return;
        } else {
            // Uses the same key string as the car front entry.
            UploadImage carSideImage = new UploadImage("an_broker_pic", ImageUtils.getFilePathByFileUri(this, carSideUri));
            mUploadImages.add(carSideImage);
        }

        // Hands all six entries to the presenter in one call.
        presenter.uploadImages(mUploadImages);
    }

    /**
     * 将图片裁剪为正方形，保存到缓存目录
     */
    private void beginCrop(Uri source, String fileName, int requestCode) {
        // The output is a file named fileName in the app's cache directory, and the crop screen's
        // result returns through onActivityResult under requestCode.
        Uri destination = Uri.fromFile(new File(getCacheDir(), fileName));
        Crop.of(source, destination).asSquare().start(RegisterUploadImageActivity.this, requestCode);
    }

}

/*
 * Shows one of six image-and-caption pairs chosen by a position index, under camera, album and
 * cancel buttons. The chosen action is reported to an ICameraDialogClick, and every button closes
 * the dialog. Views are bound in the base constructor, so they are ready when this constructor
 * picks the resources.
 */
package com.belnotec.truck.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.R;

public class CameraDialog extends BaseDialog {

    /**
     * These fields must stay without initializers: an initializer would run after the base
     * constructor has bound them and reset them to null.
     */
    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.btn_upload_camera)
    Button mBtnUploadCamera;
    @Bind(R.id.btn_upload_album)
    Button mBtnUploadAlbum;
    @Bind(R.id.btn_cancelPhoto)
    Button mBtnCancelPhoto;
    private int mPosition;
    private ICameraDialogClick mICameraDialogClick;

    public CameraDialog(Activity context, int position, ICameraDialogClick iCameraDialogClick) {
        super(context);
        mICameraDialogClick = iCameraDialogClick;
        mPosition = position;
        // Starts on the first pair, so a position outside 0 to 5 shows the same image and text as
        // position 0.
        int drawable = R.mipmap.camera1;
        int string = R.string.camera_string1;
        switch (mPosition) {
            case 0:
                drawable = R.mipmap.camera1;
                string = R.string.camera_string1;
                break;
            case 1:
                drawable = R.mipmap.camera2;
                string = R.string.camera_string2;
                break;
            case 2:
                drawable = R.mipmap.camera3;
                string = R.string.camera_string3;
                break;
            case 3:
                drawable = R.mipmap.camera4;
                string = R.string.camera_string4;
                break;
            case 4:
                drawable = R.mipmap.camera5;
                string = R.string.camera_string5;
                break;
            case 5:
                drawable = R.mipmap.camera6;
                string = R.string.camera_string6;
                break;
        }
        mImageView.setImageResource(drawable);
        mTextView.setText(context.getString(string));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_camera;
    }

    @Override
    public boolean isMath() {
        // Returning true makes the base constructor stretch the window to match the parent in both
        // directions.
        return true;
    }

    @Override
    public void initView(Context mContext) {

    }

    @OnClick({R.id.btn_upload_camera, R.id.btn_upload_album, R.id.btn_cancelPhoto})
    public void onClick(View view) {
        // The camera button calls camera1 and the album button camera2; cancel calls nothing and
        // only reaches the dismiss below.
        switch (view.getId()) {
            case R.id.btn_upload_camera:
                mICameraDialogClick.camera1();
                break;
            case R.id.btn_upload_album:
                mICameraDialogClick.camera2();
                break;
            case R.id.btn_cancelPhoto:
                break;
        }
        dismiss();
    }

    public interface ICameraDialogClick {
        void camera1();

        void camera2();
    }
}

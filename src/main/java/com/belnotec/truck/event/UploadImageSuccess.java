package com.belnotec.truck.event;

/**
 * 图片上传成功事件
 */
public class UploadImageSuccess {
}

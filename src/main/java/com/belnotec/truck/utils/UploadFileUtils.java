package com.belnotec.truck.utils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One synchronous multipart/form-data POST with the file in the part named "file". Must be called
 * off the main thread.
 */
public class UploadFileUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Returns the response body text, or null when the request fails or the reply is not 2xx.
     */
    public static String upload(String url, String filePath) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        Response response = null;
        try {
            response = CLIENT.newCall(request).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}

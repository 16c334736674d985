package com.belnotec.truck.model.api;

import android.os.Handler;
import android.os.Looper;

import com.belnotec.truck.BaseConfig;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the backend.
 */
public class RetrofitClient {

    private static Retrofit sRetrofit;

    /**
     * The backend address: BaseConfig.API_BASE_URL unless the system property truck.api.base
     * names another one.
     */
    public static String baseUrl() {
        return System.getProperty("truck.api.base", BaseConfig.API_BASE_URL);
    }

    public static synchronized Retrofit builderRetrofit() {
        if (sRetrofit == null || !sRetrofit.baseUrl().toString().equals(baseUrl())) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    // Call.enqueue callbacks touch views, so they run on the main thread.
                    .callbackExecutor(new Executor() {
                        private final Handler mHandler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            mHandler.post(command);
                        }
                    })
                    .build();
        }
        return sRetrofit;
    }
}

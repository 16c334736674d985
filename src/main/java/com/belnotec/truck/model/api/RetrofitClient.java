package com.belnotec.truck.model.api;

import com.belnotec.truck.BaseConfig;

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
                    .build();
        }
        return sRetrofit;
    }
}

/*
 * Creates Retrofit service proxies for three hosts: the main API, the update server and the Baidu
 * endpoint. All three share the same converters and RxJava2 call adapter. Each proxy gets a
 * freshly built OkHttpClient with 30-second timeouts, HTTP/1.1 only, full body logging, and TLS
 * through SSLSocketFactoryCompat using the platform's default X509 trust manager. Callers get one
 * shared instance from build() and then ask it for the service interface they need.
 */
package com.example.common.httpconnect.ritrofit;

import com.orhanobut.logger.Logger;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpHelper<T> {


    /**
     * Holder idiom: the nested class is initialized on the first build() call, and class
     * initialization runs only once, so every caller gets the same instance.
     */
    private static class Builder {
        private static HttpHelper build = new HttpHelper<>();
    }

    public static HttpHelper<?> build() {
        return Builder.build;
    }


    /**
     * A new client is built on every call, so services created by separate calls do not share
     * connection pools.
     */
    private static OkHttpClient okHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(ApiStore.CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(ApiStore.WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(ApiStore.READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(getLogInterceptor())
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .sslSocketFactory(new SSLSocketFactoryCompat(trustAllCert), trustAllCert)
                .build();
    }

    /**
     * Retrofit asks converter factories in the order they are registered.
     * LenientGsonConverterFactory therefore gets first pick, and GsonConverterFactory is reached
     * only for types the lenient one declines.
     */
    public <S> S retrofit(Class<S> tClass) {
        return new Retrofit.Builder()
                .client(okHttpClient())
                .baseUrl(ApiStore.BASE_API)
                //如果要想解析@Body带参，无论int、double或是String等都需要添加这下面这句，否者回导致服务器解析失败错误。
                .addConverterFactory(LenientGsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(tClass);
    }

    /**
     * Same setup as retrofit(), but relative endpoint paths resolve against BASE_UPDATE.
     */
    public <S> S retrofits(Class<S> tClass) {
        return new Retrofit.Builder()
                .client(okHttpClient())
                .baseUrl(ApiStore.BASE_UPDATE)
                //如果要想解析@Body带参，无论int、double或是String等都需要添加这下面这句，否者回导致服务器解析失败错误。
                .addConverterFactory(LenientGsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(tClass);
    }

    /**
     * Same setup again, with paths resolving against BASE_API_BD; this base can be changed through
     * the api.baidu property.
     */
    public <S> S retrofitBD(Class<S> tClass) {
        return new Retrofit.Builder()
                .client(okHttpClient())
                .baseUrl(ApiStore.BASE_API_BD)
                //如果要想解析@Body带参，无论int、double或是String等都需要添加这下面这句，否者回导致服务器解析失败错误。
                .addConverterFactory(LenientGsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(tClass);
    }

    // 使用系统默认的证书校验
    static final X509TrustManager trustAllCert = systemTrustManager();

    /**
     * Calling init with a null KeyStore makes the factory use the system's default CA store, and
     * the first X509TrustManager found is returned. A GeneralSecurityException or finding no such
     * manager throws IllegalStateException, which aborts initialization of HttpHelper because
     * trustAllCert is a static field.
     */
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * 日志拦截器设置
     */
    private static Interceptor getLogInterceptor() {
        // At the BODY level, headers and full request and response bodies are logged, including
        // any tokens or credentials sent.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        // Every log line gets a fixed prefix, so network output can be filtered in the log.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Logger.d("Resp_Msg=====>" + message));
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }
}

package api;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.ralvelin.onlinetiger.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client. The base URL is the string resource base_url; callbacks run on the
 * main thread.
 */
public final class ApiClient {

    private static Retrofit client;

    private ApiClient() { }

    public static synchronized Retrofit getClient() {
        if (client == null) {
            client = new Retrofit.Builder()
                    .baseUrl(Utils.getApp().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return client;
    }
}

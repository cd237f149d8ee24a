package ir.pelvelor.platform.service;

import android.os.Handler;
import android.os.Looper;

import ir.pelvelor.platform.Interface.APIInterface_Server;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class APIClient_Server {
    /**
     * The server's address. It is the replacement server on this machine unless the system
     * property "pelvelor.server" names another one (tests and the start command set the port they use).
     */
    public static String getBaseUrl() {
        return System.getProperty("pelvelor.server", "http://localhost:8080/");
    }

    private static Retrofit retrofit;

    public static APIInterface_Server getAPIService() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(getBaseUrl())) {
            // Scalars first, so Call<String> and Observable<String> answers stay plain text.
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    // Call callbacks touch views, so they run on the main thread, as on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(APIInterface_Server.class);
    }
}

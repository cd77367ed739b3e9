/*
 * Runs the backend calls of CommonProtocol. The server address is the string resource server_url,
 * which the system property server.url overrides. A reply {"code","message","result"} with code
 * 10000 is parsed whole into the caller's bean and handed on as Message.obj; any other code hands
 * on the server's message, and a failed request a text that starts with 网络异常. Callbacks run on
 * the main thread. Null values are left out of the form maps, which Retrofit would refuse.
 */
package com.example.admin.blinddatedemo.model.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.admin.blinddatedemo.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseProtocol {

    private static final String SUCCESS = "10000";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    protected Context mContext;
    private IHttpInterface mService;

    public BaseProtocol(Context mContext) {
        this.mContext = mContext;
    }

    public IHttpInterface getService() {
        if (mService == null) {
            final Handler main = new Handler(Looper.getMainLooper());
            final IHttpInterface service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("server.url", mContext.getString(R.string.server_url)))
                    .client(CLIENT)
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .build()
                    .create(IHttpInterface.class);
            mService = (IHttpInterface) Proxy.newProxyInstance(IHttpInterface.class.getClassLoader(),
                    new Class<?>[]{IHttpInterface.class}, (proxy, method, args) -> {
                        if (args != null && args[0] instanceof HashMap) {
                            HashMap<String, Object> params = new HashMap<>();
                            for (Map.Entry<?, ?> e : ((Map<?, ?>) args[0]).entrySet()) {
                                if (e.getValue() != null) {
                                    params.put((String) e.getKey(), e.getValue());
                                }
                            }
                            args[0] = params;
                        }
                        return method.invoke(service, args);
                    });
        }
        return mService;
    }

    protected void execute(Call<JsonObject> call, final HttpCallback callback, final int what, final Class<?> beanClass) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body == null) {
                    callback.onHttpError(what, "网络异常：" + response.code());
                } else if (SUCCESS.equals(text(body, "code"))) {
                    Message message = Message.obtain();
                    message.what = what;
                    message.obj = GSON.fromJson(body, beanClass);
                    callback.onHttpSuccess(what, message);
                } else {
                    callback.onHttpError(what, text(body, "message"));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onHttpError(what, "网络异常：" + t.getMessage());
            }
        });
    }

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public interface HttpCallback {
        void onHttpSuccess(int what, Message message);

        void onHttpError(int what, String message);
    }
}

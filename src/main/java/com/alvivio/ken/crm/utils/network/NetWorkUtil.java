package com.alvivio.ken.crm.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.alvivio.ken.crm.constant.Constant;
import com.alvivio.ken.crm.utils.L;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a form to the API on a worker thread and hands the reply to a Handler as one Message: what is
 * the reply's code (4096 success), obj its data as text or, where it has none, its message. Failures
 * of the transport, and server codes that the screens use for their own messages (0, 1, 2), come
 * with the codes below and the text to show.
 */
public class NetWorkUtil {
    public static final int CODE_NO_NETWORK = -2;
    public static final int CODE_IO_ERROR = -3;
    public static final int CODE_CLIENT_ERROR = -4;
    public static final int CODE_DATA_ERROR = -5;
    public static final int CODE_SERVER_ERROR = -6;

    public static void getDataCode(final String tag, Context context, final String url,
                                   final HashMap<String, String> map, final Handler handler) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            handler.sendMessage(handler.obtainMessage(CODE_NO_NETWORK, Constant.WifiErrorInfo));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<NameValuePair> pairs = new ArrayList<>();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                }
                Message msg;
                try {
                    String result = new FabuhttpClient().post(pairs, url);
                    L.e(tag, result);
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    Object data = jsonObject.opt("data");
                    msg = handler.obtainMessage(code >= 0 && code <= 2 ? CODE_SERVER_ERROR : code,
                            data == null || data == JSONObject.NULL ? jsonObject.optString("msg") : data.toString());
                } catch (ClientProtocolException e) {
                    msg = handler.obtainMessage(CODE_CLIENT_ERROR, Constant.ClientErrorInfo);
                } catch (IOException e) {
                    msg = handler.obtainMessage(CODE_IO_ERROR, Constant.IOErrorInfo);
                } catch (JSONException e) {
                    msg = handler.obtainMessage(CODE_DATA_ERROR, Constant.DataErrorInfo);
                }
                handler.sendMessage(msg);
            }
        }).start();
    }
}

/*
 * Builds an Apache HttpClient for HTTP/1.1 with UTF-8 content and the same connect and read
 * timeout. Its thread-safe connection manager lets several threads share one client. Port 80 uses
 * plain sockets. Port 443 uses the factory CustomerSocketFactory returns for App.getInstance(), or
 * the library's default SSL factory when that is null.
 */
package com.alvivio.ken.crm.utils.SSL;

import com.alvivio.ken.crm.App;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class HttpUtils {
    /**
     * Milliseconds, so 15 seconds for connecting and 15 seconds for waiting on data.
     */
    private static final int TIMEOUT = 15000;

    /**
     * A client for http and https, https through CustomerSocketFactory or, when it gives none, the
     * default SSL factory.
     */
    public static HttpClient getCustomClient() {
        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);

        SSLSocketFactory sslSocketFactory = CustomerSocketFactory.getSocketFactory(App.getInstance());
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https",
                sslSocketFactory != null ? sslSocketFactory : SSLSocketFactory.getSocketFactory(), 443));
        // Each call builds a new client with its own connection pool.
        return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
    }
}

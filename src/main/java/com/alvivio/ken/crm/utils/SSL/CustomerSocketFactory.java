/*
 * Builds an Apache HttpClient SSLSocketFactory that trusts whatever a KeyStore of the platform's
 * default type holds. The static getSocketFactory creates that store, wraps it in this subclass
 * and returns the factory. Any failure along the way is printed and turns into a null return.
 */
package com.alvivio.ken.crm.utils.SSL;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * @Desc SSL证书工厂类
 */


public class CustomerSocketFactory extends
        SSLSocketFactory {

    private static final String PASSWD = "KEYSTORE_PASSWORD"; //自建证书密码设置

    public CustomerSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
            KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
    }

    public static SSLSocketFactory getSocketFactory(Context context) {
        InputStream is = null;
        CustomerSocketFactory customerSocketFactory = null;
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // KeyStore.load with a null stream sets up an empty store instead of reading entries,
            // so the password checks nothing here.
            trustStore.load(is, PASSWD.toCharArray());
            customerSocketFactory = new CustomerSocketFactory(trustStore);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return customerSocketFactory;
    }
}

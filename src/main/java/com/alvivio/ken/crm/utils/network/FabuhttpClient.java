/*
 * Sends a form-encoded POST and returns the reply body as a single string. post first passes each
 * parameter's name and value to L.e. It then builds a UTF-8 form entity, runs it through the
 * client from HttpUtils.getCustomClient and hands the response to showResponseResult. That method
 * reads the entity line by line and then consumes it.
 */
package com.alvivio.ken.crm.utils.network;

import com.alvivio.ken.crm.utils.L;
import com.alvivio.ken.crm.utils.SSL.HttpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;

/**
 * 功能 发布请求页面
 */
public class FabuhttpClient {

    /**
     * Posts the pairs as a UTF-8 form body and returns the response text. IOExceptions from
     * execute or from reading the reply propagate to the caller.
     */
    public String post(List<NameValuePair> pairs,String path) throws ClientProtocolException, IOException{

        for(int i =0;i<pairs.size();i++){
            try {
                // An exception raised while reading one pair is caught, so the loop still moves on
                // to the next pair.
                L.e("POST参数：" + pairs.get(i).getName(),pairs.get(i).getValue());
            } catch (Exception e) {
                L.e("参数出错","null?");
                e.printStackTrace();
            }
        }
        String result = "";
        // 得到httpclient连接对象
        HttpClient httpclient = HttpUtils.getCustomClient();
        // 创建HttpPost对象
        HttpPost httppost = new HttpPost(path);
        try {
            httppost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
            HttpResponse httpResponse = httpclient.execute(httppost);
            result = showResponseResult(httpResponse);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
            L.e("POST返回：",result);
        }
        return result;
    }

    /**
     * 显示响应结果
     *
     * @param response
     */
    private static String showResponseResult(HttpResponse response) throws IOException {
        String result = "";
        if (null == response) {
            return result;
        }
        HttpEntity httpEntity = response.getEntity();
        try {
            InputStream inputStream = httpEntity.getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    inputStream));
            String line = "";

            // readLine strips line terminators, so a body with the lines "ab" and "cd" comes back
            // as "abcd".
            while ((line = reader.readLine()) != null) {
                result += line;
            }
        } catch (IOException e) {
            // A read that fails midway is the caller's I/O error, not a shorter reply.
            throw e;
        } catch (Exception e) {
            // A response with no entity fails at getContent with a NullPointerException, which is
            // caught here, so the method returns an empty string.
            e.printStackTrace();
        } finally {
            if (httpEntity != null) {
                httpEntity.consumeContent();
            }
        }
        return result;
    }
}

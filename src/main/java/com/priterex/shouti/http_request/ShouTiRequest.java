/*
 * Builds and sends form requests, all through static methods with no shared state. The two image
 * methods Base64-encode the image, sign appKey, truncate(q), salt, curtime and the secret with
 * getDigest, and post to different paths. The two state methods gather channel, device and version
 * identifiers, hash them through getToken, and post them to a statistics endpoint. Every method
 * passes its field map and the caller's listener to a new HttpRequest, so the caller sees results
 * only through that listener.
 */
package com.priterex.shouti.http_request;

import com.priterex.common.CommonParams;
import com.priterex.common.Utils;
import com.priterex.common.http.HttpRequest;
import com.priterex.common.http.OnMyHttpSourceListener;
import com.priterex.common.http.entity.BaseEntity;
import com.priterex.shouti.Params;
import com.youdao.sdk.app.EncryptHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ShouTiRequest {

    public static void reqShouti(byte[] imgContent,final OnMyHttpSourceListener listener) {
        final String q =  EncryptHelper.getBase64(imgContent);
        // salt is in milliseconds while curtime is whole seconds, so 12345 ms gives salt "12345"
        // and curtime "12".
        final String salt = String.valueOf(System.currentTimeMillis());
        final String curtime = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign uses the shortened q from truncate but the field sends the full q, so the two
        // must stay in this form for the signature to match.
        final String sign = getDigest(Params.YOUDAO_SHOUTI_APPKEY_API + truncate(q) + salt + curtime + Params.YOUDAO_APP_SECRET_API);

        // The locals are final so this anonymous subclass can capture them inside initMap.
        BaseEntity baseEntity = new BaseEntity() {
            @Override
            protected void initMap() {
                put("q", q);
                put("appKey", Params.YOUDAO_SHOUTI_APPKEY_API);
                put("salt", salt);
                put("sign", sign);
                put("grade", "default");
                put("signType", "v2");
                put("curtime", curtime);
                put("type", "1");//type 需要传输的值为1。
                put("searchType", "img");
            }
        };

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.request(false,Params.YOUDAO_API_URL_BASE, Params.YOUDAO_SHOUTI_URL_PATH, baseEntity.getRequestFiledMap(), listener);
    }

    public static void reqZhouye(byte[] imgContent,final OnMyHttpSourceListener listener) {

        final String q =  EncryptHelper.getBase64(imgContent);
        final String salt = String.valueOf(System.currentTimeMillis());
        final String curtime = String.valueOf(System.currentTimeMillis() / 1000);
        final String sign = getDigest(Params.YOUDAO_SHOUTI_APPKEY_API + truncate(q) + salt + curtime + Params.YOUDAO_APP_SECRET_API);

        BaseEntity baseEntity = new BaseEntity() {
            @Override
            protected void initMap() {
                put("q", q);
                put("langType", "en");
                put("appKey", Params.YOUDAO_SHOUTI_APPKEY_API);
                put("salt", salt);
                put("sign", sign);
                put("grade", "default");
                // Same sign formula as reqShouti, but this request declares signType v3 where
                // reqShouti sends v2, and adds langType en.
                put("signType", "v3");
                put("curtime", curtime);
            }
        };

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.request(false, Params.YOUDAO_API_URL_BASE, Params.YOUDAO_ZHOUWEN_URL_PATH, baseEntity.getRequestFiledMap(), listener);
    }

    /**
     * 生成加密字段
     */
    public static String getDigest(String string) {
        // Returns null for null input, and also returns null if SHA-256 is unavailable. getBytes
        // uses the platform default charset.
        if (string == null) {
            return null;
        }
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        byte[] btInput = string.getBytes();
        try {
            MessageDigest mdInst = MessageDigest.getInstance("SHA-256");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            // Two hex characters per byte: the 32-byte SHA-256 digest becomes 64 uppercase
            // characters.
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // byte0 is sign-extended to int, so the mask after >>> 4 is needed. For byte 0xFF,
                // the shift gives 0x0FFFFFFF, masked to 15, which is 'F'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    // 超过20个字符时取前10位 + 长度 + 后10位
    public static String truncate(String q) {
        if (q == null) {
            return null;
        }
        int len = q.length();
        // For a 25-character input, this keeps the first 10, appends "25", then the last 10,
        // giving 22 characters. Input of up to 20 characters is returned unchanged.
        return len <= 20 ? q : (q.substring(0, 10) + len + q.substring(len - 10, len));
    }


    public static void reqAdState(final OnMyHttpSourceListener listener){

        final String appid = CommonParams.AD_APPID;
        final String cid = Utils.getChannelId();
        final String imei = Utils.getIMEI();
        final String imsi = Utils.getIMSI();
        final String vscode = Utils.getVersionCode()+"";
        final String utoken = Utils.getUUID();
        // appid is passed twice, so it appears twice in the joined token string, and the date is
        // formatted yyyy-MM-dd.
        final String token = getToken(vscode,cid,appid,appid,utoken,Utils.getCurrentDate("yyyy-MM-dd"));

        BaseEntity baseEntity = new BaseEntity() {
            @Override
            protected void initMap() {
                put("cid", cid);
                put("imei", imei);
                put("imsi", imsi);
                put("vscode", vscode);
                put("appid", appid);
                put("token", token);
                put("utoken", utoken);
            }
        };
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.request(false, "https://api.app-stats.example/", "tjk/api/v2/app/hsg/d/open", baseEntity.getRequestFiledMap(), listener);
    }

    public static void reqModelState(final OnMyHttpSourceListener listener){

        final String appid = CommonParams.AD_APPID;
        final String cid = Utils.getChannelId();
        final String imei = Utils.getIMEI();
        final String imsi = Utils.getIMSI();
        final String vscode = Utils.getVersionCode()+"";
        final String utoken = Utils.getUUID();
        final String token = getToken(vscode,cid,appid,appid,utoken,Utils.getCurrentDate("yyyy-MM-dd"));

        BaseEntity baseEntity = new BaseEntity() {
            @Override
            protected void initMap() {
                put("cid", cid);
                put("imei", imei);
                put("imsi", imsi);
                put("vscode", vscode);
                put("appid", appid);
                put("token", token);
                put("utoken", utoken);
            }
        };
        HttpRequest httpRequest = new HttpRequest();
        // Identical to reqAdState except for the final path segment.
        httpRequest.request(false, "https://api.app-stats.example/", "tjk/api/v2/app/hsg/d/open2", baseEntity.getRequestFiledMap(), listener);
    }

    private static String getToken(Object... args) {

        // Joins the non-null arguments with "_". A leading "_" is added before each one and the
        // first is cut off below, so ("3","ch",null) becomes "3_ch". If every argument is null, fs
        // stays empty and substring(1) throws StringIndexOutOfBoundsException.
        String fs = "";
        for (Object o : args) {
            if (o != null) {
                fs += "_"+o.toString();
            }
        }
        fs  =fs.substring(1);
        return Utils.md5(fs);
    }

}

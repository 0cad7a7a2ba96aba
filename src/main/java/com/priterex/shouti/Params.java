/*
 * Static configuration for a remote question-search and essay-correction API: application keys and
 * secret, two endpoint path segments and the base URL.
 */
package com.priterex.shouti;

public class Params {

    public static String YOUDAO_SHOUTI_APPKEY = "YOUR_APP_KEY";//API key
    public static String YOUDAO_SHOUTI_APPKEY_API = "YOUR_API_APP_KEY";//API key
    public static String YOUDAO_APP_SECRET_API = "YOUR_APP_SECRET";

    public static String YOUDAO_SHOUTI_URL_PATH = "ocrquestionapi";//题目
    public static String YOUDAO_ZHOUWEN_URL_PATH = "correct_writing_image";//改作文

    public static String YOUDAO_API_URL_BASE = "https://openapi.youdao.com/";
}

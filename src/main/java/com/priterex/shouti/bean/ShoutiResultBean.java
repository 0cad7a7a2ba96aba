package com.priterex.shouti.bean;

import java.util.List;

/**
 * The question search API's answer, as fastjson fills it.
 */
public class ShoutiResultBean {
    public String errorCode;
    public DataBean data;

    public static class DataBean {
        public List<QuestionsBean> questions;

        public static class QuestionsBean {
            public String content;
            public String answer;
            public String analysis;
        }
    }
}

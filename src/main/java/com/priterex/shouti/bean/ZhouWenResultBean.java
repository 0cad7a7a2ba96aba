/*
 * Holds the essay correction answer: an error code and, for each sentence, its raw text, its
 * corrected form and feedback on it.
 */
package com.priterex.shouti.bean;

import java.util.List;

/**
 * The essay correction API's answer, as fastjson fills it.
 */
public class ZhouWenResultBean {
    public String errorCode;
    public ResultBean Result;

    /**
     * The nesting follows the answer's JSON: Result, then essayFeedback, then the sentsFeedback
     * list.
     */
    public static class ResultBean {
        public EssayFeedbackBean essayFeedback;

        public static class EssayFeedbackBean {
            public List<SentsFeedbackBean> sentsFeedback;

            public static class SentsFeedbackBean {
                public String rawSent;
                public String correctedSent;
                public String sentFeedback;
            }
        }
    }
}

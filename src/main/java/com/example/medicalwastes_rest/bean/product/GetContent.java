/*
 * Holds the reply's line count and its list of recognised lines. Each line is wrapped in a
 * WordsResultBean that holds only its text.
 */
package com.example.medicalwastes_rest.bean.product;

import java.util.List;

/**
 * Baidu OCR reply: the recognised text lines. Keys are Baidu's own snake_case names.
 */
public class GetContent {

    /**
     * Set apart from words_result, so nothing here ties it to words_result.size(). Read the list
     * itself when the actual lines matter.
     */
    private int words_result_num;
    private List<WordsResultBean> words_result;

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
    }

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public void setWords_result(List<WordsResultBean> words_result) {
        this.words_result = words_result;
    }

    /**
     * Static nested, so entries can be created without an outer GetContent.
     */
    public static class WordsResultBean {

        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}

/*
 * Turns a string into pinyin initials by comparing each character's GB2312 code against a table of
 * boundary codes. The private constructor fills that table once from FIRST_CHARS, and getInstance
 * hands out one shared object. getSelling walks the string and calls convert per character, which
 * gets each code from gbCode.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母。GB2312 一级汉字（0xB0A1-0xD7F9）按拼音排列，所以一个汉字的首字母
 * 就是它的 GB2312 编码落在哪两个字母的起始字之间。起始字是每个首字母在一级汉字里的第一个字
 * （没有 I、U、V 开头的拼音）。二级汉字按部首排列，无法这样换算，原样保留。
 */
public class CharacterParser {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * 一级汉字的最后一个字（座，0xD7F9）
     */
    private static final int LEVEL1_END = 0xD7F9;

    private static final char[] INITIALS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * 与 INITIALS 一一对应的起始字：啊 芭 擦 搭 蛾 发 噶 哈 击 喀 垃 妈 拿 哦 啪 期 然 撒 塌 挖 昔 压 匝
     */
    private static final String FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";

    private static CharacterParser characterParser;

    /**
     * Holds the GB2312 codes of the FIRST_CHARS entries, index-aligned with INITIALS; the top-down
     * search in convert assumes they rise with the index.
     */
    private final int[] boundaries = new int[INITIALS.length];

    private CharacterParser() {
        for (int i = 0; i < INITIALS.length; i++) {
            boundaries[i] = gbCode(FIRST_CHARS.charAt(i));
        }
    }

    public static CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * 把字符串里每个一级汉字换成它拼音的首字母（小写），其他字符（英文、数字、二级汉字等）原样保留。
     * 例如 "内科" 得到 "nk"，"B超室" 得到 "Bcs"。
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char ch = chs.charAt(i);
            buffer.append(convert(ch));
        }
        return buffer.toString();
    }

    /**
     * 单个字符的拼音首字母
     */
    private char convert(char ch) {
        // ASCII comes back unchanged, so English letters keep their case and are not lowercased.
        if (ch < 0x80) {
            return ch;
        }
        int code = gbCode(ch);
        if (code < boundaries[0] || code > LEVEL1_END) {
            return ch;
        }
        // Searches from the highest boundary down, so the first boundary not above the code picks
        // the initial; a code between the 'b' and 'c' boundaries stops at index 1.
        for (int i = boundaries.length - 1; i >= 0; i--) {
            if (code >= boundaries[i]) {
                return INITIALS[i];
            }
        }
        return ch;
    }

    /**
     * 字符的 GB2312 双字节编码（高字节在前），不在 GB2312 里的字符返回 -1。
     */
    private static int gbCode(char ch) {
        byte[] bytes = String.valueOf(ch).getBytes(GB2312);
        if (bytes.length != 2) {
            return -1;
        }
        // Packs the bytes high first, so bytes 0xB0 and 0xA1 give 0xB0A1; masking with 0xff stops
        // sign extension of bytes above 0x7F.
        return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
    }
}

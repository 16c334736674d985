/*
 * Walks a string one char at a time and asks pinyin4j for each char's readings. Latin chars are
 * buffered until a char of another kind or the end of the input, which keeps the tokens in input
 * order. A single lazily built instance holds the output format, which is set up once in the
 * private constructor and only read afterwards.
 */
package com.belnotec.truck.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

/**
 * Splits text into tokens (AOSP-style). Each Chinese character becomes a PINYIN token whose target
 * is its first pinyin4j reading, in lower case without tone; runs of other characters below U+0100
 * become one LATIN token; anything else is UNKNOWN.
 */
public class HanziToPinyin {

    /**
     * Created by the first getInstance call; the method is synchronized so two threads cannot
     * build two instances.
     */
    private static HanziToPinyin sInstance;

    private final HanyuPinyinOutputFormat format;

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        /**
         * One of LATIN, PINYIN or UNKNOWN.
         */
        public int type;
        /** The original text. */
        public String source;
        /** The pinyin for a PINYIN token, else the same as source. */
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private HanziToPinyin() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 女 gives "nv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized HanziToPinyin getInstance() {
        if (sInstance == null) {
            sInstance = new HanziToPinyin();
        }
        return sInstance;
    }

    /**
     * Example: "ab中c" gives LATIN "ab", then PINYIN 中 with target "zhong", then LATIN "c".
     */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        // Null gives an empty list, as "" does.
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            // Works on single chars, so each half of a surrogate pair (both are 256 or above, with
            // no reading) becomes its own UNKNOWN token.
            char c = input.charAt(i);
            String pinyin = toPinyin(c);
            // A char with no reading and a code below 256 (ASCII or Latin-1) joins the current
            // Latin run.
            if (pinyin == null && c < 256) {
                latin.append(c);
                continue;
            }
            // Flushes the pending run before the current char so the run's token comes first.
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            String source = String.valueOf(c);
            if (pinyin != null) {
                tokens.add(new Token(Token.PINYIN, source, pinyin));
            } else {
                tokens.add(new Token(Token.UNKNOWN, source, source));
            }
        }
        // A run that reaches the end of the input is flushed only here.
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    private String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            // A char with several readings keeps only the first. A char that is not Chinese yields
            // no readings and so gets null.
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}

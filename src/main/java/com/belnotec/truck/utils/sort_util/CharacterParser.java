package com.belnotec.truck.utils.sort_util;

import com.belnotec.truck.utils.HanziToPinyin;

import java.util.ArrayList;

/**
 * Turns Chinese text into its full pinyin in lower case (through HanziToPinyin); other characters
 * are kept as they are.
 */
public class CharacterParser {

    private static CharacterParser sInstance;

    private CharacterParser() {
    }

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    public String getSelling(String chs) {
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(chs);
        StringBuilder sb = new StringBuilder();
        for (HanziToPinyin.Token token : tokens) {
            sb.append(token.type == HanziToPinyin.Token.PINYIN ? token.target : token.source);
        }
        return sb.toString().toLowerCase();
    }
}

package com.calvalix.dzonesign.widget.sortview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 * The conversion is pinyin4j's: lower case, no tone marks, ü written as v.
 */
public class CharacterParser {
    public static CharacterParser instance;
    public HanyuPinyinOutputFormat format;

    public CharacterParser() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * Writes each Chinese character as its pinyin with no separator and keeps every other
     * character as it is: "张三" gives "zhangsan", "Bob1" stays "Bob1". A character with several
     * readings gets the first pinyin4j lists. The result is as long as the text or longer, so a
     * text that is not empty never gives an empty result.
     */
    public String toPinyin(String text) {
        try {
            return PinyinHelper.toHanYuPinyinString(text, format, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Only a tone-mark format with v for ü is refused, and this one has neither.
            throw new IllegalStateException(e);
        }
    }
}

package com.calvalix.dzonesign.widget.sortview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * My contacts are indexed by the first letter of their name's pinyin and sorted by it, with
 * anything that does not start with a letter under "#" at the end, the way MyContactActivity
 * does it.
 */
public class CharacterParserSortTest {

    public static class Contact extends CascadeDistrict {
        public String name;

        public Contact(String name) {
            this.name = name;
        }
    }

    @Test
    public void contactsSortByPinyinWithIndexLetters() {
        List<Contact> contacts = new ArrayList<>();
        for (String name : new String[]{"王五", "123", "张三", "bob", "李四", "安妮"}) {
            contacts.add(new Contact(name));
        }
        CharacterParser parser = CharacterParser.getInstance();
        for (Contact contact : contacts) {
            String sortString = parser.toPinyin(contact.name).substring(0, 1).toUpperCase();
            contact.setSortLetters(sortString.matches("[A-Z]") ? sortString : "#");
        }
        Collections.sort(contacts, new PinyinComparator());

        List<String> names = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        for (Contact contact : contacts) {
            names.add(contact.name);
            letters.add(contact.getSortLetters());
        }
        assertEquals(Arrays.asList("安妮", "bob", "李四", "王五", "张三", "123"), names);
        assertEquals(Arrays.asList("A", "B", "L", "W", "Z", "#"), letters);
        assertEquals("lvbu", parser.toPinyin("吕布"));
    }
}

/*
 * Turns a string into spellings with one SpellMap lookup per char. getFullSpell joins whole
 * spellings, and getInitial joins their first letters in upper case. Null or blank input is
 * returned unchanged.
 */
package com.tencent.mm.platformtools;

public class CnToSpell {

    public static String getFullSpell(String in) {
        if (in == null || "".equals(in.trim())) {
            return in;
        }

        char[] input = in.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (char c : input) {
            String s = SpellMap.getSpell(c);
            // Chars with no entry are dropped. ASCII, spaces included, comes back from SpellMap as
            // itself and is kept.
            if (s != null)
                sb.append(s);

        }
        return sb.toString();
    }

    public static String getInitial(String in) {
        if (in == null || "".equals(in.trim())) {
            return in;
        }

        char[] input = in.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (char c : input) {
            if (Character.isSpace(c))
                continue;
            String s = SpellMap.getSpell(c);
            if (s != null && s.length() >= 1) {
                sb.append(s.charAt(0));
            }
        }
        return sb.toString().toUpperCase();
    }
}

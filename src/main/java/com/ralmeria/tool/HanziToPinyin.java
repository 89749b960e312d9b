/*
 * Turns a string into a list of Tokens using one shared ICU Transliterator, created on first use
 * by the synchronized getInstance. get walks the string by code point and collects non-Han
 * characters in a buffer, which is flushed as a LATIN token whenever a Han character or the end of
 * the string is reached.
 */
package com.ralmeria.tool;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits text into tokens: each Chinese character becomes one PINYIN token whose target is its
 * pinyin without tones (ICU "Han-Latin"), and each run of other characters one LATIN token whose
 * target is the run itself.
 */
public class HanziToPinyin {

	public static class Token {
		public static final int LATIN = 1;
		public static final int PINYIN = 2;

		public int type;
		public String source;
		public String target;

		public Token(int type, String source, String target) {
			this.type = type;
			this.source = source;
			this.target = target;
		}
	}

	private static HanziToPinyin sInstance;
	private final Transliterator mTransliterator;

	private HanziToPinyin() {
		mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
	}

	public static synchronized HanziToPinyin getInstance() {
		if (sInstance == null) {
			sInstance = new HanziToPinyin();
		}
		return sInstance;
	}

	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		// A null input gives an empty list.
		if (input == null) {
			return tokens;
		}
		StringBuilder latin = new StringBuilder();
		for (int i = 0; i < input.length();) {
			int cp = input.codePointAt(i);
			String ch = new String(Character.toChars(cp));
			// Advancing by the char count of the code point keeps surrogate pairs together, so a
			// Han character outside the BMP moves i by 2.
			i += ch.length();
			if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
				if (latin.length() > 0) {
					tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
					latin.setLength(0);
				}
				tokens.add(new Token(Token.PINYIN, ch, mTransliterator.transliterate(ch)));
			} else {
				latin.append(ch);
			}
		}
		// Example: "ab中c" yields LATIN ab, then PINYIN for 中, then LATIN c from this final flush.
		if (latin.length() > 0) {
			tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
		}
		return tokens;
	}
}

/*
 * Spells a monetary amount in words, with optional currency names for the whole part and the
 * hundredths. formatAmount rounds the amount to an integer and a hundredths count, then chooses
 * the French or English tables from the application language code. It spells each part with
 * spellNumber, which cuts the number into three-digit groups from the highest down. appendGroup
 * spells each group with a French, alternate French or English helper and adds the group's scale
 * word. Currency names pass through removeMarker to handle the plural. The word tables are built
 * once, at class load, through toCharBuffer and decodeChars.
 */
package fr.pcsoft.wdjava.numbers;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.utils.LanguageUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;

import java.math.BigDecimal;
import java.util.Locale;

public final class AmountToWords {
	private static final String separatorDe=decodeChars(toCharBuffer(""));
	private static final String hundredWordFr=decodeChars(toCharBuffer(""));
	private static final String negativeFr=decodeChars(toCharBuffer(""));
	private static final String negativeEn=decodeChars(toCharBuffer(""));
	private static final String zeroFr=decodeChars(toCharBuffer(""));
	private static final String andFr=decodeChars(toCharBuffer(""));
	private static final String zeroEn=decodeChars(toCharBuffer(""));
	private static final String andEn=decodeChars(toCharBuffer(""));
	private static final String oneWord=decodeChars(toCharBuffer(""));
	private static final String hundredWordEn=decodeChars(toCharBuffer(""));
	private static final String miscWords[]=new String[]{
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer(""))
	};

	private static final String scaleWordsFr[]=new String[]{
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
	};

	private static final String scaleWordsEn[]=new String[]{
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer(""))
	};

	/**
	 * Indexed by n-1 for n from 1 to 19; entry 2 shares its value with miscWords[3].
	 */
	private static final String unitWordsFr[]={
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			miscWords[3],
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer(""))
	};

	private static final String unitWordsEn[]={
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer(""))
	};

	/**
	 * Indexed by the folded tens digit minus 2; spellBelowThousandAlt maps 7 to 6 and 9 to 8, so
	 * the last slot used is the one for 8.
	 */
	private static final String tensWordsAlt[]=new String[]{
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer(""))
	};

	private static final String tensWords[]={
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer(""))
	};

	/**
	 * Eight entries, for tens digits 2 to 9 at index digit-2.
	 */
	private static final String tensWordsEn[]={
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer("")),
			decodeChars(toCharBuffer(""))
	};

	/**
	 * Counts divisions by 10 until the value drops below 10, which is the digit count minus one:
	 * 12345 gives 4, and any value below 10 gives 0.
	 */
	private static long exponentOfTen(long value) {
		long exp = 0;
		while (value >= 10) {
			value = value / 10;
			exp++;
		}
		return exp;
	}

	/**
	 * Expects a group from 1 to 999. The hundreds multiplier is written only when the hundreds
	 * digit is not 1. pluralEnding stays set only when the group ends on hundreds or on the tens
	 * word for 8, because any unit clears it.
	 */
	private static String spellBelowThousandFr(long value, int scaleLevel) {
		StringBuilder sb = new StringBuilder();
		long remaining = value;
		boolean tensPresent=false;
		boolean pluralEnding=false;
		if (scaleLevel == 3 && remaining == 1) {
			return "";
		}
		if (remaining >= 100) {
			int hundreds = (int) remaining / 100;
			if (hundreds != 1) {
				sb.append(unitWordsFr[hundreds - 1]);
				pluralEnding = true;
			}
			appendSeparator(sb);
			sb.append(hundredWordFr);
			remaining -= hundreds * 100;
		}
		if (remaining >= 20) {
			int end = (int) (remaining / 10);
			tensPresent=true;
			pluralEnding = (end == 8);
			appendSeparator(sb);
			sb.append(tensWords[end - 2]);
			remaining -= end * 10;
		}
		if (remaining > 0) {
			if (tensPresent) {
				// After a tens word, a unit of 1 is joined by oneWord between spaces, and any
				// other unit is joined without a space.
				if (remaining == 1) {
					sb.append(' ');
					sb.append(oneWord);
					sb.append(' ');
				} else {
					sb.append("");
				}
			} else {
				appendSeparator(sb);
			}
			sb.append(unitWordsFr[(int) (remaining - 1)]);
			pluralEnding = false;
		}
		if (pluralEnding) {
			sb.append("");
		}
		return sb.toString();
	}

	/**
	 * lastInMagnitude is true when the builder holds nothing but an optional negative prefix. Tens
	 * words carry a leading space, and units do too unless they follow a tens word.
	 */
	private static String spellBelowThousandEn(long value, int scaleLevel, boolean lastInMagnitude) {
		StringBuilder sb = new StringBuilder();
		long remaining = value;
		boolean tensPresent=false;
		if (remaining >= 100) {
			int hundreds = (int) remaining / 100;
			sb.append(unitWordsEn[hundreds - 1]);
			sb.append(" ");
			sb.append(hundredWordEn);
			remaining -= hundreds * 100;
		}
		// The joiner miscWords[4] is inserted only in the lowest group, for a remainder of 1 to
		// 99, when hundreds were written or higher groups came before. For 1,005 the group 5 is
		// not first, so it gets the joiner.
		if ((sb.length() > 0 || !lastInMagnitude) && remaining > 0 && scaleLevel == 0) {
			sb.append(miscWords[4]);
		}
		if (remaining >= 20) {
			int idx = (int) (remaining / 10);
			tensPresent=true;
			sb.append(" ");
			sb.append(tensWordsEn[idx - 2]);
			remaining -= idx * 10;
		}
		if (remaining > 0) {
			sb.append(tensPresent ? "" : " ");
			sb.append(unitWordsEn[(int) (remaining - 1)]);
		}
		return sb.toString();
	}

	private static String spellNumber(long amount, boolean french) {
		if (amount == 0) {
			return french ? zeroFr : zeroEn;
		}
		StringBuilder sb = new StringBuilder();
		long remaining = amount;
		if (remaining < 0) {
			sb.append(french ? negativeFr : negativeEn);
			remaining *= -1;
		}

		// Spell the number in groups of three digits, from the highest group down
		long exp=exponentOfTen(remaining);
		// Gives the level of the highest group. For 1,234,567, exp is 6, groupExp is 2 and the
		// divisor is 1,000,000.
		int groupExp = (int) exp / 3;
		long divisor = 1;
		for (int i = 0; i < groupExp * 3; i++) {
			divisor *= 10;
		}
		// The loop runs at least once, so numbers under 1000 are spelled. Continuing the example,
		// groups 1, 234 and 567 go out at levels 6, 3 and 0. The loop stops once remaining reaches
		// 0, so trailing zero groups are never visited.
		do {
			long q = remaining / divisor;
			appendGroup(sb, q, groupExp * 3, french);
			remaining -= q * divisor;
			groupExp--;
			divisor /= 1000;
		} while (groupExp >= 0 && remaining != 0);

		return sb.toString();
	}

	public static final String formatAmount(WDObjet montant, String entiereDevise, String decimalDevise) {
		StringBuilder sb = new StringBuilder();
		boolean hasMajorCurrency = !StringUtils.isEmpty(entiereDevise);

		BigDecimal amt=montant.getBigDecimal();
		// The remainder keeps the amount's sign, so for -1.25 it is -0.25. That gives floor(-24.5)
		// = -25, and abs makes it 25 hundredths.
		BigDecimal dec=amt.remainder(BigDecimal.ONE);
		int decimaux=(int)Math.abs(Math.floor(dec.doubleValue()*100.0+0.5));
		long integral=amt.longValue();

		// Rounding can reach a full unit: 2.996 gives floor(100.1) = 100. The value carries into
		// integral away from zero, so 2.996 becomes 3 and -2.996 becomes -3.
		if (decimaux==100) {
			integral += amt.signum();
			decimaux=0;
		}

		// The french flag is set only when the language code equals 12; every other language uses
		// the English tables.
		boolean french=LanguageUtils.toLanguageCode(ApplicationContext.getInstance().getLanguage())==12;
		sb.append(spellNumber(integral, french));
		// Only magnitudes of 2 or more are plural, so 0 and 1 take the singular currency name.
		boolean plural = integral >= 2 || integral <= -2;

		if (hasMajorCurrency) {
			appendSeparator(sb);
			if (french) {
				// A nonzero multiple of 1,000,000 gets a word before the currency name:
				// miscWords[1] if the name starts with a vowel, miscWords[0] otherwise.
				boolean exactMillion = integral % 1000000 == 0 && integral != 0;
				boolean vowel = isVowel(entiereDevise.charAt(0));
				if (exactMillion && vowel) {
					sb.append(miscWords[1]);
				} else if (exactMillion) {
					sb.append(miscWords[0]);
				}
			}
			sb.append(removeMarker(entiereDevise, plural));
		}

		if (decimaux == 0) {
			return sb.toString();
		}

		// With no major currency name, andFr or andEn links the whole words to the hundredths.
		if (!hasMajorCurrency) {
			appendSeparator(sb);
			sb.append(french ? andFr : andEn);
		}

		String decWords = spellNumber(decimaux, french);
		if (StringUtils.isEmpty(decWords)) {
			return sb.toString();
		}
		if (!StringUtils.isEmpty(decimalDevise)) {
			appendSeparator(sb);
			// A hundredths currency name is preceded by oneWord in French or separatorDe in
			// English.
			sb.append(french ? oneWord : separatorDe);
		}
		appendSeparator(sb);
		sb.append(decWords);
		if (!StringUtils.isEmpty(decimalDevise)) {
			appendSeparator(sb);
			sb.append(removeMarker(decimalDevise, decimaux >= 2));
		}
		return sb.toString();
	}

	// Replaces the three-character plural marker in a currency name
	private static String removeMarker(String text, boolean plural) {
		int idx = text.indexOf(miscWords[6]);
		if (idx < 0) {
			return text;
		}
		StringBuilder sb = new StringBuilder(text.substring(0, idx));
		if (plural) {
			sb.append("");
		}
		sb.append(text.substring(idx + 3));
		return sb.toString();
	}

	/**
	 * Adds a space only when text already exists, so results never start with a space.
	 */
	private static void appendSeparator(StringBuilder sb) {
		if (sb.length() > 0) {
			sb.append(' ');
		}
	}

	// Appends one group of three digits followed by its scale word
	private static void appendGroup(StringBuilder sb, long value, int scaleLevel, boolean french) {
		// Zero groups add nothing, which skips the middle group of 1,000,005.
		if (value == 0) {
			return;
		}
		// For a French group of exactly 1 at the thousand level, only the scale word is written,
		// with no number before it.
		if (french && value == 1 && scaleLevel == 3) {
			appendSeparator(sb);
			sb.append(scaleWordsFr[0]);
			return;
		}
		// The French variant is chosen by comparing the JVM default locale language, ignoring
		// case, with miscWords[2]; if they differ, spellBelowThousandAlt is used.
		String text=french
				?(Locale.getDefault().getLanguage().equalsIgnoreCase(miscWords[2])
				?spellBelowThousandFr(value,scaleLevel)
				:spellBelowThousandAlt(value,scaleLevel))
				: spellBelowThousandEn(value, scaleLevel, sb.length() == 0 || sb.toString().equals(negativeEn) || sb.toString().equals(negativeFr));
		if (french) {
			appendSeparator(sb);
			sb.append(text);
			if (scaleLevel == 3 && sb.toString().endsWith("") && !sb.toString().endsWith(miscWords[3])) {
				sb.deleteCharAt(sb.length() - 1);
			}
			if (scaleLevel < 3) {
				return;
			}
			appendSeparator(sb);
			// The scale index is scaleLevel/3 - 1: level 3 uses entry 0 and level 6 uses entry 1.
			// A long reaches level 18, which is entry 5.
			sb.append(scaleWordsFr[scaleLevel / 3 - 1]);
			// The plural literal is added only for scales above the thousand level with a group
			// value above 1.
			if (value <= 1 || scaleLevel <= 3) {
				return;
			}
			sb.append("");
			return;
		}
		appendSeparator(sb);
		sb.append(text);
		if (scaleLevel <= 0) {
			return;
		}
		appendSeparator(sb);
		sb.append(scaleWordsEn[scaleLevel / 3 - 1]);
	}

	/**
	 * Checks ASCII vowels only, in either case; accented letters and y count as consonants.
	 */
	private static boolean isVowel(char c) {
		return c == 'a' || c == 'A' || c == 'e' || c == 'E' || c == 'i' || c == 'I' || c == 'o' || c == 'O' || c == 'u' || c == 'U';
	}

	/**
	 * Spells French groups with folded tens. The 70s are written as the tens word for 6 plus 10 to
	 * 19, and the 90s as the tens word for 8 plus 10 to 19. For 75, end becomes 6, the tens word
	 * is tensWordsAlt[4] and the unit is 15.
	 */
	private static String spellBelowThousandAlt(long value, int scaleLevel) {
		if (scaleLevel == 3 && value == 1) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		long remaining = value;
		boolean tensPresent=true;
		boolean trailingEighty=false;
		boolean pluralEnding=false;
		if (remaining >= 100) {
			int hundreds = (int) (remaining / 100);
			if (hundreds != 1) {
				sb.append(unitWordsFr[hundreds - 1]);
				pluralEnding = true;
			}
			appendSeparator(sb);
			sb.append(hundredWordFr);
			remaining -= hundreds * 100;
		}
		if (remaining >= 20) {
			int end = (int) (remaining / 10);
			if (end == 8) {
				pluralEnding=true;
				trailingEighty = false;
			} else if (end == 9) {
				trailingEighty = true;
				pluralEnding = false;
				end = 8;
			} else {
				if (end == 7) {
					end = 6;
				}
				trailingEighty = false;
				pluralEnding = false;
			}
			appendSeparator(sb);
			sb.append(tensWordsAlt[end - 2]);
			remaining -= end * 10;
		} else {
			trailingEighty = false;
			tensPresent = false;
		}
		if (remaining > 0) {
			if (tensPresent) {
				// Units after a tens word are appended without a space, and the joiner is used
				// only for 1 or 11.
				sb.append((remaining == 1 || remaining == 11) && !trailingEighty ? miscWords[5] : "");
			} else {
				appendSeparator(sb);
			}
			sb.append(unitWordsFr[(int) (remaining - 1)]);
			pluralEnding = false;
		}
		// An exact 80, or hundreds above one with no remainder, keeps pluralEnding and receives
		// the plural literal.
		if (pluralEnding) {
			sb.append("");
		}
		return sb.toString();
	}

	// XOR-decodes an obfuscated string literal
	private static String decodeChars(char[] raw) {
		// The mask cycles with the index mod 5. The array passed in is overwritten, and the result
		// is interned so equal words share one String.
		int length = raw.length;

		for (int i = 0; length > i; i++) {
			char ch = raw[i];
			int mask;
			switch (i%5) {
				case 0:
					mask=93;
					break;
				case 1:
					mask=2;
					break;
				case 2:
					mask=88;
					break;
				case 3:
					mask=20;
					break;
				default:
					mask=44;
					break;
			}
			raw[i]=(char)(ch^mask);
		}
		return new String(raw).intern();
	}

	private static char[] toCharBuffer(String source) {
		char[] data=source.toCharArray();
		// Only single-character sources get an extra XOR with 44 before decodeChars; longer
		// sources pass through unchanged.
		if (data.length==1) {
			data[0]^=44;
		}
		return data;
	}

}

// Stand-in for the runtime: the runtime's language ids (the primary language ids: French is 12).
package fr.pcsoft.wdjava.core.utils;

import java.util.Map;

public final class LanguageUtils
{
	private static final Map<String, Integer> CODES = Map.of("ar", 1, "zh", 4, "de", 7, "en", 9, "es", 10, "fr", 12, "it", 16, "ja", 17, "nl", 19, "pt", 22);

	/** The id of an ISO 639 language code; 0 when unknown. */
	public static int toLanguageCode(String langue)
	{
		return CODES.getOrDefault(langue.toLowerCase(), 0);
	}
}

package tech.melritra.worker.api.util;

/**
 * The Class StringToolkit used to make some manipulation
 * on string.
 */

public class StringToolkit {
	
	/** The string toolkit. */
	private static StringToolkit stringToolkit;
	
	/**
	 * Instantiates a new string toolkit.
	 */
	private StringToolkit() {
		
	}
	
	/**
	 * Gets the single instance of StringToolkit.
	 *
	 * @return single instance of StringToolkit
	 */
	public static StringToolkit getInstance() {
		if (stringToolkit == null)
			stringToolkit = new StringToolkit();
		return stringToolkit;
	}
	
	/**
	 * Removes the special chars.
	 *
	 * @param word the word
	 * @return the string
	 */
	public String removeSpecialChars(final String word) {
		// A null word throws NullPointerException. Only é, à and è and their capitals are folded;
		// other accented letters pass through unchanged.
		String newWord = word;
		newWord = newWord.replaceAll("é", "e");
		newWord = newWord.replaceAll("é".toUpperCase(), "e".toUpperCase());
		newWord = newWord.replaceAll("à", "a");
		newWord = newWord.replaceAll("à".toUpperCase(), "a".toUpperCase());
		newWord = newWord.replaceAll("è", "e");
		newWord = newWord.replaceAll("è".toUpperCase(), "e".toUpperCase());
		// Both the straight and the curly apostrophe become spaces, as do hyphens.
		newWord = newWord.replaceAll("'", " ");
		newWord = newWord.replaceAll("’", " ");
		newWord = newWord.replaceAll("-", " ");
		// replaceAll takes a regex, so the dot must be escaped; unescaped, it would delete every
		// character.
		newWord = newWord.replaceAll("\\.", "");
		return newWord;
	}
}

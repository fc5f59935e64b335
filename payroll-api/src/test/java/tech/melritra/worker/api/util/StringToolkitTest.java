/*
 * Checks that removeSpecialChars strips accents, turns apostrophes and hyphens into spaces, drops
 * dots and keeps case.
 */
package tech.melritra.worker.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StringToolkitTest {

	@Test
	void removesAccentsApostrophesHyphensAndDots() {
		assertEquals("Eleve a l ecole d ete A LA Mere", StringToolkit.getInstance().removeSpecialChars("Élève à l’école-d'été. À LA Mère"));
	}
}

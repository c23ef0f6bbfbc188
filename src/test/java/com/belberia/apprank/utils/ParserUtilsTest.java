/*
 * Tests ParserUtils.parseReponse on HTML strings and on files. Each page is built by wrapping CARD
 * copies in a card-list div, and FileUtilsTest reuses CARD and page. The tests cover the parsed
 * fields, parsing that stops at a broken card, and an empty result for an unreadable file.
 */
package com.belberia.apprank.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belberia.apprank.model.programs.Program;
import com.belberia.apprank.model.programs.Programs;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

@RunWith(RobolectricTestRunner.class)
public class ParserUtilsTest {

	/**
	 * One card with a value for each field: the assertions read c.png as the cover, A as the title
	 * and Dev as the author. The link /d?id=a, the description Desc and the rating style width:
	 * 80% are checked in the written XML.
	 */
	static final String CARD = "<div class=\"card\"><div class=\"cover\"><img class=\"cover-image\" data-cover-large=\"c.png\"></div>"
			+ "<div class=\"details\"><a class=\"title\" href=\"/d?id=a\" title=\"A\"></a><div class=\"subtitle-container\">"
			+ "<a class=\"subtitle\" title=\"Dev\" style=\"color: red\"></a></div></div><div class=\"description\">Desc</div>"
			+ "<div class=\"reason-set\"><div class=\"current-rating\" style=\"width: 80%\"></div></div></div>";

	static String page(String cards) {
		return "<div class=\"card-list\">" + cards + "</div>";
	}

	@Test
	public void parsesEveryFieldOfACard() throws Exception {
		List<Program> programs = ParserUtils.parseReponse(page(CARD));
		assertEquals(1, programs.size());
		assertEquals("c.png", programs.get(0).getCoverImage());
		assertEquals("A", programs.get(0).getTitle());
		assertEquals("Dev", programs.get(0).getAuthor());
		// Link, description and rating style have no getter: read them as the store writes them.
		StringWriter xml = new StringWriter();
		new Persister().write(new Programs(programs), xml);
		for(String field : new String[] {"/d?id=a", "Desc", "width: 80%"}) {
			assertTrue(xml.toString(), xml.toString().contains(field));
		}
	}

	@Test
	public void brokenCardKeepsTheCardsBeforeIt() {
		// This card has a cover but no details. Of CARD, broken and CARD, only the first card is
		// kept, so the count is 1 and the third card is lost too.
		String broken = "<div class=\"card\"><div class=\"cover\"></div></div>";
		assertEquals(1, ParserUtils.parseReponse(page(CARD + broken + CARD)).size());
	}

	@Test
	public void parsesFileAndGivesEmptyListForUnreadableOne() throws Exception {
		File f = File.createTempFile("chart", ".html");
		Files.write(f.toPath(), page(CARD + CARD).getBytes("UTF-8"));
		assertEquals(2, ParserUtils.parseReponse(f).size());
		// A missing file gives an empty list rather than null or an exception.
		assertTrue(ParserUtils.parseReponse(new File(f.getPath() + ".missing")).isEmpty());
	}
}

/*
 * Checks that FileUtils.serializePrograms writes a parsed one-card list into the content folder of
 * the app's files directory, under the given name, and that the card's author appears in the
 * written text.
 */
package com.belberia.apprank.utils;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belberia.apprank.model.programs.Programs;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

	@Test
	public void serializesProgramsIntoContentFolder() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		FileUtils.serializePrograms(context, new Programs(ParserUtils.parseReponse(ParserUtilsTest.page(ParserUtilsTest.CARD))), "top.dat");
		// The path is built by hand here, so renaming the folder or the file in FileUtils fails
		// this test.
		File f = new File(context.getFilesDir(), "content/top.dat");
		assertTrue(f.exists() && new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("Dev"));
	}
}

/*
 * Checks that Utils helpers give null instead of throwing. getJSONfromFile parses a file's whole
 * text and gives null when the text is not JSON. loadFileFromAssets opens a folder prefix plus a
 * name from the assets.
 */
package com.belberia.apprank.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void readsJsonFileOrGivesNull() throws Exception {
		File f = File.createTempFile("data", ".json");
		// The line break inside the object checks that the whole file is read, not just its first
		// line.
		Files.write(f.toPath(), "{\"rank\":\n 1}".getBytes("UTF-8"));
		assertEquals(1, Utils.getJSONfromFile(f).getInt("rank"));
		Files.write(f.toPath(), "not json".getBytes("UTF-8"));
		assertNull(Utils.getJSONfromFile(f));
	}

	@Test
	public void opensAssetOrGivesNull() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The framework's own assets stand open to every app.
		assertNotNull(Utils.loadFileFromAssets(context, "android-logo-mask.png", "images/"));
		// A name absent from the assets gives null.
		assertNull(Utils.loadFileFromAssets(context, "missing.json", "data/"));
	}
}

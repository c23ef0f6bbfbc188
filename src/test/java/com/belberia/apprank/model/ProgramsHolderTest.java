package com.belberia.apprank.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belberia.apprank.model.programs.Program;
import com.belberia.apprank.model.programs.Programs;
import com.belberia.apprank.utils.Constants;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgramsHolderTest {

	@Test
	public void keepsEveryListAndGivesTheNewest() throws Exception {
		// Robolectric keeps the static instance between tests: start from a new one on this context.
		Field instance = ProgramsHolder.class.getDeclaredField("mInstance");
		// The name "mInstance" must match the holder's static field; renaming that field makes
		// this lookup throw NoSuchFieldException.
		instance.setAccessible(true);
		instance.set(null, null);
		Context context = RuntimeEnvironment.getApplication();
		ProgramsHolder holder = ProgramsHolder.newInstance(context);
		Programs second = programs("New App");
		// "b" then "a": keys whose hash order is not the order they were added in.
		holder.addNewItem("b", programs("Old App"));
		holder.addNewItem("a", second);
		// The newest list is the one added last, whatever the order of the keys.
		assertSame(second, holder.getTopPrograms());
		// Both lists go into the single file Constants.FILE_DATA under getFilesDir.
		String saved = new String(Files.readAllBytes(new File(context.getFilesDir(), Constants.FILE_DATA).toPath()), "UTF-8");
		assertTrue(saved, saved.contains("Old App") && saved.contains("New App"));
		// A restart reads the saved lists back, in the order they were added.
		instance.set(null, null);
		holder = ProgramsHolder.newInstance(context);
		assertEquals(2, holder.getData().size());
		assertEquals("New App", holder.getTopPrograms().getPrograms().get(0).getTitle());
	}

	private static Programs programs(String title) {
		// An ArrayList, as the parser gives.
		return new Programs(new ArrayList<Program>(Arrays.asList(new Program("c.png", title, "/d", "Dev", "Desc", ""))));
	}
}

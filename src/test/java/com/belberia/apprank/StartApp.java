package com.belberia.apprank;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.belberia.apprank.activity.MainActivity;
import com.belberia.apprank.stubs.ChartServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start here: runs the launcher activity under Robolectric on the stand-in's chart page,
 * or on -Dapprank.url when given, and prints each row that the list shows and any toast.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ChartServer server = new ChartServer(new File("stubs"));
		try {
			// The server starts even when apprank.url overrides its page, so the finally block can
			// always stop it.
			MainActivity activity = launch(System.getProperty("apprank.url", server.getBase() + "/chart.html"));
			ListAdapter adapter = activity.getListAdapter();
			// The adapter is null when the launch ended in a toast, and then no rows print.
			for(int i = 0; adapter != null && i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, activity.getListView());
				System.out.println(text(row, R.id.textView_program_item_position) + ". "
						+ text(row, R.id.textView_program_item_title) + " - " + text(row, R.id.textView_program_item_developer));
			}
			if(ShadowToast.getLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		} finally {
			server.stop();
		}
	}

	/** Starts the launcher activity on url and idles the main looper until it shows a list or a toast. */
	public static MainActivity launch(String url) throws InterruptedException {
		// The URL goes in the Intent's data, which MainActivity fetches instead of its chart_url
		// string.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN, Uri.parse(url))).setup().get();
		// Polls for at most 100 rounds of 100 ms, about 10 s. Sleeping gives background work time,
		// and idling runs what it posted to the main looper. After the limit it returns anyway, so
		// callers check the adapter and toast themselves.
		for(int i = 0; i < 100 && activity.getListAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	public static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}

/*
 * Runs MainActivity under Robolectric against a ChartServer that serves the stubs folder. A new
 * server starts before each test and is stopped after it. StartApp.launch idles the main looper
 * until the activity shows a list or a toast. The tests cover the ranked list with covers, the
 * offline toast, the toast for a failed fetch, and the manifest entry for DataFetchService.
 */
package com.belberia.apprank.activity;

import static com.belberia.apprank.StartApp.launch;
import static com.belberia.apprank.StartApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.belberia.apprank.R;
import com.belberia.apprank.service.DataFetchService;
import com.belberia.apprank.stubs.ChartServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * A new server is made per test, so the port and base URL differ on each run and are always
	 * read through getBase.
	 */
	private ChartServer mServer;

	@Before
	public void startServer() throws Exception {
		mServer = new ChartServer(new File("stubs"));
	}

	@After
	public void stopServer() {
		mServer.stop();
	}

	@Test
	public void showsTheChartRankedWithCovers() throws Exception {
		MainActivity activity = launch(mServer.getBase() + "/chart.html");
		ListAdapter adapter = activity.getListAdapter();
		// These are the title and developer of each card in chart.html, in page order; a row's
		// rank is its index plus one, so row 0 shows "1".
		String[][] cards = {{"Lie Detector", "Belberia"}, {"Star Notes", "Example Org"}, {"Pocket Weather", "Sample Labs"}};
		assertEquals(cards.length, adapter.getCount());
		// The last loop pass leaves the third row here, so the cover check runs on that card.
		View row = null;
		for(int i = 0; i < cards.length; i++) {
			row = adapter.getView(i, null, activity.getListView());
			assertEquals(String.valueOf(i + 1), text(row, R.id.textView_program_item_position));
			assertEquals(cards[i][0], text(row, R.id.textView_program_item_title));
			assertEquals(cards[i][1], text(row, R.id.textView_program_item_developer));
		}
		// The 48px placeholder gives way to the stand-in's 32px cover once AQuery has loaded it.
		ImageView cover = (ImageView) row.findViewById(R.id.imageView_program_item);
		// Polls up to 50 times at 100 ms, about five seconds, idling the main looper each time so
		// the image load can reach the view.
		for(int i = 0; i < 50 && coverWidth(cover) != 32; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(32, coverWidth(cover));
	}

	private static int coverWidth(ImageView cover) {
		// Gives -1 when there is no bitmap yet, which keeps the loop above waiting.
		return cover.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() : -1;
	}

	@Test
	public void offlineShowsToastAndFetchesNothing() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// With a null active network, onCreate takes the no-connection branch and returns before
		// any fetch.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity activity = launch(mServer.getBase() + "/chart.html");
		// The extra wait lets any stray fetch finish, so a null adapter afterwards shows that
		// nothing was listed.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(context.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
		assertNull(activity.getListAdapter());
	}

	@Test
	public void failedFetchShowsToast() throws Exception {
		// ChartServer answers 404 for a file it lacks; launch returns as soon as the toast
		// appears.
		MainActivity activity = launch(mServer.getBase() + "/missing.html");
		assertEquals(activity.getString(R.string.fetch_error), ShadowToast.getTextOfLatestToast());
		assertNull(activity.getListAdapter());
	}

	@Test
	public void registersDataFetchService() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getServiceInfo throws when the service is not declared, so a missing entry fails the
		// test before the assert.
		assertNotNull(context.getPackageManager().getServiceInfo(new ComponentName(context, DataFetchService.class), 0));
	}
}

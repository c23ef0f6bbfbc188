/*
 * Streams audio from a fixed web address with Android's MediaPlayer.
 */
package com.belberia.apprank.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class PlayerManager {

	

	private void play() {
		String url = "http://swisstxt.radiogrischa.ch/m/grischa/mp3_128";
		Utils.doLog("tra load " + url);
		try {
			final MediaPlayer mediaPlayer = new MediaPlayer();
			if(mediaPlayer.isPlaying()) mediaPlayer.release();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Utils.doLog("onError " + what);
					// Returning false tells MediaPlayer the error was not handled, so it goes on
					// to call its completion listener.
					return false;
				}
			});
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mediaPlayer.start();
				}

			});
			mediaPlayer.setDataSource(url);
			// Prepares asynchronously; the prepared listener then starts playback, so start is
			// never called before the player is ready.
			mediaPlayer.prepareAsync();
		} catch (IllegalArgumentException e) {
			Utils.doLog("IllegalArgumentException " + e.getMessage());
		} catch (SecurityException e) {
			Utils.doLog("SecurityException " + e.getMessage());
		} catch (IllegalStateException e) {
			Utils.doLog("IllegalStateException " + e.getMessage());
		} catch (IOException e) {
			Utils.doLog("IOException " + e.getMessage());
		}
	}
}

/*
 * Static helpers for toasts, debug logging, network checks, reading a JSON file and opening an
 * asset. The file and asset helpers log their errors through doLogException and return null
 * instead of throwing.
 */
package com.belberia.apprank.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class Utils {


	public static void doToast(Context c, int stringRes) {
		doToast(c, c.getString(stringRes));	
	}

	/**
	 * Shows a toast message.
	 *
	 */
	public static void doToast(Context c, String message) {
		Toast t = Toast.makeText(c, message, Toast.LENGTH_LONG);
		// Centers the toast on screen, with no offset.
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();
	}

	public static void doLog(Object s) {
		// Calls toString on s, so a null argument throws.
		Log.d("msg", s.toString());
	}

	public static void doLogException(Exception e) {
		Log.e("msg", "Exception", e);
	}

	public static boolean hasActiveNetworkConnection(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// True only when a network is active and connected; no active network gives false.
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}
	
	public static JSONObject getJSONfromFile(File f){ 
        JSONObject jsonObject = null ;
        // Lines are joined without separators before parsing; an unreadable file or invalid JSON
        // gives null.
        try (InputStream inputStream = new FileInputStream(f)) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = "";
            while ( (receiveString = bufferedReader.readLine()) != null) stringBuilder.append(receiveString);
            jsonObject = new JSONObject(stringBuilder.toString());
            return jsonObject;
        }
        catch(Exception e) {
            doLogException(e);
            return null;
        }
    }     
	
	public static InputStream loadFileFromAssets(Context context, String fileName, String folderPath) {
		AssetManager am = context.getAssets();
		InputStream is = null;
		try {
			// The path joins folderPath and fileName directly, so folderPath needs its own
			// trailing slash, for example "data/" plus "a.json".
			doLog("path " + folderPath  + fileName);
			is = am.open(folderPath  + fileName);
		} catch (Exception e) {
			doLogException(e);
		}  
		// Null when the asset cannot be opened; otherwise the caller owns the stream and must
		// close it.
		return is;
	}
}

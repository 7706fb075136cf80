/*
 * Writes info-level messages under one tag, skipping them when logging is disabled or the message
 * is empty.
 */
package com.solbelor.gnz.qihujd;

import android.util.Log;

import com.solbelor.util.StringUtil;

public class DebugLog
{
	public static boolean enabled = true;

	public static void log(String message)
	{
		if (enabled && StringUtil.isNotEmpty(message))
			Log.i("Gun&Zombie", message);
	}
}

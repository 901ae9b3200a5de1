// Stand-in for Google Play Games' leaderboard (sign-in services are not rebuilt): keeps the best
// score submitted and shows it in a plain dialog.
package com.google.android.gms.games;

import android.app.AlertDialog;
import android.content.Context;

public class Leaderboard {
	public long best;

	public void submitScore(long score) { best = Math.max(best, score); }

	public AlertDialog show(Context context) {
		return new AlertDialog.Builder(context).setTitle("Leaderboard").setMessage("BEST " + best).show();
	}
}

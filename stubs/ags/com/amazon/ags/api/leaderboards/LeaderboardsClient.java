// Stand-in for Amazon's game services library.
package com.amazon.ags.api.leaderboards;

import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
	private final Map<String, Long> best = new HashMap<>();

	public void submitScore(String id, long score) {
		best.merge(id, score, Math::max);
	}

	/**
	 * Only logs the best score, null for an unknown id, where the real library shows an on-screen
	 * leaderboard overlay.
	 */
	public void showLeaderboardOverlay(String id) {
		Log.i("AmazonGames", "leaderboard " + id + " best " + best.get(id));
	}
}

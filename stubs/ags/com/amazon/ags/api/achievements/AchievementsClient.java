// Stand-in for Amazon's game services library.
package com.amazon.ags.api.achievements;

import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class AchievementsClient {
	private final Map<String, Float> progress = new HashMap<>();

	public void updateProgress(String id, float percent) {
		progress.merge(id, percent, Math::max);
	}

	/**
	 * Only logs the recorded progress, where the real library shows an on-screen achievements
	 * overlay.
	 */
	public void showAchievementsOverlay() {
		Log.i("AmazonGames", "achievements " + progress);
	}
}

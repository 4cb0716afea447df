// Stand-in for Amazon's game services library.
package com.amazon.ags.api;

import android.app.Activity;
import android.os.Handler;
import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import java.util.EnumSet;

public class AmazonGamesClient implements AmazonGames {
	private static AmazonGamesClient instance;
	private static AmazonGamesCallback starting;
	private final AchievementsClient achievements = new AchievementsClient();
	private final LeaderboardsClient leaderboards = new LeaderboardsClient();

	public static void initialize(Activity activity, AmazonGamesCallback callback, EnumSet<AmazonGamesFeature> features) {
		starting = callback;
		// Ignores the features argument, which the real library uses to enable services; readiness
		// comes from one posted main-looper task.
		new Handler(activity.getMainLooper()).post(() -> {
			if (starting == callback) {
				starting = null;
				instance = new AmazonGamesClient();
				callback.onServiceReady(instance);
			}
		});
	}

	public static boolean isInitialized() {
		return instance != null;
	}

	public static AmazonGames getInstance() {
		return instance;
	}

	public static void shutdown() {
		instance = null;
		if (starting != null) {
			starting.onServiceNotReady(AmazonGamesStatus.SHUT_DOWN);
			starting = null;
		}
	}

	public AchievementsClient getAchievementsClient() {
		return achievements;
	}

	public LeaderboardsClient getLeaderboardsClient() {
		return leaderboards;
	}
}

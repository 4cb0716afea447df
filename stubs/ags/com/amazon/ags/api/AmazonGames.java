// Stand-in for Amazon's game services library.
package com.amazon.ags.api;

import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;

public interface AmazonGames {
	AchievementsClient getAchievementsClient();

	LeaderboardsClient getLeaderboardsClient();
}

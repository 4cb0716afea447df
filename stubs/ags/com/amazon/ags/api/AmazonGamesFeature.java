// Stand-in for Amazon's game services library.
package com.amazon.ags.api;

public enum AmazonGamesFeature { Achievements, Leaderboards }

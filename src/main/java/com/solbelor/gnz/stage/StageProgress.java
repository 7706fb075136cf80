/*
 * Tracks how far play has advanced as one packed integer, budget, and answers questions about
 * stage, level, wave and slot positions by comparing them with it. Every helper divides budget
 * back apart with the same weights encodePosition uses, so changing a weight means changing each
 * divisor too. It also holds the wave tables for three difficulties and builds the profiles;
 * initialize must run before profiles is read.
 */
package com.solbelor.gnz.stage;

import com.solbelor.glengine3d.log.Logger;
import com.solbelor.gnz.game.Cursor;
import com.solbelor.gnz.game.GameFlags;
import com.solbelor.gnz.game.Profile;
import com.solbelor.gnz.game.ProfileCounter;

public class StageProgress {
	// Furthest unlocked position, packed as in encodePosition
	public static int budget = 126;

	/**
	 * True when the stage lies before budget's stage, or when the position with slot 0 is at or
	 * before budget; with budget 126 every stage-0 position qualifies.
	 */
	public static boolean isLocked(int stage, int level, int wave) {
		return stage < stageOf(budget) || encodePosition(stage, level, wave, 0) <= budget;
	}

	public static boolean isLocked(int stage, int level, int wave, int slot) {
		return stage < stageOf(budget) || encodePosition(stage, level, wave, slot) <= budget;
	}

	// Packs stage, level, wave and slot into a single index
	public static int encodePosition(int stage, int level, int wave, int slot) {
		// Weights 126, 42 and 6 fit three levels, seven waves and six slots without overlap; for
		// example (0, 0, 1, 2) packs to 8, and larger inputs spill into the next field.
		return (stage * 126) + (level * 42) + (wave * 6) + slot;
	}

	public static int currentIndex() {
		return encodePosition(GameFlags.stage, Cursor.level, Cursor.wave, Cursor.slot);
	}

	public static int stageOf(int globalIndex) {
		return globalIndex / 126;
	}

	public static int maxRankFor(int stage) {
		// With budget 126 this is (3 - stage) / 3, giving 1 for stage 0 and 0 for stages 1 to 3.
		return ((budget / 42) - stage) / 3;
	}

	public static int currentRank() {
		return budget / 42;
	}

	public static int levelFor(int rank, int stage) {
		// Below maxRankFor the level is capped at 7; otherwise the part of budget left after the
		// rank and stage offsets is counted in sixes, plus one, so rank 1 and stage 0 give (126 -
		// 126) / 6 + 1 = 1.
		if (maxRankFor(stage) > rank) {
			return 7;
		}

		return (budget - (rank * 126) - (stage * 42)) / 6 + 1;
	}

	public static int remainingIn(int stage, int level, int wave) {
		// Distance from the wave start to budget, clamped to at most 6; it becomes negative when
		// budget lies before the wave.
		return (budget - (stage * 126) - (level * 42) - (wave * 6)) <= 6 ? budget
				- (stage * 126) - (level * 42) - (wave * 6) : 6;
	}

	public static int logCurrentLevel() {
		if (isLocked(GameFlags.stage, Cursor.level, 6)) {
			return 7;
		}

		// Passes the stage as the rank argument and the cursor level as the stage argument.
		int level = levelFor(GameFlags.stage, Cursor.level);
		Logger.log("lv" + level);
		return level;
	}

	public static int starsEarned() {
		if (isLocked(GameFlags.stage, Cursor.level, Cursor.wave, 5)) {
			return 6;
		}

		int slotsInWave = 6;
		int remaining = remainingIn(GameFlags.stage, Cursor.level, Cursor.wave);
		int currentPos = encodePosition(GameFlags.stage, Cursor.level,
				Cursor.wave, remaining);
		int lastPos = encodePosition(GameFlags.stage, Cursor.level, Cursor.wave,
				slotsInWave);
		// Reduces to remaining + 1, because lastPos - currentPos equals 6 - remaining; remaining 3
		// gives 4.
		return slotsInWave - (lastPos - currentPos) + 1;
	}

	/**
	 * Seven rows of six entries, each a variable-length int array; allWaves orders this, hardWaves
	 * and hellWaves as indices 0, 1 and 2.
	 */
	public static final int[][][] normalWaves = {
			{{0,1},     {1,20},     {96,1},  {1,30},    {96,1},     {1,10,96,1}},
			{{0,30},    {2,8,95,8}, {95,20}, {96,2,95,10}, {3,12},  {96,3}},
			{{2,20},    {2,20,95,5}, {3,15,97,3}, {97,10}, {96,2,95,8,97,2}, {4,25}},
			{{3,20},    {3,35},     {4,20,95,10}, {4,15,95,20}, {96,4,95,10,97,8}, {5,15,96,5}},
			{{4,30},    {5,20,95,10}, {5,25,97,5}, {95,35}, {96,6,95,25}, {96,6,97,3}},
			{{5,30},    {5,15},     {95,20,97,5}, {5,10,96,4,97,3,95,15}, {5,35}, {5,20,95,20}},
			{{5,30},    {5,20},     {95,35}, {96,8,95,20}, {5,30,96,10,97,3}, {96,5}},
	};

	public static final int[][][] hardWaves = {
			{{1,15},    {1,20,97,3}, {96,3},    {96,3,95,5}, {2,25},     {1,20,96,4}},
			{{0,30},    {2,15,97,5}, {97,20},   {97,25,95,10}, {3,20},   {96,8,97,20}},
			{{1,20},    {2,25,95,10}, {3,15,97,3}, {97,15}, {96,2,95,8,97,10}, {4,25}},
			{{3,20},    {3,35},     {4,20,97,10}, {4,15,95,15,96,3}, {96,6,97,4}, {5,15,96,4,97,5}},
			{{4,30},    {5,20,97,5}, {5,35},    {95,35},    {96,5,97,15}, {96,10}},
			{{5,30},    {5,15},     {95,20,97,5}, {5,10,96,4,97,3,95,15}, {5,35}, {5,20,95,20}},
			{{5,30},    {5,20},     {95,35}, {97,15,96,15,95,20}, {5,30,96,10,97,3}, {96,5}},
	};

	public static final int[][][] hellWaves = {
			{{1,15},    {1,15},     {96,5}, {1,20},     {96,5},     {1,10,96,3}},
			{{0,30},    {2,10,95,10}, {95,20,96,5}, {96,2,95,15}, {3,12},   {96,5}},
			{{2,20},    {2,25},     {3,15,97,3}, {97,15}, {96,2,95,8,97,5}, {4,25}},
			{{3,20},    {3,35},     {4,15,95,10}, {4,10,95,20}, {96,6,97,4}, {5,15,96,2}},
			{{4,30},    {5,10,95,10}, {5,25}, {95,35}, {96,5,97,15}, {96,10}},
			{{1,15},    {5,15},     {95,15,97,5}, {5,10,96,4,97,3,95,15}, {5,25}, {5,10,95,20}},
			{{5,30},    {5,15},     {95,35}, {96,15,95,20}, {5,30,96,13,97,3}, {96,5}},
	};

	public static int[][][][] allWaves = new int[][][][] { normalWaves,
			hardWaves, hellWaves };

	public static int[][] waveLevels = { { 1, 2, 2, 2, 2, 3 },
			{ 2, 2, 2, 2, 3, 3 }, { 2, 2, 3, 3, 3, 4 } };

	public static Profile[] profiles;

	public static final void initialize() {
		LevelFactory.init();
		createProfiles();
	}

	//
	// Profile
	//
	private static final void createProfiles() {
		profiles = new Profile[3];
		for (int i = 0; i < profiles.length; i++) {
			// Resets the shared counter before each Profile so every profile is built from a count
			// of zero.
			ProfileCounter.count = 0;
			profiles[i] = new Profile(i);
		}
	}

	public static boolean hasCompletedAll() {
		// Compares against encodePosition(0, 0, 1, 2), which is 8.
		return budget >= encodePosition(0, 0, 1, 2);
	}
}

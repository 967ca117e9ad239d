/*
 * Checks pure helpers, ranking, clock split, transform combining and winding order, plus a save
 * round trip. Each test stands alone after one Game.start, with no fixed run order.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import d3.Maths;
import util.Consts;
import util.GameUtil;

/** Ranking, the clock, the transform table, the near-plane winding and the save records. */
public class RulesTest {
	@BeforeClass
	public static void start() {
		Game.start();
	}

	@Test
	public void rankingPutsTheLargestFirstAndTiesInTheirOrder() {
		int[] progress = { 55, 102, 55, 3, 102, 99 };
		// Only the first 5 entries are ranked, each replaced by its place with the largest at 0:
		// 102 at index 1 gets 0, 102 at index 4 gets 1, the earlier 55 gets 2, the later 55 gets
		// 3, and 3 gets 4, while index 5 keeps 99.
		GameUtil.orderNumbers(progress, 5);
		assertArrayEquals(new int[] { 2, 0, 3, 4, 1, 99 }, progress);
	}

	@Test
	public void theClockSplitsIntoMinutesSecondsAndHundredths() {
		// 83456 ms is 1 min, 23 s and 45 hundredths, with the last millisecond dropped; 59999
		// truncates to 0:59.99 rather than rounding; 3660000 gives 61 minutes, as minutes never
		// roll into hours.
		assertArrayEquals(new int[] { 1, 23, 45 }, GameUtil.getTimeToArray(83456, 2));
		assertArrayEquals(new int[] { 0, 59, 99 }, GameUtil.getTimeToArray(59999, 2));
		assertArrayEquals(new int[] { 61, 0, 0 }, GameUtil.getTimeToArray(3660000, 2));
	}

	@Test
	public void transformsCombineClipFirstThenFrame() {
		// The order of the two arguments matters: mirror then rotate by 90 differs from rotate by
		// 90 then mirror, while none leaves the other unchanged.
		assertEquals(Consts.TRANS_MIRROR_ROT90, GameUtil.getTransFlag(Consts.TRANS_MIRROR, Consts.TRANS_ROT90));
		assertEquals(Consts.TRANS_MIRROR_ROT270, GameUtil.getTransFlag(Consts.TRANS_ROT90, Consts.TRANS_MIRROR));
		assertEquals(Consts.TRANS_ROT270, GameUtil.getTransFlag(Consts.TRANS_NONE, Consts.TRANS_ROT270));
	}

	@Test
	public void aTriangleCutByTheNearPlaneKeepsItsWinding() {
		// The three cyclic rotations of 0, 1, 2 keep one winding, and the three reversed orders
		// give the other.
		assertTrue(Maths.isDeasil(0, 1, 2) && Maths.isDeasil(1, 2, 0) && Maths.isDeasil(2, 0, 1));
		assertFalse(Maths.isDeasil(0, 2, 1) || Maths.isDeasil(1, 0, 2) || Maths.isDeasil(2, 1, 0));
	}

	@Test
	public void savedRecordsReadBackFieldForField() {
		UserFile.character = 2;
		UserFile.currentLevel = 7;
		UserFile.gold = 70000;
		UserFile.level[2] = new int[] { 8, 3, 1 };
		UserFile.level_champion[2][7] = true;
		UserFile.tutorial[4] = true;
		UserFile.modeA_finish_time[7] = 123456;
		UserFile.dialog[2][2] = UserFile.place_open[2][2] = UserFile.level_open[2][7] = true;
		// Exports, overwrites character and gold, then imports; the values must come back from the
		// store.
		UserFile.exportUserFile();
		UserFile.character = -1;
		UserFile.gold = 0;
		UserFile.importUserFile();
		assertEquals(2, UserFile.character);
		assertEquals(7, UserFile.currentLevel);
		assertEquals(70000, UserFile.gold);
		assertArrayEquals(new int[] { 8, 3, 1 }, UserFile.level[2]);
		assertEquals(true, UserFile.level_champion[2][7] && UserFile.tutorial[4]);
		// The neighbours of each set flag stay false, so no entry spills into the next.
		assertEquals(false, UserFile.level_champion[2][6] || UserFile.tutorial[3]);
		assertEquals(123456, UserFile.modeA_finish_time[7]);
		assertEquals(true, UserFile.dialog[2][2] && UserFile.place_open[2][2] && UserFile.level_open[2][7]);
		assertEquals(false, UserFile.dialog[2][1] || UserFile.place_open[2][3] || UserFile.level_open[2][8]);
	}
}

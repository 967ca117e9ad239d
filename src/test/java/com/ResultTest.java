/*
 * Wins races with character 0's car upgraded to {8, 6, 8} and checks the pay, unlocks, saves and
 * score page that follow, then buys upgrades and finishes the series. The tests run in name order
 * and continue one another: job17 ends on the promotion screen that job18 shops on, and job18 ends
 * on the track menu that job19 leaves.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gck.Gck_Manager;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Won races, what they pay and unlock, upgrades, and the end of the series. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ResultTest {
	@BeforeClass
	public static void start() {
		Game.start();
		// Top upgrades for the first character, so the car wins without any steering.
		UserFile.level[0] = new int[] { 8, 6, 8 };
	}

	@Test
	public void job17_aWonRacePaysUnlocksSavesAndHandsTheScoreOn() {
		Game.newRaceOnFirstTrack();
		Game.toRacing();
		Game.drive(20000);
		Game.screen();
		int rank = MainCanvas.level_rank;
		assertTrue(rank <= UserConsts.TRACK_PASSLINE[0]);
		int gold = UserFile.gold;
		Game.openResults();
		assertTrue(MainCanvas.levelPassed);
		// The rank bonus falls by 100 per place: first pays 500, third pays 300.
		assertEquals(600 - rank * 100, MainCanvas.level_rank_bonus);
		assertEquals(MainCanvas.raceTime_finish, UserFile.modeA_finish_time[0]);
		// The first finish on this track becomes its record, which pays a flat 300.
		assertEquals(300, MainCanvas.level_record_bonus);
		assertEquals(50 * MainCanvas.level_stun, MainCanvas.level_stun_bonus);
		int total = MainCanvas.level_rank_bonus + 300 + MainCanvas.level_gold + MainCanvas.level_stun_bonus;
		assertEquals(total, MainCanvas.level_inall_bonus);

		Game.press(Game.FIRE);
		// Fire banks the total and opens track 1 only; the cup needs first place; all three
		// records are saved.
		assertEquals(gold + total, UserFile.gold);
		assertTrue(UserFile.level_open[0][1] && !UserFile.level_open[0][2]);
		assertEquals(rank == 1, UserFile.level_champion[0][0]);
		assertTrue(UserFile.hasSavedScore(UserFile.rms_Player) && UserFile.hasSavedScore(UserFile.rms_Record)
				&& UserFile.hasSavedScore(UserFile.rms_Progress));
		// The score hand-over page opens within a few frames, and any key closes it.
		Game.until(() -> !Gck_Manager.getInstance().is_idel_st(), 5); // the score hand-over page
		Game.screen();
		Game.press(Game.FIRE);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_PROMOTION, 20);
	}

	@Test
	public void job18_promotionBuysTheNextLevelOnlyWithEnoughGold() {
		// With no upgrades and 2500 gold, the first level of each item can be bought, but not much
		// more.
		UserFile.level[0] = new int[] { 0, 0, 0 };
		UserFile.gold = 2500;
		Game.press(Game.DOWN);
		Game.press(Game.FIRE);
		assertEquals(1, UserFile.level[0][1]);
		// Together with the 1500 checked below, this pins UPGRADE_COST[0] at 1000: 2500 - 1000 =
		// 1500.
		assertEquals(2500 - UserConsts.UPGRADE_COST[0], UserFile.gold);
		// The second level of the same item costs more than the 1500 left, so neither level nor
		// gold moves.
		Game.press(Game.FIRE); // the second level costs more than is left
		assertEquals(1, UserFile.level[0][1]);
		assertEquals(1500, UserFile.gold);
		Game.press(Game.UP);
		Game.press(Game.FIRE);
		// UP and fire buy the first item's first level for 1000, leaving 500.
		assertEquals(1, UserFile.level[0][0]);
		assertEquals(500, UserFile.gold);
		Game.screen();
		Game.press(Game.SOFT_L); // next race
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_TRACK, 100);
		// The next race after track 0 is track 1.
		assertEquals(1, UserFile.currentLevel);
	}

	@Test
	public void job19_passingTheLastDesertTrackWinsTheSeries() {
		UserFile.level[0] = new int[] { 8, 6, 8 };
		// Opens all 12 tracks and 4 places and marks each story seen, so no dialog stops the race.
		for (int i = 0; i < 12; i++) {
			UserFile.level_open[0][i] = true;
		}
		for (int i = 0; i < 4; i++) {
			UserFile.place_open[0][i] = UserFile.dialog[0][i] = true;
		}
		Game.press(Game.SOFT_R);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_PLACE, 20);
		Game.press(Game.DOWN);
		Game.press(Game.FIRE);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_TRACK, 20);
		// UP wraps from the first track to the last one, 11.
		Game.press(Game.UP);
		assertEquals(11, UserFile.currentLevel);
		// The race can still be lost; a loss goes to promotion and back to the track menu for
		// another try, and a pass leaves the track menu and ends the loop, with at most 8 tries.
		for (int tries = 0; tries < 8 && MainCanvas.curGameState == MainCanvas.STATE_MENU_TRACK; tries++) {
			Game.load();
			Game.toRacing();
			Game.drive(20000);
			Game.results();
			if (MainCanvas.curGameState == MainCanvas.STATE_PROMOTION) {
				assertFalse(MainCanvas.levelPassed);
				Game.press(Game.SOFT_L); // race again
				Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_TRACK, 100);
			}
		}
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_VICTORY, 20);
		// Victory comes through the show-end state, with the cup for track 11 and the current
		// track reset to 0.
		assertEquals(MainCanvas.STATE_SHOW_END, MainCanvas.preGameState);
		assertTrue(UserFile.level_champion[0][11]);
		assertEquals(0, UserFile.currentLevel);
		Game.screen();
		Game.press(Game.FIRE);
		Game.mainMenuReady();
	}
}

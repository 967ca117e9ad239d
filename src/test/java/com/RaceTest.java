/*
 * Plays a racer's first city through the running game, pressing keys with the Game helpers and
 * checking the static state of MainCanvas, UserFile and the player's Car after each step. JUnit
 * runs the tests in ascending name order, so each one starts on the screen the one before left.
 * job13 enters a race, leaves it and enters again; job14 and both job15 tests drive and pause that
 * race; job16 ends at the main menu with no scene. Of the two job15 tests, the one ending
 * "StopsTheRace..." sorts before "WithATutorial..." and runs first.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import d3.Car;
import d3.Maths;
import util.GameUtil;

/** A racer's first two city races; each test goes on from where the one before left off. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RaceTest {
	/**
	 * Starts the game once for the whole class; nothing resets it between tests, which is what
	 * lets each test carry on from the last.
	 */
	@BeforeClass
	public static void start() {
		Game.start();
	}

	/**
	 * Reads the player car anew on every call, because loading a track replaces MainCanvas.scene
	 * and a car kept from before would belong to the old scene.
	 */
	private static Car car() {
		return MainCanvas.scene.playerCar;
	}

	@Test
	public void job13_loadingCountdownClockAndTheStoryOncePerPlace() {
		MainCanvas.menu_main_index = 0;
		Game.press(Game.FIRE);
		Game.press(Game.FIRE);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_PLACE, 50);
		Game.press(Game.FIRE);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_TRACK, 50);
		Game.press(Game.FIRE);
		// Stops part-way through loading so the screenshot shows the loading animation, whose
		// frame must already have moved past 0.
		Game.until(() -> MainCanvas.loadPercent >= 40, 100);
		Game.screen();
		assertTrue(MainCanvas.actor_ui.getFrameID() > 0);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_PLAYING, 100);
		// On the first visit to a place its story plays, so once the welcome phase ends the dialog
		// must be up.
		Game.until(() -> MainCanvas.level_state != MainCanvas.LEVEL_WELCOME, 10);
		assertEquals(MainCanvas.LEVEL_DIALOG, MainCanvas.level_state);
		Game.screen();
		int pages = 0;
		// Each fire press turns one page, and the count is checked against half the number of
		// story strings for place 0.
		while (MainCanvas.level_state == MainCanvas.LEVEL_DIALOG) {
			Game.press(Game.FIRE);
			pages++;
		}
		assertTrue(pages >= UserConsts.STR_DIALOG[0].length / 2);
		assertTrue(UserFile.dialog[0][0]);
		Game.frames(2);
		assertEquals(MainCanvas.LEVEL_TUTORIAL, MainCanvas.level_state); // the start tip, until fire
		Game.screen();
		Game.press(Game.FIRE);
		assertEquals(MainCanvas.LEVEL_START, MainCanvas.level_state);
		// At frame 30 the countdown is still running and the race clock has not begun.
		Game.until(() -> MainCanvas.frame_playing >= 30, 100);
		assertEquals(0, MainCanvas.scene.raceTime_passed);
		Game.screen(); // the countdown
		// An UP press at frame 52 of the countdown counts as a super start: it sets tutorial flag
		// 9 and starts the boost counter, and ten frames later the clock is running.
		Game.until(() -> MainCanvas.frame_playing >= 52, 100);
		Game.press(Game.UP); // super start
		assertTrue(UserFile.tutorial[9]);
		assertTrue(car().acc_counter > 0);
		Game.frames(10);
		assertTrue(MainCanvas.scene.raceTime_passed > 0);

		// Leaves through the race menu: entry 3 is picked with fire and confirmed with left soft,
		// which returns to the main menu.
		Game.press(Game.SOFT_L); // race menu, back to the main menu, then the same city again
		// Action 10 of the UI actor is taken as the race menu being open and ready for keys; the
		// same wait comes before every race menu choice below.
		Game.until(() -> MainCanvas.actor_ui.getActionID() == 10, 100);
		MainCanvas.menu_sub_index = 3;
		Game.press(Game.FIRE);
		Game.press(Game.SOFT_L);
		Game.mainMenuReady();
		MainCanvas.menu_main_index = 0;
		Game.press(Game.FIRE);
		Game.press(Game.FIRE);
		// With progress now saved, the first main menu entry goes through the continue menu before
		// the place menu.
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_CONTINUE, 50);
		Game.press(Game.FIRE);
		Game.press(Game.FIRE);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_TRACK, 50);
		Game.load();
		Game.frames(3);
		// The story of this place is already marked seen, so the second visit skips the dialog.
		assertNotEquals(MainCanvas.LEVEL_DIALOG, MainCanvas.level_state);
	}

	@Test
	public void job14_raceControlsItemsCameraAndRivals() {
		Game.toRacing();
		// Marks every tutorial seen so that no tip box stops the race during the checks below.
		for (int i = 0; i < UserFile.tutorial.length; i++) {
			UserFile.tutorial[i] = true;
		}
		int rivals = 0;
		// aiCars also holds the player's car, which is left out of the count of rivals.
		for (Car c : MainCanvas.scene.aiCars) {
			rivals += c.isPlayer ? 0 : 1;
		}
		assertEquals(5, rivals);
		Game.frames(30);
		Game.calm();
		int angle = car().carAngle;
		Game.hold(Game.LEFT, 3);
		assertTrue(Maths.left_Right(car().carAngle, angle));
		Game.frames(20);
		int speed = car().carSpeed;
		Game.hold(Game.DOWN, 5);
		assertTrue(car().carSpeed < speed);
		// Waits until the power gauge reaches 2000 and no boost is running, so that the UP press
		// below starts nitro.
		Game.until(() -> car().car_power >= 2000 && car().acc_counter == 0, 2000);
		Game.calm();
		int max = car().car_speed_max;
		Game.press(Game.UP); // nitro
		assertTrue(car().acc_counter > 0);
		// Nitro raises the top speed by half with integer arithmetic: a car_speed_max of 1000
		// becomes 1500.
		assertEquals(max * 3 / 2, car().car_speed_max);

		Game.calm();
		// Puts item 0 in the current slot and item 3 in the other one.
		Game.between(() -> {
			car().curItem = 0;
			car().preItem = 3;
		});
		// Keys 1 and 3 each swap the two slots: 0 and 3 become 3 and 0, then 0 and 3 again.
		Game.press('1');
		assertEquals(3, car().curItem);
		Game.press('3');
		assertEquals(0, car().curItem);
		// Key 5 uses the current item, 0, which raises the shield; the other item moves into the
		// current slot and the other slot is left empty as -1.
		Game.press('5'); // the shield
		assertTrue(car().shield_counter > 0);
		assertEquals(3, car().curItem);
		assertEquals(-1, car().preItem);
		Game.screen();

		Game.press('0');
		assertEquals(500, MainCanvas.scene.cameraHeight);
		Game.screen();
	}

	@Test
	public void job15_pauseStopsTheRaceAndItsClock() {
		// Right soft toggles the pause on and off.
		Game.press(Game.SOFT_R);
		assertTrue(MainCanvas.isPaused());
		long clock = MainCanvas.scene.raceTime_passed;
		long x = car().carPosition.x, z = car().carPosition.z;
		Game.screen();
		// Real time passes while paused, and the car must not have moved.
		Game.sleep(600);
		assertEquals(x, car().carPosition.x);
		assertEquals(z, car().carPosition.z);
		Game.press(Game.SOFT_R);
		Game.frames(2);
		assertTrue(!MainCanvas.isPaused());
		// The clock may gain less than 300 ms across the pause and two frames, which shows the 600
		// ms asleep was not counted.
		assertTrue(MainCanvas.scene.raceTime_passed - clock < 300);
	}

	@Test
	public void job15_pauseWithATutorialBoxUpKeepsTheClock() {
		long clock = openTutorialBox();
		Game.press(Game.SOFT_R);
		Game.sleep(600);
		Game.press(Game.SOFT_R);
		// The pause has ended, yet the tip box still stops the race, so this second asleep must
		// not reach the clock either.
		Game.sleep(1000); // the box still holds the race
		Game.press(Game.FIRE); // closes the box
		assertClockGoesOnFrom(clock);

		// The same check with the race menu in place of the pause: opened over the tip box, then
		// left with continue.
		clock = openTutorialBox();
		Game.press(Game.SOFT_L);
		Game.until(() -> MainCanvas.actor_ui.getActionID() == 10, 100);
		Game.press(Game.FIRE); // continue
		Game.sleep(1000);
		Game.press(Game.FIRE); // closes the box
		assertClockGoesOnFrom(clock);
	}

	/** Gives the player an item not seen before, so that its tutorial box stops the clock. */
	private static long openTutorialBox() {
		// Clearing tutorial 0 and handing over item 0 makes the game show that item's tip box on a
		// later frame.
		Game.between(() -> {
			car().curItem = 0;
			UserFile.tutorial[0] = false;
		});
		Game.until(() -> MainCanvas.level_state == MainCanvas.LEVEL_TUTORIAL, 10);
		// The clock read while the box is up is the mark the resume check measures from.
		return MainCanvas.scene.raceTime_passed;
	}

	private static void assertClockGoesOnFrom(long clock) {
		// Closing the box must put the race back into its running phase.
		assertEquals(MainCanvas.LEVEL_START, MainCanvas.level_state);
		Game.frames(3);
		long passed = MainCanvas.scene.raceTime_passed - clock;
		// The lower bound shows the clock resumed; the upper bound of 1000 ms shows the one-second
		// sleep before the box closed was not counted.
		assertTrue("the clock moved by " + passed + " ms", passed > 0 && passed < 1000);
	}

	@Test
	public void job16_raceMenuResumesOpensOptionsAndHelpAndLeaves() {
		long clock = MainCanvas.scene.raceTime_passed;
		Game.press(Game.SOFT_L);
		Game.until(() -> MainCanvas.actor_ui.getActionID() == 10, 100);
		// Hiding and showing the canvas acts as the host interrupting the game; the game then
		// holds its own pause, which the next right soft ends.
		MainMidlet.mainCanvas.hideNotify(); // the host hides the game with the race menu up
		MainMidlet.mainCanvas.showNotify();
		Game.press(Game.SOFT_R); // ends the host's pause
		Game.sleep(1000); // the race menu still holds the race
		// A second right soft closes the race menu itself.
		Game.press(Game.SOFT_R); // closes the race menu
		assertClockGoesOnFrom(clock);

		Game.press(Game.SOFT_L);
		Game.until(() -> MainCanvas.actor_ui.getActionID() == 10, 100);
		Game.screen();
		// DOWN then fire picks the options entry of the race menu.
		Game.press(Game.DOWN);
		Game.press(Game.FIRE);
		assertEquals(MainCanvas.STATE_OPTIONS, MainCanvas.curGameState);
		Game.press(Game.LEFT);
		// After the left press the race tune depends on the track's parity: an even currentLevel
		// plays Mode3.dot, an odd one Mode1.dot.
		assertEquals(UserFile.currentLevel % 2 == 0 ? "Mode3.dot" : "Mode1.dot", GameUtil.soundName);
		Game.press(Game.FIRE);
		// Fire leaves options back to the race menu, which must be ready for keys again.
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_PLAYING && MainCanvas.actor_ui.getActionID() == 10, 100);
		Game.press(Game.DOWN);
		Game.press(Game.DOWN);
		Game.press(Game.FIRE);
		assertEquals(MainCanvas.STATE_HELPNABOUT, MainCanvas.curGameState);
		Game.screen();
		Game.press(Game.FIRE);
		Game.until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_PLAYING && MainCanvas.actor_ui.getActionID() == 10, 100);
		// Fire on the first entry resumes the race, and the playing frame counter must move again.
		Game.press(Game.FIRE); // resume
		assertEquals(MainCanvas.STATE_PLAYING, MainCanvas.curGameState);
		int frame = MainCanvas.frame_playing;
		Game.frames(5);
		assertTrue(MainCanvas.frame_playing > frame);

		Game.press(Game.SOFT_L);
		Game.until(() -> MainCanvas.actor_ui.getActionID() == 10, 100);
		Game.press(Game.UP);
		// This entry leads back to the main menu and asks first.
		Game.press(Game.FIRE); // back to the main menu?
		Game.screen();
		// Right soft answers no and keeps the race menu; fire asks again and left soft answers
		// yes.
		Game.press(Game.SOFT_R); // no
		assertEquals(MainCanvas.STATE_MENU_PLAYING, MainCanvas.curGameState);
		Game.press(Game.FIRE);
		Game.press(Game.SOFT_L); // yes
		Game.mainMenuReady();
		// Leaving frees the scene, and the main menu tune Mode2.dot plays again.
		assertNull(MainCanvas.scene);
		assertEquals("Mode2.dot", GameUtil.soundName);
	}
}

package com;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gck.Gck_Manager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;

import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import d3.Car;
import d3.Maths;
import d3.Segment;
import gplus.GPlusManager;

/**
 * Runs the real MIDlet in MicroEmulator's headless mode and plays it through MainCanvas's keys.
 */
public class Game {
	/** Read on every poll so that the test thread sees the game thread's writes. */
	private static volatile int fence;

	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_L = -6, SOFT_R = -7;

	/** URLs the host was asked to handle through platformRequest. */
	public static final List<String> requests = new Vector<String>();

	/** Starts the MIDlet in the headless emulator and waits for the portal logo. */
	public static void boot() {
		if (MainMidlet.mainCanvas == null) {
			Message.addListener((level, title, text, e) -> requests.add(text));
			Headless.main(new String[] { "--appclassloader", "system", "com.MainMidlet" });
		}
		until(() -> MainMidlet.mainCanvas != null && MainCanvas.curGameState == MainCanvas.STATE_SPLOGO, 5000);
		MainCanvas.RUN_RATE = 1;
	}

	/** Boots and plays the start-up (music on, no network) to the main menu. */
	public static void start() {
		boot();
		until(() -> MainCanvas.frame_running >= 22, 100);
		press(SOFT_L); // music on
		until(() -> Gck_Manager.getInstance() != null && !Gck_Manager.getInstance().is_idel_st(), 500);
		press(SOFT_R); // no network
		until(() -> MainCanvas.curGameState == MainCanvas.STATE_SPLASH, 200);
		screen();
		press(FIRE);
		mainMenuReady();
	}

	public static void mainMenuReady() {
		until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_MAIN && MainCanvas.actor_ui.getActionID() == 26, 300);
	}

	/** Quits through the menu, then starts a new MIDlet in the same emulator, as a new run would. */
	public static void restart() throws Exception {
		MainCanvas.menu_main_index = 6;
		press(FIRE);
		press(SOFT_L);
		MainMidlet.mainCanvas.keyPressed(SOFT_R); // the offer's "no": the MIDlet ends
		until(() -> MainMidlet.mainMidlet == null, 300);
		MainMidlet.mainCanvas = null;
		for (Class<?> c : new Class<?>[] { GPlusManager.class, Gck_Manager.class }) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		Method m = Common.class.getDeclaredMethod("getInstance");
		m.setAccessible(true);
		((Common) m.invoke(null)).initMIDlet(true);
		boot();
	}

	public static void frames(int n) {
		int end = MainCanvas.frame_running + n;
		until(() -> MainCanvas.frame_running >= end, n + 100);
	}

	/** Waits up to the given number of frames for the condition. */
	public static void until(BooleanSupplier condition, int maxFrames) {
		long deadline = System.currentTimeMillis() + 20000 + maxFrames * 50L;
		int end = MainCanvas.frame_running + maxFrames;
		while (fence == 0 && !condition.getAsBoolean()) {
			for (int i = 0; MainCanvas.info != null && i < MainCanvas.info.length; i++) {
				String info = MainCanvas.info[i];
				assertFalse("the game loop failed: " + info, info != null && info.indexOf("Exception") >= 0);
			}
			assertTrue("condition not met in " + maxFrames + " frames, state " + MainCanvas.curGameState + " paused "
					+ MainCanvas.isPaused + " halted " + MainCanvas.isHalted + " keys " + MainCanvas.curKey,
					MainCanvas.frame_running < end && System.currentTimeMillis() < deadline);
			sleep(1);
		}
	}

	/**
	 * Holds the key for two frame ticks, so that keyUpdate sees it down, then lets go for two,
	 * so that it sees it up before the next press.
	 */
	public static void press(int key) {
		MainMidlet.mainCanvas.keyPressed(key);
		frames(2);
		MainMidlet.mainCanvas.keyReleased(key);
		frames(2);
	}

	public static void hold(int key, int n) {
		MainMidlet.mainCanvas.keyPressed(key);
		frames(n);
		MainMidlet.mainCanvas.keyReleased(key);
	}

	/** Paints the current screen into a 240x320 image between two frames; paint faults fail. */
	public static Image screen() {
		Image img = Image.createImage(240, 320);
		between(() -> MainMidlet.mainCanvas.paint(img.getGraphics()));
		return img;
	}

	/** Runs the action while the game waits between two frames. */
	public static void between(Runnable action) {
		boolean halted = MainCanvas.isHalted;
		MainCanvas.isHalted = true;
		sleep(40);
		try {
			action.run();
		} finally {
			MainCanvas.isHalted = halted;
		}
	}

	/** The first racer with every upgrade bought and every tutorial seen, as after long play. */
	public static void topRacer() {
		UserFile.level[0] = new int[] { 8, 6, 8 };
		for (int i = 0; i < UserFile.tutorial.length; i++) {
			UserFile.tutorial[i] = true;
		}
	}

	/** From the main menu: a new racer, its intro, the place menu, the first city track, loaded. */
	public static void newRaceOnFirstTrack() {
		MainCanvas.menu_main_index = 0;
		press(FIRE);
		until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_CHARACTER, 50);
		press(FIRE);
		until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_PLACE, 50);
		press(FIRE);
		until(() -> MainCanvas.curGameState == MainCanvas.STATE_MENU_TRACK, 50);
		load();
	}

	/** From the track menu: confirm and wait for the race to open. */
	public static void load() {
		press(FIRE);
		until(() -> MainCanvas.curGameState == MainCanvas.STATE_PLAYING, 300);
	}

	/** After the race: any key opens the results (the driver's last key may have done so). */
	public static void openResults() {
		if (MainCanvas.curGameState == MainCanvas.STATE_PLAYING) {
			press(FIRE);
		}
		until(() -> MainCanvas.curGameState == MainCanvas.STATE_RESULT, 100);
		screen();
	}

	/** Opens the results and confirms them; a passed race's score is handed on first. */
	public static void results() {
		openResults();
		boolean passed = MainCanvas.levelPassed;
		press(FIRE);
		if (passed) {
			until(() -> !Gck_Manager.getInstance().is_idel_st(), 10);
			screen();
			press(FIRE);
		}
		until(() -> MainCanvas.curGameState != MainCanvas.STATE_RESULT, 100);
	}

	/** Pages through the dialog and closes tutorial boxes until the race clock runs. */
	public static void toRacing() {
		until(() -> {
			if (MainCanvas.level_state == MainCanvas.LEVEL_DIALOG || MainCanvas.level_state == MainCanvas.LEVEL_TUTORIAL) {
				press(FIRE);
			}
			return MainCanvas.level_state == MainCanvas.LEVEL_START && MainCanvas.frame_playing > 50;
		}, 2000);
	}

	/**
	 * Drives the player's car until the race ends: steers toward the middle of the gate after
	 * next, takes the super start and fires nitro whenever the gauge allows.
	 */
	public static void drive(int maxFrames) {
		int end = MainCanvas.frame_running + maxFrames;
		int held = 0;
		while (MainCanvas.level_state != MainCanvas.LEVEL_END) {
			Car car = MainCanvas.scene.playerCar;
			assertTrue("race did not end: lap " + car.currentlap + " segment " + car.currentCarSegment.segmentId + " at "
					+ car.carPosition.x + "," + car.carPosition.z + " angle " + car.carAngle + " speed " + car.carSpeed + " in sky " + car.in_sky + " dizzy " + car.dizzy_counter,
					MainCanvas.frame_running < end);
			int key = 0;
			if (MainCanvas.level_state == MainCanvas.LEVEL_TUTORIAL) {
				key = FIRE;
			} else if (car.car_power >= 2000 && car.acc_counter == 0 && MainCanvas.frame_playing >= 51) {
				key = UP;
			} else {
				Segment next = car.nextCarSegment.getNext();
				int want = Maths.getNearestAngle(next.getCenter().x - car.carPosition.x, -next.getCenter().z + car.carPosition.z);
				if (Maths.clipAngle(want, car.carAngle) > 6 && car.carSpeed > 0) {
					key = Maths.left_Right(want, car.carAngle) ? LEFT : RIGHT;
				}
			}
			if (key != held) {
				release(held);
				if (key != 0) {
					MainMidlet.mainCanvas.keyPressed(key);
				}
				held = key;
			}
			frames(1);
			if (key == UP || key == FIRE) {
				release(held);
				held = 0;
				frames(1);
			}
		}
		release(held);
		frames(3);
	}

	/** Takes the rivals' items and waits until the player's car is on the ground and awake. */
	public static void calm() {
		between(() -> {
			for (Car c : MainCanvas.scene.aiCars) {
				c.curItem = c.preItem = -1;
			}
		});
		Car me = MainCanvas.scene.playerCar;
		until(() -> !me.in_sky && me.dizzy_counter == 0 && me.lightning_counter == 0, 300);
	}

	private static void release(int key) {
		if (key != 0) {
			MainMidlet.mainCanvas.keyReleased(key);
		}
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}

/*
 * Checks the rules of a race on the first track with an upgraded first racer. Setup plays 100
 * frames of racing, halts the game loop so that only the test thread calls scene.updateScene
 * through step, and seeds GameUtil's random with 7 so that item draws repeat. Tests write car
 * fields directly, such as positions, counters and items, then step frames and check the outcome.
 * Every test shares the same race, so a test resets the counters it relies on and steps out
 * lingering effects before it ends. step clears the rivals' items every frame, so only the
 * player's items act.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import util.GameUtil;

import d2.Actor;
import d3.Car;
import d3.Maths;
import d3.Model;
import d3.Section;
import d3.Segment;
import d3.Vector3D;

/**
 * The rules of a race: coins, item boxes, items, bumping and walls. The game loop is held and the
 * race is stepped here, with seeded chance and the rivals' items taken, so every case is exact.
 */
public class RaceRulesTest {
	/**
	 * Mesh types as getMeshType reports them for coins, item boxes and bananas.
	 */
	private static final int COIN = 31, BOX = 32, BANANA = 33;
	/**
	 * Bit values written straight into MainCanvas.curKey and keyPress, unlike Game's key codes,
	 * which go through keyPressed.
	 */
	private static final int LEFT = 4, DOWN = 2, FIRE = 16;

	@BeforeClass
	public static void race() throws Exception {
		Game.start();
		Game.topRacer();
		Game.newRaceOnFirstTrack();
		Game.toRacing();
		Game.frames(100);
		MainCanvas.isHalted = true;
		// Lets the game thread finish the frame it may be in before this thread takes over.
		Game.sleep(40);
		// The private generator is swapped by reflection so that every chance drawn through
		// GameUtil.getRandom repeats from run to run.
		Field random = GameUtil.class.getDeclaredField("random");
		random.setAccessible(true);
		random.set(null, new Random(7));
		step(0, 30);
	}

	@AfterClass
	public static void release() {
		// Hands the loop back to the game thread with no key left down.
		MainCanvas.curKey = MainCanvas.keyPress = 0;
		MainCanvas.isHalted = false;
	}

	/** Runs the race for n frames with the key held (pressed anew in the first). */
	private static void step(int key, int n) {
		for (int i = 0; i < n; i++) {
			// Clears every rival's items before each frame, so no rival can fire one between the
			// test's steps.
			for (Car c : MainCanvas.scene.aiCars) {
				if (c != player()) {
					c.curItem = c.preItem = -1;
				}
			}
			MainCanvas.curKey = key;
			// keyPress is set only in the first frame, so the key counts as pressed once and then
			// held.
			MainCanvas.keyPress = i == 0 ? key : 0;
			MainCanvas.scene.updateScene();
		}
		MainCanvas.curKey = MainCanvas.keyPress = 0;
	}

	private static Car player() {
		return MainCanvas.scene.playerCar;
	}

	/** The player's car on the ground, awake, and ready to act. */
	private static Car ready() {
		Car me = player();
		me.dizzy_counter = me.lightning_counter = 0;
		me.in_sky = false;
		return me;
	}

	private static Car rival() {
		// The car after the player among the six: for example, player_id 5 gives car 0.
		return MainCanvas.scene.aiCars[(MainCanvas.scene.player_id + 1) % 6];
	}

	private static Segment segment(int section) {
		Segment s = Section.linkHead;
		// The walk has no end check, so the section must be one that the linked segments reach.
		while (s.getSectionId() != section) {
			s = s.getNext();
		}
		return s;
	}

	/** A model of that kind in the section, or anywhere on the track when section is -1. */
	private static Model find(int kind, int section) {
		for (int i = 0; i < MainCanvas.scene.trackSections.length; i++) {
			Model[] models = MainCanvas.scene.trackSections[i].getModels();
			// With a section given, only that section's models are searched. Only models whose
			// isAlive is 0 count.
			for (int j = 0; models != null && j < models.length && (section < 0 || section == i); j++) {
				if (models[j].isAlive == 0 && models[j].meshData[0].getMeshType() == kind) {
					return models[j];
				}
			}
		}
		return null;
	}

	private static int sectionOf(Model m) {
		for (int i = 0; i < MainCanvas.scene.trackSections.length; i++) {
			Model[] models = MainCanvas.scene.trackSections[i].getModels();
			for (int j = 0; models != null && j < models.length; j++) {
				if (models[j] == m) {
					return i;
				}
			}
		}
		return -1;
	}

	/** Puts the car on the model and lets it collect what lies there. */
	private static void touch(Car car, Model m) {
		// The position is restored afterwards, so the touch leaves only what itemCollide did, not
		// a move.
		Vector3D was = new Vector3D(car.carPosition);
		car.carPosition.setValue(m.pos);
		car.itemCollide(segment(sectionOf(m)));
		car.carPosition.setValue(was);
	}

	@Test
	public void aCoinGivesTenGoldAndPowerOnce() {
		Model coin = find(COIN, -1);
		int gold = MainCanvas.level_gold;
		player().car_power = 1000;
		touch(player(), coin);
		touch(player(), coin);
		assertEquals(gold + 10, MainCanvas.level_gold);
		// The second touch adds nothing: 10 gold and 50 power are given once, so power goes from
		// 1000 to 1050.
		assertEquals(1050, player().car_power);
	}

	@Test
	public void itemBoxesFillTheItemThenTheSpareSlotThenNothing() {
		Car car = player();
		car.curItem = car.preItem = -1;
		for (int i = 0; i < 3; i++) {
			touch(car, find(BOX, -1));
			assertTrue(car.curItem >= 0 && car.curItem < 5);
			// The first box fills the current item and leaves the spare empty; the later boxes
			// find the spare slot filled. Items are numbered 0 to 4.
			assertEquals(i == 0, car.preItem < 0);
		}
		car.curItem = car.preItem = -1;
	}

	@Test
	public void aBananaStunsARivalUnlessItsShieldTakesTheHit() {
		// Two passes: one with no shield, one with a shield of 100.
		for (int shield = 0; shield <= 100; shield += 100) {
			// Firing item 4 drops a banana, found in the section that banana_section names.
			ready().curItem = 4;
			step(FIRE, 1);
			Model banana = find(BANANA, player().banana_section);
			assertNotNull(banana);
			Car rival = rival();
			rival.shield_counter = shield;
			rival.dizzy_counter = rival.lightning_counter = 0;
			touch(rival, banana);
			if (shield == 0) {
				// Stun is (120 - security) / 5 + 5: a security of 40 gives 21 frames. The shield
				// takes the hit instead and halves, from 100 to 50. Either way the banana leaves
				// its section.
				assertEquals((120 - rival.car_security) / 5 + 5, rival.dizzy_counter);
			} else {
				assertEquals(0, rival.dizzy_counter);
				assertEquals(50, rival.shield_counter);
			}
			assertEquals(-1, sectionOf(banana));
		}
	}

	@Test
	public void lightningStrikesOnlyTheCarsAhead() {
		for (Car c : MainCanvas.scene.aiCars) {
			// Clears shields and strikes, so every lightning_counter seen afterwards comes from
			// this strike.
			c.shield_counter = c.lightning_counter = 0;
		}
		Car me = ready();
		me.curItem = 3;
		// Race order is read before firing: a lower order means ahead, so the strike hits exactly
		// the cars with a lower order than the player's, and never the player.
		int[] order = new int[6];
		for (Car c : MainCanvas.scene.aiCars) {
			order[c.car_id] = c.order;
		}
		step(FIRE, 1);
		for (Car c : MainCanvas.scene.aiCars) {
			assertEquals("car " + c.car_id, order[c.car_id] < order[me.car_id], c.lightning_counter > 0);
		}
		step(0, 60);
	}

	@Test
	public void bumpingARivalFromBehindStunsIt() {
		Car me = ready(), rival = rival();
		me.carSpeed = me.car_speed_max;
		// The rival is placed 40 units from the player along its heading line, with sin and cos
		// scaled by 65536, and all other cars are stopped.
		rival.carPosition.setValue(me.carPosition.x - 40 * Maths.sin(me.carAngle) / 65536, me.carPosition.y,
				me.carPosition.z - 40 * Maths.cos(me.carAngle) / 65536);
		for (Car c : MainCanvas.scene.aiCars) {
			if (c != me) {
				c.carSpeed = 0; // only the player bumps in this frame
			}
		}
		rival.dizzy_counter = rival.shield_counter = 0;
		rival.car_security = 40;
		int stuns = MainCanvas.level_stun;
		step(0, 1);
		// With a security of 60, the stun is (300 - 240) / 4 + 5 = 20, or 19 when the rival's id
		// is above the player's. The stun count rises by one.
		assertEquals((me.car_security * 5 - 40 * 6) / 4 + 5 - (rival.car_id > me.car_id ? 1 : 0), rival.dizzy_counter);
		assertEquals(stuns + 1, MainCanvas.level_stun);
		step(0, 60);
	}

	@Test
	public void aBombedCarThatStoodStillLandsAgain() {
		Car me = player();
		// A stopped car in the air with a bomb velocity must come down to y 0 within 40 frames,
		// then recover and move again.
		me.carSpeed = 0;
		me.in_sky = true;
		me.bomb_v = 400000;
		me.dizzy_counter = 10;
		step(DOWN, 40);
		assertTrue(!me.in_sky && me.carPosition.y == 0);
		step(0, 15);
		assertTrue(me.dizzy_counter == 0 && me.carSpeed > 0);
	}

	@Test
	public void wallsSlowTheCarAndKeepItOnTheRoad() {
		Car car = ready();
		car.carSpeed = car.car_speed_max;
		boolean hit = false;
		for (int f = 0; f < 200; f++) {
			int before = car.carSpeed;
			step(LEFT, 1);
			if (car.collideLWall && !hit) {
				hit = true;
				// The first wall hit cuts the speed to at most (50 + security / 4) per cent of the
				// speed before, for example 60% for a security of 40, but not below the minimum.
				assertTrue(car.carSpeed <= Math.max(car.car_speed_min, before * (50 + car.car_security / 4) / 100));
			}
			Vector3D a = car.currentCarSegment.getCenter(), b = car.nextCarSegment.getCenter();
			// The car's distance from the line joining the two segment centres, cross product over
			// length, must stay under 450 in every one of the 200 frames.
			long cross = (b.x - a.x) * (car.carPosition.z - a.z) - (b.z - a.z) * (car.carPosition.x - a.x);
			assertTrue(Math.abs(cross) / Maths.sqrt((b.x - a.x) * (b.x - a.x) + (b.z - a.z) * (b.z - a.z)) < 450);
		}
		assertTrue(hit);
	}

	@Test
	public void aRivalsWallAndLightningEffectsPlayOutWhateverItsRacer() {
		Car me = ready(), rival = rival();
		// A rival with racer type 2 is given live rub and lightning effects and is held near the
		// player, 100 units off, until both effects clear to null. Each frame is painted, so the
		// drawing of these effects runs too.
		rival.car_racerType = 2;
		rival.rubActor = new Actor(MainCanvas.ani_effect, 11, false);
		rival.lightningActor = new Actor(MainCanvas.ani_effect, 17, false);
		rival.rubActor.setAction(0, false);
		rival.lightningActor.setAction(0, false);
		rival.lightning_counter = 0;
		for (int f = 0; f < 100 && (rival.rubActor != null || rival.lightningActor != null); f++) {
			rival.carSpeed = 0;
			rival.carPosition.setValue(me.carPosition.x - 100 * Maths.sin(me.carAngle) / 65536, me.carPosition.y,
					me.carPosition.z - 100 * Maths.cos(me.carAngle) / 65536); // near: the second size step
			step(0, 1);
			Game.screen();
		}
		assertNull(rival.rubActor);
		assertNull(rival.lightningActor);
	}

	@Test
	public void aTrackObjectTheLoaderLeftOutStopsNothing() {
		Section section = MainCanvas.scene.trackSections[player().currentCarSegment.getSectionId()];
		Model[] models = section.getModels();
		// A null is put at the head of the player's section models, restored in finally so the
		// later tests see the models as they were, and the car must still move.
		Model[] withGap = new Model[models == null ? 1 : models.length + 1]; // as the loader leaves an unknown kind
		if (models != null) {
			System.arraycopy(models, 0, withGap, 1, models.length);
		}
		section.setModels(withGap);
		Car me = ready();
		me.carSpeed = me.car_speed_max;
		Vector3D was = new Vector3D(me.carPosition);
		try {
			step(0, 5);
			Game.screen();
		} finally {
			section.setModels(models);
		}
		assertTrue(me.carPosition.x != was.x || me.carPosition.z != was.z);
	}
}

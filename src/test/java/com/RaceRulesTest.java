package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import d3.Car;
import d3.Maths;
import d3.Model;
import d3.Section;
import d3.Segment;
import d3.Vector3D;

/** The rules of a race: coins, item boxes, items, bumping and walls. */
public class RaceRulesTest {
	private static final int COIN = 31, BOX = 32;

	@BeforeClass
	public static void race() {
		Game.start();
		Game.topRacer();
		Game.newRaceOnFirstTrack();
		Game.toRacing();
		Game.frames(100);
	}

	private static Car player() {
		return MainCanvas.scene.playerCar;
	}

	private static Car rival() {
		return MainCanvas.scene.aiCars[(MainCanvas.scene.player_id + 1) % 6];
	}

	/** A model of that kind still on the track, and the segment of its section. */
	private static Object[] find(int kind) {
		for (Segment s = Section.linkHead;; s = s.getNext()) {
			Model[] models = MainCanvas.scene.trackSections[s.getSectionId()].getModels();
			for (int i = 0; models != null && i < models.length; i++) {
				if (models[i].isAlive == 0 && models[i].meshData[0].getMeshType() == kind) {
					return new Object[] { models[i], s };
				}
			}
		}
	}

	/** Puts the car on the model and lets it collect what lies there. */
	private static void touch(Car car, Model m, Segment s) {
		Vector3D was = new Vector3D(car.carPosition);
		car.carPosition.setValue(m.pos);
		car.itemCollide(s);
		car.carPosition.setValue(was);
	}

	@Test
	public void aCoinGivesTenGoldAndPowerOnce() {
		Game.between(() -> {
			Object[] coin = find(COIN);
			int gold = MainCanvas.level_gold;
			player().car_power = 1000;
			touch(player(), (Model) coin[0], (Segment) coin[1]);
			touch(player(), (Model) coin[0], (Segment) coin[1]);
			assertEquals(gold + 10, MainCanvas.level_gold);
			assertEquals(1050, player().car_power);
		});
	}

	@Test
	public void itemBoxesFillTheItemThenTheSpareSlotThenNothing() {
		Game.between(() -> {
			Car car = player();
			car.curItem = car.preItem = -1;
			for (int i = 0; i < 3; i++) {
				Object[] box = find(BOX);
				touch(car, (Model) box[0], (Segment) box[1]);
				assertTrue(car.curItem >= 0 && car.curItem < 5);
				assertEquals(i == 0, car.preItem < 0);
			}
			car.curItem = car.preItem = -1;
		});
	}

	@Test
	public void aBananaStunsARivalUnlessItsShieldTakesTheHit() {
		for (int shield = 0; shield <= 100; shield += 100) {
			int shieldFrames = shield;
			Game.calm();
			Game.between(() -> {
				player().curItem = 4;
				player().carSpeed = 0;
			});
			Game.press(Game.FIRE);
			Game.between(() -> {
				Car rival = rival();
				Model banana = null;
				Model[] models = MainCanvas.scene.trackSections[player().banana_section].getModels();
				for (int i = 0; i < models.length; i++) {
					if (models[i].meshData != null && models[i].meshData[0].getMeshType() == 33) {
						banana = models[i];
					}
				}
				rival.shield_counter = shieldFrames;
				rival.dizzy_counter = rival.lightning_counter = 0;
				Segment s = Section.linkHead;
				while (s.getSectionId() != player().banana_section) {
					s = s.getNext();
				}
				touch(rival, banana, s);
				if (shieldFrames == 0) {
					assertEquals((120 - rival.car_security) / 5 + 5, rival.dizzy_counter);
				} else {
					assertEquals(0, rival.dizzy_counter);
					assertEquals(50, rival.shield_counter);
				}
				Model[] left = MainCanvas.scene.trackSections[player().banana_section].getModels();
				for (int i = 0; i < left.length; i++) {
					assertTrue(left[i] != banana);
				}
			});
		}
	}

	@Test
	public void lightningStrikesOnlyTheCarsAhead() {
		int[] order = new int[6];
		Game.calm();
		Game.between(() -> {
			for (Car c : MainCanvas.scene.aiCars) {
				c.shield_counter = c.lightning_counter = 0;
				c.curItem = c.preItem = -1;
				order[c.car_id] = c.order;
			}
			player().curItem = 3;
		});
		Game.press(Game.FIRE);
		int me = order[MainCanvas.scene.player_id];
		for (Car c : MainCanvas.scene.aiCars) {
			assertEquals("car " + c.car_id, order[c.car_id] < me, c.lightning_counter > 0);
		}
	}

	@Test
	public void bumpingARivalFromBehindStunsIt() {
		int[] stuns = new int[1];
		Game.between(() -> {
			Car me = player(), rival = rival();
			me.dizzy_counter = me.lightning_counter = 0;
			me.carSpeed = me.car_speed_max;
			rival.carPosition.setValue(me.carPosition.x - 40 * Maths.sin(me.carAngle) / 65536, me.carPosition.y,
					me.carPosition.z - 40 * Maths.cos(me.carAngle) / 65536);
			rival.carSpeed = rival.dizzy_counter = rival.shield_counter = 0;
			rival.car_security = 40;
			stuns[0] = MainCanvas.level_stun;
		});
		Game.frames(2);
		assertTrue(rival().dizzy_counter > 0);
		assertEquals(stuns[0] + 1, MainCanvas.level_stun);
	}

	@Test
	public void aBombedCarThatStoodStillLandsAgain() {
		Game.calm();
		Game.between(() -> {
			Car me = player();
			me.carSpeed = 0;
			me.in_sky = true;
			me.bomb_v = 400000;
			me.dizzy_counter = 10;
		});
		Game.hold(Game.DOWN, 40);
		assertTrue(!player().in_sky && player().carPosition.y == 0);
		Game.frames(15);
		assertTrue(player().carSpeed > 0);
	}

	@Test
	public void wallsSlowTheCarAndKeepItOnTheRoad() {
		Game.frames(40);
		MainMidlet.mainCanvas.keyPressed(Game.LEFT);
		int before = player().carSpeed;
		boolean hit = false;
		for (int f = 0; f < 200; f++) {
			Game.frames(1);
			Car car = player();
			if (car.collideLWall && !hit) {
				hit = true;
				assertTrue(car.carSpeed < before * 8 / 10);
			}
			before = car.carSpeed;
			Vector3D a = car.currentCarSegment.getCenter(), b = car.nextCarSegment.getCenter();
			long cross = (b.x - a.x) * (car.carPosition.z - a.z) - (b.z - a.z) * (car.carPosition.x - a.x);
			assertTrue(Math.abs(cross) / Maths.sqrt((b.x - a.x) * (b.x - a.x) + (b.z - a.z) * (b.z - a.z)) < 450);
		}
		MainMidlet.mainCanvas.keyReleased(Game.LEFT);
		assertTrue(hit);
	}
}

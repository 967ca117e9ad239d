package util;

import d2.KImage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Shared helpers: data reading, random numbers, ranking, clock split, clip and text drawing, and
 * the background tune.
 */
public class GameUtil implements Consts {
	public static final int VIEW_WIDTH = 240;
	public static final int VIEW_HEIGHT = 320;

	public static Font fontDef = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public static int fontH = fontDef.getHeight();

	private static byte platform = PLATFORM_MIDP2;
	private static Random random = new Random();

	/*sound*/
	public static boolean bSound;
	public static int currentSoundLevel;
	/**
	 * The tune last asked for, and whether it still waits for dealSound to start it.
	 */
	public static String soundName;
	private static int soundLoop;
	private static boolean soundPending;
	private static boolean soundPaused;
	private static Player player;

	/**
	 * Kept for the record: only MIDP2 drawing (drawRegion) is done.
	 */
	public static void setPlatform(byte platformT) {
		platform = platformT;
	}

	//------------- data -------------
	public static byte readByte(byte value, DataInputStream dis) throws IOException {
		return dis.readByte();
	}

	public static short readShort(short value, DataInputStream dis) throws IOException {
		return dis.readShort();
	}

	public static String readString(String value, DataInputStream dis) throws IOException {
		return dis.readUTF();
	}

	/**
	 * Fills into with big-endian ints of the resource, starting at int number start.
	 */
	public static void readRes_Ints(String res, int start, int[] into) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(GameUtil.class.getResourceAsStream(res));
			dis.skip(start * 4);
			for (int i = 0; i < into.length; i++) {
				into[i] = dis.readInt();
			}
		} catch (Exception e) {
			System.out.println("[load " + res + " error " + e + "]");
		} finally {
			try {
				if (dis != null) {
					dis.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * codeImg marks an encoded image; no caller asks for one, so every image is read as it is.
	 */
	public static Image createImage(String name, boolean codeImg) {
		try {
			return Image.createImage(STR_RES + name);
		} catch (IOException e) {
			System.out.println("[load image " + STR_RES + name + " error " + e + "]");
			return null;
		}
	}

	//------------- rules -------------
	/**
	 * 0..n-1, and 0 when n is 0 or less.
	 */
	public static int getRandom(int n) {
		if (n <= 0) {
			return 0;
		}
		return (random.nextInt() >>> 1) % n;
	}

	/**
	 * Replaces each of the first n values by its rank, 0 for the largest. Equal values keep their
	 * order: the earlier one gets the smaller rank, so every rank is used once.
	 */
	public static void orderNumbers(int[] v, int n) {
		int[] rank = new int[n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				if (v[j] > v[i] || (v[j] == v[i] && j < i)) {
					rank[i]++;
				}
			}
		}
		System.arraycopy(rank, 0, v, 0, n);
	}

	/**
	 * Minutes, seconds and the first n digits of the fraction of a second, e.g. 83456 ms with n 2
	 * gives {1, 23, 45}.
	 */
	public static int[] getTimeToArray(long millis, int n) {
		int divisor = 1;
		for (int i = n; i < 3; i++) {
			divisor *= 10;
		}
		return new int[] { (int) (millis / 60000), (int) (millis / 1000 % 60), (int) (millis % 1000 / divisor) };
	}

	/**
	 * The clip's own transform comes first, then the frame's: TRANS_ARRAY[first][second].
	 */
	public static byte getTransFlag(byte clipFlag, byte frameFlag) {
		return TRANS_ARRAY[clipFlag][frameFlag];
	}

	/**
	 * Clip resource ids: below 6409 (SEPERATE_FRAME) an image index; 6409 a rectangle outline;
	 * 6410-6665 logic boxes, never drawn; 6666 (SEPERATE_RECT) a filled rectangle; 6667
	 * (SEPERATE_TEXT) and up a text, resId - 6667 indexing the texts.
	 */
	public static int getResType(int resId) {
		if (resId < SEPERATE_FRAME) {
			return TYPE_IMG;
		} else if (resId == SEPERATE_FRAME) {
			return TYPE_FRAME;
		} else if (resId == SEPERATE_RECT) {
			return TYPE_RECT;
		} else if (resId >= SEPERATE_TEXT) {
			return TYPE_TEXT;
		}
		return TYPE_NULL;
	}

	//------------- drawing -------------
	public static void drawClip(Graphics g, Image img, int x, int y, int srcX, int srcY, int w, int h, int trans) {
		if (img == null || w <= 0 || h <= 0) {
			return;
		}
		g.drawRegion(img, srcX, srcY, w, h, trans, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public static void drawClipM(Graphics g, Image img, int x, int y, int srcX, int srcY, int w, int h, int trans) {
		drawClip(g, img, x, y, srcX, srcY, w, h, trans);
	}

	/**
	 * Draws the region from the image's ARGB buffer, whose alpha KImage.setAlpha already set.
	 */
	public static void drawAlphaClip(Graphics g, KImage img, int x, int y, int srcX, int srcY, int w, int h, int trans, int alpha) {
		int[] buffer = img.getImageBuffer();
		if (buffer == null || w <= 0 || h <= 0) {
			return;
		}
		int[] region = new int[w * h];
		for (int j = 0; j < h; j++) {
			System.arraycopy(buffer, (srcY + j) * img.getWidth() + srcX, region, j * w, w);
		}
		drawClip(g, Image.createRGBImage(region, w, h, true), x, y, 0, 0, w, h, trans);
	}

	public static void fillRect(Graphics g, int x, int y, int w, int h, int color) {
		g.setColor(color);
		g.fillRect(x, y, w, h);
	}

	public static void drawRect(Graphics g, int x, int y, int w, int h, int color) {
		g.setColor(color);
		g.drawRect(x, y, w - 1, h - 1);
	}

	public static void drawString(Graphics g, String s, int x, int y, int color, int anchor) {
		g.setFont(fontDef);
		g.setColor(color);
		g.drawString(s, x, y, anchor);
	}

	public static void drawBorderString(Graphics g, String s, int x, int y, int color, int borderColor, int anchor) {
		g.setColor(borderColor);
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				if (dx != 0 || dy != 0) {
					g.drawString(s, x + dx, y + dy, anchor);
				}
			}
		}
		g.setColor(color);
		g.drawString(s, x, y, anchor);
	}

	/**
	 * Glyph i is cell i of the strip; cells are spacing pixels apart. Anchor 0 puts the first
	 * cell's top-left at x, y; TOP|HCENTER centres the row on x.
	 */
	public static void drawFonts(Graphics g, int x, int y, Image strip, int cellWidth, int[] glyphs, int spacing, int anchor) {
		if (strip == null) {
			return;
		}
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= (glyphs.length * (cellWidth + spacing) - spacing) / 2;
		}
		for (int i = 0; i < glyphs.length; i++) {
			drawClip(g, strip, x + i * (cellWidth + spacing), y, glyphs[i] * cellWidth, 0, cellWidth, strip.getHeight(), TRANS_NONE);
		}
	}

	/**
	 * The digits of value, zero-padded to minDigits.
	 */
	public static void drawFonts_Number(Graphics g, int x, int y, Image strip, int cellWidth, int value, int minDigits, int spacing, int anchor) {
		String digits = String.valueOf(Math.abs(value));
		while (digits.length() < minDigits) {
			digits = "0" + digits;
		}
		int[] glyphs = new int[digits.length()];
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = digits.charAt(i) - '0';
		}
		drawFonts(g, x, y, strip, cellWidth, glyphs, spacing, anchor);
	}

	//------------- sound -------------
	/**
	 * Asks for the tune /res/name (a MIDI file) with a loop count, -1 forever. dealSound starts
	 * it at the end of the frame, at currentSoundLevel, and only while bSound.
	 */
	public static void setSound(String name, int loop) {
		soundName = name;
		soundLoop = loop;
		soundPending = true;
	}

	public static void stopSound() {
		soundPending = false;
		if (player != null) {
			try {
				player.stop();
			} catch (Exception e) {
			}
			player.close();
			player = null;
		}
	}

	public static void pauseSound() {
		if (!soundPaused) {
			soundPaused = true;
			if (player != null) {
				try {
					player.stop();
				} catch (Exception e) {
				}
			}
		}
	}

	public static void resumeSound() {
		if (soundPaused) {
			soundPaused = false;
			if (player != null) {
				try {
					player.start();
				} catch (Exception e) {
				}
			}
		}
	}

	public static void dealSound() {
		if (!soundPending) {
			return;
		}
		stopSound();
		if (!bSound) {
			return;
		}
		try {
			InputStream in = GameUtil.class.getResourceAsStream(STR_RES + "/" + soundName);
			player = Manager.createPlayer(in, "audio/midi");
			player.realize();
			player.prefetch();
			VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
			if (vc != null) {
				vc.setLevel(currentSoundLevel);
			}
			player.setLoopCount(soundLoop);
			player.start();
		} catch (Exception e) {
			// no audio device: the game goes on without the tune
			System.out.println("[sound " + soundName + " error " + e + "]");
			player = null;
		}
	}
}

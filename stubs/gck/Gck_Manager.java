/*
 * Stand-in for the game portal's community SDK (game circle, recommended games, online score
 * board and the "may the game use the network?" question). The real SDK talks to the portal's
 * server, which this build cannot reach, so this class only shows local pages and sends nothing.
 * A page starts idle, is busy from the call that opens it until its key, then is complete until
 * reset_st().
 */
package gck;

import gplus.IGPlus;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Gck_Manager {
	private static final int ST_IDLE = 0;
	private static final int ST_BUSY = 1;
	private static final int ST_COMPLETE = 2;

	private static final int PAGE_NET = 0;
	private static final int PAGE_CENTER = 1;
	private static final int PAGE_MORE_GAME = 2;
	private static final int PAGE_SCORE = 3;

	private static Gck_Manager instance;

	private IGPlus gplus;
	private int width;
	private int height;
	private int state;
	private int page;
	private boolean netAllowed;
	private int score;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	private Gck_Manager(IGPlus gplus, int width, int height) {
		this.gplus = gplus;
		this.width = width;
		this.height = height;
		state = ST_IDLE;
	}

	/**
	 * The soft key codes are those IGPlus reads its keys with, so only the screen size is kept.
	 */
	public static void createInstance(IGPlus gplus, int width, int height, int leftKey, int rightKey) {
		if (instance == null) {
			instance = new Gck_Manager(gplus, width, height);
		}
	}

	public static Gck_Manager getInstance() {
		return instance;
	}

	public void comfirm_use_net() {
		open(PAGE_NET);
	}

	public void enter_center() {
		open(PAGE_CENTER);
	}

	public void enter_more_game() {
		open(PAGE_MORE_GAME);
	}

	public void submit_score(int score, String appId) {
		this.score = score;
		open(PAGE_SCORE);
	}

	private void open(int newPage) {
		page = newPage;
		state = ST_BUSY;
	}

	/**
	 * One frame of the open page: the network question takes left soft = yes, right soft = no;
	 * the service pages end on either soft key, the score page on any key.
	 */
	public void gck_logic() {
		if (state != ST_BUSY) {
			return;
		}
		switch (page) {
		case PAGE_NET:
			if (gplus.is_pressed_soft_btn_l()) {
				netAllowed = true;
				state = ST_COMPLETE;
			} else if (gplus.is_pressed_soft_btn_r()) {
				netAllowed = false;
				state = ST_COMPLETE;
			}
			break;
		case PAGE_SCORE:
			if (gplus.is_pressed_any_btn()) {
				state = ST_COMPLETE;
			}
			break;
		default:
			if (gplus.is_pressed_soft_btn_l() || gplus.is_pressed_soft_btn_r()) {
				state = ST_COMPLETE;
			}
			break;
		}
	}

	public void draw_net_comfirm(Graphics g) {
		gck_draw(g);
	}

	public void gck_draw(Graphics g) {
		g.setClip(0, 0, width, height);
		g.setColor(0);
		g.fillRect(0, 0, width, height);
		g.setFont(font);
		switch (page) {
		case PAGE_NET:
			drawLines(g, new String[] { "游戏社区", "是否允许游戏使用网络?" });
			drawSoftKeys(g, "是", "否");
			break;
		case PAGE_CENTER:
			drawLines(g, new String[] { "游戏圈圈", "门户的玩家社区", "本版本无法连接门户服务器",
					netAllowed ? "网络: 已允许" : "网络: 未允许" });
			drawSoftKeys(g, "返回", "返回");
			break;
		case PAGE_MORE_GAME:
			drawLines(g, new String[] { "精品推荐", "门户推荐的游戏", "本版本无法连接门户服务器" });
			drawSoftKeys(g, "返回", "返回");
			break;
		case PAGE_SCORE:
			drawLines(g, new String[] { "成绩上传", "得分: " + score, "本版本不发送成绩", "按任意键继续" });
			break;
		}
	}

	private void drawLines(Graphics g, String[] lines) {
		int y = height / 3;
		for (int i = 0; i < lines.length; i++) {
			g.setColor(i == 0 ? 0xffff00 : 0xffffff);
			g.drawString(lines[i], width / 2, y, Graphics.TOP | Graphics.HCENTER);
			y += font.getHeight() + 6;
		}
	}

	private void drawSoftKeys(Graphics g, String left, String right) {
		g.setColor(0xffffff);
		g.drawString(left, 2, height - 2, Graphics.BOTTOM | Graphics.LEFT);
		g.drawString(right, width - 2, height - 2, Graphics.BOTTOM | Graphics.RIGHT);
	}

	public boolean is_idel_st() {
		return state == ST_IDLE;
	}

	public boolean is_complete_st() {
		return state == ST_COMPLETE;
	}

	public void reset_st() {
		state = ST_IDLE;
	}
}

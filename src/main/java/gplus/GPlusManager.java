/*
 * Runs a game's start-up sequence and offers confirmation screens for leaving it. treat_logo
 * advances a state machine once per tick, and draw_logo paints the current state. Both share
 * state, frame_counter and the loaded images. The sequence asks whether to play music, plays a
 * scripted logo animation, then hands control to the Gck_Manager network confirmation. After that
 * it frees its resources and calls go_main_app on the host. Key input and exits go through the
 * IGPlus host given to createInstance.
 */
package gplus;

import gck.Gck_Manager;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class GPlusManager {

	public static final int STATE_READY = 0;
	public static final int SUBSTATE_LOGO1 = 1;
	public static final int SUBSTATE_LOGO2 = 2;
	public static final int SUBSTATE_LOGO3 = 3;
	public static final int SUBSTATE_LOGO4 = 4;
	public static final int SUBSTATE_LOGO5 = 5;
	public static final int SUBSTATE_LOGO6 = 6;
	public static final int SUBSTATE_GCK_COMFIRM = 8;
	public static final int SUBSTATE_END = 10;
	
	public static String STR_NO = "否";
	public static String STR_YES = "是";
	public static String STR_PHONEGAME = "手机游戏";
	public static String STR_OPENSOUND = "是否打开音乐？";
	public static String STR_OPENSOUND_128 = "打开音乐";
	public static String STR_LOADING = "载入中，请稍候……";
	public static String STR_TRANGAME = "本游戏只支持横版";
	
	/**
	 * Used only to measure text widths for centring; the drawing code sets a font with the same
	 * face, style and size, so the measurements match what is drawn.
	 */
	public static Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	// game state
	private int state;
	/**
	 * Ticks spent in the current state; reset to 0 on each state change.
	 */
	private int frame_counter;
	/**
	 * Number of ticks the timed states LOGO3, LOGO5 and LOGO6 wait before moving on.
	 */
	private final int SHOWTIME = 24;

	// rect info
	private int[] clipBounds;
	/**
	 * Pairs of x, y offsets from the screen centre (y also shifted up by 10) for the four regions
	 * drawn in SUBSTATE_LOGO6; clipBounds holds a matching group of four per region: source x,
	 * source y, width, height, of which the first group uses only width and height.
	 */
	private int[] spriteOffsets;
	
	/**
	 * Fixed screen size; all layout is computed from these values, not from the canvas.
	 */
	private int screen_width = 240;
	private int screen_height = 320;
	
	// The resources
	private Image gameLogo;						// 游戏图标
	private Image[] imgSP;				// 图标组合成部件
	public int[] logoX;							// 图标组合成部件的位置
	public int[][] logoData;					// 图标组合成部件的数据
	public int logoDataIndex;					// 图标组合成部件的索引

	// The media
	public boolean keyMusic;						// 判断是否已经选择了音乐是否打开
	/**
	 * Holds the intro MIDI player while it exists; released when the logo animation ends or in
	 * clear_res.
	 */
	public Player player;
	public boolean openMusic;					// 音乐是否打开
	
	private static GPlusManager instance;
	private IGPlus gplus;
	
	
	/**
	 * Creates the shared instance on the first call; later calls return it and ignore their
	 * argument.
	 */
	public static GPlusManager createInstance(IGPlus gplus)
	{
		if(instance==null)
		{
			instance = new GPlusManager(gplus);
		}
		
		return instance;
	}
	
	/**
	 * Returns null until createInstance has been called.
	 */
	public static GPlusManager getInstance()
	{
		return instance;
	}
	
	private GPlusManager(IGPlus gplus)
	{
		this.gplus = gplus;
		state = STATE_READY;
	}
	
	/**
	 * Drops the image references and releases the player before the main game starts; expects
	 * imgSP to have at least nine slots.
	 */
	private void clear_res()
	{
		gameLogo = null;
		for(int i=0;i<9;i++)
		{
			imgSP[i] = null;
		}
		imgSP = null;
		
		if(player!=null)
		{
			player.deallocate();
			player = null;
		}
	}
	
	/**
	 * Advances the start-up state machine by one tick; meant to be called once per frame.
	 */
	public void treat_logo()
	{
		switch (state)
		{
		case STATE_READY:
			clipBounds = new int[16];
			clipBounds[2] = 177;
			clipBounds[3] = 63;
			clipBounds[4] = 177;
			clipBounds[5] = 14;
			clipBounds[6] = 7;
			clipBounds[7] = 10;
			clipBounds[8] = 177;
			clipBounds[9] = 26;
			clipBounds[10] = 5;
			clipBounds[11] = 8;
			clipBounds[12] = 177;
			clipBounds[13] = 26;
			clipBounds[14] = 5;
			clipBounds[15] = 8;
			spriteOffsets = new int[] { -91, -63, -33, -59, -37, -58, -41, -58 };
			imgSP = new Image[9];
			
			// Only the game logo and sp3 are needed for the music prompt drawn first; the other
			// images load on the next tick.
			gameLogo = loadImage("gameLogo");
			loadImage(SUBSTATE_LOGO3);
			// Slot x positions laid out for a 176-pixel-wide design and shifted to centre it: with
			// width 240 the shift is 32, giving 67, 120 and 172.
			logoX = new int[]{35 + (screen_width-176)/2, 88 + (screen_width-176)/2, 140 + (screen_width-176)/2};
			// 图标组合成数据
			logoData = initLogoData();
			logoDataIndex = 0;
			
			frame_counter = 0;
			state = SUBSTATE_LOGO2;
			break;
		case SUBSTATE_LOGO2:

			if (frame_counter == 0)
			{
				// loadImage(int) skips sp3, which STATE_READY already loaded.
				for (int i = 0; i <= 8;i++)
				{
					loadImage(i);
				}
			}
			
			// Keys are ignored for the first 20 ticks, the same delay after which draw_logo shows
			// the prompt; the left soft key turns music on and the right turns it off.
			if(frame_counter >= 20)
			{
				if(gplus.is_pressed_soft_btn_l())
				{
					keyMusic = true;
					setMusicOn(true);
				}
				else if(gplus.is_pressed_soft_btn_r())
				{
					keyMusic = true;
					setMusicOn(false);
				}
			}
			
			
			if(keyMusic)
			{
				if (openMusic)
					openMusic();

				frame_counter = 0;
				state = SUBSTATE_LOGO4;
			}
			else
			{
				frame_counter++;
			}
			break;

		case SUBSTATE_LOGO3:
			if (frame_counter == SHOWTIME)
			{
				frame_counter = 0;
				state = SUBSTATE_LOGO4;
			}
			else
				frame_counter++;
			break;

		case SUBSTATE_LOGO4:
			
			// Column 6 of the current row is its duration. The row advances on the tick
			// frame_counter equals it, so a row with 1 stays for two ticks and the first row, with
			// 12, stays for thirteen.
			if (frame_counter == logoData[logoDataIndex][6])
			{
				frame_counter = 0;

				logoDataIndex++;
				// After the last row, every image and the player are released and the network
				// confirmation from Gck_Manager begins.
				if(logoDataIndex >= logoData.length)
				{
					logoX = null;
					logoData = null;
					gameLogo = null;
					
					for (int i = 0; i < imgSP.length; i++)
					{
						imgSP[i] = null;
					}
					if(player!=null)
					{
						try
						{
							player.stop();
							player.deallocate();
							player.close();
							player = null;
						}
						catch (MediaException e)
						{
							e.printStackTrace();
						}
					}
					
					// The manager must exist before getInstance is used here and in
					// SUBSTATE_GCK_COMFIRM.
					create_gck_manager();
					Gck_Manager.getInstance().comfirm_use_net();
					state = SUBSTATE_GCK_COMFIRM;
				} 
			}
			else
			{
				frame_counter++;
			}
			break;


		case SUBSTATE_LOGO5:

			// After SHOWTIME ticks the images of this step are dropped and sp5 is loaded for
			// SUBSTATE_LOGO6.
			if (frame_counter == SHOWTIME)
			{
				imgSP[SUBSTATE_LOGO3] = null;
				imgSP[SUBSTATE_LOGO4] = null;
				loadImage(SUBSTATE_LOGO5);
				frame_counter = 0;

				state = SUBSTATE_LOGO6;
			}
			else
				frame_counter++;
			break;
		case SUBSTATE_LOGO6:

			if (frame_counter == SHOWTIME)
			{
				imgSP[SUBSTATE_LOGO5] = null;

				frame_counter = 0;

				create_gck_manager();
				Gck_Manager.getInstance().comfirm_use_net();
				state = SUBSTATE_GCK_COMFIRM;

			}
			else
				frame_counter++;
			break;
		case SUBSTATE_GCK_COMFIRM :
			// Gck_Manager logic runs each tick until it reports idle or complete, after which its
			// state is reset and the sequence ends.
			if (!Gck_Manager.getInstance().is_idel_st() && !Gck_Manager.getInstance().is_complete_st())
			{
				Gck_Manager.getInstance().gck_logic();
			} else {
				Gck_Manager.getInstance().reset_st();
				state = SUBSTATE_END;
			}
			break;
		case SUBSTATE_END:				
			clear_res();
			gplus.go_main_app();
			// Moves to 11, which no case handles, so further calls do nothing.
			state++;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Paints the screen for the current state; a state without a case leaves the frame untouched.
	 */
	public void draw_logo(Graphics g)
	{
		switch (state)
		{
		case SUBSTATE_LOGO2:
			g.setColor(0x00000000);
			g.fillRect(0, 0, screen_width, screen_height);
			// The logo sits above the vertical middle and sp3 below it, each centred half the
			// logo's height away from the middle.
			int y1_2 = screen_height / 2 - gameLogo.getHeight() / 2;
			int y2_2 = screen_height / 2 + gameLogo.getHeight() / 2;
			
			g.drawImage(gameLogo, screen_width / 2, y1_2, Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(imgSP[SUBSTATE_LOGO3], screen_width / 2, y2_2,
					Graphics.HCENTER | Graphics.VCENTER);
			
			if(frame_counter >= 20)
			{
				g.setColor(0xFFFFFF);
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
						Font.SIZE_SMALL));
				g.drawString(STR_OPENSOUND, (screen_width - font
						.stringWidth(STR_OPENSOUND)) / 2, screen_height - 54,
						0);
				g.drawString(STR_YES, 2, screen_height - 27, 0);
				// Yes is at the left and no at the right, matching the soft keys checked in
				// treat_logo.
				g.drawString(STR_NO, screen_width - 20, screen_height - 27, 0);
			}
			break;
		case SUBSTATE_LOGO3:
			g.setColor(0x00000000);
			g.fillRect(0, 0, screen_width, screen_height);

			g.drawImage(imgSP[0], screen_width / 2,
					screen_height / 3, Graphics.HCENTER | Graphics.VCENTER);

			g.setColor(0xFFFFFF);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
					Font.SIZE_SMALL));
			g.drawString(STR_PHONEGAME, (screen_width - font
					.stringWidth(STR_PHONEGAME)) / 2, (screen_height / 10) * 7,
					0);
			break;
		case SUBSTATE_LOGO4:

			g.setColor(0x001B1B1B);
			g.fillRect(0, 0, screen_width, screen_height);
			g.drawImage(imgSP[0], screen_width / 2,
					screen_height / 2, Graphics.HCENTER | Graphics.VCENTER);

			// Each logoData row gives, for the three slots, an image index (-1 skips the slot) and
			// a y offset from the vertical middle; images 7 and 8 shift one pixel left in slots 1
			// and 2. For row {8,-1,3,14,6,0,1} at height 320, it draws sp8 at y 159 in slot 0, sp3
			// at y 174 in slot 1 and sp6 at y 160 in slot 2.
			for (int i = 0; i < 3; i++)
			{
				if (logoData[logoDataIndex][i * 2] > -1)
				{
					g.drawImage(imgSP[logoData[logoDataIndex][i * 2]],
							logoX[i]
									+ ((i > 0 && (logoData[logoDataIndex][i * 2] == 7 || logoData[logoDataIndex][i * 2] == 8)) ? -1
											: 0), screen_height / 2
									+ logoData[logoDataIndex][i * 2 + 1],
							Graphics.HCENTER | Graphics.VCENTER);
				}
			}

			break;
		case SUBSTATE_LOGO5:
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, screen_width, screen_height);

			g.drawImage(imgSP[4], screen_width / 2,
					screen_height / 2 + 10, Graphics.TOP | Graphics.HCENTER);

			g.drawImage(imgSP[SUBSTATE_LOGO3], screen_width / 2,
					(screen_height / 2 - 60), Graphics.TOP | Graphics.HCENTER);

			// Eleven bands 8 pixels apart are painted in the current colour over the images. With
			// r = SHOWTIME - frame_counter, the height is r - 16 while r is above 16, 0 while r is
			// 9 to 16, then 8 - r. At tick 0 r is 24 and the bands are 8 high; at tick 12 they
			// vanish; at tick 20 they are 4 high.
			for (int i = 0; i < 11; i++)
			{
				int blackBandY = (screen_height / 2 - 60) + (i * 8);
				int blackBandHeight = (SHOWTIME - frame_counter) > 16 ? SHOWTIME - frame_counter - 16
						: (SHOWTIME - frame_counter) > 8 ? 0
								: 8 - (SHOWTIME - frame_counter);
				g.fillRect(0, blackBandY, screen_width, blackBandHeight);
			}

			break;
		case SUBSTATE_LOGO6:
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, screen_width, screen_height);

			// The first region of sp5 is drawn at its natural origin through a clip of its width
			// and height.
			g.setClip(screen_width / 2 + spriteOffsets[0], screen_height / 2
					- 10 + spriteOffsets[1],
					clipBounds[2],
					clipBounds[3]);
			g.drawImage(imgSP[5], screen_width / 2
					+ spriteOffsets[0], screen_height / 2 - 10
					+ spriteOffsets[1], Graphics.TOP | Graphics.LEFT);

			// Cycles through 1 to 4 every two ticks, so 0 to 3 extra regions appear: at tick 6 num
			// is 4 and regions 1 to 3 show, and at tick 8 it wraps to 1.
			int num = ((frame_counter / 2) & 3) + 1;
			for (int i = 1; i < num; i++)
			{
				g.setClip(screen_width / 2 + spriteOffsets[2 * i],
						screen_height / 2 - 10 + spriteOffsets[2 * i + 1],
						clipBounds[4 * i + 2],
						clipBounds[4 * i + 3]);
				// Shifting the image left and up by the region's source x and y brings that part
				// of sp5 into the clip.
				g.drawImage(imgSP[5]
						, screen_width / 2 + spriteOffsets[2 * i]
								- clipBounds[4 * i],
						screen_height / 2 - 10 + spriteOffsets[2 * i + 1]
								- clipBounds[4 * i + 1],
						0);
			}
			break;
		case SUBSTATE_GCK_COMFIRM :
			Gck_Manager.getInstance().draw_net_comfirm(g);
			break;
		case SUBSTATE_END:
			g.setColor( 0 );
			g.fillRect(0, 0, screen_width, screen_height);
			g.setColor( 0xffffff );
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
					Font.SIZE_SMALL));
			g.drawString( STR_LOADING, (screen_width-font.stringWidth( STR_LOADING ))/2, screen_height-36, 0 );
			break;
		default:
			break;
		}
	}
	
	/**
	 * Loads sp<index>.png into its slot once; an existing image is kept, and a failed load leaves
	 * the slot null.
	 */
	private final void loadImage(int index)
	{
		if (imgSP[index] != null)
			return;

		imgSP[index] = loadImage(new StringBuffer("sp").append(index).toString());
	}
	
	/**
	 * Loads /gplus/<name>.png from the application resources, returning null after printing the
	 * error if it cannot be read.
	 */
	private final Image loadImage(String name)
	{
		try
		{
			return Image.createImage(new StringBuffer("/gplus/").append(name).append(".png").toString());
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		return null;
	}
	
	public boolean getOpenMusic()
	{
		return openMusic;
	}

	private void setMusicOn(boolean openMusic)
	{
		this.openMusic = openMusic;
	}

	/**
	 * Starts the intro MIDI from resources at volume level 70 on the MMAPI 0 to 100 scale; any
	 * failure is ignored and the game continues without sound.
	 */
	public void openMusic()
	{
		try
		{
			player = Manager.createPlayer(
				    this.getClass().getResourceAsStream("/gplus/sp_sound.mid"),
				        "audio/midi");
			player.realize();
			player.prefetch();
			player.start();
			VolumeControl vc = (VolumeControl) ((Controllable) player)
					.getControl("VolumeControl");
			vc.setLevel(70);
		}
		catch (Exception e)
		{
		}
	}

	// each row: three (image index, y offset) pairs, then the row's frame count
	public final int[][] initLogoData()
	{
		// SUBSTATE_LOGO4 consumes the rows in order; the final row's count of 24 holds the last
		// arrangement longest.
		int[][] logoData =
		{
			{ 3, 0, 1, 0, 2, 0, 12 }, { 3, 2, 1, 2, 2, 2, 1 },
			{ 3, 8, 1, 8, 2, 8, 1 }, { 3, 14, 1, 14, 2, 14, 1 },
			{ -1, -1, -1, -1, -1, -1, 1 }, { -1, -1, 6, 0, -1, -1, 1 },
			{ -1, -1, 7, 0, -1, -1, 1 }, { -1, -1, 8, -1, -1, -1, 1 },
			{ -1, -1, -1, -1, -1, -1, 1 }, { -1, -1, 6, 0, -1, -1, 1 },
			{ -1, -1, 7, 0, 6, 0, 1 }, { -1, -1, 8, -1, 7, 0, 1 },
			{ 6, 0, -1, -1, 8, -1, 1 }, { 7, 0, 6, 0, -1, -1, 1 },
			{ 8, -1, 7, 0, 6, 0, 1 }, { -1, -1, 8, -1, 7, 0, 1 },
			{ 6, 0, -1, -1, 8, -1, 1 }, { 7, 0, 6, 0, -1, -1, 1 },
			{ 8, -1, 3, 14, 6, 0, 1 }, { -1, -1, 3, 12, 7, 0, 1 },
			{ 6, 0, 3, 2, 8, -1, 1 }, { 7, 0, 3, -1, -1, -1, 1 },
			{ 8, -1, 3, -5, 6, 0, 1 }, { -1, -1, 3, -4, 7, 0, 1 },
			{ 4, 14, 3, 0, 8, -1, 1 }, { 4, 12, 3, 0, -1, -1, 1 },
			{ 4, 2, 3, 0, 6, 0, 1 }, { 4, -1, 3, 0, 7, 0, 1 },
			{ 4, -5, 3, 0, 8, -1, 1 }, { 4, -4, 3, 0, -1, -1, 1 },
			{ 4, 14, 3, 0, 5, 0, 1 }, { 4, 12, 3, 0, 5, 0, 1 },
			{ 4, 4, 3, 0, 5, 0, 1 }, { 4, 0, 3, 0, 5, 0, 24 } };

		return logoData;
	}

	/**
	 * Polls once per call: SELECT_OK for the left soft key, SELECT_CANCEL for the right, UNSELECT
	 * when neither; left wins if both report pressed.
	 */
	public int check_back_mainmenu_comfirm_result()
	{
		int result = UNSELECT;
		
		if( gplus.is_pressed_soft_btn_l() )
		{
			result = SELECT_OK;
		}
		else if( gplus.is_pressed_soft_btn_r() )
		{
			result = SELECT_CANCEL;
		}
		
		return result;
	}
	
	/**
	 * Labels follow the same side convention: confirm at bottom left, back at bottom right.
	 */
	public void draw_back_mainmenu_comfirm( Graphics g )
	{
		g.setColor( 0 );
		g.fillRect( 0, 0, screen_width, screen_height );
		draw_string( g, "返回主菜单", screen_width/2, screen_height/2, Graphics.TOP|Graphics.HCENTER, 0xff0000 );
		draw_string( g, "确定", 2, screen_height-2, Graphics.BOTTOM|Graphics.LEFT, 0xffffff );
		draw_string( g, "返回", screen_width-2, screen_height-2, Graphics.BOTTOM|Graphics.RIGHT, 0xffffff );
	}
	
	/**
	 * Result codes returned by the check_ and treat_ confirmation methods.
	 */
	public static final int UNSELECT = -1;
	public static final int SELECT_OK = 0;
	public static final int SELECT_CANCEL = 1;
	
	/**
	 * Same key mapping as check_back_mainmenu_comfirm_result.
	 */
	public int check_quit_comfirm_result()
	{
		int result = UNSELECT;
		
		if( gplus.is_pressed_soft_btn_l() )
		{
			result = SELECT_OK;
		}
		else if( gplus.is_pressed_soft_btn_r() )
		{
			result = SELECT_CANCEL;
		}
		
		return result;
	}
	
	public void draw_quit_comfirm( Graphics g )
	{
		g.setColor( 0 );
		g.fillRect( 0, 0, screen_width, screen_height );
		draw_string( g, "退出游戏", screen_width/2, screen_height/2, Graphics.TOP|Graphics.HCENTER, 0xff0000 );
		draw_string( g, "确定", 2, screen_height-2, Graphics.BOTTOM|Graphics.LEFT, 0xffffff );
		draw_string( g, "返回", screen_width-2, screen_height-2, Graphics.BOTTOM|Graphics.RIGHT, 0xffffff );
	}
	
	/**
	 * Sets the colour and the small monospace font before each string, so callers need no prior
	 * graphics state.
	 */
	private void draw_string( Graphics g, String str, int x, int y, int anchor, int rgb )
	{
		g.setColor( rgb );
		g.setFont( Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL) );
		g.drawString( str, x, y, anchor );
	}
	
	public String url_more_game = "http://moregames.example/go";
	
	public boolean b_go_url = false;
	public Image moregame;
	
	/**
	 * Loads the more-games image once; if that fails it stays null and draw_more_game_comfirm
	 * draws nothing.
	 */
	public void init_more_game_comfirm()
	{
		try
		{
			if( moregame == null )
				moregame = Image.createImage( "/gplus/more_game.png" );
		} catch( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Same left and right mapping as the other confirmation checks.
	 */
	public int treat_more_game_comfirm_result()
	{
		int result = UNSELECT;
		
		if( gplus.is_pressed_soft_btn_l() )
		{
			result = SELECT_OK;
		}
		else if( gplus.is_pressed_soft_btn_r() )
		{
			result = SELECT_CANCEL;
		}
		
		return result;
	}
	
	public void draw_more_game_comfirm( Graphics g )
	{
		if( moregame != null )
			g.drawImage( moregame, screen_width/2, screen_height/2, Graphics.HCENTER|Graphics.VCENTER );
	}
	
	/**
	 * Records whether quit_app should open url_more_game before exiting.
	 */
	public void quit_to_broswer( boolean b )
	{
		b_go_url = b;
	}
	
	/**
	 * The finally block calls the host's quit_app in every case, including when opening the link
	 * throws.
	 */
	public void quit_app()
	{
		try
		{
			if( b_go_url )
				nav_to_url();
		} catch( Exception e )
		{
			return;
		} finally
		{
			gplus.quit_app();
		}
	}
	
	/**
	 * Asks the device to open url_more_game; if the platform cannot handle the request, it is
	 * dropped silently.
	 */
	public void nav_to_url()
	{
		try
		{
			gplus.getMIDlet().platformRequest( url_more_game );
		} catch( ConnectionNotFoundException e )
		{
		}
	}
	
	/**
	 * Passes the fixed screen size and the soft key codes from IGPlus to the network confirmation
	 * manager.
	 */
	private void create_gck_manager()
	{
		
		Gck_Manager.createInstance(gplus, screen_width, screen_height, IGPlus.device_left_key, IGPlus.device_right_key);
	}
}

/*
 * Runs the game's menus, races and result screens on one full-screen canvas driven by its own
 * thread. run() ticks about every RUN_RATE milliseconds: it calls updateWorld() for input and
 * logic, then repaint(), so paint() draws the same curGameState. updateState() changes screens by
 * calling OpenOrCloseState() to close the old state and open the new one; a change requested while
 * showLoading is nonzero is parked in tempNewState, a loading line is painted, and the next tick
 * applies it. Key events set bits in curKey, which keyUpdate() turns into one-tick presses, and
 * most fields are static state shared with Scene, UserFile and GameUtil.
 */
package com;

import com.nokia.mid.ui.FullCanvas;

import d2.Actor;
import d2.Animation;

import d3.Scene;

import gck.Gck_Manager;

import gplus.GPlusManager;
import gplus.IGPlus;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import util.GameUtil;

/**
 * The canvas is also the Runnable its game thread executes, and it is handed to
 * GPlusManager.createInstance, so these public hooks can be called from there. The VKEY_,
 * DEVICE_KEY_, ACTOR_, ACTION_, SOUND_ and STR_ constants are not declared in this class; they
 * arrive through the implemented interfaces.
 */
public class MainCanvas extends FullCanvas implements Runnable, UserConsts, Device, IGPlus {
    /**
     * Set by the constructor, but getMIDlet() and the platformRequest calls go through
     * MainMidlet.mainMidlet rather than this field.
     */
    public static MainMidlet midlet; 
    
    /**
     * Returns the static MainMidlet.mainMidlet, not the midlet passed to the constructor; callers
     * that need the running MIDlet get that static instance.
     */
    public MIDlet getMIDlet(){
        return MainMidlet.mainMidlet;
    }
    
    /**
     * Does the same work as the STATE_SOUNDSWITCH open branch, and also takes the sound on/off
     * choice from GPlusManager. It then requests STATE_SPLASH, so the splash can be reached
     * without the sound-switch screen. The updateState call obeys the same deferral rule as any
     * other, so the splash may appear only after one loading tick.
     */
    public void go_main_app() {
        // Music is turned on or off from the GPlusManager setting before any title music is
        // started in the splash open code.
        GameUtil.bSound = GPlusManager.getInstance().getOpenMusic();
        ani_ui = Animation.getAnimation(ANIMAION_NAME_ui, false);
        ani_effect = Animation.getAnimation(ANIMAION_NAME_effect, false);
        ani_racer = Animation.getAnimation(ANIMAION_NAME_racer, false);
        actor_ui = new Actor(ani_ui, ACTOR_SOUND, true);
        actor_ui.setAction(0, false);
        actor_ui.setPosition(120, 160);
        // soundLevel indexes VOLUME; the options screen keeps it between 1 and 5, and 3 is the
        // starting value.
        soundLevel = DEFAULT_SOUNDLEVEL;
        GameUtil.currentSoundLevel = VOLUME[soundLevel];
        updateState(STATE_SPLASH);
    }
    
    /**
     * Quitting is delegated to MainMidlet.quitApp; the run loop is not stopped here.
     */
    public void quit_app() {
        MainMidlet.quitApp();
    }
    
    /**
     * Reads keyPress, so this is true only on the tick in which one of the VKEY_ANY bits went
     * down, not while a key is held.
     */
    public boolean is_pressed_any_btn() {
        return MainCanvas.isPressed(VKEY_ANY);
    }
    
    /**
     * Same single-tick test as above, for the left soft key.
     */
    public boolean is_pressed_soft_btn_l() {
        return MainCanvas.isPressed(VKEY_SOFTL);
    }
    
    /**
     * Same single-tick test, for the right soft key.
     */
    public boolean is_pressed_soft_btn_r() {
        return MainCanvas.isPressed(VKEY_SOFTR);
    }
    
    /**
     * Asks the platform to open a fixed web address through MIDlet.platformRequest; main menu
     * entry 3 calls it. If no handler exists, ConnectionNotFoundException is printed and the game
     * stays on the same screen.
     */
    public static void navToUrl() {
        try {
            MainMidlet.mainMidlet.platformRequest("http://portal.example/gamecms/go/jpgd?cpId=CP_ID&contentId=CONTENT_ID");
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
    
    public void go_challeng(String level) {
    }
    
    /**
     * Every wrapped text is measured with this font in makeText, so changing it changes line
     * counts, the scrolling limits of help screens and the vertical centring of pay and tutorial
     * text.
     */
    public static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    
    /**
     * Minimum milliseconds between ticks in run(); 80 ms allows at most 12.5 logic-and-paint
     * cycles per second.
     */
    public static long RUN_RATE = 80;
    /**
     * Starting index into VOLUME; the options screen later keeps soundLevel between 1 and 5.
     */
    public static final int DEFAULT_SOUNDLEVEL = 3;
    /**
     * While true, updateWorld() runs only the debug menu and paint() covers the screen with the
     * debug list; the STAR key sets it back to false.
     */
    public static boolean isDebug;
    public static boolean showFPS;
    public static boolean showInfo;
    public static boolean trace_mode;
    /**
     * Five on/off flags that paint() shows beside the five debug rows; the index matches
     * debug_menu_index and pos_debug_y.
     */
    public static boolean debug_item_open[];
    public static int debug_menu_index;
    
    public static int pos_debug_x;
    public static int pos_debug_y[];
    /**
     * Eight-slot message log written by addInfo() and drawn when showInfo is true; it is allocated
     * in initSystemParams.
     */
    public static String info[];
    
    /**
     * The constructor only stores the MIDlet and resets loop flags. Full-screen mode, the default
     * positions and the first state change wait until run() calls initFirstTime on the game
     * thread.
     */
    public MainCanvas(MainMidlet midlet1){
        midlet = midlet1;
        initBase();
    }
    
    /**
     * Puts the loop flags and key bitmasks into a running, unpaused and unhalted state with no key
     * held, so the first ticks of run() see no stale input.
     */
    private void initBase(){
        isAlive = true;
        isPaused = false;
        isHalted = false;
        isDebug = false;
        curKey = 0x0;
        preKey = 0x0;
        keyPress = 0x0;
        holdingCounter = 0;
    }
    
    /**
     * The order of these steps matters. curGameState is set to STATE_CHAOS so the first
     * updateState call sees a different state, and OpenOrCloseState skips closing the negative
     * CHAOS state. initSystemParams must run before updateState, because it allocates info and the
     * debug arrays and sets showLoading to 1. As a result the move to STATE_SPLOGO is deferred,
     * and the logo opens on the second tick after a loading frame.
     */
    private void initFirstTime(){
        setFullScreenMode(true);
        GameUtil.setPlatform((byte) 0);
        curGameState = STATE_CHAOS;
        initSystemParams();
        updateState(STATE_SPLOGO);
    }
    
    //<editor-fold defaultstate="collapsed" desc="场景切换时所有一次性使用的参数在此地设置">
    private void initSystemParams(){
        // frame_playing counts ticks inside a race and times the start countdown. frame_running
        // counts every updateWorld call and drives blinking and looping animation frames through
        // modulo.
        frame_playing = 0;
        frame_running = 0;
        showTip = false;
        // A value of 1 makes the next updateState go through the loading screen instead of
        // switching at once.
        showLoading = 1;
        level_finish = false;
        showFPS = false;
        trace_mode = false;
        debug_menu_index = 0;
        // Five entries, one per debug row drawn in paint() and handled in the debug branch of
        // updateWorld().
        debug_item_open = new boolean[5];
        info = new String[8];
        // One wrapped description for each of the three upgrade rows; the STATE_PROMOTION open
        // code fills it.
        promotion_text = new String[3][];
        lap_passed = new boolean[3];
        // Each race's sub-state begins at LEVEL_WELCOME, and the STATE_PLAYING logic advances it
        // from there.
        level_state = LEVEL_WELCOME;
        qq_score_state = QQ_SCORE_SHOW;
        
        // Every position here is in pixels on the fixed 240 by 320 canvas that paint() clears. An
        // x of 120 is the horizontal centre used throughout.
        pos_debug_x = 45;
        pos_debug_y = new int[] {110, 130, 150, 170, 190};
        
        pos_carLevel_x = 137;
        // Three bar rows on the character screen, at y 263, 278 and 293, 15 pixels apart.
        pos_carLevel_y = new int[] { 263, 293 - 15, 323 - 30 };
        
        pos_track_record_text_x = 70;
        // Two text rows on the track screen, at y 253 and 275: the record label and the pass-line
        // line.
        pos_track_record_text_y = new int[] {38 + 215, 60 + 215};
        
        pos_track_record_x = 155;
        pos_track_record_y = 42 + 215;
        
        pos_cup_x = 205;
        pos_cup_y = new int[] {108, 158, 208};
        
        pos_title_y = 60;
        
        // Six result rows, all centred on x 170 and spaced 24 pixels apart from y 143 to 263. In
        // order they hold race time, rank bonus, record bonus, gold, stun bonus and total.
        pos_result_x = new int[] { 170, 170, 170, 170, 170, 170 };
        pos_result_y = new int[] { 143, 143 + 24, 143 + 48, 143 + 72, 143 + 96, 143 + 120 };
        
        pos_rank_x = 120;
        pos_rank_y = 118;
        
        pos_newrecord_x = 110;
        pos_newrecord_y = 148;
        
        pos_result_cup_x = 120;
        pos_result_cup_y = 22;
        
        pos_result_width = 45;
        pos_score_x = 120;
        pos_score_y = 295;
        
        pos_data_x = 77;
        pos_data_y = new int[] { 101, 101 + 35, 101 + 70 };
        
        pos_gold_x = 136;
        pos_gold_y = 65;
        
        pos_sms_gold_x = 116;
        pos_sms_gold_y = 64;
        
        pos_promotion_x = 120;
        // Index 0 is the first line of the upgrade description; index 1 is the cost line.
        pos_promotion_y = new int[] { 213, 254 };
        
        pos_tip_x = 120;
        pos_tip_y = 80;
        pos_tip_width = 120;
        
        pos_yes_x = 70;
        pos_yes_y = 230;
        pos_no_x = 170;
        // The "no" label shares the "yes" label's row on the clear-progress tip.
        pos_no_y = pos_yes_y;
        
        pos_help_x = 18;
        pos_help_y = 95;
        pos_help_width = 204;
        // The help box is 204 pixels wide and 147 high; with 19-pixel lines, 147 / 19 = 7 lines
        // are visible at once.
        pos_help_height = 147;
        pos_page_x = 120;
        pos_page_y = 247;
        
        pos_dialog_width = 138;
        // Dialog pages show two wrapped lines; dialog_sub_index counts pages of this size.
        pos_dialog_line = 2;
        // In these four dialog arrays, index 0 is used when the speaker code starts with "c" and
        // index 1 otherwise, matching the type value computed in paint().
        pos_dialog_x = new int[] { 80, 22 };
        pos_dialog_y = new int[] { 11, 267 };
        pos_dialog_press_x = new int[] { 217, 160 };
        pos_dialog_press_y = new int[] { 50, 306 };
        
        pos_qq_score_title_y = 60;
        pos_qq_score_data_y = 200;
        pos_qq_score_y = 90;
        pos_qq_score_press_x = new int[] {15,225};
        pos_qq_score_press_y = 150;
        // Leaves 240 - 2 * 27 = 186 pixels of text width on the pay, score and more-game screens.
        pos_margin_width = 27;
        
        pos_qq_score_rules_data_y = 150;
        
        pos_pause_x = 120;
        // Two rows of the pause prompt, drawn over the pause actor.
        pos_pause_y = new int[] {141,161};
    }
    //</editor-fold>
    
    public static final int STATE_CHAOS = -1;
    public static final int STATE_SPLOGO = 0;
    public static final int STATE_SOUNDSWITCH = 1;
    public static final int STATE_SPLASH = 2;
    
    public static final int STATE_MENU_MAIN = 10;
    public static final int STATE_MENU_CHARACTER = 11;
    public static final int STATE_MENU_CONTINUE = 12;
    public static final int STATE_MENU_PLACE = 13;
    public static final int STATE_MENU_TRACK = 14;
    
    public static final int STATE_SHOW_PRE = 16;
    public static final int STATE_SHOW_INTRO = 17;
    public static final int STATE_SHOW_END = 18;
    
    public static final int STATE_PLAYING = 20;
    public static final int STATE_MENU_PLAYING = 21;
    
    public static final int STATE_RESULT = 30;
    public static final int STATE_PROMOTION = 31;
    public static final int STATE_VICTORY = 32;
    
    public static final int STATE_OPTIONS = 40;
    public static final int STATE_HELP = 41;
    public static final int STATE_ABOUT = 42;
    public static final int STATE_HELPNABOUT = 43;
    
    public static final int STATE_PAY_TRACK = 52;
    public static final int STATE_PAY_POWER = 53;
    public static final int STATE_PAY_SHIELD = 54;
    public static final int STATE_PAY_GOLD = 55;
    
    public static final int STATE_QQ_SCORE = 60;
    
    public static final int STATE_MOREGAME1 = 70;
    public static final int STATE_MOREGAME2 = 71;
    
    public static final int STATE_SENDMSG = 90;
    public static final int STATE_LOAD_GAME = 100;
    public static final int STATE_QUIT = 200;
    
    private boolean flag_result = false;
    private boolean flag_upload_score = false;
    
    private int result_forward_status;
    
    private int main_menu_st;
    private static final int MAIN_MENU_ST_NORMAL = 0;
    private static final int MAIN_MENU_ST_QUIT_COMFIRM = 1;
    private static final int MAIN_MENU_ST_MORE_GAME_COMFIRM = 2;
    
    private int sub_menu_st;
    private static final int SUB_MENU_ST_NORMAL = 0;
    private static final int SUB_MENU_ST_BACK_MAIN_COMFIRM = 1;
    
    //<editor-fold defaultstate="collapsed" desc="当前游戏状态时所有一次性使用的参数在此地设置">
    private void updateState(int newState){
        // A change is deferred when showLoading is 1: the flag becomes -1, paint() shows the
        // loading line, and on the next tick run() calls this method again with tempNewState. By
        // then showLoading is -1, so the else branch performs the switch. A second request during
        // that wait only replaces tempNewState.
        if (showLoading != 0 && showLoading != -1){
            showLoading = -1;
            tempNewState = newState;
        }else{
            if(newState != curGameState){
                // Each real transition is written to the console.
                System.out.println("current state:" + curGameState + " --> new state:" + newState);
                // The old state's close code runs before the new state's open code. For example,
                // closing STATE_LOAD_GAME frees ani_ui images before STATE_PLAYING builds its
                // actors. Open code also still sees the old state in curGameState, which
                // STATE_PLAYING relies on.
                OpenOrCloseState(curGameState, false);
                OpenOrCloseState(newState, true);
                // preGameState records where the player came from. Options, help, pay and
                // more-game screens return there through updateState(preGameState), and the
                // options screen uses it to pick race or title music.
                preGameState = curGameState;
                curGameState = newState;
                showLoading = 0;
            }else{
                // Asking for the state already shown runs no open or close code; it only ends any
                // pending loading screen.
                showLoading = 0;
            }
        }
    }
    
    /**
     * Read by run(), updateWorld() and paint() every tick, so it must only change through
     * updateState.
     */
    public static int curGameState;
    public static int preGameState;
    
    public static Image imgNumber_A;
    public static Image imgNumber_B;//数字
    /**
     * Source strips for drawBar; they are loaded when the splash opens and kept for the rest of
     * the run.
     */
    public static Image imgBar;//性能柱状条
    
    public static Image imgTitle;
    public static Image imgSplash;
    
    /**
     * Glyph widths of the number image strips, used by drawNumberArray and the GameUtil number
     * calls to space digits.
     */
    public static final int NUMBER_WIDTH_A = 8;
    public static final int NUMBER_HEIGHT_A = 11;
    public static final int NUMBER_WIDTH_B = 7;
    
    public static final int BAR_L_W = 34;
    public static final int BAR_L_H = 15;
    public static final int BAR_S_W = 15;
    public static final int BAR_S_H = 8;
    
    public static Animation ani_sp;
    public static Animation ani_ui;
    public static Animation ani_effect;
    public static Animation ani_racer;
    
    public static Actor actor_sp;
    public static Actor actor_bg;
    /**
     * Most states rebuild actor_ui when they open. STATE_MENU_CHARACTER, STATE_MENU_CONTINUE,
     * STATE_VICTORY, STATE_OPTIONS and the help states only call setActorID or setAction on it, so
     * they need a non-null actor left by the state before.
     */
    public static Actor actor_ui;
    
    public static Actor actor_menu;
    public static Actor actor_band;
    public static Actor actor_result;
    public static Actor actor_welcome;
    public static Actor actor_pause;
    public static Actor actor_dialog;
    public static Actor actor_press;
    public static Actor actor_sms;
    public static Actor actor_cup;
    public static Actor actor_newrecord;
    public static Actor actor_icon;
    
    public static int frame_playing;
    public static int frame_running;
    
    /**
     * Loading progress from 0 to 100; it rises by one per tick in STATE_LOAD_GAME and sets both
     * the loader frame and the initScene step.
     */
    public static int loadPercent;
    public static boolean showTip;
    /**
     * 0 means no pending change, 1 means the next updateState shows the loading screen, and -1
     * means a loading frame is on screen and tempNewState will be applied next tick.
     */
    public static int showLoading;
    public static int tempNewState;
    
    /**
     * The current race. It is created when STATE_LOAD_GAME opens, and its resources are released
     * when STATE_MENU_MAIN, STATE_MENU_TRACK or STATE_RESULT opens.
     */
    public static Scene scene;
    
    public static final int LEVEL_WELCOME = 0;
    public static final int LEVEL_DIALOG = 1;
    public static final int LEVEL_START = 2;
    public static final int LEVEL_TUTORIAL = 3;
    public static final int LEVEL_END = 4;
    /**
     * Sub-state of a race inside STATE_PLAYING. WELCOME goes to DIALOG the first time a character
     * reaches a place, then to START. START can switch to TUTORIAL and back. END waits for a key
     * before the results screen.
     */
    public static int level_state;
    
    public static int dialog_index;
    public static int dialog_sub_index;
    /**
     * Wrapped text of the current spoken line; dialog_index chooses the speaker/text pair and
     * dialog_sub_index the two-line page.
     */
    public static String dialog_text[];
    
    public static boolean levelPassed;
    public static boolean gamePassed;
    public static long raceTime_lap[];
    public static long raceTime_finish;
    /**
     * Finishing position, with 1 meaning first. It feeds the rank bonus, the champion flag and the
     * cup drawing on the result screen.
     */
    public static int level_rank;
    public static int level_rank_bonus;
    public static int level_record_bonus;
    public static int level_gold;
    public static int level_stun;
    public static int level_stun_bonus;
    public static int level_inall_bonus;
    /**
     * Three per-lap flags, reset with the other per-scene values in initSystemParams.
     */
    public static boolean lap_passed[];
    
    public static int menu_main_index;
    public static int menu_sub_index;
    /**
     * Number of entries the current menu cycles through with up and down. Each state's open code
     * sets it: 7 main, 3 continue, 4 places, 3 tracks, 4 in-race, 3 upgrades.
     */
    public static int menu_amount;
    /**
     * Number of unlocked places or tracks. Selection in the place and track menus wraps within
     * this count, and entries at or beyond it are drawn as locked.
     */
    public static int menu_amount_a;
    /**
     * True once a race has ended. The promotion screen then offers next/retry and main menu
     * instead of a plain back option, and drops its actors when it closes.
     */
    public static boolean level_finish;
    
    public static final int QQ_SCORE_SHOW = 0;
    public static final int QQ_SCORE_INPUT = 1;
    public static final int QQ_SCORE_PK = 2;
    public static final int QQ_SCROE_RULES = 3;
    /**
     * Which page of the score screen is showing. SHOW leads to INPUT or PK, PK leads to RULES, and
     * paint() and updateWorld() both switch on it.
     */
    public static int qq_score_state;
    /**
     * Champion counts for the four places, rebuilt each time STATE_QQ_SCORE opens.
     */
    public static int level_champion_counter[];
    
    public static int soundLevel;
    
    public static String help_text[];
    public static String info_text[];
    public static int help_index;
    /**
     * Number of 19-pixel lines the help box shows, used as the scroll window size.
     */
    public static int help_screen_length;
    public static int show_y;
    /**
     * Target y for the show-text screens, derived from line count in the open code.
     */
    public static int end_y;
    /**
     * Top y of pay-screen text, chosen so the wrapped text sits centred in the 284-pixel area
     * above the soft-key labels.
     */
    public static int pay_y;
    public static int tutorial_y;
    public static String promotion_text[][];
    
    public static int pos_carLevel_x;
    public static int pos_carLevel_y[];
    public static int pos_track_record_text_x;
    public static int pos_track_record_text_y[];
    public static int pos_track_record_x;
    public static int pos_track_record_y;
    public static int pos_cup_x;
    public static int pos_cup_y[];
    public static int pos_title_y;
    public static int pos_result_x[];
    public static int pos_result_y[];
    public static int pos_rank_x;
    public static int pos_rank_y;
    public static int pos_newrecord_x;
    public static int pos_newrecord_y;
    public static int pos_result_cup_x;
    public static int pos_result_cup_y;
    public static int pos_result_width;
    public static int pos_score_x;
    public static int pos_score_y;
    public static int pos_data_x;
    public static int pos_data_y[];
    public static int pos_gold_x;
    public static int pos_gold_y;
    public static int pos_sms_gold_x;
    public static int pos_sms_gold_y;
    public static int pos_promotion_x;
    public static int pos_promotion_y[];
    public static int pos_tip_x;
    public static int pos_tip_y;
    public static int pos_tip_width;
    public static int pos_yes_x;
    public static int pos_yes_y;
    public static int pos_no_x;
    public static int pos_no_y;
    public static int pos_help_x;
    public static int pos_help_y;
    public static int pos_help_width;
    public static int pos_help_height;
    public static int pos_page_x;
    public static int pos_page_y;
    public static int pos_dialog_width;
    public static int pos_dialog_line;
    public static int pos_dialog_x[];
    public static int pos_dialog_y[];
    public static int pos_dialog_press_x[];
    public static int pos_dialog_press_y[];
    public static int pos_qq_score_title_y;
    public static int pos_qq_score_data_y;
    public static int pos_qq_score_rules_data_y;
    public static int pos_qq_score_y;
    public static int pos_qq_score_press_x[];
    public static int pos_qq_score_press_y;
    public static int pos_margin_width;
    public static int pos_pause_x;
    public static int pos_pause_y[];
    
    /**
     * Holds the Graphics object only while paint() runs and is null at all other times.
     */
    public static Graphics myGraphics;
    
    /**
     * Does the entry work (open true) or exit work (open false) of one state. Negative states such
     * as STATE_CHAOS return at once, and states without a case do nothing. Almost every case works
     * only on open; exit work exists only for the sound switch, splash, promotion and load-game
     * states. Because updateState calls this before assigning curGameState, open code can test the
     * state being left.
     */
    private void OpenOrCloseState(int state, boolean open) {
        if (state < 0) {
            return;
        }
        switch (state) {
            case STATE_SPLOGO:
                if (open) {
                    // The GPlusManager singleton is created here, on entering the logo state.
                    // Every later getInstance call in updateWorld and paint depends on this having
                    // run first.
                    GPlusManager.createInstance(this);
                }
                break;
            case STATE_SOUNDSWITCH:
                if(open){
                    // Repeats what go_main_app does, so either path leaves the three animations
                    // loaded and the volume at its default.
                    ani_ui = Animation.getAnimation(ANIMAION_NAME_ui,false);
                    ani_effect = Animation.getAnimation(ANIMAION_NAME_effect,false);
                    ani_racer = Animation.getAnimation(ANIMAION_NAME_racer,false);
                    actor_ui = new Actor(ani_ui,ACTOR_SOUND,true);
                    actor_ui.setAction(0,false);
                    actor_ui.setPosition(120,160);
                    soundLevel = DEFAULT_SOUNDLEVEL;
                    GameUtil.currentSoundLevel = VOLUME[soundLevel];
                }else{
                    // Leaving the sound switch frees the sound actor's images. The main menu later
                    // builds a new actor_ui from ani_ui.
                    actor_ui.releaseActorImgs();
                    actor_ui = null;
                }
                break;
            case STATE_SPLASH:
                if(open){
                    // The number and bar images stay loaded for the whole run; only the title and
                    // splash images are dropped when the splash closes.
                    imgNumber_A = GameUtil.createImage("/number_A.png",false);
                    imgNumber_B = GameUtil.createImage("/number_B.png",false);
                    imgBar = GameUtil.createImage("/xingneng.png",false);
                    imgTitle = GameUtil.createImage("/biaoti.png",false);
                    imgSplash = GameUtil.createImage("/splash.png",false);
                    // Saved progress is loaded before any menu reads UserFile fields such as
                    // character, place_open or gold.
                    UserFile.importUserFile();
                    GameUtil.setSound(SOUND_TITLE,-1);
                }else{
                    imgTitle = null;
                    imgSplash = null;
                }
                break;
            case STATE_MENU_MAIN:
                if(open){
                    level_finish = false;
                    // Returning to the main menu after a race or pause menu releases the race
                    // scene if one still exists.
                    if (scene != null) {
                        scene.releaseRes();
                        scene = null;
                    }
                    
                    // Seven entries, matching cases 0 to 6 of the main-menu switch.
                    // menu_main_index is not reset here, so returning from options or help keeps
                    // the cursor where it was.
                    menu_amount = 7;
                    // The Gck manager is reset so the menu opens in its idle sub-state, where this
                    // class handles input itself.
                    Gck_Manager.getInstance().reset_st();
                    main_menu_st = MAIN_MENU_ST_NORMAL;
                    actor_bg = new Actor(ani_ui, ACTOR_beijing, true);
                    actor_bg.setAction(0,false);
                    actor_bg.setPosition(120, 160);
                    actor_menu = new Actor(ani_ui, ACTOR_MENU_Main, true);
                    actor_menu.setPosition(120, 160);
                    actor_menu.setActorID(ACTOR_MENU_Main, true, true, true);
                    actor_band = new Actor(ani_ui, ACTOR_Circulation, true);
                    actor_band.setAction(0,false);
                    actor_band.setPosition(120, 160);
                    actor_ui = new Actor(ani_ui,ACTOR_MENU_Main,true);
                    // The menu starts with an opening action. While it plays, updateWorld ignores
                    // menu keys; paint() runs it to its end and then switches to the panel action,
                    // which lets input through.
                    actor_ui.setAction(ACTION_MENU_Main_sms_open,false);
                    actor_ui.setPosition(120, 160);
                }
                break;
            case STATE_MENU_CHARACTER:
                if(open){
                    // Each visit to character selection clears the chosen place, track and level
                    // to 0; the later screens compute them again.
                    UserFile.racePlace = 0;
                    UserFile.raceTrack = 0;
                    UserFile.currentLevel = 0;
                    actor_ui.setActorID(ACTOR_MENU_Character, true, true, true);
                    // The three characters have consecutive actions starting at
                    // ACTION_MENU_Character_girl, so character 0 to 2 selects its own picture.
                    actor_ui.setAction(ACTION_MENU_Character_girl + UserFile.character,false);
                }
                break;
            case STATE_MENU_CONTINUE:
                if(open){
                    // Pre-wraps the clear-progress question so paint() can show it when showTip
                    // becomes true.
                    help_text = makeText(FONT,STR_CLEAR,pos_tip_width);
                    menu_amount = 3;
                    menu_sub_index = 0;
                    // Reuses actor_ui and actor_menu from the state before, switching them to the
                    // sub-menu set.
                    actor_ui.setActorID(ACTOR_MENU_Sub, true, true, true);
                    actor_menu.setActorID(ACTOR_MENU_Sub, true, true, true);
                }
                break;
            case STATE_MENU_PLACE:
                if(open){
                    actor_menu = new Actor(ani_ui, ACTOR_MENU_Match, true);
                    actor_menu.setPosition(120, 160);
                    actor_ui = new Actor(ani_ui,ACTOR_MENU_Match,true);
                    actor_ui.setPosition(120, 160);
                    menu_amount = 4;
                    // Levels are numbered 0 to 11, three per place, so place = level / 3. For
                    // example, level 7 opens on place 2.
                    UserFile.racePlace = UserFile.currentLevel / 3;
                    // Counts unlocked places as the highest open index plus one, testing from the
                    // top down. For example, open flags {true, true, false, false} give 2. If no
                    // place is open, menu_amount_a keeps its earlier value.
                    if (UserFile.place_open[UserFile.character][3]) {
                        menu_amount_a = 4;
                    } else if (UserFile.place_open[UserFile.character][2]) {
                        menu_amount_a = 3;
                    } else if (UserFile.place_open[UserFile.character][1]) {
                        menu_amount_a = 2;
                    } else if (UserFile.place_open[UserFile.character][0]) {
                        menu_amount_a = 1;
                    }
                }
                break;
            case STATE_MENU_TRACK:
                if(open){
                    level_finish = false;
                    if (scene != null) {
                        scene.releaseRes();
                        scene = null;
                    }
                    actor_bg = new Actor(ani_ui, ACTOR_beijing, true);
                    actor_bg.setAction(0,false);
                    actor_bg.setPosition(120, 160);
                    actor_menu = new Actor(ani_ui, ACTOR_MENU_Category, true);
                    actor_menu.setPosition(120, 160);
                    actor_band = new Actor(ani_ui, ACTOR_Circulation, true);
                    actor_band.setAction(0,false);
                    actor_band.setPosition(120, 160);
                    actor_ui = new Actor(ani_ui,ACTOR_MENU_Category,true);
                    actor_ui.setPosition(120, 160);
                    actor_cup = new Actor(ani_ui,ACTOR_MENU_Category,true);
                    actor_cup.setAction(ACTION_MENU_Category_jiangbei,false);

                    menu_amount = 3;
                    // On the place of the current level the track is kept; on any other place it
                    // starts at 0. For example, with currentLevel 5 and racePlace 1 the track is
                    // 2, while with racePlace 0 the track is 0.
                    if (UserFile.racePlace == UserFile.currentLevel / 3) {
                        UserFile.raceTrack = UserFile.currentLevel % 3;
                    } else {
                        UserFile.raceTrack = 0;
                    }
                    // Recomputing currentLevel here makes the record time and pass-line on the
                    // track screen refer to the highlighted track.
                    UserFile.currentLevel = UserFile.racePlace * 3 + UserFile.raceTrack;
                    // The three track levels of the place are tested from the last down, in the
                    // same way as places: if only tracks 0 and 1 are open, menu_amount_a is 2.
                    if (UserFile.level_open[UserFile.character][UserFile.racePlace * 3 + 2]) {
                        menu_amount_a = 3;
                    } else if (UserFile.level_open[UserFile.character][UserFile.racePlace * 3 + 1]) {
                        menu_amount_a = 2;
                    } else if (UserFile.level_open[UserFile.character][UserFile.racePlace * 3]) {
                        menu_amount_a = 1;
                    }
                }
                break;
            case STATE_SHOW_PRE:
                if(open){
                    // Text starts at y 284 and its target top end_y centres it in 284 pixels of
                    // 19-pixel lines. For example, 10 lines give (284 - 190) / 2 = 47. If centring
                    // would place the top above 36, the target instead puts the last line's bottom
                    // at 284: 14 lines give 9, so the target becomes 284 - 266 = 18.
                    help_text = makeText(FONT,STR_PRE,204);
                    show_y = 284;
                    end_y = (284 - help_text.length * 19) / 2;
                    if (end_y < 36) {
                        end_y = 284 - help_text.length * 19;
                    }
                }
                break;
            case STATE_SHOW_INTRO:
                if (open) {
                    // Same layout rule as the prelude, using the chosen character's intro
                    // paragraph.
                    help_text = makeText(FONT, new String[] { STR_INTRO[UserFile.character] }, 204);
                    show_y = 284;
                    end_y = (284 - help_text.length * 19) / 2;
                    if (end_y < 36) {
                        end_y = 284 - help_text.length * 19;
                    }
                }
                break;
            case STATE_SHOW_END:
                if(open){
                    actor_bg = new Actor(ani_ui, ACTOR_beijing, true);
                    actor_bg.setAction(0,false);
                    actor_bg.setPosition(120, 160);
                    // Same layout rule, using the chosen character's ending paragraph.
                    help_text = makeText(FONT, new String[] { STR_END[UserFile.character] }, 204);
                    show_y = 284;
                    end_y = (284 - help_text.length * 19) / 2;
                    if (end_y < 36) {
                        end_y = 284 - help_text.length * 19;
                    }
                }
                break;
            case STATE_PLAYING:
                // Actors are built only when the race comes from the loader, because the loader
                // dropped the menu actors. Returning from the in-race menu keeps the existing
                // actors and the music already playing.
                if(open && curGameState == STATE_LOAD_GAME){
                    actor_bg = new Actor(ani_ui,ACTOR_beijing,true);
                    actor_bg.setPosition(120, 160);
                    actor_bg.setAction(0,false);
                    actor_ui = new Actor(ani_ui,ACTOR_MENU_Main,true);
                    actor_ui.setAction(ACTION_MENU_Main_game_open,false);
                    actor_ui.setPosition(120, 160);
                    actor_menu = new Actor(ani_ui,ACTOR_MENU_Main,true);
                    actor_menu.setPosition(120, 160);
                    actor_menu.setActorID(ACTOR_MENU_Main, true, true, false);
                    actor_band = new Actor(ani_ui, ACTOR_Circulation, true);
                    actor_band.setAction(0,false);
                    actor_band.setPosition(120, 160);
                    actor_welcome = new Actor(ani_effect,ACTOR_Welcome,true);
                    actor_welcome.setPosition(120, 160);
                    // The welcome animation has one action per place, selected by racePlace.
                    actor_welcome.setAction(UserFile.racePlace,false);
                    actor_press = new Actor(ani_effect,ACTOR_xjiantou,true);
                    actor_press.setAction(ACTION_xjiantou_xjiantou,false);
                    actor_icon = new Actor(ani_effect,ACTOR_tubiao,true);
                    // Even-numbered levels use one race tune and odd ones the other; level 4, for
                    // example, plays SOUND_MODE1_EVEN. The options screen repeats this choice when
                    // it restarts music.
                    if (UserFile.currentLevel % 2 == 0) {
                        GameUtil.setSound(SOUND_MODE1_EVEN, -1);
                    } else {
                        GameUtil.setSound(SOUND_MODE1_ODD, -1);
                    }
                    // Restarting the tick counter makes the countdown in LEVEL_START begin from
                    // zero.
                    frame_playing = 0;
                }
                break;
            case STATE_MENU_PLAYING:
                if (open) {
                    // Four in-race entries: continue, options, help, and back to main after
                    // confirmation.
                    menu_amount = 4;
                    menu_sub_index = 0;
                    // Resetting to the normal sub-state stops a previous back-to-main confirmation
                    // from reappearing.
                    sub_menu_st = SUB_MENU_ST_NORMAL;
                    actor_ui = new Actor(ani_ui,ACTOR_MENU_Main,true);
                    actor_ui.setPosition(120, 160);
                    actor_ui.setActorID(ACTOR_MENU_Main, true, true, false);
                    // Like the main menu, input waits until paint() has run the opening action to
                    // its end.
                    actor_ui.setAction(ACTION_MENU_Main_game_open,false);
                }
                break;
            case STATE_RESULT:
                if(open){
                    // The tally is shown until the player confirms; only then are results applied
                    // and the upload choice made.
                    flag_result = false;
                    flag_upload_score = false;
                    Gck_Manager.getInstance().reset_st();
                    // Marks that a race has just ended, for the promotion screen's buttons and its
                    // close code.
                    level_finish = true;
                    if (scene != null) {
                        scene.releaseRes();
                        scene = null;
                    }

                    actor_cup = new Actor(ani_ui, ACTOR_MENU_Category, true);
                    actor_cup.setAction(ACTION_MENU_Category_jiangbei, false);
                    actor_cup.setPosition(pos_result_cup_x, pos_result_cup_y);

                    actor_bg = new Actor(ani_ui, ACTOR_beijing, true);
                    actor_bg.setAction(0, false);
                    actor_bg.setPosition(120, 160);

                    actor_ui = new Actor(ani_ui, ACTOR_fenshu, true);
                    actor_ui.setAction(0, false);
                    actor_ui.setPosition(120, 160);
                    if (levelPassed) {
                        actor_result = new Actor(ani_effect, ACTOR_guoguan, true);
                        actor_result.setAction(0, false);
                    } else {
                        actor_result = new Actor(ani_effect, ACTOR_shibai, true);
                        actor_result.setAction(0, false);
                    }
                    actor_result.setPosition(120, pos_title_y);
                    actor_newrecord = new Actor(ani_ui, ACTOR_fenshu, true);
                    actor_newrecord.setAction(ACTION_fenshu_xinjilu, false);
                    
                    if(levelPassed){
                        // Rank bonus is (600 - rank * 100) * (place + 1). For example, second
                        // place on place 1 gives 400 * 2 = 800, and a win on place 0 gives 500.
                        level_rank_bonus = (600 - level_rank * 100) * (1 + UserFile.racePlace);
                        GameUtil.setSound(SOUND_CUT,1);
                    }else{
                        level_rank_bonus = 0;
                        GameUtil.setSound(SOUND_OUT,1);
                    }
                    // The record bonus is paid only when this race's time equals the stored best
                    // time for the level. It is 300 + level * 50, so level 4 gives 500.
                    if (raceTime_finish == UserFile.modeA_finish_time[UserFile.currentLevel]) {
                        level_record_bonus = 300 + UserFile.currentLevel * 50;
                    } else {
                        level_record_bonus = 0;
                    }
                    
                    if(levelPassed && level_stun > 0){
                        // 50 points per stun, multiplied by place number plus one. For example,
                        // place 2 with 3 stuns gives 150 * 3 = 450.
                        level_stun_bonus = (UserFile.racePlace + 1) * 50 * level_stun;
                    }else{
                        level_stun_bonus = 0;
                    }

                    // The total is what the result screen later adds to UserFile.gold. For
                    // example, 800 + 0 + 120 gold + 0 gives 920.
                    level_inall_bonus = level_rank_bonus + level_record_bonus + level_gold + level_stun_bonus;
                }
                break;
            case STATE_PROMOTION:
                if(open){
                    menu_amount = 3;
                    menu_sub_index = 0;
                    // Three upgrade rows in the order speed, acceleration and the LEVEL_SEC stat;
                    // the panel action follows menu_sub_index.
                    actor_ui = new Actor(ani_ui,ACTOR_MENU_Promotion,true);
                    actor_ui.setPosition(120, 160);
                    actor_ui.setAction(ACTION_MENU_Promotion_Speed + menu_sub_index,false);
                    actor_menu = new Actor(ani_ui,ACTOR_MENU_Promotion,true);
                    actor_menu.setPosition(120, 160);
                    for(int i=0;i<promotion_text.length;i++){
                        // Each description is wrapped to 170 pixels ahead of time, so paint() only
                        // draws lines.
                        promotion_text[i] = makeText(FONT,new String[]{STR_PRMOTION_320[i]},170);
                    }
                }else{
                    // Actors are dropped only after a race. When opened from the continue menu,
                    // going back to STATE_MENU_CONTINUE calls setActorID on both actor_ui and
                    // actor_menu, so they must stay non-null.
                    if (level_finish) {
                        actor_ui = null;
                        actor_menu = null;
                    }
                }
                break;
            case STATE_VICTORY:
                if(open){
                    // Reuses whichever actor_ui the previous state left, switching it to the
                    // champion set and picking the current character's action.
                    actor_ui.setActorID(ACTOR_guanjun,true,true,true);
                    actor_ui.setAction(ACTION_guanjun_girl_guanjun + UserFile.character,false);
                    actor_ui.setPosition(120, 160);
                    
                    GameUtil.setSound(SOUND_CUT,1);
                }
                break;
            case STATE_OPTIONS:
                if(open){
                    actor_ui.setActorID(ACTOR_Main_Music, true, true, true);
                    if(GameUtil.bSound){
                        // The five volume actions are consecutive, so soundLevel 1 to 5 maps to
                        // offsets 0 to 4; level 3 shows Volume3.
                        actor_ui.setAction(ACTION_Main_Music_ON_Volume1 + soundLevel - 1,false);
                    }else{
                        actor_ui.setAction(ACTION_Main_Music_OFF,false);
                    }
                }
                break;
            case STATE_HELP:
                if(open){
                    help_text = makeText(FONT,STR_HELP_NOTITLE,pos_help_width);
                    // 147 / 19 gives 7 visible lines; help_index starts at the top of the text.
                    help_screen_length = pos_help_height / 19;
                    help_index = 0;
                    actor_ui.setActorID(ACTOR_Main_help, true, true, true);
                }
                break;
            case STATE_ABOUT:
                if(open){
                    help_text = makeText(FONT,STR_ABOUT_NOSP,pos_help_width);
                    help_screen_length = pos_help_height / 19;
                    help_index = 0;
                    actor_ui.setActorID(ACTOR_Main_About, true, true, true);
                }
                break;
            case STATE_HELPNABOUT:
                if(open){
                    // Help and about text are joined with one empty paragraph between them.
                    // makeText turns that into a blank line, so 10 help and 4 about paragraphs
                    // give 15 entries.
                    String str[] = new String[STR_HELP.length + STR_ABOUT_NOSP.length + 1];
                    System.arraycopy(STR_HELP, 0, str, 0, STR_HELP.length);
                    System.arraycopy(new String[]{""}, 0, str, STR_HELP.length, 1);
                    System.arraycopy(STR_ABOUT_NOSP, 0, str, STR_HELP.length + 1, STR_ABOUT_NOSP.length);
                    help_text = makeText(FONT,str,pos_help_width);
                    help_screen_length = pos_help_height / 19;
                    help_index = 0;
                    actor_ui.setActorID(ACTOR_Main_help, true, true, true);
                }
                break;
            case STATE_PAY_TRACK:
                if (open) {
                    actor_sms = new Actor(ani_ui,18,true);
                    actor_sms.setAction(0,false);
                    actor_sms.setPosition(120, 160);
                    // All pay screens wrap to the 186-pixel margin width.
                    help_text = makeText(FONT, STR_PAY_TRACK, 240 - pos_margin_width * 2);
                    // Centres the text block in 284 pixels; for example, 5 lines start at (284 -
                    // 95) / 2 = 94.
                    pay_y = (284 - help_text.length * 19) / 2;
                }
                break;
            case STATE_PAY_POWER:
                if (open) {
                    actor_sms = new Actor(ani_ui,18,true);
                    actor_sms.setAction(0,false);
                    actor_sms.setPosition(120, 160);
                    // If the power-up for this place is already bought, the screen opens with the
                    // success message, and updateWorld only offers the back key.
                    if(UserFile.openPower[UserFile.racePlace]){
                        help_text = makeText(FONT, new String[]{STR_SUCCEED_POWER[0] + STR_PLACE[UserFile.racePlace] + STR_SUCCEED_POWER[1]}, 240 - pos_margin_width * 2);
                    }else{
                        help_text = makeText(FONT,new String[]{STR_PAY_POWER[0] + STR_PLACE[UserFile.racePlace] + STR_PAY_POWER[1]}, 240 - pos_margin_width * 2);
                    }
                    pay_y = (284 - help_text.length * 19) / 2;
                }
                break;
            case STATE_PAY_SHIELD:
                if (open) {
                    actor_sms = new Actor(ani_ui,18,true);
                    actor_sms.setAction(0,false);
                    actor_sms.setPosition(120, 160);
                    // Same choice as for power, using the shield flag of the current place.
                    if(UserFile.openShield[UserFile.racePlace]){
                        help_text = makeText(FONT, new String[]{STR_SUCCEED_SHIELD[0] + STR_PLACE[UserFile.racePlace] + STR_SUCCEED_SHIELD[1]}, 240 - pos_margin_width * 2);
                    }else{
                        help_text = makeText(FONT,new String[]{STR_PAY_SHIELD[0] + STR_PLACE[UserFile.racePlace] + STR_PAY_SHIELD[1]}, 240 - pos_margin_width * 2);
                    }
                    pay_y = (284 - help_text.length * 19) / 2;
                }
                break;
            case STATE_PAY_GOLD:
                if (open) {
                    actor_sms = new Actor(ani_ui,18,true);
                    actor_sms.setAction(0,false);
                    actor_sms.setPosition(120, 160);
                    help_text = makeText(FONT, STR_PAY_GOLD, 240 - pos_margin_width * 2);
                    pay_y = (284 - help_text.length * 19) / 2;
                }
                break;
            case STATE_QQ_SCORE:
                if (open) {
                    actor_sms = new Actor(ani_ui, ACTOR_smskuang, true);
                    actor_sms.setAction(0, false);
                    actor_sms.setPosition(120, 160);
                    actor_press = new Actor(ani_effect, ACTOR_xjiantou, true);
                    actor_press.setAction(ACTION_xjiantou_jiantou_r, false);
                    // Counts champion flags of all three characters into four buckets, one per
                    // place, with j / 3 mapping level j to its place. j starts at 1, so bucket 0
                    // holds at most 2 * 3 = 6 levels and the others 3 * 3 = 9, matching the /6 and
                    // /9 paint() shows.
                    level_champion_counter = new int[4];
                    for (int i = 0; i < 3; i++) {
                        for (int j = 1; j < 12; j++) {
                            if (UserFile.level_champion[i][j]) {
                                level_champion_counter[j / 3]++;
                            }
                        }
                    }
                    // The score screen always opens on its summary page.
                    qq_score_state = QQ_SCORE_SHOW;
                    help_text = makeText(FONT, STR_QQ_SCORE_TEXT, 240 - pos_margin_width * 2);
                }
                break;
            case STATE_MOREGAME1:
                if (open) {
                    actor_sms = new Actor(ani_ui, ACTOR_smskuang, true);
                    actor_sms.setAction(0, false);
                    actor_sms.setPosition(120, 160);
                    help_text = makeText(FONT, STR_MOREGAME1_TEXT, 240 - pos_margin_width * 2);
                }
                break;
            case STATE_MOREGAME2:
                if (open) {
                    actor_sms = new Actor(ani_ui, ACTOR_smskuang, true);
                    actor_sms.setAction(0, false);
                    actor_sms.setPosition(120, 160);
                    help_text = makeText(FONT, STR_MOREGAME2_TEXT, 240 - pos_margin_width * 2);
                }
                break;
            case STATE_QUIT:
                if(open){
                    // Music stops on entering quit. On the next tick updateWorld sets isAlive
                    // false, which ends run().
                    GameUtil.stopSound();
                }
                break;
            case STATE_SENDMSG:
                
                break;
            case STATE_LOAD_GAME:
                if(open){
                    // On entering the loader, the UI images are freed and the menu, band,
                    // background and pause actors are dropped, so only the loader actor and the
                    // new Scene are built from here. Music stops until the race starts.
                    ani_ui.releaseImgs();
                    actor_bg = null;
                    actor_band = null;
                    actor_menu = null;
                    actor_pause = null;
                    actor_ui = new Actor(ani_ui,ACTOR_Main_load,true);
                    actor_ui.setAction(0,false);
                    actor_ui.setPosition(120, 160);
                    loadPercent = 0;
                    GameUtil.stopSound();
                    // The new Scene is filled in step by step through initScene(loadPercent) on
                    // each loader tick.
                    scene = new Scene();
                }else{
                    // Leaving the loader frees the UI images again and drops the loader actor.
                    // STATE_PLAYING's open code runs right after this and builds fresh actors from
                    // ani_ui.
                    ani_ui.releaseImgs();
                    actor_ui = null;
                    actor_pause = null;
                }
                break;
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="游戏更新">
    private void updateWorld(){
        // Must come first: it turns curKey into this tick's keyPress, which every isPressed call
        // below reads.
        keyUpdate();
        if(!isDebug){
            if (isPaused()) {
                // The pause actor is built lazily. run() nulls it during loading transitions out
                // of a race, so it is rebuilt the next time the game is paused.
                if (actor_pause == null) {
                    actor_pause = new Actor(ani_ui, ACTOR_zanting, true);
                    actor_pause.setAction(0, false);
                    actor_pause.setPosition(120, 160);
                }
                // While paused, only the right soft key does anything. State logic and
                // GameUtil.dealSound() are both skipped.
                if (isPressed(VKEY_SOFTR)) {
                    resumeGame();
                }
            } else {
                switch (curGameState) {
                    case STATE_CHAOS:

                        break;
                    case STATE_SPLOGO:
                        GPlusManager.getInstance().treat_logo();
                        break;
                    case STATE_SOUNDSWITCH:
                        // Choices are accepted only after nextFrame(false) reports the intro
                        // action as done. The left soft key turns sound on and the right turns it
                        // off, and both play the out action.
                        if (actor_ui.getActionID() == ACTION_SOUND_SOUND_IN && actor_ui.nextFrame(false)) {
                            if (isPressed(VKEY_SOFTL)) {
                                GameUtil.bSound = true;
                                actor_ui.setAction(ACTION_SOUND_SOUND_OUT, false);
                            } else if (isPressed(VKEY_SOFTR)) {
                                GameUtil.bSound = false;
                                actor_ui.setAction(ACTION_SOUND_SOUND_OUT, false);
                            }
                        }
                        // The splash opens once the out action reports done.
                        if (actor_ui.getActionID() == ACTION_SOUND_SOUND_OUT && actor_ui.nextFrame(false)) {
                            updateState(STATE_SPLASH);
                        }
                        break;
                    case STATE_SPLASH:
                        if (isPressed(VKEY_ANY)) {
                            menu_main_index = 0;
                            updateState(STATE_MENU_MAIN);
                        }
                        break;
                    case STATE_MENU_MAIN:
                        // The menu handles its own keys only while the Gck manager is idle. A
                        // completed run of that manager is reset back to idle, and any other
                        // sub-state, such as one entered through entries 1 and 2, is driven by
                        // gck_logic each tick.
                        if (Gck_Manager.getInstance().is_idel_st()) {
                            switch (main_menu_st) {
                                case MAIN_MENU_ST_NORMAL:
                                    // Keys are ignored while the opening action plays; paint()
                                    // replaces it with the panel action when it ends.
                                    if (actor_ui.getActionID() != ACTION_MENU_Main_open && actor_ui.getActionID() != ACTION_MENU_Main_sms_open) {
                                        if (isPressed(VKEY_UP)) {
                                            // Wraps around: moving up from 0 goes to 6, and moving
                                            // down from 6 returns to 0.
                                            menu_main_index--;
                                            if (menu_main_index < 0) {
                                                menu_main_index = menu_amount - 1;
                                            }
                                        } else if (isPressed(VKEY_DOWN)) {
                                            menu_main_index++;
                                            if (menu_main_index > menu_amount - 1) {
                                                menu_main_index = 0;
                                            }
                                        } else if (isPressed(VKEY_SOFTL) || isPressed(VKEY_SELECT)) {
                                            switch (menu_main_index) {
                                                case 0:
                                                    // A negative character means no character has been
                                                    // chosen yet. Character 0 is then set, and the
                                                    // prelude text plays before character selection.
                                                    if (UserFile.character >= 0) {
                                                        updateState(STATE_MENU_CHARACTER);
                                                    } else {
                                                        UserFile.character = 0;
                                                        updateState(STATE_SHOW_PRE);
                                                    }
                                                    break;
                                                case 1:
                                                    Gck_Manager.getInstance().enter_center();
                                                    break;
                                                case 2:
                                                    Gck_Manager.getInstance().enter_more_game();
                                                    break;
                                                case 3:
                                                    navToUrl();
                                                    break;
                                                case 4:
                                                    updateState(STATE_OPTIONS);
                                                    break;
                                                case 5:
                                                    updateState(STATE_HELPNABOUT);
                                                    break;
                                                case 6:
                                                    // Quitting needs a confirmation, handled in the
                                                    // sub-state branches below.
                                                    main_menu_st = MAIN_MENU_ST_QUIT_COMFIRM;
                                                    break;
                                            }
                                        }
                                    }
                                    break;
                                case MAIN_MENU_ST_QUIT_COMFIRM:
                                    // Result 0 moves on to the more-games prompt and 1 returns to
                                    // the menu. Any other value leaves the prompt open for another
                                    // tick.
                                    switch (GPlusManager.getInstance().check_quit_comfirm_result()){
                                        case 0:{
                                            GPlusManager.getInstance().init_more_game_comfirm();
                                            main_menu_st = MAIN_MENU_ST_MORE_GAME_COMFIRM;
                                            break;
                                        }
                                        case 1:{
                                            main_menu_st = MAIN_MENU_ST_NORMAL;
                                            break;
                                        }
                                    }
                                    break;
                                case MAIN_MENU_ST_MORE_GAME_COMFIRM:
                                    // Both answers quit; they differ only in the flag passed to
                                    // quit_to_broswer.
                                    switch (GPlusManager.getInstance().treat_more_game_comfirm_result()){
                                        case 0:{
                                            updateState(STATE_QUIT);
                                            GPlusManager.getInstance().quit_to_broswer(true);
                                            break;
                                        }
                                        case 1:{
                                            updateState(STATE_QUIT);
                                            GPlusManager.getInstance().quit_to_broswer(false);
                                            break;
                                        }
                                    }
                                    break;
                            }
                        } else if (Gck_Manager.getInstance().is_complete_st()) {
                            Gck_Manager.getInstance().reset_st();
                        } else {
                            Gck_Manager.getInstance().gck_logic();
                        }
                        break;
                    case STATE_MENU_CHARACTER:
                        if (isPressed(VKEY_LEFT)) {
                            // Characters wrap through 0 to 2; moving left from 0 gives 2.
                            UserFile.character--;
                            if (UserFile.character < 0) {
                                UserFile.character = 2;
                            }
                            actor_ui.setAction(ACTION_MENU_Character_girl + UserFile.character, false);
                        } else if (isPressed(VKEY_RIGHT)) {
                            UserFile.character++;
                            if (UserFile.character > 2) {
                                UserFile.character = 0;
                            }
                            actor_ui.setAction(ACTION_MENU_Character_girl + UserFile.character, false);
                        } else if (isPressed(VKEY_SOFTL) || isPressed(VKEY_SELECT)) {
                            // If the character's first place is unlocked it has progress, so the
                            // continue menu opens. Otherwise the intro text plays, unlocks place 0
                            // and opens place selection.
                            if (UserFile.place_open[UserFile.character][0]) {
                                updateState(STATE_MENU_CONTINUE);
                            } else {
                                updateState(STATE_SHOW_INTRO);
                            }
                        } else if (isPressed(VKEY_SOFTR) || isPressed(VKEY_RETURN)) {
                            updateState(STATE_MENU_MAIN);
                        }
                        // The character animation loops every tick.
                        actor_ui.nextFrame(true);
                        break;
                    case STATE_MENU_CONTINUE:
                        // While the clear tip is up, the left soft key wipes this character's
                        // dialog flags, place unlocks and level unlocks, then saves and returns to
                        // the main menu. Gold, upgrade levels and champion flags are left as they
                        // are.
                        if (showTip) {
                            if (isPressed(VKEY_SOFTL)) {
                                showTip = false;
                                for (int i = 0; i < 4; i++) {
                                    UserFile.dialog[UserFile.character][i] = false;
                                }
                                for (int i = 0; i < 4; i++) {
                                    UserFile.place_open[UserFile.character][i] = false;
                                }
                                for (int i = 0; i < 12; i++) {
                                    UserFile.level_open[UserFile.character][i] = false;
                                }
                                UserFile.saveProgress();
                                updateState(STATE_MENU_MAIN);
                            } else if (isPressed(VKEY_SOFTR)) {
                                showTip = false;
                            }
                        } else {
                            if (isPressed(VKEY_UP)) {
                                menu_sub_index--;
                                if (menu_sub_index < 0) {
                                    menu_sub_index = menu_amount - 1;
                                }
                            } else if (isPressed(VKEY_DOWN)) {
                                menu_sub_index++;
                                if (menu_sub_index > menu_amount - 1) {
                                    menu_sub_index = 0;
                                }
                            } else if (isPressed(VKEY_SOFTL) || isPressed(VKEY_SELECT)) {
                                switch (menu_sub_index) {
                                    case 0:
                                        // continue just before the first level that is still locked
                                        UserFile.currentLevel = 0;
                                        // If every level is open, the loop never breaks and
                                        // currentLevel stays 0.
                                        for (int i = 0; i < 12; i++) {
                                            if (!UserFile.level_open[UserFile.character][i]) {
                                                UserFile.currentLevel = i - 1;
                                                break;
                                            }
                                        }
                                        // Splits the level into place and track; level 7, for
                                        // example, becomes place 2, track 1.
                                        UserFile.racePlace = UserFile.currentLevel / 3;
                                        UserFile.raceTrack = UserFile.currentLevel % 3;
                                        updateState(STATE_MENU_PLACE);
                                        break;
                                    case 1:
                                        updateState(STATE_PROMOTION);
                                        break;
                                    case 2:
                                        showTip = true;
                                        break;
                                }
                            } else if (isPressed(VKEY_SOFTR) || isPressed(VKEY_RETURN)) {
                                updateState(STATE_MENU_CHARACTER);
                            }
                        }
                        break;
                    case STATE_MENU_PLACE:
                        if (isPressed(VKEY_UP)) {
                            // Up raises the place number and down lowers it, both wrapping within
                            // the menu_amount_a unlocked places.
                            UserFile.racePlace++;
                            if (UserFile.racePlace > menu_amount_a - 1) {
                                UserFile.racePlace = 0;
                            }
                        } else if (isPressed(VKEY_DOWN)) {
                            UserFile.racePlace--;
                            if (UserFile.racePlace < 0) {
                                UserFile.racePlace = menu_amount_a - 1;
                            }
                        } else if (isPressed(VKEY_SOFTL) || isPressed(VKEY_SELECT)) {
                            updateState(STATE_MENU_TRACK);
                        } else if (isPressed(VKEY_SOFTR) || isPressed(VKEY_RETURN)) {
                            updateState(STATE_MENU_CHARACTER);
                        }
                        break;
                    case STATE_MENU_TRACK:
                        if (isPressed(VKEY_UP)) {
                            // Up lowers the track number and down raises it, wrapping within
                            // unlocked tracks. currentLevel is updated each time, so the record
                            // shown follows the cursor.
                            UserFile.raceTrack--;
                            if (UserFile.raceTrack < 0) {
                                UserFile.raceTrack = menu_amount_a - 1;
                            }
                            UserFile.currentLevel = UserFile.racePlace * 3 + UserFile.raceTrack;
                        } else if (isPressed(VKEY_DOWN)) {
                            UserFile.raceTrack++;
                            if (UserFile.raceTrack > menu_amount_a - 1) {
                                UserFile.raceTrack = 0;
                            }
                            UserFile.currentLevel = UserFile.racePlace * 3 + UserFile.raceTrack;
                        } else if (isPressed(VKEY_SOFTL) || isPressed(VKEY_SELECT)) {
                            // Confirming a track starts the loader, which builds the Scene for
                            // currentLevel.
                            updateState(STATE_LOAD_GAME);
                        } else if (isPressed(VKEY_SOFTR) || isPressed(VKEY_RETURN)) {
                            updateState(STATE_MENU_PLACE);
                        }
                        break;
                    case STATE_SHOW_PRE:
                        // The show-text states leave on the tick after they open; the prelude
                        // passes straight on to character selection.
                        updateState(STATE_MENU_CHARACTER);
                        break;
                    case STATE_SHOW_INTRO:
                        // Seeing the intro unlocks the first place and level, which later routes
                        // this character to the continue menu.
                        UserFile.place_open[UserFile.character][0] = true;
                        UserFile.level_open[UserFile.character][0] = true;
                        updateState(STATE_MENU_PLACE);
                        break;
                    case STATE_SHOW_END:
                        // The ending text leads to the victory screen.
                        updateState(STATE_VICTORY);
                        break;
                    case STATE_MENU_PLAYING:
                        switch (sub_menu_st) {
                            case SUB_MENU_ST_NORMAL:
                                // As on the main menu, keys wait until paint() has finished the
                                // opening action.
                                if (actor_ui.getActionID() != ACTION_MENU_Main_game_open && actor_ui.getActionID() != ACTION_MENU_Main_sms_game_open) {
                                    if (isPressed(VKEY_UP)) {
                                        menu_sub_index--;
                                        if (menu_sub_index < 0) {
                                            menu_sub_index = menu_amount - 1;
                                        }
                                    } else if (isPressed(VKEY_DOWN)) {
                                        menu_sub_index++;
                                        if (menu_sub_index > menu_amount - 1) {
                                            menu_sub_index = 0;
                                        }
                                    } else if (isPressed(VKEY_SOFTL) || isPressed(VKEY_SELECT)) {
                                        switch (menu_sub_index) {
                                            case 0:
                                                if (scene != null) {
                                                    // Adds the paused span to the race clock's paused
                                                    // total; pausing at 10000 ms and resuming at 13000
                                                    // ms adds 3000. If a tutorial box is still up, the
                                                    // pause restarts from now; otherwise it is cleared.
                                                    scene.pauseTime_passed += System.currentTimeMillis() - scene.pauseTime_start;
                                                    scene.pauseTime_start = level_state == LEVEL_TUTORIAL ? System.currentTimeMillis() : 0;
                                                }
                                                updateState(STATE_PLAYING);
                                                break;
                                            case 1:
                                                updateState(STATE_OPTIONS);
                                                break;
                                            case 2:
                                                updateState(STATE_HELPNABOUT);
                                                break;
                                            case 3:
                                                // Going back to the main menu needs a confirmation,
                                                // handled in the next sub-state.
                                                sub_menu_st = SUB_MENU_ST_BACK_MAIN_COMFIRM;
                                                break;
                                        }
                                    } else if (isPressed(VKEY_SOFTR) || isPressed(VKEY_RETURN)) {
                                        if (scene != null) {
                                            scene.pauseTime_passed += System.currentTimeMillis() - scene.pauseTime_start;
                                            scene.pauseTime_start = level_state == LEVEL_TUTORIAL ? System.currentTimeMillis() : 0;
                                        }
                                        updateState(STATE_PLAYING);
                                    }
                                }
                                break;
                            case SUB_MENU_ST_BACK_MAIN_COMFIRM:
                                switch (GPlusManager.getInstance().check_back_mainmenu_comfirm_result()) {
                                    case 0:
                                        // Title music restarts. Setting showLoading to 1 makes the
                                        // menu transition show a loading frame, during which run()
                                        // frees the race animations.
                                        GameUtil.stopSound();
                                        GameUtil.setSound(SOUND_TITLE, -1);
                                        showLoading = 1;
                                        updateState(STATE_MENU_MAIN);
                                        break;
                                    case 1:
                                        sub_menu_st = SUB_MENU_ST_NORMAL;
                                        break;
                                }
                                break;
                        }
                        break;
                    case STATE_LOAD_GAME:
                        // Loads one percent per tick, so 100 ticks or about 8 seconds at 80 ms.
                        // The loader frame is proportional: at 25% of a 40-frame action, frame 10
                        // is shown.
                        if (loadPercent < 100) {
                            loadPercent++;
                            actor_ui.setDifFrame(loadPercent * actor_ui.getFramesCount() / 100);
                            scene.initScene(loadPercent);
                        }
                        // A separate test, so the tick that reaches 100 switches to the race at
                        // once.
                        if (loadPercent >= 100) {
                            updateState(STATE_PLAYING);
                        }
                        break;
                    case STATE_PLAYING:
                        if (isPressed(VKEY_SOFTL)) {
                            // Opening the in-race menu starts the pause clock unless a pause is
                            // already being timed.
                            if (scene != null && scene.pauseTime_start == 0) {
                                scene.pauseTime_start = System.currentTimeMillis();
                            }
                            updateState(STATE_MENU_PLAYING);
                        } else if (isPressed(VKEY_SOFTR)) {
                            pauseGame();
                        }
                        // If the right soft key paused the game this tick, the race logic is
                        // skipped right away.
                        if (!isPaused()) {
                            switch (level_state) {
                                case LEVEL_WELCOME:
                                    scene.updateScene();
                                    frame_playing = 0;
                                    // Each place's dialog plays only once per character, tracked
                                    // in UserFile.dialog.
                                    if (UserFile.dialog[UserFile.character][UserFile.racePlace]) {
                                        level_state = LEVEL_START;
                                    } else {
                                        actor_dialog = new Actor(ani_effect, ACTOR_Dialog, true);
                                        dialog_index = 0;
                                        dialog_sub_index = 0;
                                        // STR_DIALOG has four rows per character, selected by
                                        // character * 4 + place; character 1 on place 2 uses row
                                        // 6. Even entries are speaker codes and odd entries are
                                        // text, so the first text is at index 1.
                                        dialog_text = makeText(FONT, new String[]{STR_DIALOG[UserFile.character * 4 + UserFile.racePlace][1]}, pos_dialog_width);
                                        level_state = LEVEL_DIALOG;
                                    }
                                    break;
                                case LEVEL_DIALOG:
                                    scene.updateScene();
                                    if (isPressed(VKEY_SELECT)) {
                                        // The last page is (lines - 1) / 2; 5 lines give pages 0
                                        // to 2. The dialog ends when dialog_index * 2 >= length -
                                        // 2, meaning the last speaker/text pair. With 6 entries,
                                        // pair 2 gives 4 >= 4.
                                        if (dialog_sub_index == (dialog_text.length - 1) / pos_dialog_line) {
                                            if (dialog_index * 2 >= STR_DIALOG[UserFile.character * 4 + UserFile.racePlace].length - 2) {
                                                // Marking the dialog as seen makes LEVEL_WELCOME
                                                // skip it on later races at this place.
                                                UserFile.dialog[UserFile.character][UserFile.racePlace] = true;
                                                actor_dialog.releaseActorImgs();
                                                frame_playing = 0;
                                                level_state = LEVEL_START;
                                            } else {
                                                dialog_index++;
                                                dialog_text = makeText(FONT, new String[]{STR_DIALOG[UserFile.character * 4 + UserFile.racePlace][dialog_index * 2 + 1]}, pos_dialog_width);
                                                dialog_sub_index = 0;
                                            }
                                        } else {
                                            dialog_sub_index++;
                                        }
                                    }
                                    break;
                                case LEVEL_START:
                                    scene.updateScene();
                                    // Tutorial checks run in a fixed priority order, and at most
                                    // one fires per tick. Each one switches to LEVEL_TUTORIAL,
                                    // wraps its text to 204 pixels, and starts the pause clock if
                                    // it is not already running. Tutorial 9 is tested only on the
                                    // first START tick, when frame_playing is 0.
                                    if (frame_playing == 0 && !UserFile.tutorial[9]) {
                                        level_state = LEVEL_TUTORIAL;
                                        help_text = makeText(FONT, new String[]{STR_TUTORIAL[9]}, 204);
                                        // Centres the tutorial text in 284 pixels; 3 lines start
                                        // at (284 - 57) / 2 = 113.
                                        tutorial_y = (284 - help_text.length * 19) / 2;
                                        if (scene != null && scene.pauseTime_start == 0) {
                                            scene.pauseTime_start = System.currentTimeMillis();
                                        }
                                    } else if (scene.playerCar.curItem >= 0 && !UserFile.tutorial[scene.playerCar.curItem]) {
                                        level_state = LEVEL_TUTORIAL;
                                        UserFile.tutorial[scene.playerCar.curItem] = true;
                                        help_text = makeText(FONT, new String[]{STR_TUTORIAL[scene.playerCar.curItem]}, 204);
                                        tutorial_y = (284 - help_text.length * 19) / 2;
                                        if (scene != null && scene.pauseTime_start == 0) {
                                            scene.pauseTime_start = System.currentTimeMillis();
                                        }
                                    } else if (scene.playerCar.car_power > 4000 && !UserFile.tutorial[5]) {
                                        level_state = LEVEL_TUTORIAL;
                                        UserFile.tutorial[5] = true;
                                        help_text = makeText(FONT, new String[]{STR_TUTORIAL[5]}, 204);
                                        tutorial_y = (284 - help_text.length * 19) / 2;
                                        if (scene != null && scene.pauseTime_start == 0) {
                                            scene.pauseTime_start = System.currentTimeMillis();
                                        }
                                    } else if (!UserFile.tutorial[6] && (scene.playerCar.dizzy_counter > 0 || scene.playerCar.lightning_counter > 0)) {
                                        level_state = LEVEL_TUTORIAL;
                                        UserFile.tutorial[6] = true;
                                        help_text = makeText(FONT, new String[]{STR_TUTORIAL[6]}, 204);
                                        tutorial_y = (284 - help_text.length * 19) / 2;
                                        if (scene != null && scene.pauseTime_start == 0) {
                                            scene.pauseTime_start = System.currentTimeMillis();
                                        }
                                    } else if (!UserFile.tutorial[7] && scene.playerCar.preItem >= 0) {
                                        level_state = LEVEL_TUTORIAL;
                                        UserFile.tutorial[7] = true;
                                        help_text = makeText(FONT, new String[]{STR_TUTORIAL[7]}, 204);
                                        tutorial_y = (284 - help_text.length * 19) / 2;
                                        if (scene != null && scene.pauseTime_start == 0) {
                                            scene.pauseTime_start = System.currentTimeMillis();
                                        }
                                    } else if (!UserFile.tutorial[8] && UserFile.currentLevel >= 1 && scene.playerCar.currentCarSegment.segmentId > 10) {
                                        level_state = LEVEL_TUTORIAL;
                                        UserFile.tutorial[8] = true;
                                        help_text = makeText(FONT, new String[]{STR_TUTORIAL[8]}, 204);
                                        tutorial_y = (284 - help_text.length * 19) / 2;
                                        if (scene != null && scene.pauseTime_start == 0) {
                                            scene.pauseTime_start = System.currentTimeMillis();
                                        }
                                    }
                                    // The race timer starts when the tick count reaches COUNT_GO.
                                    // frame_playing still rises on ticks that open a tutorial.
                                    if (frame_playing == COUNT_GO) {
                                        scene.initTime();
                                    }
                                    frame_playing++;
                                    break;
                                case LEVEL_TUTORIAL:
                                    // The scene is not updated while a tutorial is up. Confirming
                                    // adds the time the box was shown to the paused total and
                                    // clears the pause start.
                                    if (isPressed(VKEY_SELECT)) {
                                        level_state = LEVEL_START;
                                        if (scene != null && scene.pauseTime_start != 0) {
                                            scene.pauseTime_passed += System.currentTimeMillis() - scene.pauseTime_start;
                                            scene.pauseTime_start = 0;
                                        }
                                    }
                                    break;
                                case LEVEL_END:
                                    scene.updateScene();
                                    // Any key after the finish stops music and moves to the
                                    // results screen through a loading frame.
                                    if (isPressed(VKEY_ANY)) {
                                        GameUtil.stopSound();
                                        showLoading = 1;
                                        updateState(STATE_RESULT);
                                    }
                                    break;
                            }
                        }
                        break;
                    case STATE_RESULT:
                        if (!flag_result) {
                            // The first confirm applies the results once; flag_result keeps later
                            // key presses from applying them again.
                            if (isPressed(VKEY_SOFTL) || isPressed(VKEY_SELECT)) {
                                gamePassed = false;
                                if (levelPassed) {
                                    boolean add_score = false;
                                    if (!UserFile.level_champion[UserFile.character][UserFile.currentLevel]) {
                                        // A first place is recorded as a champion flag only once
                                        // per level.
                                        if (level_rank == 1) {
                                            UserFile.level_champion[UserFile.character][UserFile.currentLevel] = true;
                                        }
                                    }
                                    // The total bonus from the open code goes into saved gold.
                                    UserFile.gold += level_inall_bonus;
                                    // Advances through tracks 0 to 2 and then to the next place,
                                    // unlocking it. Place 1 track 2 becomes place 2 track 0, level
                                    // 6. After place 3 the place wraps to 0 and gamePassed is set.
                                    UserFile.raceTrack++;
                                    if (UserFile.raceTrack > 2) {
                                        UserFile.racePlace++;
                                        if(UserFile.racePlace > 3){
                                            UserFile.racePlace = 0;
                                            gamePassed = true;
                                        }
                                        UserFile.raceTrack = 0;
                                        UserFile.place_open[UserFile.character][UserFile.racePlace] = true;
                                    }
                                    UserFile.currentLevel = UserFile.racePlace * 3 + UserFile.raceTrack;
                                    // Unlocking the level just reached lets the track menu select
                                    // it.
                                    UserFile.level_open[UserFile.character][UserFile.currentLevel] = true;
                                    UserFile.savePlayer();
                                    UserFile.saveProgress();
                                    UserFile.saveRecord();
                                    if(add_score){
                                        updateState(STATE_QQ_SCORE);
                                    }else if(gamePassed){
                                        gamePassed = false;
                                        result_forward_status = STATE_SHOW_END;
                                    }else{
                                        result_forward_status = STATE_PROMOTION;
                                    }
                                } else {
                                    // A failed race still pays out its total, which then has no
                                    // rank or stun part.
                                    UserFile.gold += level_inall_bonus;
                                    result_forward_status = STATE_PROMOTION;
                                }
                                flag_result = true;
                                // The score is uploaded only after a win.
                                flag_upload_score = levelPassed;
                            }
                        } else {
                            // In the second phase the state changes at once without an upload.
                            // With an upload, it submits while idle, keeps driving the manager
                            // with gck_logic, and changes state once the manager reports complete.
                            if (!flag_upload_score) {
                                updateState(result_forward_status);
                            } else {
                                if (Gck_Manager.getInstance().is_idel_st()) {
                                    Gck_Manager.getInstance().submit_score(level_inall_bonus, "APP_ID");
                                } else if (Gck_Manager.getInstance().is_complete_st()) {
                                    Gck_Manager.getInstance().reset_st();
                                    updateState(result_forward_status);
                                } else {
                                    Gck_Manager.getInstance().gck_logic();
                                }
                            }
                        }
                        break;
                    case STATE_PROMOTION:
                        if (isPressed(VKEY_UP)) {
                            menu_sub_index--;
                            if (menu_sub_index < 0) {
                                menu_sub_index = menu_amount - 1;
                            }
                        } else if (isPressed(VKEY_DOWN)) {
                            menu_sub_index++;
                            if (menu_sub_index > menu_amount - 1) {
                                menu_sub_index = 0;
                            }
                        } else if (isPressed(VKEY_SELECT)) {
                            switch (menu_sub_index) {
                                case 0:
                                    // An upgrade needs a stat level below the last entry of its
                                    // table and enough gold for UPGRADE_COST at the current level.
                                    // At level 1, UPGRADE_COST[1] is deducted and the level
                                    // becomes 2. The cost depends only on the stat's own level.
                                    if (UserFile.level[UserFile.character][0] < LEVEL_SPD[UserFile.character].length - 1 && UserFile.gold >= UPGRADE_COST[UserFile.level[UserFile.character][0]]) {
                                        UserFile.gold -= UPGRADE_COST[UserFile.level[UserFile.character][0]];
                                        UserFile.level[UserFile.character][0]++;
                                    }
                                    break;
                                case 1:
                                    if (UserFile.level[UserFile.character][1] < LEVEL_ACC[UserFile.character].length - 1 && UserFile.gold >= UPGRADE_COST[UserFile.level[UserFile.character][1]]) {
                                        UserFile.gold -= UPGRADE_COST[UserFile.level[UserFile.character][1]];
                                        UserFile.level[UserFile.character][1]++;
                                    }
                                    break;
                                case 2:
                                    if (UserFile.level[UserFile.character][2] < LEVEL_SEC[UserFile.character].length - 1 && UserFile.gold >= UPGRADE_COST[UserFile.level[UserFile.character][2]]) {
                                        UserFile.gold -= UPGRADE_COST[UserFile.level[UserFile.character][2]];
                                        UserFile.level[UserFile.character][2]++;
                                    }
                                    break;
                            }
                        } else if (isPressed(VKEY_SOFTL)) {
                            // The left soft key works only after a race: it saves, restarts the
                            // title music and returns to track selection.
                            if (level_finish) {
                                UserFile.savePlayer();
                                UserFile.saveProgress();
                                if (levelPassed) {
                                    GameUtil.stopSound();
                                    GameUtil.setSound(SOUND_TITLE, -1);
                                    updateState(STATE_MENU_TRACK);
                                } else {
                                    GameUtil.stopSound();
                                    GameUtil.setSound(SOUND_TITLE, -1);
                                    updateState(STATE_MENU_TRACK);
                                }
                            }
                        } else if (isPressed(VKEY_SOFTR)) {
                            // The right soft key always saves. After a race it goes to the main
                            // menu with title music; from the continue menu it goes back there.
                            UserFile.savePlayer();
                            UserFile.saveProgress();
                            if (level_finish) {
                                GameUtil.stopSound();
                                GameUtil.setSound(SOUND_TITLE, -1);
                                updateState(STATE_MENU_MAIN);
                            } else {
                                updateState(STATE_MENU_CONTINUE);
                            }
                        }
                        break;
                    case STATE_VICTORY:
                        // Confirming the champion screen returns to the main menu with the title
                        // music.
                        if (isPressed(VKEY_SELECT)) {
                            GameUtil.stopSound();
                            GameUtil.setSound(SOUND_TITLE, -1);
                            updateState(STATE_MENU_MAIN);
                        }
                        break;
                    case STATE_OPTIONS:
                        if (isPressed(VKEY_LEFT)) {
                            // Volume changes only while sound is on and stay within 1 to 5. Moving
                            // right from 3 selects VOLUME[4]. Music then restarts at the new
                            // level: the race tune if options came from the in-race menu,
                            // otherwise the title tune.
                            if (GameUtil.bSound) {
                                if (soundLevel > 1) {
                                    soundLevel--;
                                    GameUtil.currentSoundLevel = VOLUME[soundLevel];
                                    if (preGameState == STATE_MENU_PLAYING) {
                                        if (UserFile.currentLevel % 2 == 0) {
                                            GameUtil.setSound(SOUND_MODE1_EVEN,-1);
                                        } else {
                                            GameUtil.setSound(SOUND_MODE1_ODD,-1);
                                        }
                                    } else {
                                        GameUtil.setSound(SOUND_TITLE,-1);
                                    }
                                    actor_ui.setAction(ACTION_Main_Music_ON_Volume1 + soundLevel - 1,false);
                                }
                            }
                        } else if (isPressed(VKEY_RIGHT)) {
                            if (GameUtil.bSound) {
                                if (soundLevel < 5) {
                                    soundLevel++;
                                    GameUtil.currentSoundLevel = VOLUME[soundLevel];
                                    if (preGameState == STATE_MENU_PLAYING) {
                                        if (UserFile.currentLevel % 2 == 0) {
                                            GameUtil.setSound(SOUND_MODE1_EVEN,-1);
                                        } else {
                                            GameUtil.setSound(SOUND_MODE1_ODD,-1);
                                        }
                                    } else {
                                        GameUtil.setSound(SOUND_TITLE,-1);
                                    }
                                    actor_ui.setAction(ACTION_Main_Music_ON_Volume1 + soundLevel - 1,false);
                                }
                            }
                        } else if (isPressed(VKEY_UP)) {
                            // Up turns sound on and restarts music at the current volume; down
                            // stops it and turns sound off.
                            GameUtil.bSound = true;
                            GameUtil.setSound(SOUND_TITLE,-1);
                            GameUtil.currentSoundLevel = VOLUME[soundLevel];
                            if (preGameState == STATE_MENU_PLAYING) {
                                if (UserFile.currentLevel % 2 == 0) {
                                    GameUtil.setSound(SOUND_MODE1_EVEN,-1);
                                } else {
                                    GameUtil.setSound(SOUND_MODE1_ODD,-1);
                                }
                            } else {
                                GameUtil.setSound(SOUND_TITLE,-1);
                            }
                            actor_ui.setAction(ACTION_Main_Music_ON_Volume1 + soundLevel - 1,false);
                        } else if (isPressed(VKEY_DOWN)) {
                            GameUtil.stopSound();
                            GameUtil.bSound = false;
                            actor_ui.setAction(ACTION_Main_Music_OFF,false);
                        } else if (isPressed(VKEY_SOFTL) || isPressed(VKEY_SELECT) || isPressed(VKEY_SOFTR) || isPressed(VKEY_RETURN)) {
                            // Any confirm or back key returns to the state that opened the
                            // options, which rebuilds that state's actors.
                            updateState(preGameState);
                        }
                        break;
                    case STATE_HELP:
                    case STATE_ABOUT:
                    case STATE_HELPNABOUT:
                        // Scrolls one line per tick while the key is held. help_index stays
                        // between 0 and length minus the window size; 15 lines with 7 visible
                        // allow up to 8.
                        if (isPressed(VKEY_UP) || isHolding(VKEY_UP)) {
                            if (help_index > 0) {
                                help_index--;
                            }
                        } else if (isPressed(VKEY_DOWN) || isHolding(VKEY_DOWN)) {
                            // If the text fits the window the bound is zero or negative, so
                            // scrolling down never moves.
                            if (help_index < help_text.length - help_screen_length) {
                                help_index++;
                            }
                        } else if (isPressed(VKEY_SOFTL) || isPressed(VKEY_SELECT) || isPressed(VKEY_SOFTR) || isPressed(VKEY_RETURN)) {
                            updateState(preGameState);
                        }
                        break;
                    case STATE_PAY_TRACK:
                        if (UserFile.openTrack) {
                            if (isPressed(64)) {
                                updateState(preGameState);
                            }
                        } else {
                            if (isPressed(32)) {
                                // Opening tracks also opens power and shield for place 0 and
                                // saves. The screen then shows the success text and stays open.
                                UserFile.openTrack = true;
                                UserFile.openPower[0] = true;
                                UserFile.openShield[0] = true;
                                UserFile.savePlayer();
                                UserFile.saveProgress();
                                help_text = makeText(FONT, STR_SUCCEED_TRACK, 240 - pos_margin_width * 2);
                                pay_y = (284 - help_text.length * 19) / 2;
                            } else if (isPressed(64)) {
                                // Leaving without buying adds the paused span to the race clock,
                                // if a race scene exists.
                                updateState(preGameState);
                                if (scene != null) {
                                    scene.pauseTime_passed += System.currentTimeMillis() - scene.pauseTime_start;
                                    scene.pauseTime_start = 0;
                                }
                            }
                        }
                        break;
                    case STATE_PAY_POWER:
                        if (UserFile.openPower[UserFile.racePlace]) {
                            if (isPressed(64)) {
                                // Reached from the results screen, the pay screen continues to
                                // upgrades, because reopening STATE_RESULT would run its open code
                                // and scoring again.
                                if (preGameState == STATE_RESULT) {
                                    updateState(STATE_PROMOTION);
                                } else {
                                    updateState(preGameState);
                                }
                            }
                        } else {
                            if (isPressed(32)) {
                                // Buying sets the power flag for the current place, saves, and
                                // swaps in the success message on the same screen.
                                UserFile.openPower[UserFile.racePlace] = true;
                                UserFile.savePlayer();
                                UserFile.saveProgress();
                                help_text = makeText(FONT, new String[]{STR_SUCCEED_POWER[0] + STR_PLACE[UserFile.racePlace] + STR_SUCCEED_POWER[1]}, 240 - pos_margin_width * 2);
                                pay_y = (284 - help_text.length * 19) / 2;
                            } else if (isPressed(64)) {
                                if (preGameState == STATE_RESULT) {
                                    updateState(STATE_PROMOTION);
                                } else {
                                    updateState(preGameState);
                                }
                            }
                        }
                        break;
                    case STATE_PAY_SHIELD:
                        if (UserFile.openShield[UserFile.racePlace]) {
                            if (isPressed(64)) {
                                if (preGameState == STATE_RESULT) {
                                    updateState(STATE_PROMOTION);
                                } else {
                                    updateState(preGameState);
                                }
                            }
                        } else {
                            if (isPressed(32)) {
                                // Same purchase flow for the shield of the current place.
                                UserFile.openShield[UserFile.racePlace] = true;
                                UserFile.savePlayer();
                                UserFile.saveProgress();
                                help_text = makeText(FONT, new String[]{STR_SUCCEED_SHIELD[0] + STR_PLACE[UserFile.racePlace] + STR_SUCCEED_SHIELD[1]}, 240 - pos_margin_width * 2);
                                pay_y = (284 - help_text.length * 19) / 2;
                            } else if (isPressed(64)) {
                                if (preGameState == STATE_RESULT) {
                                    updateState(STATE_PROMOTION);
                                } else {
                                    updateState(preGameState);
                                }
                            }
                        }
                        break;
                    case STATE_PAY_GOLD:
                        if (isPressed(32)) {
                            // Adds 50000 gold, saves and returns at once.
                            UserFile.gold += 50000;
                            UserFile.savePlayer();
                            UserFile.saveProgress();
                            updateState(preGameState);
                        } else if (isPressed(64)) {
                            updateState(preGameState);
                        }
                        break;
                    case STATE_QQ_SCORE:
                        switch (qq_score_state) {
                            case QQ_SCORE_SHOW:
                                // On the summary page, the left soft key opens number input and
                                // right-arrow opens the PK page. The right soft key leaves: after
                                // a result, to the ending if the whole game was passed or
                                // otherwise to upgrades; from elsewhere, to the main menu.
                                if (isPressed(VKEY_SOFTL)) {
                                    qq_score_state = QQ_SCORE_INPUT;
                                    help_text = makeText(FONT, STR_QQ_SCORE_INPUT_TEXT, 240 - pos_margin_width * 2);
                                } else if (isPressed(VKEY_SOFTR)) {
                                    if (preGameState == STATE_RESULT) {
                                        if (gamePassed) {
                                            gamePassed = false;
                                            updateState(STATE_SHOW_END);
                                        } else {
                                            updateState(STATE_PROMOTION);
                                        }
                                    } else {
                                        updateState(STATE_MENU_MAIN);
                                    }
                                } else if (isPressed(VKEY_RIGHT)) {
                                    qq_score_state = QQ_SCORE_PK;
                                    help_text = makeText(FONT, STR_QQ_SCORE_PK_TEXT, 240 - pos_margin_width * 2);
                                }
                                break;
                            case QQ_SCORE_INPUT:
                                // In input mode the left soft key does nothing. Digit keys append
                                // to UserFile.qqno, and left navigation deletes the last
                                // character, repeating while it is held.
                                if (!isPressed(VKEY_SOFTL)) {
                                    if (isPressed(VKEY_SOFTR)) {
                                        qq_score_state = QQ_SCORE_SHOW;
                                        help_text = makeText(FONT, STR_QQ_SCORE_TEXT, 240 - pos_margin_width * 2);
                                    } else if (isPressed(VKEY_NUM0)) {
                                        UserFile.qqno.append("0");
                                    } else if (isPressed(VKEY_NUM1)) {
                                        UserFile.qqno.append("1");
                                    } else if (isPressed(VKEY_NUM2)) {
                                        UserFile.qqno.append("2");
                                    } else if (isPressed(VKEY_NUM3)) {
                                        UserFile.qqno.append("3");
                                    } else if (isPressed(VKEY_NUM4)) {
                                        UserFile.qqno.append("4");
                                    } else if (isPressed(VKEY_NUM5)) {
                                        UserFile.qqno.append("5");
                                    } else if (isPressed(VKEY_NUM6)) {
                                        UserFile.qqno.append("6");
                                    } else if (isPressed(VKEY_NUM7)) {
                                        UserFile.qqno.append("7");
                                    } else if (isPressed(VKEY_NUM8)) {
                                        UserFile.qqno.append("8");
                                    } else if (isPressed(VKEY_NUM9)) {
                                        UserFile.qqno.append("9");
                                    } else if (isPressed(VKEY_NAV_LEFT) || isHolding(VKEY_NAV_LEFT)){
                                        if(UserFile.qqno.length() > 0){
                                            UserFile.qqno.deleteCharAt(UserFile.qqno.length() - 1);
                                        }
                                    }
                                }
                                // The number is capped at 13 characters by dropping the newest
                                // one.
                                if (UserFile.qqno.length() > 13) {
                                    UserFile.qqno.deleteCharAt(UserFile.qqno.length() - 1);
                                }
                                break;
                            case QQ_SCORE_PK:
                                // The left soft key asks the platform to open a fixed web page; a
                                // ConnectionNotFoundException is printed and the page stays open.
                                if (isPressed(VKEY_SOFTL)) {
                                    try {
                                        MIDlet midlet = MainMidlet.mainMidlet;
                                        midlet.platformRequest("http://g.portal.example/g/s?aid=g_arenaIndex&cid=gamefile");
                                    } catch (ConnectionNotFoundException ex) {
                                        ex.printStackTrace();
                                    }
                                } else if (isPressed(VKEY_SOFTR)) {
                                    if (preGameState == STATE_RESULT) {
                                        if (gamePassed) {
                                            gamePassed = false;
                                            updateState(STATE_SHOW_END);
                                        } else {
                                            updateState(STATE_PROMOTION);
                                        }
                                    } else {
                                        updateState(STATE_MENU_MAIN);
                                    }
                                } else if (isPressed(VKEY_LEFT)) {
                                    // Left and right arrows move between the summary, PK and rules
                                    // pages, re-wrapping each page's text.
                                    qq_score_state = QQ_SCORE_SHOW;
                                    help_text = makeText(FONT, STR_QQ_SCORE_TEXT, 240 - pos_margin_width * 2);
                                } else if (isPressed(VKEY_RIGHT)) {
                                    qq_score_state = QQ_SCROE_RULES;
                                    help_text = makeText(FONT, STR_QQ_SCORE_RULES_TEXT, 240 - pos_margin_width * 2);
                                }
                                break;
                            case QQ_SCROE_RULES:
                                if (isPressed(VKEY_SOFTR)) {
                                    if (preGameState == STATE_RESULT) {
                                        if (gamePassed) {
                                            gamePassed = false;
                                            updateState(STATE_SHOW_END);
                                        } else {
                                            updateState(STATE_PROMOTION);
                                        }
                                    } else {
                                        updateState(STATE_MENU_MAIN);
                                    }
                                } else if (isPressed(VKEY_LEFT)) {
                                    qq_score_state = QQ_SCORE_PK;
                                    help_text = makeText(FONT, STR_QQ_SCORE_PK_TEXT, 240 - pos_margin_width * 2);
                                }
                                break;
                        }
                        break;
                    case STATE_MOREGAME1:
                        if (isPressed(VKEY_SOFTL)) {
                            try {
                                MIDlet midlet = MainMidlet.mainMidlet;
                                // Asks the platform to open a fixed download address; on failure
                                // the exception is printed and the screen stays open.
                                midlet.platformRequest("http://csg13.portal.example/g/s?cid=gamejx&aid=g_downApp&downType=bySeries&resId=RES_ID_1&chargeMethod=S&feeType=F&brand=Nokia&series=N73");
                            } catch (ConnectionNotFoundException ex) {
                                ex.printStackTrace();
                            }
                        } else if (isPressed(VKEY_SOFTR)) {
                            // The first more-game screen returns to where it came from.
                            updateState(preGameState);
                        }
                        break;
                    case STATE_MOREGAME2:
                        if (isPressed(VKEY_SOFTL)) {
                            try {
                                MIDlet midlet = MainMidlet.mainMidlet;
                                midlet.platformRequest("http://csg13.portal.example/g/s?cid=gamejx&aid=g_downApp&downType=bySeries&resId=RES_ID_2&chargeMethod=S&feeType=F&brand=Nokia&series=N73");
                            } catch (ConnectionNotFoundException ex) {
                                ex.printStackTrace();
                            }
                        } else if (isPressed(VKEY_SOFTR)) {
                            // The second more-game screen's right soft key quits the game instead
                            // of going back.
                            updateState(STATE_QUIT);
                        }
                        break;
                    case STATE_QUIT:
                        // Ends the while loop in run(), which then calls GPlusManager's quit_app.
                        isAlive = false;
                        break;
                }
                // Sound is serviced once per unpaused tick, after the state logic has queued any
                // changes.
                GameUtil.dealSound();
            }
        }else{
            //<editor-fold defaultstate="collapsed" desc="调试状态下的操作">
            if(isPressed(VKEY_UP)){
                // The debug cursor wraps over the five rows.
                debug_menu_index--;
                if(debug_menu_index < 0){
                    debug_menu_index = debug_item_open.length - 1;
                }
            }else if(isPressed(VKEY_DOWN)){
                debug_menu_index++;
                if(debug_menu_index > debug_item_open.length - 1){
                    debug_menu_index = 0;
                }
            }else if(isPressed(VKEY_SELECT)){
                // Rows: 0 toggles the info overlay, 1 unlocks every place and level for all three
                // characters (it cannot be undone here), 2 toggles trace_mode, 3 toggles the FPS
                // display, and 4 adds 50000 gold.
                switch(debug_menu_index){
                    case 0:
                        debug_item_open[0] = !debug_item_open[0];
                        showInfo = !showInfo;
                        break;
                    case 1:
                        debug_item_open[1] = true;
                        for(int ii=0;ii<3;ii++){
                            for(int jj=0;jj<12;jj++){
                                UserFile.level_open[ii][jj] = true;
                            }
                            for(int jj=0;jj<4;jj++){
                                UserFile.place_open[ii][jj] = true;
                            }
                        }
                        break;
                    case 2:
                        debug_item_open[2] = !debug_item_open[2];
                        trace_mode = !trace_mode;
                        break;
                    case 3:
                        debug_item_open[3] = !debug_item_open[3];
                        showFPS = !showFPS;
                        break;
                    case 4:
                        UserFile.gold += 50000;
                        break;
                }
            }else if(isPressed(VKEY_STAR)){
                // STAR leaves debug mode.
                isDebug = false;
            }
            //</editor-fold>
        }
        // Counts every tick, including paused and debug ones, so blinking and looping frames keep
        // moving.
        frame_running++;
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="画图">
    protected void paint(Graphics g){
        // Stores g for the duration of painting, clears the full 240 by 320 screen to black, then
        // draws either the loading line or the current state. It adds the pause, debug, FPS and
        // info overlays on top, and clears myGraphics again at the end. Some branches also change
        // actor actions, which updateWorld reads on the next tick.
        myGraphics = g;
        g.setFont(FONT);
        g.setColor(0);
        g.setClip(0, 0, 240, 320);
        g.fillRect(0, 0, 240, 320);
        // While a transition is pending only the loading line is drawn, because the old state's
        // actors may already be freed.
        if (showLoading == -1) {
            g.setColor(0);
            g.fillRect(0, 0, 240, 320);
            // setColor takes 0xRRGGBB, so 16777215 is white, 16776960 yellow and 16711680 red.
            g.setColor(16777215);
            g.drawString("载入中...请稍候", 120, 284, Graphics.TOP | Graphics.HCENTER);
        } else {
            switch (curGameState) {
                case STATE_CHAOS:

                    break;
                case STATE_SPLOGO:
                    GPlusManager.getInstance().draw_logo(g);
                    break;
                case STATE_SOUNDSWITCH:
                    actor_ui.display(g);
                    break;
                case STATE_SPLASH:
                    g.drawImage(imgSplash, 120, 160, Graphics.VCENTER | Graphics.HCENTER);
                    g.drawImage(imgTitle, 120, 80, Graphics.VCENTER | Graphics.HCENTER);
                    GameUtil.drawBorderString(g, "按任意键继续", 120, 284, 16776960, 8345, Graphics.TOP | Graphics.HCENTER);
                    break;
                case STATE_MENU_MAIN:
                    if (Gck_Manager.getInstance().is_idel_st()) {
                        switch (main_menu_st) {
                            case MAIN_MENU_ST_NORMAL:
                                // The panel is drawn only after the opening action has ended.
                                // Setting the panel action here is what lets updateWorld accept
                                // menu keys on the next tick.
                                if (actor_ui.getActionID() != ACTION_MENU_Main_open && actor_ui.getActionID() != ACTION_MENU_Main_sms_open) {
                                    actor_bg.display(g);
                                    actor_ui.setAction(ACTION_MENU_Main_sms_mianban, false);
                                    actor_ui.display(g);
                                    // Each entry is its own action from
                                    // ACTION_MENU_Main_sms_Start, with frame 0 for the highlighted
                                    // entry and frame 1 otherwise.
                                    for (int i = 0; i < menu_amount; i++) {
                                        actor_menu.setAction(ACTION_MENU_Main_sms_Start + i, false);
                                        if (menu_main_index == i) {
                                            actor_menu.setFrame(0);
                                        } else {
                                            actor_menu.setFrame(1);
                                        }
                                        actor_menu.display(g);
                                    }
                                    g.setFont(GameUtil.fontDef);
                                    GameUtil.drawBorderString(g, "游戏圈圈", 111, 86, 16777215, 8345, Graphics.TOP | Graphics.HCENTER);
                                    GameUtil.drawBorderString(g, "精品推荐", 111, 120, 16777215, 8345, Graphics.TOP | Graphics.HCENTER);
                                    GameUtil.drawBorderString(g, "更多游戏", 111, 152, 16777215, 16711680, Graphics.TOP | Graphics.HCENTER);
                                } else {
                                    actor_ui.display(g);
                                    // When the opening action reports done, it is replaced by the
                                    // panel, and the normal branch above takes over.
                                    if (actor_ui.nextFrame(false)) {
                                        actor_ui.setAction(ACTION_MENU_Main_sms_mianban, false);
                                    }
                                }
                                actor_band.display(g);
                                actor_band.nextFrame(true);
                                break;
                            case MAIN_MENU_ST_QUIT_COMFIRM:
                                GPlusManager.getInstance().draw_quit_comfirm(g);
                                break;
                            case MAIN_MENU_ST_MORE_GAME_COMFIRM:
                                GPlusManager.getInstance().draw_more_game_comfirm(g);
                                break;
                        }
                    } else {
                        Gck_Manager.getInstance().gck_draw(g);
                    }
                    break;
                case STATE_MENU_CHARACTER:
                    actor_ui.display(g);
                    // Speed is scaled as (value - 180) * 2 / 3 pixels, so 240 gives 40 and a top
                    // speed of 300 gives 80. Acceleration is used as it is, and the LEVEL_SEC stat
                    // has 20 subtracted. Each bar is drawn against its table's last entry as the
                    // maximum.
                    drawBar(g, (LEVEL_SPD[UserFile.character][UserFile.level[UserFile.character][0]] - 180) * 2 / 3, (LEVEL_SPD[UserFile.character][LEVEL_SPD[UserFile.character].length - 1] - 180) * 2 / 3, pos_carLevel_x, pos_carLevel_y[0]);
                    drawBar(g, LEVEL_ACC[UserFile.character][UserFile.level[UserFile.character][1]], LEVEL_ACC[UserFile.character][LEVEL_ACC[UserFile.character].length - 1], pos_carLevel_x, pos_carLevel_y[1]);
                    drawBar(g, LEVEL_SEC[UserFile.character][UserFile.level[UserFile.character][2]] - 20, LEVEL_SEC[UserFile.character][LEVEL_SEC[UserFile.character].length - 1] - 20, pos_carLevel_x, pos_carLevel_y[2]);
                    break;
                case STATE_MENU_CONTINUE:
                    actor_bg.display(g);
                    actor_ui.setAction(ACTION_MENU_Sub_mianban,false);
                    actor_ui.display(g);
                    if (showTip) {
                        // The clear tip uses 20-pixel line spacing, followed by the yes and no
                        // labels.
                        for (int i = 0; i < help_text.length; i++) {
                            GameUtil.drawBorderString(g, help_text[i], pos_tip_x, pos_tip_y + i * 20, 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                        }
                        GameUtil.drawBorderString(g, "是", pos_yes_x, pos_yes_y, 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                        GameUtil.drawBorderString(g, "否", pos_no_x, pos_no_y, 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                    } else {
                        // Continue-menu entries are actions 0 to 2 of the sub set, highlighted in
                        // the same way as the main menu.
                        for (int i = 0; i < menu_amount; i++) {
                            actor_menu.setAction(i, false);
                            if (i == menu_sub_index) {
                                actor_menu.setFrame(0);
                            } else {
                                actor_menu.setFrame(1);
                            }
                            actor_menu.display(g);
                        }
                    }
                    actor_band.display(g);
                    actor_band.nextFrame(true);
                    break;
                case STATE_MENU_PLACE:
                    actor_bg.display(g);
                    actor_ui.setAction(ACTION_MENU_Match_biaoti,false);
                    actor_ui.display(g);
                    for (int i = 0; i < menu_amount; i++) {
                        // three actions per place: selected, available, locked
                        int index = i * 3;
                        // Place 2 selected uses index 6. Unlocked place 1, not selected, uses 4.
                        // Locked place 3 uses 11.
                        if (i != UserFile.racePlace) {
                            if (i < menu_amount_a) {
                                index++;
                            } else {
                                index += 2;
                            }
                        }
                        actor_menu.setAction(0 + index, false);
                        // The frame follows frame_running, so every place animates in step.
                        actor_menu.setFrame(frame_running % actor_menu.getFramesCount());
                        actor_menu.display(g);
                    }
                    break;
                case STATE_MENU_TRACK:
                    actor_bg.display(g);
                    actor_ui.setAction(ACTION_MENU_Category_mianban,false);
                    actor_ui.display(g);
                    // The panel is drawn first, then the place title action, City plus racePlace.
                    actor_ui.setAction(ACTION_MENU_Category_City + UserFile.racePlace,false);
                    actor_ui.display(g);
                    for (int i = 0; i < menu_amount; i++) {
                        actor_menu.setAction(ACTION_MENU_Category_saidao_1 + i, false);
                        // Frame 0 marks the selected track, 1 an unlocked track and 2 a locked
                        // one. A cup is drawn beside any track this character has won.
                        if (i == UserFile.raceTrack) {
                            actor_menu.setFrame(0);
                        } else if (i < menu_amount_a) {
                            actor_menu.setFrame(1);
                        } else {
                            actor_menu.setFrame(2);
                        }
                        actor_menu.display(g);
                        if (UserFile.level_champion[UserFile.character][UserFile.racePlace * 3 + i]) {
                            actor_cup.setAction(ACTION_MENU_Category_jiangbei, false);
                            actor_cup.setPosition(pos_cup_x, pos_cup_y[i]);
                            actor_cup.display(g);
                        }
                    }

                    // The clip is reset to full screen before text, since actor drawing can leave
                    // a smaller one.
                    g.setClip(0, 0, 240, 320);
                    g.setColor(16776960);
                    GameUtil.drawBorderString(g, "当前纪录", pos_track_record_text_x, pos_track_record_text_y[0], 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                    // The best time is drawn as 2-digit fields joined by separator glyph 10,
                    // centred on x (mode 1).
                    drawNumberArray(g, pos_track_record_x, pos_track_record_y, GameUtil.getTimeToArray(UserFile.modeA_finish_time[UserFile.currentLevel], 2), 2, 0, 1);
                    // A pass line of 1 uses the first-place wording; larger values use the top-N
                    // wording.
                    if (TRACK_PASSLINE[UserFile.currentLevel] == 1) {
                        GameUtil.drawBorderString(g, "获得第" + TRACK_PASSLINE[UserFile.currentLevel] + "名" + "过关", 120,  pos_track_record_text_y[1], 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                    } else {
                        GameUtil.drawBorderString(g, "获得前" + TRACK_PASSLINE[UserFile.currentLevel] + "名" + "过关", 120, pos_track_record_text_y[1], 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                    }
                    break;
                case STATE_SHOW_PRE:
                case STATE_SHOW_INTRO:
                case STATE_SHOW_END:
                    actor_bg.display(g);
                    break;
                case STATE_PLAYING:
                    scene.drawScene();

                    switch(level_state){
                        case LEVEL_DIALOG:{
                            // A speaker code starting with "c" gives type 0, and any other first
                            // letter gives type 1. The rest of the code is a number added to type
                            // * 3 to pick the portrait action, so "c2" selects action 2 and type 1
                            // with 1 selects action 4.
                            int type = STR_DIALOG[UserFile.character * 4 + UserFile.racePlace][dialog_index * 2].substring(0, 1).equals("c")?0:1;
                            int character = Integer.parseInt(STR_DIALOG[UserFile.character * 4 + UserFile.racePlace][dialog_index * 2].substring(1));
                            actor_dialog.setAction(type * 3 + character, false);
                            actor_dialog.display(g);
                            g.setClip(0, 0, 240, 320);
                            g.setColor(16777215);
                            for (int i = dialog_sub_index * pos_dialog_line; i < Math.min((dialog_sub_index + 1) * pos_dialog_line, dialog_text.length); i++) {
                                g.drawString(dialog_text[i], pos_dialog_x[type], pos_dialog_y[type] + (i%pos_dialog_line)*19, 0);
                            }
                            actor_press.setPosition(pos_dialog_press_x[type],pos_dialog_press_y[type]);
                            actor_press.display(g);
                            actor_press.nextFrame(true);
                            break;
                        }
                    }
                    // Two icon actions sit in the bottom corners at x 6 and x 234, above the left
                    // and right soft keys that open the menu and pause.
                    actor_icon.setAction(ACTION_tubiao_caidan, false);
                    actor_icon.setPosition(6,314);
                    actor_icon.display(g);
                    actor_icon.setAction(ACTION_tubiao_zanting, false);
                    actor_icon.setPosition(234,314);
                    actor_icon.display(g);
                    break;
                case STATE_MENU_PLAYING:
                    switch (sub_menu_st) {
                        case SUB_MENU_ST_NORMAL:
                            // Same gating as the main menu: the entry list appears only after the
                            // opening action ends.
                            if (actor_ui.getActionID() != ACTION_MENU_Main_game_open && actor_ui.getActionID() != ACTION_MENU_Main_sms_game_open) {
                                actor_bg.display(g);
                                actor_ui.setAction(ACTION_MENU_Main_mianban, false);
                                actor_ui.display(g);
                                for (int i = 0; i < menu_amount; i++) {
                                    actor_menu.setAction(ACTION_MENU_Main_game_jixubisai + i, false);
                                    if (menu_sub_index == i) {
                                        actor_menu.setFrame(0);
                                    } else {
                                        actor_menu.setFrame(1);
                                    }
                                    actor_menu.display(g);
                                }
                            } else {
                                actor_ui.display(g);
                                if (actor_ui.nextFrame(false)) {
                                    actor_ui.setAction(ACTION_MENU_Main_mianban, false);
                                }
                            }
                            actor_band.display(g);
                            actor_band.nextFrame(true);
                            break;
                        case SUB_MENU_ST_BACK_MAIN_COMFIRM:
                            GPlusManager.getInstance().draw_back_mainmenu_comfirm(g);
                            break;
                    }
                    break;
                case STATE_RESULT:
                    // Before confirmation the tally is shown. Afterwards only the Gck manager
                    // draws, and only while an upload is in progress.
                    if (!flag_result) {
                        actor_bg.display(g);
                        actor_ui.display(g);
                        actor_result.display(g);
                        actor_result.nextFrame(true);

                        if (level_rank == 1) {
                            actor_cup.display(g);
                        }
                        
                        GameUtil.drawFonts_Number(g, pos_rank_x, pos_rank_y, imgNumber_A, NUMBER_WIDTH_A, level_rank, 1, 1, Graphics.TOP | Graphics.HCENTER);
                        drawNumberArray(g, pos_result_x[0], pos_result_y[0], GameUtil.getTimeToArray(raceTime_finish, 2), 2, 0, 1);
                        // The new-record mark blinks, visible for 4 of every 8 ticks.
                        if (raceTime_finish == UserFile.modeA_finish_time[UserFile.currentLevel] && frame_running % 8 < 4) {
                            actor_newrecord.setPosition(pos_newrecord_x, pos_newrecord_y);
                            actor_newrecord.display(g);
                        }
                        GameUtil.drawFonts_Number(g, pos_result_x[1], pos_result_y[1], imgNumber_A, NUMBER_WIDTH_A, level_rank_bonus, 1, 1, Graphics.TOP | Graphics.HCENTER);
                        GameUtil.drawFonts_Number(g, pos_result_x[2], pos_result_y[2], imgNumber_A, NUMBER_WIDTH_A, level_record_bonus, 1, 1, Graphics.TOP | Graphics.HCENTER);
                        GameUtil.drawFonts_Number(g, pos_result_x[3], pos_result_y[3], imgNumber_A, NUMBER_WIDTH_A, level_gold, 1, 1, Graphics.TOP | Graphics.HCENTER);
                        
                        if(levelPassed && level_stun > 0){
                            // draws "bonus x stuns = total" centred on the row
                            int width = 9;
                            // Each glyph is spaced 9 pixels apart. The width counts all digits
                            // plus the two symbol glyphs, minus 1. On place 1 with 3 stuns, "100",
                            // "3" and "300" give (3 + 1 + 3 + 2) * 9 - 1 = 80, so drawing starts
                            // at 170 - 40 = 130.
                            int total_width = (Integer.toString((UserFile.racePlace + 1) * 50).length() + Integer.toString(level_stun).length() + Integer.toString((UserFile.racePlace + 1) * 50 * level_stun).length() + 2) * width - 1;
                            GameUtil.drawFonts_Number(g, pos_result_x[4] - total_width / 2, pos_result_y[4], imgNumber_A, NUMBER_WIDTH_A, (UserFile.racePlace + 1) * 50, 1, 1, 0);
                            // Glyph 14 goes after the first number and glyph 15 after the stun
                            // count, each one glyph step along.
                            GameUtil.drawFonts(g, pos_result_x[4] - total_width / 2 + Integer.toString((UserFile.racePlace + 1) * 50).length() * width, pos_result_y[4], imgNumber_A, NUMBER_WIDTH_A, new int[]{14}, 0, 0);
                            GameUtil.drawFonts_Number(g, pos_result_x[4] - total_width / 2 + (Integer.toString((UserFile.racePlace + 1) * 50).length() + 1) * width, pos_result_y[4], imgNumber_A, NUMBER_WIDTH_A, level_stun, 1, 1, 0);
                            GameUtil.drawFonts(g, pos_result_x[4] - total_width / 2 + (Integer.toString((UserFile.racePlace + 1) * 50).length() + Integer.toString(level_stun).length() + 1) * width, pos_result_y[4], imgNumber_A, NUMBER_WIDTH_A, new int[]{15}, 0, 0);
                            GameUtil.drawFonts_Number(g, pos_result_x[4] - total_width / 2 + (Integer.toString((UserFile.racePlace + 1) * 50).length() + Integer.toString(level_stun).length() + 2) * width, pos_result_y[4], imgNumber_A, NUMBER_WIDTH_A, (UserFile.racePlace + 1) * 50 * level_stun, 1, 1, 0);
                        }else{
                            // Without a win or without stuns, a centred 0 is drawn instead.
                            GameUtil.drawFonts_Number(g, pos_result_x[4], pos_result_y[4], imgNumber_A, NUMBER_WIDTH_A, 0, 1, 1, Graphics.TOP | Graphics.HCENTER);
                        }
                        
                        GameUtil.drawFonts_Number(g, pos_result_x[5], pos_result_y[5], imgNumber_A, NUMBER_WIDTH_A, level_inall_bonus, 1, 1, Graphics.TOP | Graphics.HCENTER);
                    } else {
                        if (flag_upload_score) {
                            if (!Gck_Manager.getInstance().is_idel_st() && !Gck_Manager.getInstance().is_complete_st()) {
                                Gck_Manager.getInstance().gck_draw(g);
                            }
                        }
                    }
                    break;
                case STATE_PROMOTION:
                    // The panel action follows the highlighted row, which switches the upgrade
                    // picture.
                    actor_ui.setAction(ACTION_MENU_Promotion_Speed + menu_sub_index,false);
                    actor_ui.display(g);
                    GameUtil.drawFonts_Number(g, pos_gold_x, pos_gold_y, imgNumber_A, NUMBER_WIDTH_A, UserFile.gold, 1, 1, Graphics.TOP | Graphics.HCENTER);
                    drawBar(g, (LEVEL_SPD[UserFile.character][UserFile.level[UserFile.character][0]] - 180) * 2 / 3, (LEVEL_SPD[UserFile.character][LEVEL_SPD[UserFile.character].length - 1] - 180) * 2 / 3, pos_data_x, pos_data_y[0]);
                    drawBar(g, LEVEL_ACC[UserFile.character][UserFile.level[UserFile.character][1]], LEVEL_ACC[UserFile.character][LEVEL_ACC[UserFile.character].length - 1], pos_data_x, pos_data_y[1]);
                    drawBar(g, LEVEL_SEC[UserFile.character][UserFile.level[UserFile.character][2]] - 20, LEVEL_SEC[UserFile.character][LEVEL_SEC[UserFile.character].length - 1] - 20, pos_data_x, pos_data_y[2]);
                    switch(menu_sub_index){
                        case 0:
                            // If the stat is below its last table entry, the description and the
                            // cost for the current level are shown; otherwise a single max-level
                            // line is.
                            if (UserFile.level[UserFile.character][0] < LEVEL_SPD[UserFile.character].length - 1) {
                                for(int i=0;i<promotion_text[menu_sub_index].length;i++){
                                    GameUtil.drawBorderString(g, promotion_text[menu_sub_index][i], pos_promotion_x, pos_promotion_y[0] + i * 19, 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                                }
                                GameUtil.drawBorderString(g, "升级需要" + UPGRADE_COST[UserFile.level[UserFile.character][0]] + "金币", pos_promotion_x, pos_promotion_y[1], 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                            } else {
                                GameUtil.drawBorderString(g, "速度已经达到顶级", pos_promotion_x, pos_promotion_y[0], 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                            }
                            break;
                        case 1:
                            if (UserFile.level[UserFile.character][1] < LEVEL_ACC[UserFile.character].length - 1) {
                                for(int i=0;i<promotion_text[menu_sub_index].length;i++){
                                    GameUtil.drawBorderString(g, promotion_text[menu_sub_index][i], pos_promotion_x, pos_promotion_y[0] + i * 19, 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                                }
                                GameUtil.drawBorderString(g, "升级需要" + UPGRADE_COST[UserFile.level[UserFile.character][1]] + "金币", pos_promotion_x, pos_promotion_y[1], 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                            } else {
                                GameUtil.drawBorderString(g, "加速力已经达到顶级", pos_promotion_x, pos_promotion_y[0], 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                            }
                            break;
                        case 2:
                            if (UserFile.level[UserFile.character][2] < LEVEL_SEC[UserFile.character].length - 1) {
                                for(int i=0;i<promotion_text[menu_sub_index].length;i++){
                                    GameUtil.drawBorderString(g, promotion_text[menu_sub_index][i], pos_promotion_x, pos_promotion_y[0] + i * 19, 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                                }
                                GameUtil.drawBorderString(g, "升级需要" + UPGRADE_COST[UserFile.level[UserFile.character][2]] + "金币", pos_promotion_x, pos_promotion_y[1], 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                            } else {
                                GameUtil.drawBorderString(g, "安全性已经达到顶级", pos_promotion_x, pos_promotion_y[0], 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                            }
                            break;
                    }
                    // After a race, the first button is next level after a win or retry after a
                    // loss, plus a main-menu button. Otherwise only a back button is shown.
                    if (level_finish) {
                        if(levelPassed){
                            actor_menu.setAction(ACTION_MENU_Promotion_xiayiguan, false);
                            actor_menu.display(g);
                        }else{
                            actor_menu.setAction(ACTION_MENU_Promotion_chongwan, false);
                            actor_menu.display(g);
                        }
                        actor_menu.setAction(ACTION_MENU_Promotion_zhucaidan, false);
                        actor_menu.display(g);
                    } else {
                        actor_menu.setAction(ACTION_MENU_Promotion_fanhui, false);
                        actor_menu.display(g);
                    }
                    break;
                case STATE_VICTORY:
                    actor_ui.display(g);
                    actor_ui.nextFrame(true);
                    break;
                case STATE_OPTIONS:
                    actor_ui.display(g);
                    break;
                case STATE_HELP:
                case STATE_ABOUT:
                case STATE_HELPNABOUT:
                    actor_ui.display(g);
                    g.setClip(0, 0, 240, 320);
                    g.setColor(16777215);
                    // Draws the visible window from help_index, and shows the paging hint only
                    // when the text is longer than the window.
                    for (int i = help_index; i < Math.min(help_text.length, help_index + help_screen_length); i++) {
                        g.drawString(help_text[i], pos_help_x, pos_help_y + (i - help_index) * 19, 0);
                    }
                    if (help_text.length > help_screen_length) {
                        GameUtil.drawBorderString(g, "按上下键翻页", pos_page_x, pos_page_y, 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
                    }
                    break;
                case STATE_PAY_TRACK:
                    actor_sms.display(g);
                    g.setClip(0, 0, 240, 320);
                    g.setColor(16777215);
                    // Pay text starts at the margin and pay_y. Soft-key labels sit at x 36 (left)
                    // and x 204 (right) on y 301.
                    for (int i = 0; i < help_text.length; i++) {
                        g.drawString(help_text[i], pos_margin_width, pay_y + i * 19, 0);
                    }
                    // Once bought, only the back label is shown, matching the single key
                    // updateWorld accepts.
                    if (UserFile.openTrack) {
                        g.drawString("返回", 204, 301, Graphics.TOP | Graphics.HCENTER);
                    } else {
                        g.drawString("购买", 36, 301, Graphics.TOP | Graphics.HCENTER);
                        g.drawString("返回", 204, 301, Graphics.TOP | Graphics.HCENTER);
                    }
                    break;
                case STATE_PAY_POWER:
                    actor_sms.display(g);
                    g.setClip(0, 0, 240, 320);
                    g.setColor(16777215);
                    for (int i = 0; i < help_text.length; i++) {
                        g.drawString(help_text[i], pos_margin_width, pay_y + i * 19, 0);
                    }
                    if (UserFile.openPower[UserFile.racePlace]) {
                        g.drawString("返回", 204, 301, Graphics.TOP | Graphics.HCENTER);
                    } else {
                        g.drawString("购买", 36, 301, Graphics.TOP | Graphics.HCENTER);
                        g.drawString("返回", 204, 301, Graphics.TOP | Graphics.HCENTER);
                    }
                    break;
                case STATE_PAY_SHIELD:
                    actor_sms.display(g);
                    g.setClip(0, 0, 240, 320);
                    g.setColor(16777215);
                    for (int i = 0; i < help_text.length; i++) {
                        g.drawString(help_text[i], pos_margin_width, pay_y + i * 19, 0);
                    }
                    if (UserFile.openShield[UserFile.racePlace]) {
                        g.drawString("返回", 204, 301, Graphics.TOP | Graphics.HCENTER);
                    } else {
                        g.drawString("购买", 36, 301, Graphics.TOP | Graphics.HCENTER);
                        g.drawString("返回", 204, 301, Graphics.TOP | Graphics.HCENTER);
                    }
                    break;
                case STATE_PAY_GOLD:
                    actor_sms.display(g);
                    g.setClip(0, 0, 240, 320);
                    g.setColor(16777215);
                    for (int i = 0; i < help_text.length; i++) {
                        g.drawString(help_text[i], pos_margin_width, pay_y + i * 19, 0);
                    }
                    g.drawString("购买", 36, 301, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("返回", 204, 301, Graphics.TOP | Graphics.HCENTER);
                    break;
                case STATE_QQ_SCORE:
                    actor_sms.display(g);
                    g.setClip(0, 0, 240, 320);
                    g.setColor(16777215);
                    switch (qq_score_state) {
                        case QQ_SCORE_SHOW:
                            g.drawString("QQ游戏积分", 120, pos_qq_score_title_y, Graphics.TOP | Graphics.HCENTER);
                            for (int i = 0; i < help_text.length; i++) {
                                g.drawString(help_text[i], pos_margin_width, pos_qq_score_y + i * 19, 0);
                            }
                            g.drawString("QQ游戏积分:" + UserFile.qq_score, 120, pos_qq_score_data_y, Graphics.TOP | Graphics.HCENTER);
                            
                            actor_press.setAction(ACTION_xjiantou_jiantou_r,false);
                            actor_press.setPosition(pos_qq_score_press_x[1],pos_qq_score_press_y);
                            // The arrow frame follows frame_running, so it animates without its
                            // own counter.
                            actor_press.setFrame(frame_running % actor_press.getFramesCount());
                            actor_press.display(g);
                            g.setClip(0, 0, 240, 320);
                            g.setColor(16777215);
                            g.drawString("免费上传", 36, 301, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("返回", 204, 301, Graphics.TOP | Graphics.HCENTER);
                            break;
                        case QQ_SCORE_INPUT:
                            g.drawString("QQ游戏积分上传", 120, pos_qq_score_title_y, Graphics.TOP | Graphics.HCENTER);
                            for (int i = 0; i < help_text.length; i++) {
                                g.drawString(help_text[i], pos_margin_width, pos_qq_score_y + i * 19, 0);
                            }
                            // The typed number is shown with a trailing underscore as a cursor.
                            g.drawString(UserFile.qqno.toString() + "_", 120, pos_qq_score_data_y, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("确定", 36, 301, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("取消", 204, 301, Graphics.TOP | Graphics.HCENTER);
                            break;
                        case QQ_SCORE_PK:
                            g.drawString("QQ手游PK台", 120, pos_qq_score_title_y, Graphics.TOP | Graphics.HCENTER);
                            for (int i = 0; i < help_text.length; i++) {
                                g.drawString(help_text[i], pos_margin_width, pos_qq_score_y + i * 19, 0);
                            }
                            
                            actor_press.setAction(ACTION_xjiantou_jiantou_l,false);
                            actor_press.setPosition(pos_qq_score_press_x[0],pos_qq_score_press_y);
                            actor_press.setFrame(frame_running % actor_press.getFramesCount());
                            actor_press.display(g);
                            actor_press.setAction(ACTION_xjiantou_jiantou_r,false);
                            actor_press.setPosition(pos_qq_score_press_x[1],pos_qq_score_press_y);
                            actor_press.setFrame(frame_running % actor_press.getFramesCount());
                            actor_press.display(g);
                            g.setClip(0, 0, 240, 320);
                            g.setColor(16777215);
                            g.drawString("手游PK台", 36, 301, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("返回", 204, 301, Graphics.TOP | Graphics.HCENTER);
                            break;
                        case QQ_SCROE_RULES:
                            g.drawString("积分兑换规则", 120, pos_qq_score_title_y, Graphics.TOP | Graphics.HCENTER);
                            for (int i = 0; i < help_text.length; i++) {
                                g.drawString(help_text[i], pos_margin_width, pos_qq_score_y + i * 19, 0);
                            }
                            // Each place shows its champion count out of 6 for the first place and
                            // 9 for the rest, as counted in the open code. A total line multiplied
                            // by 3 follows, next to the stored qq_score.
                            for (int i = 0; i < 4; i++) {
                                g.drawString(STR_QQ_SCORE_RULES_DATA[i] + " " + level_champion_counter[i] + "/" + (i == 0 ? "6" : "9"), 120, pos_qq_score_rules_data_y + i * 19, Graphics.TOP | Graphics.HCENTER);
                            }
                            g.drawString(STR_QQ_SCORE_RULES_DATA[4] + " " + (level_champion_counter[0] + level_champion_counter[1] + level_champion_counter[2] + level_champion_counter[3]) + "*3=" + UserFile.qq_score, 120, pos_qq_score_rules_data_y + 76, Graphics.TOP | Graphics.HCENTER);
                            
                            actor_press.setAction(ACTION_xjiantou_jiantou_l,false);
                            actor_press.setPosition(pos_qq_score_press_x[0],pos_qq_score_press_y);
                            actor_press.setFrame(frame_running % actor_press.getFramesCount());
                            actor_press.display(g);
                            g.setClip(0, 0, 240, 320);
                            g.setColor(16777215);
                            g.drawString("返回", 204, 301, Graphics.TOP | Graphics.HCENTER);
                            break;
                    }
                    break;
                case STATE_MOREGAME1:
                    actor_sms.display(g);
                    g.setClip(0, 0, 240, 320);
                    g.setColor(16777215);
                    g.drawString("世界杯之路-2009", 120, pos_qq_score_title_y, Graphics.TOP | Graphics.HCENTER);
                    for (int i = 0; i < help_text.length; i++) {
                        g.drawString(help_text[i], pos_margin_width, pos_qq_score_y + i * 19, 0);
                    }
                    g.drawString("下载", 36, 301, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("返回", 204, 301, Graphics.TOP | Graphics.HCENTER);
                    break;
                case STATE_MOREGAME2:
                    actor_sms.display(g);
                    g.setClip(0, 0, 240, 320);
                    g.setColor(16777215);
                    g.drawString("吸血鬼之恶魔城堡", 120, pos_qq_score_title_y, Graphics.TOP | Graphics.HCENTER);
                    for (int i = 0; i < help_text.length; i++) {
                        g.drawString(help_text[i], pos_margin_width, pos_qq_score_y + i * 19, 0);
                    }
                    g.drawString("下载", 36, 301, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("退出游戏", 204, 301, Graphics.TOP | Graphics.HCENTER);
                    break;
                case STATE_LOAD_GAME:
                    actor_ui.display(g);
                    break;
            }
        }
        // The pause overlay is drawn after the state, and only once updateWorld has built the
        // pause actor. A pause from hideNotify therefore shows on the next tick.
        if (isPaused() && actor_pause != null) {
            actor_pause.display(g);
            GameUtil.drawBorderString(g, "按右软键", pos_pause_x, pos_pause_y[0], 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
            GameUtil.drawBorderString(g, "继续游戏", pos_pause_x, pos_pause_y[1], 16776960, 140353, Graphics.TOP | Graphics.HCENTER);
        }
        
        //<editor-fold defaultstate="collapsed" desc="调试相关绘图">
        if(isDebug){
            // The debug screen covers everything drawn before it. A yellow square 18 pixels left
            // of the selected row marks the cursor.
            g.setClip(0, 0, 240, 320);
            g.setColor(0);
            g.fillRect(0,0,240, 320);
            g.setColor(16777215);
            g.drawString("显示调试信息 : " + (debug_item_open[0] ? "开启" : "关闭"), pos_debug_x, pos_debug_y[0], 0);
            g.drawString("开启所有赛道 : " + (debug_item_open[1] ? "开启" : "关闭"), pos_debug_x, pos_debug_y[1], 0);
            g.drawString("按9键切换当前赛车 : " + (debug_item_open[2] ? "开启" : "关闭"), pos_debug_x, pos_debug_y[2], 0);
            g.drawString("显示FPS和内存 : " + (debug_item_open[3] ? "开启" : "关闭"), pos_debug_x, pos_debug_y[3], 0);
            g.drawString("加50000金币 : " + UserFile.gold, pos_debug_x, pos_debug_y[4], 0);
            
            g.setColor(16776960);
            g.fillRect(pos_debug_x - 18, pos_debug_y[debug_menu_index] + 4, 9, 9);
        }
        //</editor-fold>
        
        if(showFPS){
            g.setClip(0, 0, 240, 320);
            g.setColor(16711680);
            // fps holds thousandths of frames per second. An 80 ms tick gives 12500, shown as
            // 12.500.
            g.drawString("FPS:" + (fps/1000) + "." + (fps%1000),10, 10, 0);
            g.drawString("SH:320",10, 30, 0);
            // Free heap in kilobytes, from Runtime.
            g.drawString("FM:" + (Runtime.getRuntime().freeMemory() / 1024) + "k",10, 50, 0);
        }

        if( showInfo ){
            int line = 0;
            g.setClip(0, 0, 240, 320);
            // Non-null messages are packed into 20-pixel rows, each drawn in black one pixel
            // down-right and then in yellow as a shadow.
            for(int i=0;i<info.length;i++){
                if(info[i] != null){
                    g.setColor(0);
                    g.drawString(info[i], 1, line * 20 + 1, 0);
                    g.setColor(16776960);
                    g.drawString(info[i], 0, line * 20, 0);
                    line++;
                }
            }
        }
        myGraphics = null;
    }
    //</editor-fold>
    
    public static void addInfo(String str){
        // Also prints to the console. The message goes into the first empty slot; when all eight
        // are full, every entry shifts up one, the oldest is lost and the new one goes last. info
        // must already exist, which initSystemParams ensures before run() can call this.
        System.out.println(str);
        for(int i=0;i<info.length;i++){
            if(info[i] == null){
                info[i] = str;
                return;
            }
        }
        for(int i=0;i<info.length;i++){
            if(i == info.length - 1){
                info[i] = str;
            }else{
                info[i] = info[i + 1];
            }
        }
    }
    
    //<editor-fold defaultstate="collapsed" desc="画柱状条">
    public static void drawBar(Graphics g, int value, int maxValue, int x, int y){
        // value and maxValue are pixel lengths. The outline row draws a 2-pixel left cap, maxValue
        // / 13 tiles of 13 pixels, the leftover maxValue % 13 pixels and a right cap at x + 2 +
        // maxValue. For maxValue 80 that is 6 tiles, a 2-pixel rest and the cap at x + 82.
        GameUtil.drawClip(g, imgBar, x, y, 0, 6, 2, 8, 0);
        for(int i=0;i<maxValue/13;i++){
            GameUtil.drawClip(g, imgBar, x + 2 + 13*i, y, 2, 6, 13, 8, 0);
        }
        GameUtil.drawClip(g, imgBar, x + 2 + 13*(maxValue/13), y, 2, 6, maxValue-13*(maxValue/13), 8, 0);
        GameUtil.drawClip(g, imgBar, x + 2 + maxValue, y, 15, 6, 2, 8, 0);
        
        // The fill row is one pixel lower and built the same way from 11-pixel pieces. For value
        // 40 that is 3 pieces, a 7-pixel rest and the end cap at x + 42.
        GameUtil.drawClip(g, imgBar, x, y + 1, 0, 0, 2, 6, 0);
        for(int i=0;i<value/11;i++){
            GameUtil.drawClip(g, imgBar, x + 2 + 11*i, y+1, 3, 0, 11, 6, 0);
        }
        GameUtil.drawClip(g, imgBar, x + 2 + 11*(value/11), y+1, 3, 0, value-11*(value/11), 6, 0);
        GameUtil.drawClip(g, imgBar, x + 2 + value, y+1, 15, 0, 2, 6, 0);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="画数字">
    public static void drawNumberArray(Graphics g, int x, int y, int numberArray[], int leasetNum, int sep, int mode){
        // Each field takes leasetNum digits plus one separator glyph. The total width leaves out
        // the trailing separator: three 2-digit fields give unit 24 and width 3 * 24 - 8 = 64.
        int unit = (leasetNum + 1) * NUMBER_WIDTH_A;
        int all = numberArray.length * unit - NUMBER_WIDTH_A;
        
        // Mode 0 starts at x, mode 1 centres on x (starting at x - 32 in the example above), and
        // mode 2 ends at x. Any other mode draws nothing.
        switch(mode){
            case 0:{
                for(int i=0;i<numberArray.length;i++){
                    GameUtil.drawFonts_Number(g, x + i * unit, y, imgNumber_A, NUMBER_WIDTH_A, numberArray[i], leasetNum, 0, 0);
                }
                for(int i=0;i<numberArray.length-1;i++){
                    // The separator glyph sep + 10 is placed in the last slot of every field
                    // except the final one.
                    GameUtil.drawFonts(g, x + (i+1) * unit - NUMBER_WIDTH_A, y, imgNumber_A, NUMBER_WIDTH_A, new int[]{sep + 10}, 0, 0);
                }
                break;
            }
            case 1:{
                for(int i=0;i<numberArray.length;i++){
                    GameUtil.drawFonts_Number(g, x - all / 2 + i * unit, y, imgNumber_A, NUMBER_WIDTH_A, numberArray[i], leasetNum, 0, 0);
                }
                for(int i=0;i<numberArray.length-1;i++){
                    GameUtil.drawFonts(g, x - all / 2 + (i+1) * unit - NUMBER_WIDTH_A, y, imgNumber_A, NUMBER_WIDTH_A, new int[]{sep + 10}, 0, 0);
                }
                break;
            }
            case 2:{
                for(int i=0;i<numberArray.length;i++){
                    GameUtil.drawFonts_Number(g, x - all + i * unit, y, imgNumber_A, NUMBER_WIDTH_A, numberArray[i], leasetNum, 0, 0);
                }
                for(int i=0;i<numberArray.length-1;i++){
                    GameUtil.drawFonts(g, x - all + (i+1) * unit - NUMBER_WIDTH_A, y, imgNumber_A, NUMBER_WIDTH_A, new int[]{sep + 10}, 0, 0);
                }
                break;
            }
            default:{
                
                break;
            }
        }
    }
    //</editor-fold>
    
    // makeText 文字排版
    public final String[] makeText(Font font, String str[], int width) {
        int strCount = 0;
        int strStartPos = 0;//当前段落文字的起始点
        int strEndPos = 0;//当前段落文字的终点
        String lineStr = "";//排版后的当前行的文字
        int lineCount = 0;//排版后的行数
        int char_width = font.stringWidth("啊");//一个文字的像素宽度
        for (int i = 0; i < str.length; i++) {
            strStartPos = 0;
            while (true) {
                strEndPos = Math.min(str[i].length(), strStartPos + width / char_width);
                lineStr = str[i].substring(strStartPos, strEndPos);
                //如果当前行的文字像素宽度大于指定范围，则递减（或者递增还未到超出范围的字符）
                if (font.stringWidth(lineStr) < width) {
                    // When the guess is too narrow, the line grows one character at a time until
                    // it reaches width or passes the end, then steps back one. The kept line is
                    // always narrower than width.
                    if (strEndPos < str[i].length()) {
                        while (font.stringWidth(lineStr) < width) {
                            strEndPos++;
                            if (strEndPos > str[i].length()) {
                                break;
                            }
                            lineStr = str[i].substring(strStartPos, strEndPos);
                        }
                        strEndPos--;
                    }
                } else if (font.stringWidth(lineStr) > width) {
                    // When the guess is too wide, it shrinks until it fits.
                    while (font.stringWidth(lineStr) > width) {
                        strEndPos--;
                        lineStr = str[i].substring(strStartPos, strEndPos);
                    }
                }
                if (strEndPos + 1 <= str[i].length()) {
                    // A comma, period, exclamation mark, question mark or colon right at the break
                    // is pulled onto the current line, even if that makes it a little wider, so no
                    // line starts with one.
                    if (str[i].substring(strEndPos, strEndPos + 1).equals(",") || str[i].substring(strEndPos, strEndPos + 1).equals(".") || str[i].substring(strEndPos, strEndPos + 1).equals("!") || str[i].substring(strEndPos, strEndPos + 1).equals("?") || str[i].substring(strEndPos, strEndPos + 1).equals(":")) {
                        strEndPos++;
                    }
                }
                lineCount++;
                // The paragraph is done when the break reaches its end; otherwise the next line
                // starts at the break.
                if (strEndPos == str[i].length()) {
                    break;
                } else {
                    strStartPos = strEndPos;
                }
            }
        }
        // Sized from the first pass; the second pass must produce exactly lineCount lines to fill
        // it.
        String strtemp[] = new String[lineCount];
        strCount = 0;
        for (int i = 0; i < str.length; i++) {
            strStartPos = 0;
            while (true) {
                strEndPos = Math.min(str[i].length(), strStartPos + width / char_width);
                lineStr = str[i].substring(strStartPos, strEndPos);
                //如果当前行的文字像素宽度大于指定范围，则递减（或者递增还未到超出范围的字符）
                if (font.stringWidth(lineStr) < width) {
                    if (strEndPos < str[i].length()) {
                        while (font.stringWidth(lineStr) < width) {
                            strEndPos++;
                            if (strEndPos > str[i].length()) {
                                break;
                            }
                            lineStr = str[i].substring(strStartPos, strEndPos);
                        }
                        strEndPos--;
                    }
                } else if (font.stringWidth(lineStr) > width) {
                    while (font.stringWidth(lineStr) > width) {
                        strEndPos--;
                        lineStr = str[i].substring(strStartPos, strEndPos);
                    }
                }
                if (strEndPos + 1 <= str[i].length()) {
                    if (str[i].substring(strEndPos, strEndPos + 1).equals(",") || str[i].substring(strEndPos, strEndPos + 1).equals(".") || str[i].substring(strEndPos, strEndPos + 1).equals("!") || str[i].substring(strEndPos, strEndPos + 1).equals("?") || str[i].substring(strEndPos, strEndPos + 1).equals(":")) {
                        strEndPos++;
                    }
                }
                strtemp[strCount++] = str[i].substring(strStartPos, strEndPos);
                if (strEndPos == str[i].length()) {
                    break;
                } else {
                    strStartPos = strEndPos;
                }
            }
        }
        return strtemp;
    }
    
    /**
     * Starts at 0, so the first check in run() passes at once.
     */
    public static long timeLoopStart;
    public static long timeLoopEnd = 0;
    public static long oneSecond = 1000;
    public static long timePassed;
    
    public int fpsT;
    public long fps;
    
    /**
     * isAlive keeps run() looping; isPaused is the in-game pause; isHalted is set while the canvas
     * is hidden and stops ticks and key input.
     */
    public static boolean isAlive;
    public static boolean isPaused;
    public static boolean isHalted;
    
    /**
     * curKey holds the VKEY bits currently down, preKey the bits from the previous tick, and
     * keyPress the bits that went down this tick.
     */
    public static int curKey;
    public static int preKey;
    public static int keyPress;
    /**
     * Counts consecutive ticks with any key down, for the timed isHolding.
     */
    public static int holdingCounter;
    
    /**
     * Runs setup, then one tick per RUN_RATE until isAlive is cleared. Each tick updates sound
     * pause, applies a pending transition or runs updateWorld, then repaints and waits for paint
     * to finish. When the loop ends, GPlusManager's quit_app is called.
     */
    public void run() {
        initFirstTime();
        while (isAlive) {
            if(!isHalted){
                timeLoopEnd = System.currentTimeMillis();
                if(timeLoopEnd >= timeLoopStart + RUN_RATE){
                    // Elapsed milliseconds are at least RUN_RATE here, so there is no division by
                    // zero. 1000000 / 80 = 12500, read as 12.5 frames per second.
                    fps = (1000000 / (timeLoopEnd - timeLoopStart));
                    timeLoopStart = System.currentTimeMillis();
                    // Sound is resumed or paused every tick to match the game pause.
                    if (!isPaused) {
                        GameUtil.resumeSound();
                    } else {
                        GameUtil.pauseSound();
                    }
                    try {
                        if (showLoading == -1) {
                            // Leaving a race through a loading frame frees all three animations'
                            // images. The pause actor is dropped because its images came from
                            // ani_ui.
                            switch (curGameState) {
                                case STATE_PLAYING:
                                case STATE_MENU_PLAYING:
                                    ani_racer.releaseImgs();
                                    ani_ui.releaseImgs();
                                    ani_effect.releaseImgs();
                                    actor_pause = null;
                                    break;
                            }
                            updateState(tempNewState);
                        } else {
                            updateWorld();
                        }
                    } catch (Exception ex) {
                        addInfo(ex.toString());
                    }
                    repaint();
                    // Waits until paint has finished, so the actor actions paint changes are in
                    // place before the next updateWorld reads them.
                    serviceRepaints();
                }
                Thread.yield();
            }
        }
        GPlusManager.getInstance().quit_app();
    }

    /**
     * Only the loop and sound resume. The game stays paused until the player presses the right
     * soft key.
     */
    protected void showNotify() {
        isHalted = false;
        GameUtil.resumeSound();
    }

    /**
     * Halting stops ticks and key input. The game is paused, which starts the race pause clock,
     * and the key state is cleared so a key held while hiding does not stay down.
     */
    protected void hideNotify() {
        isHalted = true;
        pauseGame();
        curKey = 0;
        preKey = 0;
        GameUtil.pauseSound();
    }

    public static final boolean isPaused() {
        return isPaused;
    }

    /**
     * The pause clock is started only if none is running, so a menu pause followed by hiding keeps
     * the earlier start time.
     */
    public final void pauseGame() {
        isPaused = true;
        if (scene != null && scene.pauseTime_start == 0) {
            scene.pauseTime_start = System.currentTimeMillis();
        }
    }

    /**
     * Adds the time since the pause began to the race's paused total.
     */
    public final void resumeGame() {
        isPaused = false;
        if (scene != null) {
            scene.pauseTime_passed += System.currentTimeMillis() - scene.pauseTime_start;
            // A race menu or tutorial box still up holds the pause on from now.
            scene.pauseTime_start = curGameState != STATE_PLAYING || level_state == LEVEL_TUTORIAL ? System.currentTimeMillis() : 0;
        }
    }    

    /**
     * True only on the tick a key went down. A mask with several bits matches if any of them is
     * newly pressed.
     */
    public static final boolean isPressed(int keyCode){
        if((keyPress & keyCode) != 0){
            return true;
        }
        return false;
    }
    
    /**
     * True on every tick a matching key is down, which is what held scrolling and deleting use.
     */
    public static final boolean isHolding(int keyCode){
        if ((curKey & keyCode) != 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Also requires that some key has been held for at least holdingTime ticks.
     */
    public static final boolean isHolding(int keyCode, int holdingTime) {
        if (holdingCounter >= holdingTime) {
            if ((curKey & keyCode) != 0) {
                return true;
            }
            return false;
        }
        return false;
    }
    
    private final void keyUpdate(){
        // Keeps only bits that are set now but were not set last tick. For example, preKey 0101
        // and curKey 0110 give 0011 & 0110 = 0010.
        keyPress = (preKey ^ curKey) & curKey;
        preKey = curKey;
        if(curKey == 0){
            holdingCounter = 0;
        }else{
            holdingCounter++;
        }
    }

    protected final void keyPressed(int deviceKeyCode){
        if(isHalted){
            return;
        }
        // Key presses while halted are ignored. Math.abs folds negative device codes onto their
        // positive value before mapping.
        curKey |= keyMap(Math.abs(deviceKeyCode));
    }

    protected final void keyReleased(int deviceKeyCode){
        // Releases are applied even while halted, so a key let go during that time is cleared.
        curKey &= ~keyMap(Math.abs(deviceKeyCode));
    }

    // Device key codes to bit flags
    private final int keyMap(int keyCode) {
        switch (keyCode) {
            case DEVICE_KEY_NAV_UP:
                return VKEY_NAV_UP;
            case DEVICE_KEY_NAV_DOWN:
                return VKEY_NAV_DOWN;
            case DEVICE_KEY_NAV_LEFT:
                return VKEY_NAV_LEFT;
            case DEVICE_KEY_NAV_RIGHT:
                return VKEY_NAV_RIGHT;
            case DEVICE_KEY_NAV_CENTER:
                return VKEY_NAV_CENTER;
            case DEVICE_KEY_SOFTL:
                return VKEY_SOFTL;
            case DEVICE_KEY_SOFTR:
                return VKEY_SOFTR;
            case DEVICE_KEY_RETURN:
                return VKEY_RETURN;
            case DEVICE_KEY_POUND:
                return VKEY_POUND;
            case DEVICE_KEY_STAR:
                return VKEY_STAR;
            case DEVICE_KEY_NUM0:
                return VKEY_NUM0;
            case DEVICE_KEY_NUM1:
                return VKEY_NUM1;
            case DEVICE_KEY_NUM2:
                return VKEY_NUM2;
            case DEVICE_KEY_NUM3:
                return VKEY_NUM3;
            case DEVICE_KEY_NUM4:
                return VKEY_NUM4;
            case DEVICE_KEY_NUM5:
                return VKEY_NUM5;
            case DEVICE_KEY_NUM6:
                return VKEY_NUM6;
            case DEVICE_KEY_NUM7:
                return VKEY_NUM7;
            case DEVICE_KEY_NUM8:
                return VKEY_NUM8;
            case DEVICE_KEY_NUM9:
                return VKEY_NUM9;
            // Unmapped device codes give 0, so they neither set nor clear any bit.
            default:
                return 0;
        }
    }
}

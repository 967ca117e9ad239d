/*
 * Runs one race. It builds the track from a binary resource into Sections that each hold one
 * Segment, then sets up the camera, HUD actors, minimap and cars. On each frame it updates every
 * car, turns car events into on-screen messages, ranks the cars, moves the camera behind the
 * traced car and refills the camera's paint buffer. initScene must get its steps in rising order
 * (params, animation, loadScene, track, camera, UI, cars), because later steps read trackSections,
 * Section.linkHead, Section.nbSegment, nextSegment and the pos_* values that earlier steps set.
 * updateScene projects into the paint buffer, drawScene flushes it under the sky and HUD, and
 * releaseRes drops the track, camera, cars and actors.
 */
package d3;

import com.Device;
import com.MainCanvas;
import com.UserConsts;
import com.UserFile;

import d2.Actor;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import util.GameUtil;

public class Scene {

    // Scene main data
    public Section[] trackSections;
    /**
     * Index into trackSections of the section the camera is in; drawPaintBuffer draws the models
     * of this section and the nine after it.
     */
    public int currentSection;
    /**
     * Segment the camera sits on and the one after it; traceCar sets currentSegment four segments
     * behind the traced car's segment.
     */
    public Segment currentSegment, nextSegment;
    /**
     * Taken from cameraHighs[playerView] and added to the car's y, both for the camera position
     * and for the aim point, so the view stays level.
     */
    public int cameraHeight;
    public Camera camera;
    /**
     * Reused every frame so camera moves allocate no new vectors.
     */
    public Vector3D cameraTarget, cameraPosNew;

    /**
     * Set to 6 in initParams; initCars sizes aiCars from it and splits the AI difficulty tiers by
     * carAmount / 3.
     */
    public int carAmount;
    /**
     * Holds every car, the player's included, at slot player_id; playerCar is the same object.
     */
    public Car[] aiCars;
    public Car playerCar;
    public int player_id;

    /**
     * AICarsOrder holds the rank of each car by array index for the HUD; the two Buf arrays are
     * scratch space that orderCars fills with progress keys and car indices.
     */
    public int[] AICarsOrder, AICarsOrderBuf, AICarsOrderBuf1;

    public String item_info;
    /**
     * Frames left for item_info; drawUI counts it down on each draw and clears the message at
     * zero. Messages about two other cars only replace the current one once this has fallen below
     * INFO_TIME / 2 (25).
     */
    public int item_info_counter;
    /**
     * 1 draws the message in red (the player is involved), 0 uses the place's infoColor.
     */
    public int item_info_type;
    public static final int INFO_TIME = 50;
    /**
     * Shared index into cameraHighs and retainXYS; switchView cycles it 0, 1, 2, 0.
     */
    private int playerView;
    /**
     * Paired by index with retainXYS: camera height above the car, and the horizontal distance
     * traceCar keeps behind it.
     */
    private final int cameraHighs[] = {200, 340, 500};
    private final int retainXYS[] = {340, 560, 750};

    //背景图
    public Image imgSky;
    //地图
    public Image imgMap;
    /**
     * Minimap pixel position of each segment centre, filled in link order from Section.linkHead;
     * drawUI looks them up by segmentId.
     */
    public int[] mapX, mapY;
    /**
     * World units per minimap pixel; map_boarder is the empty margin in pixels on every side of
     * the minimap.
     */
    public int map_scale;
    public int map_boarder;
    // Control Actors
    public Actor actor_tip, actor_speed, actor_item[],
            actor_ui, actor_power, actor_super_start;

    /**
     * Scratch vectors reused by traceCar and navigateCamera so those per-frame paths allocate
     * nothing.
     */
    private Vector3D vector3DTemp = new Vector3D();
    private Vector2D vector2DTemp0 = new Vector2D();
    private Vector2D vector2DTemp1 = new Vector2D();
    private Vector2D vector2DTemp2 = new Vector2D();

    /**
     * Index of the car the camera follows and the HUD describes; it starts as player_id and cycles
     * with key 9 only in trace mode.
     */
    public int traceCar;

    /**
     * Millisecond values from System.currentTimeMillis; the time spent paused is subtracted from
     * the race clock in updateScene.
     */
    public long raceTime_start, raceTime_passed, pauseTime_start, pauseTime_passed;

    // Ui Consts
    public static int pos_rank_x, pos_rank_y,
            pos_lap_time_x, pos_lap_time_y,
            pos_lap_x, pos_lap_y,
            pos_speed_counter_x, pos_speed_counter_y,
            pos_speed_x, pos_speed_y, pos_map_x, pos_map_y,
            pos_item_x, pos_item_y[],
            pos_info_x, pos_info_y,
            pos_power_x, pos_power_y,
            pos_tutorial_x, pos_tutorial_y;

    /**
     * Runs one loading step per call, chosen by a progress value; any value not listed does
     * nothing. Calls must come in ascending order, since each step reads state that an earlier one
     * builds.
     */
    public void initScene(int initStep) {
        switch (initStep) {
            case 10:
                MainCanvas.addInfo("initParams");
                initParams();
                break;
            case 20:
                MainCanvas.addInfo("initAnimation");
                initAnimation();
                break;
            case 35:
                MainCanvas.addInfo("loadScene");
                loadScene();
                break;
            case 60:
                MainCanvas.addInfo("initTrack");
                initTrack();
                break;
            case 65:
                MainCanvas.addInfo("initCamera");
                initCamera();
                break;
            case 75:
                MainCanvas.addInfo("initUI");
                initUI();
                break;
            case 90:
                MainCanvas.addInfo("initCars");
                initCars();
                break;
        }
    }

    /**
     * Static Section resources go first, then each section, with every array slot set to null so
     * nothing keeps the objects. actor_item and actor_ui are only dropped and get no
     * releaseDataRes call.
     */
    public void releaseRes() {
        Section.releaseStaticRes();

        if (trackSections != null) {
            for (int i = 0; i < trackSections.length; i++) {
                trackSections[i].releaseRes();
                trackSections[i] = null;
            }
            trackSections = null;
        }
        currentSegment = null;
        nextSegment = null;

        if (camera != null) {
            camera.releaseRes();
            camera = null;
        }
        if (aiCars != null) {
            for (int i = 0; i < aiCars.length; i++) {
                aiCars[i].releaseRes();
                aiCars[i] = null;
            }
            aiCars = null;
        }
        if (actor_tip != null) {
            actor_tip.releaseDataRes();
            actor_tip = null;
        }
        if (actor_speed != null) {
            actor_speed.releaseDataRes();
            actor_speed = null;
        }
        if (actor_power != null) {
            actor_power.releaseDataRes();
            actor_power = null;
        }
        if (actor_item != null) {
            for (int i = 0; i < actor_item.length; i++) {
                actor_item[i] = null;
            }
            actor_item = null;
        }
        if (actor_ui != null) {
            actor_ui = null;
        }

        imgSky = null;

        imgMap = null;
    }

    /**
     * Resets the level's state flags, gold and stun counters and the item message, and sets the
     * HUD layout. Positions are pixels on the 240x320 screen that drawScene paints.
     */
    public void initParams() {
        MainCanvas.level_state = MainCanvas.LEVEL_WELCOME;
        MainCanvas.levelPassed = false;

        MainCanvas.level_gold = 0;
        MainCanvas.level_stun = 0;

        item_info = null;
        item_info_counter = 0;
        item_info_type = 0;

        carAmount = 6;

        pos_rank_x = 56;
        pos_rank_y = 18;
        pos_lap_time_x = 200;
        pos_lap_time_y = 5;
        // The lap counter sits in the same column as the race timer, 20 pixels below it.
        pos_lap_x = pos_lap_time_x;
        pos_lap_y = 25;
        pos_speed_counter_x = 30;
        pos_speed_counter_y = 287;
        pos_speed_x = 62;
        pos_speed_y = 306;
        pos_map_x = 5;
        pos_map_y = 45;

        pos_item_x = 212;
        // Slot 0 shows the current item and slot 1 the extra item, matching actor_item[0] and
        // actor_item[1] in drawUI.
        pos_item_y = new int[]{292, 252};
        pos_info_x = 120;
        pos_info_y = 80;

        pos_power_x = 118;
        pos_power_y = 296;

        pos_tutorial_x = 120;
        pos_tutorial_y = 272;

        // With 300 units per pixel, a track 30000 units wide gives 30000 / 300 + 2 * 4 = 108
        // pixels of minimap width.
        map_scale = 300;
        map_boarder = 4;
    }

    /**
     * Loads the sky image named by levelBG for the race place and all racer images. It then loads
     * one place-specific effect set chosen by racePlace 0 to 3 (any other value loads none of
     * them), followed by a fixed list of shared effect sets.
     */
    public void initAnimation() {
        // 载入背景
        imgSky = GameUtil.createImage("/" + UserConsts.levelBG[UserFile.racePlace] + ".png", false);

        MainCanvas.addInfo("load img racer");
        // 载入赛车资源
        MainCanvas.ani_racer.initAllImages();
        //载入特效资源
        MainCanvas.addInfo("load img tree");
        switch (UserFile.racePlace) {
            case 0:
                MainCanvas.ani_effect.initImages(2);
                break;
            case 1:
                MainCanvas.ani_effect.initImages(3);
                break;
            case 2:
                MainCanvas.ani_effect.initImages(4);
                break;
            case 3:
                MainCanvas.ani_effect.initImages(5);
                break;
        }
        MainCanvas.addInfo("load img UserConsts.ACTOR_speed~UserConsts.ACTOR_cheshouhao2");
        MainCanvas.ani_effect.initImages(17);
        MainCanvas.ani_effect.initImages(14);
        MainCanvas.ani_effect.initImages(7);
        MainCanvas.ani_effect.initImages(9);
        MainCanvas.ani_effect.initImages(18);
        MainCanvas.ani_effect.initImages(6);
        MainCanvas.ani_effect.initImages(19);
        MainCanvas.ani_effect.initImages(12);
        MainCanvas.ani_effect.initImages(16);
        MainCanvas.ani_effect.initImages(10);
        MainCanvas.ani_effect.initImages(0);
        MainCanvas.ani_effect.initImages(11);
        MainCanvas.ani_effect.initImages(15);
        MainCanvas.ani_effect.initImages(13);
        MainCanvas.ani_effect.initImages(25);
        MainCanvas.ani_effect.initImages(1);
    }

    // 初始化地图模型，加载场景数据
    public void loadScene() {
        // The track file holds a short with the section count. Each section then has two endpoints
        // as four shorts, a byte object count, the objects, and a trailing short, short and byte.
        int nbObjects, objType;
        long posX, posY;
        DataInputStream dis = null;

        // These static counters are reset before any Segment or Section is built from this file.
        Segment.segmentIdMark = 0;
        Section.nbSegment = 0;

        try {
            // The track file is picked by the current level through STR_TRACK_NAME.
            dis = new DataInputStream(getClass().getResourceAsStream("/res/track/" + UserConsts.STR_TRACK_NAME[UserFile.currentLevel] + ".bin"));

            int nbSections = dis.readShort();
            System.out.println("sections number:" + nbSections);
            trackSections = new Section[nbSections];

            for (int i = 0; i < nbSections; i++) {
                trackSections[i] = new Section(i);
                // 构建每一段
                long x0 = dis.readShort() << 1;
                long y0 = dis.readShort() << 1;
                long x1 = dis.readShort() << 1;
                long y1 = dis.readShort() << 1;

                // The second endpoint is passed first. The file's 2D y becomes the world z, and y
                // stays 0 on the ground plane.
                Segment segement = new Segment(new Vector3D(x1, 0, y1), new Vector3D(x0, 0, y0));
                trackSections[i].addSegment(segement);
                System.out.println("segement[" + i + "]" +
                        " x0y0 : " + x0 + "," + y0 + " x1y1 : " + x1 + "," + y1);

                // A count of zero, or a byte that reads as negative, skips the object loop;
                // setModels is then not called for this section.
                nbObjects = dis.readByte();
                System.out.println("segement[" + i + "]" + " nbObject : " + nbObjects);

                if (nbObjects > 0) {
                    Model[] models = new Model[nbObjects];
                    for (int j = 0; j < nbObjects; j++) {
                        posX = dis.readShort() << 1;
                        posY = dis.readShort() << 1;

                        // This one scratch vector is reused for every object and handed to each
                        // Model constructor.
                        vector3DTemp.setValue(posX, 0L, posY);

                        objType = dis.readByte();

                        System.out.println("nbObject[" + j + "]" + " type=" + objType);

                        int length = 0, width = 0, height = 0, angle = 0, subType = 0;

                        // Type 2 reads a height, an angle and a subtype: subtypes 0, 1 and 2 give
                        // tree, gold and item models of kind 1. Type 0 also reads a length and a
                        // width: subtypes 4 and 5 give finish models of kind 0, and any other
                        // subtype gives a tree with zero length and width. Any other type reads no
                        // more bytes and leaves the slot null.
                        switch (objType) {
                            case 2:
                                // 场景标志物
                                length = 0;
                                width = 0;
                                height = dis.readByte() << 1;
                                angle = dis.readShort();
                                subType = dis.readByte();
                                switch (subType) {
                                    case 0:
                                        models[j] = new Model(1, UserConsts.OBJECT_TREE, vector3DTemp, length, width, height, angle);
                                        break;
                                    case 1:
                                        models[j] = new Model(1, UserConsts.OBJECT_GOLD, vector3DTemp, length, width, height, angle);
                                        break;
                                    case 2:
                                        models[j] = new Model(1, UserConsts.OBJECT_ITEM, vector3DTemp, length, width, height, angle);
                                        break;
                                }
                                break;
                            case 0:
                                // 静态物品
                                length = dis.readByte() << 1;
                                width = dis.readByte() << 1;
                                height = dis.readByte() << 1;
                                angle = dis.readShort();
                                subType = dis.readByte();
                                switch (subType) {
                                    case 4:
                                        models[j] = new Model(0, UserConsts.OBJECT_FINISH, vector3DTemp, length, width, height, angle);
                                        break;
                                    case 5:
                                        models[j] = new Model(0, UserConsts.OBJECT_FINISH, vector3DTemp, length, width, height, angle);
                                        break;
                                    default:
                                        models[j] = new Model(1, UserConsts.OBJECT_TREE, vector3DTemp, 0, 0, height, angle);
                                        break;
                                }
                                break;
                        }

                        // Slots left null are skipped here and also by refreshItems and
                        // drawPaintBuffer.
                        if (models[j] != null) {
                            models[j].initModel();
                        }
                    }

                    // Only reached when the section has at least one object, so sections without
                    // objects keep whatever getModels() returned before.
                    trackSections[i].setModels(models);
                }

                // Three trailing fields of the section are read and thrown away so the stream
                // lines up with the next section.
                dis.readShort();
                dis.readShort();
                dis.readByte();
            }

            // Called once, after every section has added its segment; initTrack and createMap then
            // walk the segments from Section.linkHead through getNext.
            Section.circleSegements();
        } catch (Exception e) {
        } finally {
            // The stream is closed whether the read finished or threw.
            try {
                if (dis != null) {
                    dis.close();
                }
                dis = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The camera starts on the head segment. Each section holds one segment, so length + 1 steps
     * visit every segment and then the head again, which the null check skips because its mesh is
     * already built.
     */
    public void initTrack() {
        currentSection = 0;
        currentSegment = Section.linkHead;
        nextSegment = currentSegment.getNext();
        Segment segement = Section.linkHead;
        for (int i = 0; i < trackSections.length + 1; i++) {
            if (segement.segMesh == null) {
                segement.initSegment();
            }
            segement = segement.getNext();
        }
    }

    /**
     * With playerView 1 the camera starts 340 units above the head segment's centre and aims at
     * the next segment's centre, also raised 340, so the first direction is level. setFlat gets
     * max(240, 320) / 2 = 160.
     */
    public void initCamera() {
        camera = new Camera();
        cameraTarget = new Vector3D();
        cameraPosNew = new Vector3D();

        // 设定相机的位置，根据视角计算出相机的高度
        playerView = 1;
        cameraHeight = cameraHighs[playerView];
        camera.setPosition(Section.linkHead.getCenter());
        camera.moveUpward(cameraHeight);

        // 设置相机视角
        camera.setFlat(Maths.max(240, 320) / 2);

        // 设定相机瞄准点和相机方向
        cameraTarget.setValue(nextSegment.getCenter());
        cameraTarget.translate(0, cameraHeight, 0);
        camera.setDirection(cameraTarget.dec(camera.getPosition()));
    }

    /**
     * The map test compares two equal literals, so it is always true and the minimap is always
     * built. The method then creates the countdown tip, speed gauge, power gauge, two item slots
     * and the overlay, all on MainCanvas.ani_effect.
     */
    public void initUI() {
        // 初始化地图
        if ("Nokia".equals("SonyEricsson") || "Nokia".equals("Nokia")) {
            createMap();
        }

        //初始化tip
        actor_tip = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_Countdown, false);
        actor_tip.setAction(0, false);
        //初始化速度
        actor_speed = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_speed, false);

        //初始化气槽
        actor_power = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_qicao, false);
        // Only the power gauge gets its position here; drawUI places the other actors on each
        // draw.
        actor_power.setPosition(pos_power_x, pos_power_y);

        // 初始化物品actor(设定好的位置就可以在此一块初始化完了。)
        actor_item = new Actor[2];
        for (int i = 0; i < actor_item.length; i++) {
            actor_item[i] = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_daoju, false);
            actor_item[i].setAction(UserConsts.ACTION_daoju_xuanze, false);
        }

        //初始化外界ui
        actor_ui = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_UI, false);
    }

    // 创建真实地图
    public void createMap() {

        // Builds the minimap in two passes. The first walks nbSegment segments from linkHead and
        // records each centre's x and z along with the bounding box. The second shifts by left and
        // top, divides by map_scale and adds the border: a centre at x 9000 with left 3000 lands
        // at 6000 / 300 + 4 = 24.
        mapX = new int[Section.nbSegment];
        mapY = new int[Section.nbSegment];

        Segment seg = Section.linkHead;
        int left = (int) seg.getCenter().x;
        int right = (int) seg.getCenter().x;
        int top = (int) seg.getCenter().z;
        int bottom = (int) seg.getCenter().z;
        // 遍历所有路域段，确定出地图的大小
        for (int i = 0; i < Section.nbSegment; i++) {
            mapX[i] = (int) seg.getCenter().x;
            mapY[i] = (int) seg.getCenter().z;
            if (mapX[i] < left) {
                left = mapX[i];
            }
            if (mapX[i] > right) {
                right = mapX[i];
            }
            if (mapY[i] < top) {
                top = mapY[i];
            }
            if (mapY[i] > bottom) {
                bottom = mapY[i];
            }
            seg = seg.getNext();
        }

        seg = null;

        for (int i = 0; i < Section.nbSegment; i++) {
            mapX[i] = (mapX[i] - left) / map_scale + map_boarder;
            mapY[i] = (mapY[i] - top) / map_scale + map_boarder;
        }

        // The border is added on both sides, so the image is the track's extent in pixels plus 8.
        int width = (right - left) / map_scale + map_boarder * 2;
        int height = (bottom - top) / map_scale + map_boarder * 2;
        int[] rgb = new int[width * height];

        Image mapBuffer = Image.createImage(width, height);
        Graphics g = mapBuffer.getGraphics();
        g.setColor(UserConsts.MAP_COLOR[UserFile.racePlace]);
        // Consecutive centres are joined; each line is drawn three times, once as is and once
        // shifted one pixel left and once one pixel up, to thicken it. The three lines after the
        // loop close the loop from the last centre back to index 0.
        for (int i = 0; i < Section.nbSegment - 1; i++) {
            g.drawLine(mapX[i], mapY[i], mapX[i + 1], mapY[i + 1]);
            g.drawLine(mapX[i] - 1, mapY[i], mapX[i + 1] - 1, mapY[i + 1]);
            g.drawLine(mapX[i], mapY[i] - 1, mapX[i + 1], mapY[i + 1] - 1);
        }
        g.drawLine(mapX[Section.nbSegment - 1], mapY[Section.nbSegment - 1], mapX[0], mapY[0]);
        g.drawLine(mapX[Section.nbSegment - 1] - 1, mapY[Section.nbSegment - 1], mapX[0] - 1, mapY[0]);
        g.drawLine(mapX[Section.nbSegment - 1], mapY[Section.nbSegment - 1] - 1, mapX[0], mapY[0] - 1);

        g.setColor(0xffffee);
        // A 4x4 marker at segment 0; its colour is not pure white, so the pass below keeps it.
        g.fillRect(mapX[0] - 2, mapY[0] - 2, 4, 4);
        mapBuffer.getRGB(rgb, 0, width, 0, 0, width, height);
        mapBuffer = null;

        // Every pixel whose RGB is exactly white, which covers the untouched background of the new
        // mutable image, becomes 0, so createRGBImage with alpha shows it as fully transparent.
        for (int i = 0; i < width * height; i++) {
            if ((rgb[i] & 0xffffff) == 0xffffff) {
                rgb[i] = 0;
            }
        }

        imgMap = Image.createRGBImage(rgb, width, height, true);
    }

    /**
     * With level_rank 0 the player starts in the last of the 6 slots; otherwise the earlier
     * finishing rank r puts the player in slot r - 1. aiLevel has 5 entries and carAmount / 3 is
     * 2, so i / 2 + 1 yields 1, 1, 2, 2, 3: two low, two medium and one high AI.
     */
    public void initCars() {
        aiCars = new Car[carAmount];

        if (MainCanvas.level_rank == 0) {
            player_id = aiCars.length - 1;
        } else {
            player_id = MainCanvas.level_rank - 1;
        }

        int[] aiLevel = new int[carAmount - 1];

        for (int i = 0; i < aiLevel.length; i++) {
            aiLevel[i] = i / (carAmount / 3) + 1;
        }

        // Ten swaps between indexes drawn from GameUtil.getRandom shuffle which grid slots get
        // which tier.
        for (int i = 0; i < 10; i++) {
            int s1 = GameUtil.getRandom(aiLevel.length);
            int s2 = GameUtil.getRandom(aiLevel.length);

            int temp = aiLevel[s1];
            aiLevel[s1] = aiLevel[s2];
            aiLevel[s2] = temp;
        }

        // index walks aiLevel only for AI slots, skipping player_id, so the 5 tiers fill the 5 AI
        // cars in order.
        for (int i = 0, index = 0; i < aiCars.length; i++) {
            if (i == player_id) {
                // The player's car is built with 0 for both the second and third arguments, where
                // AI cars get a tier and a per-level AI value.
                aiCars[i] = new Car(i, 0, 0);
            } else {
                switch (aiLevel[index]) {
                    case 1:
                        aiCars[i] = new Car(i, 1, UserConsts.AI_LEVEL_LOW[UserFile.currentLevel]);
                        break;

                    case 2:
                        aiCars[i] = new Car(i, 2, UserConsts.AI_LEVEL_MEDIUM[UserFile.currentLevel]);
                        break;

                    case 3:
                        aiCars[i] = new Car(i, 3, UserConsts.AI_LEVEL_HIGH[UserFile.currentLevel]);
                        break;
                }

                index++;
            }
        }

        playerCar = aiCars[player_id];
        traceCar = player_id;

        if (playerCar == null) {
            System.out.println("============== playercar is null ==============");
        }

        if (aiCars != null) {
            // The order buffers are only reallocated when the car count changes; orderCars needs
            // them, and every car, before it runs.
            if (AICarsOrder == null || AICarsOrder.length != aiCars.length) {
                AICarsOrder = new int[aiCars.length];
            }
            if (AICarsOrderBuf == null || AICarsOrderBuf.length != aiCars.length) {
                AICarsOrderBuf = new int[aiCars.length];
            }
            if (AICarsOrderBuf1 == null || AICarsOrderBuf1.length != aiCars.length) {
                AICarsOrderBuf1 = new int[aiCars.length];
            }
        }

        orderCars();
    }

    /**
     * Resets the race clock. initScene does not call it, so it must run separately before the race
     * time is read.
     */
    public void initTime() {
        raceTime_start = System.currentTimeMillis();
        raceTime_passed = 0;
        pauseTime_start = 0;
        pauseTime_passed = 0;
    }

    // 镜头测试
    public void lookScene(int key) {
        switch (key) {
            case 1:
                camera.moveForward(100);
                break;
            case 2:
                camera.moveForward(-100);
                break;
            case 4:
                camera.rotateLR(1);
                break;
            case 8:
                camera.rotateLR(-1);
                break;
            case 2048:
                camera.moveForward(-100);
                break;
            case 4096:
                camera.rotateUD(1);
                break;
            case 16384:
                camera.moveForward(100);
                break;
            case 32768:
                camera.rotateUD(-1);
                break;
        }
    }

    /**
     * Order each frame: respawn timers, car updates and their events, ranking, view switch, trace
     * cycling, camera follow, end check. Exceptions in that block are printed and swallowed, so
     * drawPaintBuffer still refills the paint buffer every frame.
     */
    public void updateScene() {
        // Time counts only in LEVEL_START after COUNT_GO playing frames. Time spent paused is subtracted.
        if (MainCanvas.level_state == MainCanvas.LEVEL_START && MainCanvas.frame_playing >= UserConsts.COUNT_GO) {
            // With a start of 10000, a current time of 25000 and 3000 paused, the race time is
            // 12000 ms.
            raceTime_passed = System.currentTimeMillis() - pauseTime_passed - raceTime_start;
        }

        try {
            refreshItems();

            // 更新实体
            for (int i = 0; i < aiCars.length; i++) {
                aiCars[i].updateCar();

                // 处理车的物品状态
                if (aiCars[i].car_state >= 0) {
                    switch (aiCars[i].car_state) {
                        case 2:
                            // Only handled while car_target is set. It is cleared to -1
                            // afterwards, so the same hit is not reported again on later frames.
                            if (aiCars[i].car_target >= 0) {
                                // Car is shielded
                                if (aiCars[i].car_shield == 1) {
                                    aiCars[i].car_shield = -1;
                                    if (aiCars[i].car_id == player_id) {
                                        // Cars are named by array index + 1, so car 0 shows as 1.
                                        item_info = "你对" + (aiCars[i].car_target + 1) + "号" + "使用了" + UserConsts.STR_ITEM[2] + "！" + "(防御)";
                                        item_info_type = 1;
                                    } else if (aiCars[i].car_target == player_id) {
                                        item_info = (aiCars[i].car_id + 1) + "号" + "对你" + "使用了" + UserConsts.STR_ITEM[2] + "！" + "(防御)";
                                        item_info_type = 1;
                                    } else if (item_info_counter < INFO_TIME / 2) {
                                        item_info = (aiCars[i].car_id + 1) + "号" + "对" + (aiCars[i].car_target + 1) + "号" + "使用了" + UserConsts.STR_ITEM[2] + "！" + "(防御)";
                                        item_info_type = 0;
                                    }
                                } else {
                                    if (aiCars[i].car_id == player_id) {
                                        item_info = "你把" + (aiCars[i].car_target + 1) + "号" + "炸飞了！";
                                        item_info_type = 1;
                                    } else if (aiCars[i].car_target == player_id) {
                                        item_info = (aiCars[i].car_id + 1) + "号" + "把你炸飞了！";
                                        item_info_type = 1;
                                    } else if (item_info_counter < INFO_TIME / 2) {
                                        item_info = (aiCars[i].car_id + 1) + "号" + "把" + (aiCars[i].car_target + 1) + "号" + "炸飞了！";
                                        item_info_type = 0;
                                    }
                                }
                                aiCars[i].car_target = -1;
                                item_info_counter = INFO_TIME;
                            }
                            break;

                        case 3:
                            if (aiCars[i].car_id == player_id) {
                                item_info = "你使用了" + UserConsts.STR_ITEM[3] + "！";
                                item_info_type = 1;
                            } else if (item_info_counter < INFO_TIME / 2) {
                                item_info = (aiCars[i].car_id + 1) + "号" + "使用了" + UserConsts.STR_ITEM[3] + "！";
                                item_info_type = 0;
                            }
                            item_info_counter = INFO_TIME;
                            break;

                        case 10:
                            if (aiCars[i].car_shield == 1) {
                                //Car is shielded
                                aiCars[i].car_shield = -1;
                                if (aiCars[i].car_id == player_id) {
                                    item_info = "你踩到了香蕉皮！(防御)";
                                    item_info_type = 1;
                                } else if (item_info_counter < INFO_TIME / 2) {
                                    item_info = (aiCars[i].car_id + 1) + "号" + "踩到了香蕉皮" + "！" + "(防御)";
                                    item_info_type = 0;
                                }
                            } else {
                                // Car is not shielded
                                if (aiCars[i].car_id == player_id) {
                                    item_info = "你踩到了香蕉皮！";
                                    item_info_type = 1;
                                } else if (item_info_counter < INFO_TIME / 2) {
                                    item_info = (aiCars[i].car_id + 1) + "号" + "踩到了香蕉皮" + "！";
                                    item_info_type = 0;
                                }
                            }
                            item_info_counter = INFO_TIME;
                            break;

                        // 车子撞车
                        case 11:
                            // For state 11, car_target is the stunned car and car_id the one that
                            // hit it; the player as target is tested before the player as hitter.
                            if (aiCars[i].car_target == player_id) {
                                item_info = "你被" + (aiCars[i].car_id + 1) + "号" + "撞晕了" + "！";
                                item_info_type = 1;
                            } else if (aiCars[i].car_id == player_id) {
                                item_info = (aiCars[i].car_target + 1) + "号" + "被你" + "撞晕了" + "！";
                                item_info_type = 1;
                            } else if (item_info_counter < INFO_TIME / 2) {
                                item_info = (aiCars[i].car_target + 1) + "号" + "被" + (aiCars[i].car_id + 1) + "号" + "撞晕了" + "！";
                                item_info_type = 0;
                            }
                            item_info_counter = INFO_TIME;
                            break;
                    }

                    aiCars[i].car_state = -1;
                }
            }

            // 计算车的排名
            orderCars();

            // 切换View
            if (MainCanvas.isPressed(Device.VKEY_NUM0)) {
                switchView();
            }

            // 跟踪模式
            if (MainCanvas.trace_mode && MainCanvas.isPressed(Device.VKEY_NUM9)) {
                traceCar++;
                if (traceCar > aiCars.length - 1) {
                    traceCar = 0;
                }
            }

            //摄像头跟随
            traceCar(aiCars[traceCar]);

            // 检测是否全部结束
            if (MainCanvas.level_state == MainCanvas.LEVEL_START) {
                // Only while racing, so the end is handled once: checkRacingEnd moves the state to
                // LEVEL_END.
                checkRacingEnd();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error in updateScene " + e.getMessage());
        }

        // 更新Z-Buffer
        drawPaintBuffer();
    }

    /**
     * A negative isAlive is a respawn countdown that rises by one per update; at 0 initModel
     * restores the model. A value of -100 brings the model back after 100 frames, and models at 0
     * or above are left alone.
     */
    public void refreshItems() {
        // 遍历整个跑道的所有Models更新状态
        for (int i = 0; i < trackSections.length; i++) {
            Model[] models = trackSections[i].getModels();

            if (models == null) {
                continue;
            }

            for (int j = 0; j < models.length; j++) {
                Model model = models[j];
                if (model != null && model.isAlive < 0) {
                    model.isAlive++;
                    if (model.isAlive == 0) {
                        model.initModel();
                    }
                }
            }
        }
    }

    /**
     * When the player finishes, the times and the 1-based rank go to MainCanvas. The level passes
     * when order is below the level's TRACK_PASSLINE; with a passline of 3, ranks 1 to 3 pass. The
     * countdown images are released before the tip actor switches to the pass or fail animation.
     */
    private void checkRacingEnd() {
        if (playerCar.finished) {
            MainCanvas.level_state = MainCanvas.LEVEL_END;
            MainCanvas.raceTime_lap = playerCar.raceTime_lap;
            MainCanvas.raceTime_finish = playerCar.raceTime_finish;
            MainCanvas.level_rank = playerCar.order + 1;
            if (playerCar.order < UserConsts.TRACK_PASSLINE[UserFile.currentLevel]) {
                MainCanvas.levelPassed = true;
                actor_tip.releaseActorImgs();
                actor_tip.setActorID(UserConsts.ACTOR_guoguan, true, true, true);
                actor_tip.setAction(0, false);
            } else {
                MainCanvas.levelPassed = false;

                actor_tip.releaseActorImgs();
                actor_tip.setActorID(UserConsts.ACTOR_shibai, true, true, true);
                actor_tip.setAction(0, false);
            }
        }
    }

    /**
     * Only unfinished cars are ranked, by the key currentlap * nbSegment + segmentId: lap 1 on
     * segment 7 of 40 gives 47. Finished cars keep the order they already had.
     */
    public void orderCars() {
        int nbRunning = 0;
        for (int i = 0; i < aiCars.length; i++) {
            if (!aiCars[i].finished) {
                AICarsOrderBuf[nbRunning] = aiCars[i].currentlap * Section.nbSegment + aiCars[i].currentCarSegment.segmentId;
                AICarsOrderBuf1[nbRunning] = i;
                nbRunning++;
            }
        }
        // After this call the loop below reads AICarsOrderBuf[i] as the place of car
        // AICarsOrderBuf1[i] among the running cars.
        GameUtil.orderNumbers(AICarsOrderBuf, nbRunning);

        // Copy Car_order back to Car[]
        for (int i = 0; i < nbRunning; i++) {
            // Running cars are placed after the finished ones: with 6 cars and 2 finished, the
            // running cars get orders 2 to 5.
            aiCars[AICarsOrderBuf1[i]].order = aiCars.length - nbRunning + AICarsOrderBuf[i];
        }

        //Copy Car order buffer to Scene car order for ui use
        for (int i = 0; i < aiCars.length; i++) {
            AICarsOrder[i] = aiCars[i].order;
        }
    }

    /**
     * Cycles through the three heights; only cameraHeight changes here.
     */
    public void switchView() {
        playerView++;
        if (playerView > cameraHighs.length - 1) {
            playerView = 0;
        }

        cameraHeight = cameraHighs[playerView];
    }

    /**
     * Moves the camera along the horizontal line to the car so it ends up retainXYS[playerView]
     * away, at the car's height plus cameraHeight, aimed at a point cameraHeight above the car. In
     * view 1 (keep 560) a distance of 800 gives a step of 240, placing the camera exactly 560
     * back. Past 4 * 560 = 2240 only half the gap is closed per frame: 3000 gives a step of 1220.
     * A negative step, when the camera is closer than 560, backs it away.
     */
    public void traceCar(Car car) {

        Vector3D carPos = car.carPosition;
        // 更新相机瞄准点
        cameraTarget.setValue(carPos.x, carPos.y + cameraHeight, carPos.z);

        // 计算相机到赛车的向量
        vector3DTemp.setValue(carPos.dec(camera.getPosition()));
        // The y part is zeroed so the distance and step are measured in the ground plane only.
        vector3DTemp.setValue(vector3DTemp.x, 0, vector3DTemp.z);
        long dis = vector3DTemp.absoluteValue();

        // 固定相机与Car水平距离，且不低于预期距离
        long stepCamera;
        // 如果dis大于4倍预期距离，则一步前移一半距离
        if (dis > retainXYS[playerView] * 4) {
            stepCamera = (dis - retainXYS[playerView]) / 2;
        } else {
            stepCamera = dis - retainXYS[playerView];
        }
        cameraPosNew.setValue(camera.getPosition());
        cameraPosNew.setValue(cameraPosNew.x, carPos.y + cameraHeight, cameraPosNew.z);
        cameraPosNew.translate(vector3DTemp.x * stepCamera / dis, 0, vector3DTemp.z * stepCamera / dis);

        camera.setPosition(cameraPosNew);
        camera.naviDirection(cameraTarget.dec(camera.getPosition()));

        //计算新的相机所在的路段
        currentSegment = car.currentCarSegment.getPre().getPre().getPre().getPre();
        nextSegment = currentSegment.getNext();
        currentSection = currentSegment.getSectionId();
    }

    //   相机按路段指向移动
    public void navigateCamera() {
        // 计算相机到瞄准点的向量
        vector3DTemp.setValue(cameraTarget.dec(camera.getPosition()));
        long dis = vector3DTemp.absoluteValue();

        // 向瞄准点前移动一步
        cameraPosNew.setValue(camera.getPosition());
        int stepCamera = camera.getStep();
        // The dis guard stops a division by zero when the camera already sits on the target.
        if (dis > 0) {
            cameraPosNew.translate(vector3DTemp.x * stepCamera / dis,
                    vector3DTemp.y * stepCamera / dis,
                    vector3DTemp.z * stepCamera / dis);
        }

        // 判定相机是否越过路段

        vector2DTemp0.setValue(camera.getPosition().x - cameraTarget.x, -camera.getPosition().z + cameraTarget.z);
        vector2DTemp1.setValue(nextSegment.getRight().x - cameraTarget.x, -nextSegment.getRight().z + cameraTarget.z);
        vector2DTemp2.setValue(cameraPosNew.x - cameraTarget.x, -cameraPosNew.z + cameraTarget.z);

        // 移动前后的位置分别与路段向量叉乘，若乘积不为正，则相机已经到达某路段
        if (Vector2D.outerProduct(vector2DTemp1, vector2DTemp0) * Vector2D.outerProduct(vector2DTemp1, vector2DTemp2) <= 0) {
            // 当前路段记录下一路段，并确定新的下一路段
            cameraPosNew.setValue(cameraTarget);
            currentSegment = currentSegment.getNext();
            nextSegment = currentSegment.getNext();
            currentSection = currentSegment.getSectionId();
            // 重设相机瞄准点
            cameraTarget.setValue(nextSegment.getCenter());
            cameraTarget.translate(0, cameraHeight, 0);
        }

        // 设定相机方向
        camera.setPosition(cameraPosNew);
        camera.naviDirection(cameraTarget.dec(camera.getPosition()));
    }

    /**
     * The ground fills below row 160 and the sky colour above it. The sky image is tiled across
     * with an offset of 4 * camera.getLook(). The start x is pulled to 0 or further left: with a
     * width of 240 and a look of 10, x goes from 40 to -200, and tiles are drawn at -200, 40 and
     * 280.
     */
    public void drawScene() {
        Graphics g = MainCanvas.myGraphics;

        int groundline = 160;
        // Erase ground
        g.setClip(0, groundline, 240, 320 - groundline);
        g.setColor(UserConsts.groundColor[UserFile.racePlace]);
        g.fillRect(0, groundline, 240, 320 - groundline);

        // Draw Sky
        g.setClip(0, 0, 240, groundline);
        g.setColor(UserConsts.skyColor[UserFile.racePlace]);
        g.fillRect(0, 0, 240, groundline);

        int gW = imgSky.getWidth();
        int gH = imgSky.getHeight();
        int x = 4 * camera.getLook();
        x -= (Maths.abs(x) / gW + 1) * gW;
        int y = groundline - gH;
        // A tile is drawn before the test, so the last tile drawn starts at or past x 240 and the
        // right edge is always covered.
        while (true) {
            GameUtil.drawClipM(g, imgSky, x, y, 0, 0, gW, gH, 0);
            if (x >= 240) {
                break;
            } else {
                x += gW;
            }
        }

        //draw 3d scene
        try {
            draw3DWorld();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error int draw3DWorld " + e.getMessage());
        }

        // Draw ui
        drawUI(g);
    }

    /**
     * Every HUD value comes from the traced car, which is the player's car only while traceCar
     * equals player_id.
     */
    public void drawUI(Graphics g) {
        actor_ui.setAction(UserConsts.ACTION_UI_girl + aiCars[traceCar].car_racerType, false);
        actor_ui.setPosition(120, 160);
        actor_ui.display(g);

        //draw ranking order number
        MainCanvas.drawNumberArray(g, pos_rank_x, pos_rank_y, new int[]{aiCars[traceCar].order + 1, aiCars.length}, 1, 1, 1);

        // 比赛运行中和结束时显示计时
        int[] timeArray;
        // During racing, the end and the tutorial, the clock shows the traced car's finish time
        // once it has finished and the scene's running time before that; in any other state it
        // shows zero.
        if (MainCanvas.level_state == MainCanvas.LEVEL_START || MainCanvas.level_state == MainCanvas.LEVEL_END || MainCanvas.level_state == MainCanvas.LEVEL_TUTORIAL) {
            if (aiCars[traceCar].finished) {
                timeArray = GameUtil.getTimeToArray(aiCars[traceCar].raceTime_finish, 2);
            } else {
                timeArray = GameUtil.getTimeToArray(raceTime_passed, 2);
            }
        } else {
            timeArray = GameUtil.getTimeToArray(0, 2);
        }
        MainCanvas.drawNumberArray(g, pos_lap_time_x, pos_lap_time_y, timeArray, 2, 0, 1);
        MainCanvas.drawNumberArray(g, pos_lap_x, pos_lap_y, new int[]{aiCars[traceCar].currentlap + 1, UserConsts.TRACK_NBLAP[UserFile.currentLevel]}, 1, 1, 1);

        // draw speed
        actor_speed.setAction(UserConsts.ACTION_speed_speed_0 + Math.min(aiCars[traceCar].carSpeed / UserConsts.SPD_RATIO / 15, 20), false);
        actor_speed.setPosition(pos_speed_counter_x, pos_speed_counter_y);
        actor_speed.display(g);
        MainCanvas.drawNumberArray(g, pos_speed_x, pos_speed_y, new int[]{aiCars[traceCar].carSpeed / UserConsts.SPD_RATIO, UserConsts.LEVEL_SPD[aiCars[traceCar].car_racerType][aiCars[traceCar].car_spd_level]}, 3, 1, 1);

        // 气槽
        actor_power.setAction(aiCars[traceCar].car_power * 20 / UserConsts.MAX_POWER);
        actor_power.display(g);
        // With at least 4000 power and no boost running, the full-gauge frame and, on level 0, the
        // hint blink on the frames where frame_running % 4 is 0 or 1. Each hint is drawn in black
        // one pixel lower and then in yellow as a shadow.
        if (aiCars[traceCar].car_power >= 4000 && aiCars[traceCar].acc_counter == 0) {
            // 气量足够时闪烁提示
            if (MainCanvas.frame_running % 4 < 2) {
                if (UserFile.currentLevel == 0) {
                    g.setClip(0, 0, 240, 320);
                    g.setColor(0x000000);
                    g.drawString("按2键氮气加速", pos_tutorial_x, pos_tutorial_y + 1, Graphics.TOP | Graphics.HCENTER);
                    g.setColor(0xffff00);
                    g.drawString("按2键氮气加速", pos_tutorial_x, pos_tutorial_y, Graphics.TOP | Graphics.HCENTER);
                }
                actor_power.setAction(UserConsts.ACTION_qicao_qicao_L);
                actor_power.display(g);
            }
        } else if (aiCars[traceCar].acc_counter > 0) {
            if (MainCanvas.frame_running % 4 < 2) {
                if (UserFile.currentLevel == 0) {
                    g.setClip(0, 0, 240, 320);
                    g.setColor(0x000000);
                    g.drawString("按8键停止加速", pos_tutorial_x, pos_tutorial_y + 1, Graphics.TOP | Graphics.HCENTER);
                    g.setColor(0xffff00);
                    g.drawString("按8键停止加速", pos_tutorial_x, pos_tutorial_y, Graphics.TOP | Graphics.HCENTER);
                }
            }
        }

        //draw 地图
        if ("Nokia".equals("SonyEricsson") || "Nokia".equals("Nokia")) {
            // The traced car gets an 8-pixel marker and the others 5-pixel markers, each centred
            // on its segment's minimap point.
            g.setClip(0, 0, 240, 320);
            g.drawImage(imgMap, pos_map_x, pos_map_y, 0);
            for (int i = 0; i < aiCars.length; i++) {
                if (traceCar == i) {
                    g.setColor(0xff0054);
                    g.fillArc(pos_map_x + mapX[aiCars[i].currentCarSegment.segmentId] - 4, pos_map_y + mapY[aiCars[i].currentCarSegment.segmentId] - 4, 8, 8, 0, 360);
                } else {
                    g.setColor(0xfffc00);
                    g.fillArc(pos_map_x + mapX[aiCars[i].currentCarSegment.segmentId] - 3, pos_map_y + mapY[aiCars[i].currentCarSegment.segmentId] - 3, 5, 5, 0, 360);
                }
            }
        }

        // draw item
        if (aiCars[traceCar].curItem >= 0) {
            actor_item[0].setActionDif(aiCars[traceCar].curItem);
            actor_item[0].setPosition(pos_item_x, pos_item_y[0]);
            actor_item[0].display(g);

            actor_item[0].nextFrame(true);
        } else {
            actor_item[0].setActionDif(5);
            actor_item[0].setPosition(pos_item_x, pos_item_y[0]);
            actor_item[0].display(g);
        }

        if (UserFile.openExtraItem) {
            if (aiCars[traceCar].preItem >= 0) {
                actor_item[1].setActionDif(aiCars[traceCar].preItem);
                actor_item[1].setPosition(pos_item_x, pos_item_y[1]);
                actor_item[1].display(g);
            } else {
                actor_item[1].setActionDif(5);
                actor_item[1].setPosition(pos_item_x, pos_item_y[1]);
                actor_item[1].display(g);
            }
        } else {
            actor_item[1].setActionDif(6);
            actor_item[1].setPosition(pos_item_x, pos_item_y[1]);
            actor_item[1].display(g);
        }

        // draw info
        g.setClip(0, 0, 240, 320);
        // The countdown runs on every draw in any state, but the text only shows during
        // LEVEL_START, so a message can expire unseen.
        if (item_info != null) {
            if (MainCanvas.level_state == MainCanvas.LEVEL_START) {
                g.setColor(0x000000);
                g.drawString(item_info, pos_info_x, pos_info_y + 1, Graphics.TOP | Graphics.HCENTER);
                if (item_info_type == 1) {
                    g.setColor(0xff0000);
                } else {
                    g.setColor(UserConsts.infoColor[UserFile.racePlace]);
                }
                g.drawString(item_info, pos_info_x, pos_info_y, Graphics.TOP | Graphics.HCENTER);
            }
            item_info_counter--;
            if (item_info_counter <= 0) {
                item_info = null;
            }
        }
        //挑战模式帮助
        if (MainCanvas.level_state == MainCanvas.LEVEL_TUTORIAL) {
            g.setColor(0x000000);
            g.fillRect(0, MainCanvas.tutorial_y - 4, 240, MainCanvas.help_text.length * 19 + 8);
            g.setColor(0xffff00);
            g.drawLine(0, MainCanvas.tutorial_y - 4, 240, MainCanvas.tutorial_y - 4);
            g.drawLine(0, MainCanvas.tutorial_y + MainCanvas.help_text.length * 19 + 4, 240, MainCanvas.tutorial_y + MainCanvas.help_text.length * 19 + 4);
            g.setColor(0xffffff);
            for (int i = 0; i < MainCanvas.help_text.length; i++) {
                g.drawString(MainCanvas.help_text[i], 18, MainCanvas.tutorial_y + i * 19, 0);
            }

            MainCanvas.actor_press.setPosition(204, MainCanvas.tutorial_y + MainCanvas.help_text.length * 19);
            MainCanvas.actor_press.display(g);
            MainCanvas.actor_press.nextFrame(true);
        }

        // 结束时显示提示道具
        if (MainCanvas.level_state == MainCanvas.LEVEL_END) {
            actor_tip.setPosition(120, 160);
            actor_tip.display(g);
            actor_tip.nextFrame(true);
        } else if (MainCanvas.level_state == MainCanvas.LEVEL_START) {
            if (MainCanvas.frame_playing >= UserConsts.COUNT_START && MainCanvas.frame_playing < UserConsts.COUNT_END) {
                actor_tip.setPosition(120, 160);
                actor_tip.display(g);
                if (!MainCanvas.isPaused()) {
                    actor_tip.nextFrame(false);
                }
            }
        }

        //draw super start
        if (actor_super_start != null) {
            actor_super_start.setPosition(120, 160);
            actor_super_start.display(g);
            if (actor_super_start.nextFrame(false)) {
                actor_super_start = null;
            }
        }
    }

    /**
     * Only flushes what the last updateScene projected, so drawScene shows the world as of that
     * update.
     */
    private void draw3DWorld() {
        camera.flushPaintBuffer();
    }

    // 根据相机相对路段的位置，刷新Z-Buffer
    private void drawPaintBuffer() {
        camera.resetPaintBuffer();

        // 遍历最近10段路域
        for (int i = 0; i < 10; i++) {
            // 获得工作路域Id
            int currentSectionT = currentSection + i;
            if (currentSectionT >= trackSections.length) {
                currentSectionT = currentSectionT % trackSections.length;
            }
            Section section = trackSections[currentSectionT];

            Model[] models = section.getModels();
            if (models != null) {
                for (int j = 0; j < models.length; j++) {
                    if (models[j] != null) {
                        camera.projectModel(models[j]);
                    }
                }
            }
        }

        Segment segement = currentSegment;
        //遍历最近10段路域，投影所有当前精灵
        while (true) {
            if (segement.segMesh != null) {
                for (int i = 0; i < segement.segMesh.length; i++) {
                    camera.projectMesh(segement.segMesh[i]);
                }
            }
            // The section distance wraps by adding the section count, so segments past the end of
            // the array still count as ahead. The segment that reaches distance 10 has already
            // been projected when the loop stops.
            int sectionDis = segement.getSectionId() - currentSection;
            if (sectionDis < 0) {
                sectionDis += trackSections.length;
            }
            if (Maths.abs(sectionDis) >= 10) {
                break;
            }
            segement = segement.getNext();
        }

        for (int i = 0; i < aiCars.length; i++) {
            camera.projectMesh(aiCars[i]);
        }

        //全部精灵投影完成，输出排序后的Z-Buffer
        camera.orderPaintBuffer();
    }
}

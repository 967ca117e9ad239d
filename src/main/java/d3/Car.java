/*
 * Simulates one kart in the race: its stats, item slots, lap timing and sprite actors. Each frame
 * updateCar resolves contact with other cars, picks a command (keys for the player, weighted
 * random rules for AI) and ticks the item timers. During the running or ending phase it then calls
 * carLogic, which applies the command, steers away from the track edges, advances along the linked
 * list of track segments and moves carPosition. The edge and segment tests write the shared XN/ZN
 * fields and scratch vectors, so carLogic recomputes XN and ZN after them. disPlay draws the racer
 * and its effect actors at a screen point supplied by the caller.
 */
package d3;

import com.Device;
import com.MainCanvas;
import com.UserConsts;
import com.UserFile;

import d2.Actor;

import javax.microedition.lcdui.Graphics;

import util.GameUtil;

/**
 * A kart built on a Mesh whose vertices are refilled from VERTEX_CAR and shifted to carPosition
 * after every move; other Car instances read and write its public fields directly during
 * collisions and item attacks.
 */
public class Car
    extends Mesh {

  /**
   * Command codes consumed by carLogic; 0 is also what updateCar leaves when there is no input,
   * and carLogic's default branch runs accelerate for 0 and for any unknown code.
   */
  public final static int CMD_ACC = 0;
  public final static int CMD_POWER_ACC = 1;
  public final static int CMD_DEC = 2;
  public final static int CMD_LEFT = 3;
  public final static int CMD_RIGHT = 4;
  public final static int CMD_USEITEM = 5;
  public final static int CMD_SWITCHITEM = 6;

  /**
   * Subtracted from bomb_v every carLogic call while in_sky, and bomb_v / 1000 is the vertical
   * step; a launch of 400000 climbs 400, 345, 290 ... units and starts falling after eight
   * subtractions.
   */
  public final static int GRAVITY = 55000;

  /**
   * True only when aiLevel is 0; enterNextSegment clears it when the car finishes, so key input
   * and player-only effects stop from then on.
   */
  public boolean isPlayer;
  public int car_id;

  /*** 角色信息 ***/
  public int car_spd_level, car_acc_level, car_sec_level;
  /**
   * Derived once in the constructor from the level tables; power_accelerate scales car_speed_max
   * and car_speed_step up and saves the originals in temp_car_speed_max / temp_car_speed_step so
   * any cancel path can restore them.
   */
  public int car_speed_max, car_speed_step, car_security;
  public int car_racerType;

  /*** 当前小车的属性 ***/
  public int carWidth, carLength;
  /**
   * car_speed_dec_collideWall is a percentage of speed kept after touching an edge, for example 60
   * when car_security is 40.
   */
  public int car_speed_dec_manual, car_speed_dec_turn, car_speed_dec_collideWall;
  public int car_speed_min;
  /**
   * Energy meter: starts at 2500, gains SEGMENT_POWER per segment and GOLD_POWER per coin (capped
   * at MAX_POWER), drains by CONSUME_POWER per frame during a boost, and must be at least 2000 for
   * power_accelerate to act.
   */
  public int car_power;


  /*** 位移计算用数值 ***/
  public Vector3D carPosition = new Vector3D();
  /**
   * currentCarSegment is the segment the car occupies; initCar and enterNextSegment keep
   * nextCarSegment equal to its getNext().
   */
  public Segment currentCarSegment, nextCarSegment;

  /*** 逻辑状态 ***/
  public int currentlap;
  public int carSpeed;
  /**
   * carAngle is the committed heading; carAngleTry is reset from it at the start of updateCar,
   * adjusted by car contact, steering and the edge checks, and copied back only when carLogic gets
   * past its stopped-car return.
   */
  public int carAngle, carAngleTry;
  public long disToCamera = 0;

  /*** 碰撞用参数 ***/
  public boolean collideLWall, collideRWall;
  /**
   * Horizontal screen offset of collideActor, set to plus or minus carWidth / 2 depending on which
   * side the contact pushed this car.
   */
  public int collideX;//画全局特效用

  /*** AI逻辑 ***/
  public int aiLevel;
  /**
   * Steering target for AI cars, refreshed on each segment change from
   * nextCarSegment.getMiddle(aiCarTargetRatio) with y holding the negated z, the same flipped-z
   * convention the 2D edge tests use.
   */
  public Vector2D aiCarTarget;
  /**
   * aiCarTargetCommand 1 makes updateCar raise aiCarTargetRatio a little each frame, -1 lowers it,
   * and 0 leaves it and rolls for a new direction.
   */
  public int aiCarTargetRatio, aiCarTargetCommand;//left -1  right 1

  /*** 道具相关 ***/
  public int curItem, preItem;
  /**
   * Frame counters: shield_counter counts down in updateCar and loses 50 per banana and 75 per
   * bomb or lightning it absorbs; dizzy_counter counts down only on the ground; lightning_counter
   * counts down every frame. A dizzy or lightning count above 0 disables commands.
   */
  public int acc_counter, shield_counter, dizzy_counter, lightning_counter;
  public boolean in_sky;
  /**
   * Vertical speed times 1000 while in_sky; set by an opponent's bomb and reset to 0 on landing.
   */
  public int bomb_v;//炸弹用的速度参数

  /**
   * Index into scene.aiCars of the car a bomb would hit, or -1; recomputed in updateCar only while
   * curItem is 2.
   */
  public int aimCar;

  /**香蕉相关**/
  public int banana_section;
  /**
   * The banana this car dropped most recently; itemCollide skips it so the dropper is not hit,
   * until updateCar forgets it when the car leaves banana_section.
   */
  public Model banana;

  /*** 当前名次 ***/
  public boolean finished; //完成比赛后不再处理首尾相交
  public int order; //当前名次 从0开始 0= 第一 ；2= 第3
  /**
   * Scene time at the last crossing of segment 0; each lap duration in raceTime_lap is the
   * difference from this value.
   */
  public long raceTime_lastlap;
  public long[] raceTime_lap;
  public long raceTime_finish;

  /*****运动用******/
  private Vector2D vCarTemp0 = new Vector2D();
  private Vector2D vCarTemp1 = new Vector2D();
  private Vector2D vCarTemp2 = new Vector2D();
  private Vector3D carPosNew = new Vector3D();
  private Vector3D vCollide = new Vector3D();
  /**
   * XN, YN and ZN hold the projected next position; leftFullCollide, rightFullCollide,
   * collideSement and the car contact loop overwrite XN and ZN, while YN is written only by the
   * in-sky step and otherwise stays 0.
   */
  private long XN = 0; //前一次计算小车子时用的中间点（X Z）
  private long YN = 0; //前一次计算小车子时用的中间点（X Z）
  private long ZN = 0;

  /*****  动作帧相关  *****/

  //当前的状态 初始为-1；使用道具时为道具编号，10：踩到香蕉，11：撞晕对手
  public int car_state;
  /**
   * Set to 1 when a shield absorbs this car's banana hit or the target of its bomb was shielded.
   */
  public int car_shield;
  public int car_target;//-1 表示没有目标，或者目标不是其他的车子
  /**
   * Driver sprite; disPlay picks which of its seven size variants to use, and accelerate, dizzy
   * and inSky choose its action.
   */
  public Actor racerActor;
  /**
   * Ten slots for one-shot effects: a new effect takes the first null slot and is dropped if all
   * are busy, and disPlay frees a slot when nextFrame(false) returns true.
   */
  public Actor[] effectActor;
  public Actor rubActor, collideActor, arrowActor, lightningActor, aimActor, bombActor;


  /**
   * aiLevel 0 makes the player car, copying its levels from UserFile; otherwise stats come from
   * aiCapLevel. scene.aiCars must already be allocated because the start segment is derived from
   * its length.
   */
  public Car(int id, int aiLevel,int aiCapLevel) { //constructor 1 初始化自身小车的相关信息

    super(3);
    this.meshType = UserConsts.OBJECT_CAR;

    this.car_id = id; //记录小车子的ID编号
    this.aiLevel = aiLevel;
    this.isPlayer = (aiLevel == 0);

    /*** 赋予属性值  ***/
    if (isPlayer) {
      this.car_racerType = UserFile.character;
      this.car_spd_level = UserFile.level[UserFile.character][0];
      this.car_acc_level = UserFile.level[UserFile.character][1];
      this.car_sec_level = UserFile.level[UserFile.character][2];
    }
    else {
      car_racerType = GameUtil.getRandom(3);
      // Each AI level is a base from aiCapLevel plus a random term, clamped into the table; with
      // aiCapLevel 6 the speed base is 8/3 - 6/4 = 1, the accel base 7/3 - 1 = 1 and the security
      // base 6/3 - 1 = 1, before the random part.
      int aiSpdLevel = Math.max(0, Math.min(UserConsts.LEVEL_SPD[car_racerType].length - 1, (aiCapLevel+2)/3 - aiCapLevel/4+ GameUtil.getRandom((aiCapLevel+2)/2)));
      int aiAccLevel = Math.max(0, Math.min(UserConsts.LEVEL_ACC[car_racerType].length - 1, (aiCapLevel+1)/3 - aiCapLevel/4+ GameUtil.getRandom((aiCapLevel+1)/2)));
      int aiSecLevel = Math.max(0, Math.min(UserConsts.LEVEL_SEC[car_racerType].length - 1, (aiCapLevel/3 - aiCapLevel/4+ GameUtil.getRandom(aiCapLevel/2))));
      car_spd_level = aiSpdLevel;
      car_acc_level = aiAccLevel;
      car_sec_level = aiSecLevel;
    }
    System.out.println("car_id=" + car_id);
    System.out.println("car_spd_level=" + car_spd_level);
    System.out.println("car_acc_level=" + car_acc_level);
    System.out.println("car_sec_level=" + car_sec_level);

    // Player levels come from UserFile without clamping, so they must already be valid indexes
    // into the LEVEL tables for car_racerType.
    car_speed_max = UserConsts.SPD_RATIO * UserConsts.LEVEL_SPD[car_racerType][car_spd_level];
    car_speed_step = UserConsts.ACC_RATIO * UserConsts.LEVEL_ACC[car_racerType][car_acc_level];
    car_security = UserConsts.LEVEL_SEC[car_racerType][car_sec_level];

    aiCarTarget = new Vector2D();
    aiCarTargetRatio = 50;
    aiCarTargetCommand = 0;

    this.carWidth = 48;
    this.carLength = 48;
    // Minimum speed is an eighth of the maximum and a brake press removes a fifteenth, so a max of
    // 15000 gives a floor of 1875 and steps of 1000.
    this.car_speed_min = car_speed_max >> 3;
    car_speed_dec_manual = car_speed_max / 15;
    // car_security 40 gives 50 + 10 = 60, so hitting an edge keeps 60 percent of the speed.
    car_speed_dec_collideWall = 50 + car_security / 4;
    this.car_speed_dec_turn = 1500;
    this.car_power = 2500;
    // Cars are placed from the end of the grid: the highest car_id starts on the first segment
    // after linkHead and car 0 furthest along the list.
    initCar(MainCanvas.scene.aiCars.length - 1 - car_id);

    this.collideLWall = false;
    this.collideRWall = false;

    /*** 道具相关 ***/
    this.curItem = -1;
    this.preItem = -1;

    acc_counter = 0;
    shield_counter = 0;
    dizzy_counter = 0;
    aimCar = -1;

    finished = false;
    order = 0;
    raceTime_lastlap = 0;
    // One slot per lap of the current track; enterNextSegment writes the slot at currentlap, so
    // currentlap must stay below this length.
    raceTime_lap = new long[UserConsts.TRACK_NBLAP[UserFile.currentLevel]];
    for (int i = 0; i < raceTime_lap.length; i++) {
      raceTime_lap[i] = 0;
    }
    raceTime_finish = 0;

    car_state = -1;
    car_shield = -1;
    car_shield = -1;
    car_target = -1;

    // The racer actors come in blocks of seven per racer type, so the base actor ID is offset by
    // car_racerType * 7, matching the choice disPlay makes by size.
    racerActor = new Actor(MainCanvas.ani_racer, UserConsts.ACTOR_girl_100 + car_racerType * 7, false);
    racerActor.setAction(0, false);

    effectActor = new Actor[10];

    aimActor = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_zhunxin, false);
    aimActor.setAction(0, false);

    // The action index is car_id, so each car shows its own marker, with a separate actor set for
    // the player.
    arrowActor = new Actor(MainCanvas.ani_effect, (isPlayer ? UserConsts.ACTOR_cheshouhao2 : UserConsts.ACTOR_cheshouhao), false);
    arrowActor.setAction(car_id, false);

  }

  /**
   * Walks segId steps from the first segment after linkHead, places the car on that segment's
   * centre and points it at the next segment's centre, at rest and on lap 0.
   */
  private void initCar(int segId) {
    currentCarSegment = Section.linkHead.getNext();
    for (int i = 0; i < segId; i++) {
      currentCarSegment = currentCarSegment.getNext();
    }
    nextCarSegment = currentCarSegment.getNext();
    carPosition.setValue(currentCarSegment.getCenter());
    rebuildModel();

    carSpeed = 0;
    carAngle = Maths.getNearestXZAngle(nextCarSegment.getCenter().dec(currentCarSegment.getCenter()));

    currentlap = 0;
    finished = false;
  }

  /**
   * Resets every vertex to the template before translating, so moves never accumulate; it must run
   * after each change of carPosition, and the mesh may not have more vertices than VERTEX_CAR has
   * rows.
   */
  private void rebuildModel() {

    for (int i = 0; i < this.vertexs.length; i++) {
      this.vertexs[i].setValue(UserConsts.VERTEX_CAR[i][0], UserConsts.VERTEX_CAR[i][1],
                               UserConsts.VERTEX_CAR[i][2]);
    }

    for (int i = 0; i < this.vertexs.length; i++) {
      this.vertexs[i].translate(carPosition);
    }
  }

  /**
   * command: 0 普通加速
   1 全力加速
   2 减速
   3 向左转向
   4 向右转向
   5 使用道具
   6 交换道具
   */
  private void carLogic(int command) {
    /*** 根据控制命令改变小车状态 ***/
    if (in_sky == true) {
      // Being airborne or stunned replaces the command entirely: inSky only changes the animation,
      // while dizzy also bleeds off speed.
      inSky();
    }
    else if (dizzy_counter > 0|| lightning_counter>0) {//眩晕状态下全部无效
      dizzy();
    }
    else {
      switch (command) {
        case CMD_POWER_ACC: //加速按键;
          this.power_accelerate();
          break;
        case CMD_DEC: //减速按键
          this.decelerate();
          break;
        case CMD_LEFT: //向左转向按键
          this.turnLeft();
          break;
        case CMD_RIGHT: //向右转向按键
          this.turnRight();
          break;
        case CMD_USEITEM: //攻击按键
          if (this.curItem >= 0) {
            this.useItem();
          }
          break;
        case CMD_SWITCHITEM: //交换道具
          if (UserFile.openExtraItem && this.preItem >= 0) {
            this.switchItem();
          }
          break;
        default:
          this.accelerate();
          break;
      }
    }

    // Pickups are checked before the stopped-car return below, so a car at rest still collects
    // coins and items it is touching.
    itemCollide(currentCarSegment);

    /*** 计算是否撞墙 ***/
    if (carSpeed <= 0 && !in_sky) {
      // A grounded car with no speed skips the edge checks, segment advance and movement, and
      // carAngle keeps its old value.
      return;
    }
    //记录碰撞状态，主要用于触发边缘物品特效
    collideLWall = false;
    Segment segTempC, segTempN;
    int collideTime = 0;
    // The one-step offset turns the heading slightly inward of the wall direction; for the left
    // edge that means a lower angle, because turnLeft raises carAngleTry and turnRight lowers it.
    int ANGLE_OFFSET = 1;
    /*left*/
    segTempC = currentCarSegment;
    segTempN = segTempC.getNext();
    // When the projected move crosses the current segment's left edge, the heading is snapped to
    // that edge's direction minus one, then nudged down one step at a time; collideTime starts at
    // 1 and the loop stops at 3, so at most two nudges are tried.
    if (leftFullCollide(segTempC, carAngleTry)) { ///判断小车子当前走的方向和最同一段的左边界相交
      /*** 若与当前段相交，则仅要考虑相交时和单侧反弹（先转向当前段的下一个左边点）---》主要考虑平行墙面带来的碰撞问题   ***/
      carAngleTry = Maths.getNearestXZAngle(segTempN.getLeft().dec(segTempC.getLeft())) - ANGLE_OFFSET;
      collideTime++;
      while (leftFullCollide(segTempC, carAngleTry)) {
        carAngleTry--;
        collideTime++;
        if (collideTime > 2) {
          System.out.println("error collideTime > 2");
          break;
        }
      }

    }
    if (collideTime > 0) {
      collideLWall = true;
    }

    collideTime = 0;
    // At a bend the projected move can reach the next segment's left edge instead; its edge
    // direction is only taken when Maths.left_Right(carAngleTry, angleNewT) is true, then the same
    // two-nudge limit applies.
    segTempC = nextCarSegment;
    segTempN = segTempC.getNext();

    ///用下一段----》转弯已经过了右边点---》考虑镜面问题
    //手工二次 保证弯道的时候可以正常穿过
    if (leftFullCollide(segTempC, carAngleTry)) {
      ///判断小车子当前走的方向和再下一段的左边界是否相交
      collideTime++;
      /*** 判断小车子当前方向和当前段的右边界相交，则要根据当前小车子方向相交时和单侧反弹（转向当前段的下一个右边点） ***/
      int angleNewT = Maths.getNearestXZAngle(segTempN.getLeft().dec(segTempC.getLeft())) - ANGLE_OFFSET;
      if (Maths.left_Right(carAngleTry, angleNewT) == true) {
        carAngleTry = angleNewT;
      }
      while (leftFullCollide(segTempC, carAngleTry)) {
        carAngleTry--;
        collideTime++;
        if (collideTime > 2) {
          System.out.println("error in leftFullCollide_1:" + carAngleTry);
          break;
        }
      }

    }
    if (collideTime > 0) {
      collideLWall = true;
    }

    /*right*/

    collideRWall = false;
    collideTime = 0;
    segTempC = currentCarSegment;
    segTempN = segTempC.getNext();
    if (rightFullCollide(segTempC, carAngleTry)) {
      /*** 若与当前段相交，则仅要考虑相交时和单侧反弹（先转向当前段的下一个右边点）  ---》主要考虑平行墙面带来的碰撞问题 ***/
      carAngleTry = Maths.getNearestXZAngle(segTempN.getRight().dec(segTempC.getRight())) + ANGLE_OFFSET;
      collideTime++;
      while (rightFullCollide(segTempC, carAngleTry)) {
        carAngleTry++;
        collideTime++;
        if (collideTime > 2) {
          System.out.println("error in rightFullCollide_0:" + carAngleTry);
          break;
        }
      }
    }
    if (collideTime > 0) {
      collideRWall = true;
    }

    collideTime = 0;
    segTempC = nextCarSegment;
    segTempN = segTempC.getNext();

    ///用下一段 ----》转弯已经过了左边点----》考虑镜面问题
    if (rightFullCollide(segTempC, carAngleTry)) {
      collideTime++;
      /*** 判断小车子当前方向和当前段的左边界相交，则要根据当前小车子方向相交时和单侧反弹（转向当前段的下一个左边点） ***/
      int angleNewT = Maths.getNearestXZAngle(segTempN.getRight().dec(segTempC.getRight())) + ANGLE_OFFSET;
      if (!Maths.left_Right(carAngleTry, angleNewT)) {
        carAngleTry = angleNewT;
      }
      while (rightFullCollide(segTempC, carAngleTry)) {
        carAngleTry++;
        collideTime++;
        if (collideTime > 2) {
          System.out.println("error in rightFullCollide_1:" + collideTime);
          break;
        }
      }
    }
    if (collideTime > 0) {
      collideRWall = true;
    }

    carAngleTry = Maths.standirdAngle(carAngleTry);

    /*** 矫正小车方向 ***/
    int angleStandird = Maths.getNearestXZAngle(nextCarSegment.getCenter().dec(currentCarSegment.getCenter()));
    if (Maths.clipAngle(angleStandird, carAngleTry) >= 90) {
      carAngleTry = angleStandird;
    }

    carAngle = carAngleTry;

    /*** 根据当前角度运行，并判断是否通过了当前线段以转化为下一段 ***/
    if (collideSement(nextCarSegment, carAngle)) {
      /*** 通过了当前线段，更新方向移动到下一段 和更新下一个点的位置 ***/
      car_power += UserConsts.SEGMENT_POWER;
      if (car_power > UserConsts.MAX_POWER) {
        car_power = UserConsts.MAX_POWER;
      }
      enterNextSegment();

      if (!isPlayer) {
        aiCarTarget.setValue(nextCarSegment.getMiddle(aiCarTargetRatio).x, -nextCarSegment.getMiddle(aiCarTargetRatio).
                             z);
      }

    }

    /*** 位置更新 ***/
    XN = carPosition.x + ( (carSpeed / 1000 * Maths.cos(90 + carAngle)) >> 16); ///XN表示本轮应该移动到的位置
    ZN = carPosition.z + ( (carSpeed / 1000 * Maths.sin( -90 + carAngle)) >> 16);

    // Only the airborne path changes height: the car climbs by bomb_v / 1000 while GRAVITY lowers
    // bomb_v, and on reaching 0 it is pinned to the ground and in_sky ends.
    if (in_sky) {
      YN = carPosition.y + (bomb_v / 1000);
      bomb_v -= GRAVITY;
      if (YN <= 0) {
        YN = 0;
        bomb_v = 0;
        in_sky = false;
      }
    }

    carPosNew.setValue(XN, YN, ZN);
    carPosition.setValue(carPosNew);
    rebuildModel();

    /*** 撞底减速  ***/
    if (collideLWall) {
      rubActor = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_Rubs, false);
      rubActor.setAction(UserConsts.ACTION_Rubs_Rubs_l, false);
      decelerateByCollideWall();
    }
    else if (collideRWall) {
      rubActor = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_Rubs, false);
      rubActor.setAction(UserConsts.ACTION_Rubs_Rubs_R, false);
      decelerateByCollideWall();
    }

  }

  /*** 道具碰撞  ***/
  public void itemCollide(Segment segC) {
    Model[] models = MainCanvas.scene.trackSections[segC.getSectionId()].getModels();
    if (models == null) {
      return;
    }
    for (int i = 0; i < models.length; i++) {
      if (models[i] != null && models[i].mainType == 1 && models[i].isAlive == 0) {
        Vector3D tempVector = new Vector3D(models[i].pos.dec(carPosition));
        tempVector.rotateY( -carAngle);
        if (tempVector.x >= -carWidth * 2 && tempVector.x < carSpeed / 1000 + carWidth * 2 &&
            Math.abs(tempVector.z) < carWidth * 2

            ) {
          if (models[i].subType == UserConsts.OBJECT_GOLD) {
            // Setting isAlive to -100 and dropping the mesh makes later scans skip the coin, so it
            // is collected only once.
            models[i].isAlive = -100;
            models[i].meshData = null;
            car_power += UserConsts.GOLD_POWER;
            if (car_power > UserConsts.MAX_POWER) {
              car_power = UserConsts.MAX_POWER;
            }
            if (isPlayer) {
              MainCanvas.level_gold += 10;
              // A coin for the player fills up to two effect slots, the score text and the coin
              // sparkle, each in the first free slot.
              for (int j = 0; j < effectActor.length; j++) {
                if (effectActor[j] == null) {
                  effectActor[j] = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_Goldfenshu, false);
                  effectActor[j].setAction(0, false);
                  break;
                }
              }

              for (int j = 0; j < effectActor.length; j++) {
                if (effectActor[j] == null) {
                  effectActor[j] = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_jinbitexiao, false);
                  effectActor[j].setAction(0, false);
                  break;
                }
              }

            }
          }
          else if (models[i].subType == UserConsts.OBJECT_ITEM) {
            /*** 道具箱分配 ： ***/
            models[i].isAlive = -100;
            models[i].meshData = null;
            int newItem = -1;
            // With six cars, the row of ITEM_ASSIGN for this car's place is compared in order
            // against a 0-99 roll and the first column above the roll is the item; if no column is
            // above it, newItem stays -1. Other car counts use GameUtil.getRandom(5).
            if (MainCanvas.scene.aiCars.length == 6) {
              int a = GameUtil.getRandom(100);
              for (int j = 0; j < 5; j++) {
                if (a < UserConsts.ITEM_ASSIGN[order][j]) {
                  newItem = j;
                  break;
                }
              }
            }
            else { //随机分配道具
              newItem = GameUtil.getRandom(5);
            }

            /*** 随机加入道具  ***/
            if (UserFile.openExtraItem) {
              if (curItem == -1) {
                curItem = newItem;
              }
              else if (preItem == -1) {
                preItem = newItem;
              }
              else {
                newItem = -1;
              }
            }
            else {
              if (curItem == -1) {
                curItem = newItem;
              }
              else {
                newItem = -1;
              }
            }

            if (isPlayer && newItem >= 0) {
              for (int j = 0; j < effectActor.length; j++) {
                if (effectActor[j] == null) {
                  effectActor[j] = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_daojuwenzi, false);
                  effectActor[j].setAction(newItem, false);
                  break;
                }
              }

            }
          }
          else if (models[i].subType == UserConsts.OBJECT_BANANA && models[i] != this.banana) {
            MainCanvas.scene.trackSections[segC.getSectionId()].removeModel(models[i]);

            /**盾牌减速计算**/
            car_state = 10;
            if (shield_counter == 0) {
              // Without a shield the stun is (120 - car_security) / 5 + 5 frames, for example 21
              // at security 40; any boost is cancelled with the saved stats restored and power
              // drops by a fifth.
              dizzy_counter = (120 - car_security) / 5 + 5;
              if (acc_counter > 0) {
                acc_counter = 0;
                car_speed_max = temp_car_speed_max;
                car_speed_step = temp_car_speed_step;
              }
              car_power = car_power * 4 / 5;
            }
            else {
              car_shield = 1;
              shield_counter -= 50;
              if (shield_counter < 0) {
                shield_counter = 0;
              }
            }
          }

        }
      }

    }
  }

  /*** 判断是否与左边界相交（仅单侧判断）  **/
  public boolean leftHalfCollide(Segment segC, long XNT, long ZNT) {
    Segment segN = segC.getNext();
    boolean collide = false;

    boolean firstCollide;
    vCarTemp0.setValue(carPosition.x - segC.getLeft().x, -carPosition.z + segC.getLeft().z);
    vCarTemp1.setValue(segN.getLeft().x - segC.getLeft().x, -segN.getLeft().z + segC.getLeft().z);
    vCarTemp2.setValue(XNT - segC.getLeft().x, -ZNT + segC.getLeft().z);
    firstCollide = Vector2D.outerProduct(vCarTemp1, vCarTemp0) * Vector2D.outerProduct(vCarTemp1, vCarTemp2) <= 0;

    if (firstCollide) {
      collide = true;
    }
    return collide;

  }

  /*** 判断当前线段的左边界碰撞  **/
  public boolean leftFullCollide(Segment segC, int angleT) {
    XN = carPosition.x + ( (carSpeed / 1000 * Maths.cos(90 + angleT)) >> 16); ///XN表示本轮应该移动到的位置
    ZN = carPosition.z + ( (carSpeed / 1000 * Maths.sin( -90 + angleT)) >> 16);

    Segment segN = segC.getNext();
    boolean collide = false;

    boolean firstCollide, secondCollide;
    vCarTemp0.setValue(carPosition.x - segC.getLeft().x, -carPosition.z + segC.getLeft().z);
    vCarTemp1.setValue(segN.getLeft().x - segC.getLeft().x, -segN.getLeft().z + segC.getLeft().z);
    vCarTemp2.setValue(XN - segC.getLeft().x, -ZN + segC.getLeft().z);
    firstCollide = Vector2D.outerProduct(vCarTemp1, vCarTemp0) * Vector2D.outerProduct(vCarTemp1, vCarTemp2) <= 0;
    vCarTemp0.setValue(segC.getLeft().x - carPosition.x, -segC.getLeft().z + carPosition.z);
    vCarTemp1.setValue(XN - carPosition.x, -ZN + carPosition.z);
    vCarTemp2.setValue(segN.getLeft().x - carPosition.x, -segN.getLeft().z + carPosition.z);
    secondCollide = Vector2D.outerProduct(vCarTemp1, vCarTemp0) * Vector2D.outerProduct(vCarTemp1, vCarTemp2) <= 0;

    if (firstCollide && secondCollide) {
      collide = true;
    }
    return collide;

  }

  /*** 判断右边界是否碰撞  **/
  public boolean rightHalfCollide(Segment segC, long XNT, long ZNT) {
    Segment segN = segC.getNext();
    boolean collide = false;

    boolean firstCollide;
    vCarTemp0.setValue(carPosition.x - segC.getRight().x, -carPosition.z + segC.getRight().z);
    vCarTemp1.setValue(segN.getRight().x - segC.getRight().x, -segN.getRight().z + segC.getRight().z);
    vCarTemp2.setValue(XNT - segC.getRight().x, -ZNT + segC.getRight().z);
    firstCollide = Vector2D.outerProduct(vCarTemp1, vCarTemp0) * Vector2D.outerProduct(vCarTemp1, vCarTemp2) <= 0;

    if (firstCollide) {
      collide = true;
    }
    return collide;

  }

  /**
   * Same two-way straddle test as leftFullCollide, against the edge between this segment's and the
   * next segment's right points; it also overwrites XN, ZN and the scratch vectors.
   */
  public boolean rightFullCollide(Segment segC, int angleT) {
    XN = carPosition.x + ( (carSpeed / 1000 * Maths.cos(90 + angleT)) >> 16); ///XN表示本轮应该移动到的位置
    ZN = carPosition.z + ( (carSpeed / 1000 * Maths.sin( -90 + angleT)) >> 16);

    Segment segN = segC.getNext();
    boolean collide = false;

    boolean firstCollide, secondCollide;
    vCarTemp0.setValue(carPosition.x - segC.getRight().x, -carPosition.z + segC.getRight().z);
    vCarTemp1.setValue(segN.getRight().x - segC.getRight().x, -segN.getRight().z + segC.getRight().z);
    vCarTemp2.setValue(XN - segC.getRight().x, -ZN + segC.getRight().z);
    firstCollide = Vector2D.outerProduct(vCarTemp1, vCarTemp0) * Vector2D.outerProduct(vCarTemp1, vCarTemp2) <= 0;
    vCarTemp0.setValue(segC.getRight().x - carPosition.x, -segC.getRight().z + carPosition.z);
    vCarTemp1.setValue(XN - carPosition.x, -ZN + carPosition.z);
    vCarTemp2.setValue(segN.getRight().x - carPosition.x, -segN.getRight().z + carPosition.z);
    secondCollide = Vector2D.outerProduct(vCarTemp1, vCarTemp0) * Vector2D.outerProduct(vCarTemp1, vCarTemp2) <= 0;

    if (firstCollide && secondCollide) {
      collide = true;
    }
    return collide;

  }

  /**
   * True when the projected move along angleT reaches or crosses the line through the segment's
   * left and right points; only the car's path is tested against that line, not the segment's
   * extent along it.
   */
  public boolean collideSement(Segment segment, int angleT) {
    XN = carPosition.x + ( (carSpeed / 1000 * Maths.cos(90 + angleT)) >> 16); ///XN表示本轮应该移动到的位置
    ZN = carPosition.z + ( (carSpeed / 1000 * Maths.sin( -90 + angleT)) >> 16);

    boolean collide = false;
    vCarTemp0.setValue(carPosition.x - segment.getLeft().x, -carPosition.z + segment.getLeft().z); ///建立向量正好到达left点
    vCarTemp1.setValue(segment.getRight().x - segment.getLeft().x, -segment.getRight().z + segment.getLeft().z); ///当前段构成的向量
    vCarTemp2.setValue(XN - segment.getLeft().x, -ZN + segment.getLeft().z);
    if (Vector2D.outerProduct(vCarTemp1, vCarTemp0) * Vector2D.outerProduct(vCarTemp1, vCarTemp2) <= 0) {
      collide = true;
    }
    return collide;

  }

  /**
   * Advances both segment references by one, and on reaching segment 0 records the lap time; with
   * a three-lap track the crossings on laps 0 and 1 increment currentlap and the crossing on lap 2
   * finishes the race.
   */
  private void enterNextSegment() {
    currentCarSegment = currentCarSegment.getNext();
    nextCarSegment = currentCarSegment.getNext();

    /*** 如果通过red gate，则记录经过第一次和更新圈数  ***/
    if (currentCarSegment.segmentId == 0) {
      if (finished) { //如果已经完成比赛则不能继续累加
        return;
      }

      // The lap time is stored before the finish check, so the final lap is recorded too.
      raceTime_lap[currentlap] = MainCanvas.scene.raceTime_passed - raceTime_lastlap;
      raceTime_lastlap = MainCanvas.scene.raceTime_passed;

      if (currentlap >= UserConsts.TRACK_NBLAP[UserFile.currentLevel] - 1) {
        //车子得到完成后不能继续取得圈次
        raceTime_finish = raceTime_lastlap;
        // A stored time of 0 means no record yet, so the first finish is always saved for the
        // player.
        if (isPlayer && (raceTime_finish < UserFile.modeA_finish_time[UserFile.currentLevel] || UserFile.modeA_finish_time[UserFile.currentLevel] == 0)) {
          UserFile.modeA_finish_time[UserFile.currentLevel] = (int) raceTime_finish;
        }
        finished = true;
        // After finishing, the car keeps driving under level 3 AI, and finished stops any further
        // lap counting.
        isPlayer = false;
        aiLevel = 3;
      }
      else {
        currentlap++;
      }
    }
  }

  /**
   * 交换道具
   */
  private void switchItem() {
    int tempItem = this.curItem;
    this.curItem = this.preItem;
    this.preItem = tempItem;
  }

  /**
   * 使用某个道具，用于出发道具特效
   */
  private void useItem() {
    car_state = curItem;
    car_target = aimCar;
    switch (this.curItem) {
      case 0: //护盾
        shield_counter = UserConsts.SHD_TIME;
        break;
      case 1: //加速带：能量加倍
        // This item only doubles stored power, capped at MAX_POWER; it does not start a boost.
        this.car_power *= 2;
        if (this.car_power > UserConsts.MAX_POWER) {
          this.car_power = UserConsts.MAX_POWER;
        }
        break;

      case 2: //一次性道具：向前方发射一个bomb
        // The bomb needs a target chosen in updateCar. Launch speed falls with the user's own
        // security, for example 600000 - 200000 = 400000 at security 50, while the stun uses the
        // victim's security: (120 - 50) / 4 + 5 = 22 frames.
        if (aimCar >= 0) {
          Car opCar = MainCanvas.scene.aiCars[aimCar];
          if (opCar.shield_counter == 0) {
            opCar.in_sky = true;
            opCar.bomb_v = 600000 - 4000 * car_security;
            opCar.dizzy_counter = (120 - opCar.car_security) / 4 + 5;
            if (opCar.acc_counter > 0) {
              opCar.acc_counter = 0;
              opCar.car_speed_max = opCar.temp_car_speed_max;
              opCar.car_speed_step = opCar.temp_car_speed_step;
            }
            opCar.car_power = opCar.car_power * 3 / 4;
          }
          else {
            // A shielded target loses 75 shield frames instead, and the blast effect is shown in
            // both cases.
            car_shield = 1;
            opCar.shield_counter -= 75;
            if (opCar.shield_counter < 0) {
              opCar.shield_counter = 0;
            }
          }
          opCar.bombActor = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_Bomb, false);
          opCar.bombActor.setAction(0, false);
        }

        break;
      case 3: //一次性道具：向前方所有小车发射雷电
        // Hits every car with a lower order value, that is every car ahead; the user is excluded
        // because its own order is not below itself. Security 30 gives a (120 - 30) / 3 + 5 = 35
        // frame strike.
        for (int i = 0; i < MainCanvas.scene.aiCars.length; i++) {
          Car opCar = MainCanvas.scene.aiCars[i];
          if (opCar.order < order) {
            if (opCar.shield_counter == 0) {
              opCar.lightning_counter = (120 - opCar.car_security) / 3 + 5;
              if (opCar.acc_counter > 0) {
                opCar.acc_counter = 0;
                opCar.car_speed_max = opCar.temp_car_speed_max;
                opCar.car_speed_step = opCar.temp_car_speed_step;
              }
              opCar.car_power = opCar.car_power * 3 / 4;
              MainCanvas.addInfo("lightning to car:" + i + " success " + opCar.lightning_counter);
            }
            else {
              opCar.shield_counter -= 75;
              if (opCar.shield_counter < 0) {
                opCar.shield_counter = 0;
              }
              MainCanvas.addInfo("lightning to car:" + i + " falied");
            }
            opCar.lightningActor = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_leidian, false);
            opCar.lightningActor.setAction(0, false);
          }

        }
        break;
      case 4://香蕉
        // The banana is placed at the car's position in its current section, and the section is
        // remembered so updateCar can forget the banana once the car leaves it.
        Model m = new Model(1, UserConsts.OBJECT_BANANA, this.carPosition, 0, 0, 10, 0);
        m.initModel();
        MainCanvas.scene.trackSections[this.currentCarSegment.getSectionId()].addModel(m);
        banana_section = this.currentCarSegment.getSectionId();
        banana = m;
        break;

    }
    if (UserFile.openExtraItem) {
      this.curItem = this.preItem;
      this.preItem = -1;
    }
    else {
      this.curItem = -1;
    }

  }

  /***
   * 根据命令执行小车行为
   */
  private void turnLeft() {
    // The turn step works out to 8 - carSpeed / car_speed_max in integer division: 8 below top
    // speed, 7 at top speed and 6 at twice top speed, so faster cars turn slightly less.
    int angleChange = 8 - 2 * carSpeed * 50 / (car_speed_max * 100);
    carAngleTry += angleChange;
    decelerateByTurn();

  }

  private void turnRight() {
    int angleChange = 8 - 2 * carSpeed * 50 / (car_speed_max * 100);
    carAngleTry -= angleChange;
    decelerateByTurn();
  }

  /**
   * 随时间改变
   */
  private void accelerate() {

    // The animation is chosen by priority: boost with shield, boost, shield, then slow or fast
    // driving. Speed then rises by car_speed_step, clamped to car_speed_max, which also pulls back
    // a super start's doubled speed.
    if (acc_counter > 0 && shield_counter > 0) {
      racerActor.setActionDif(31);
    }
    else if (acc_counter > 0) {
      racerActor.setActionDif(22);
    }
    else if (shield_counter > 0) {
      racerActor.setActionDif(13);
    }
    else if (carSpeed < car_speed_max >> 2) {
      racerActor.setActionDif(1);
    }
    else {
      racerActor.setActionDif(3);
    }

    carSpeed += car_speed_step;
    if (carSpeed > car_speed_max) {
      carSpeed = car_speed_max;
    }

  }

  /**
   * Originals saved when a boost starts; decelerate, item hits, car stuns and power drain copy
   * them back.
   */
  public int temp_car_speed_max, temp_car_speed_step;

  /**
   * Needs at least 2000 power. The first press scales max by 3/2 and step by 5/2 (15000 becomes
   * 22500); a press while already boosting only refreshes acc_counter. Power is not spent here but
   * drained per frame in updateCar.
   */
  private void power_accelerate() {
    if (car_power >= 2000) {
      if (acc_counter == 0) {
        temp_car_speed_max = car_speed_max;
        temp_car_speed_step = car_speed_step;
        car_speed_max = car_speed_max * 3 / 2;
        car_speed_step = car_speed_step * 5 / 2;
        // Pressing in the start window from COUNT_GO to frame 61 is a super start: power times 3/2
        // and speed set to twice the boosted maximum, which accelerate then clamps back to the
        // maximum.
        if (MainCanvas.frame_playing >= UserConsts.COUNT_GO && MainCanvas.frame_playing < 62) {
          if (isPlayer) {
            UserFile.tutorial[9] = true;
            MainCanvas.scene.actor_super_start = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_Countdown, true);
            MainCanvas.scene.actor_super_start.setAction(UserConsts.ACTION_Countdown_chaojijiasu, false);
          }
          car_power = car_power * 3 / 2;
          carSpeed = car_speed_max * 2;
        }
      }
      acc_counter = UserConsts.ACC_TIME;
    }

  }

  /**
   * Braking ends any boost by restoring the saved stats before the speed drops by
   * car_speed_dec_manual, floored at 0 rather than at car_speed_min.
   */
  private void decelerate() {
    if (acc_counter > 0) {
      acc_counter = 0;
      car_speed_max = temp_car_speed_max;
      car_speed_step = temp_car_speed_step;
    }

    racerActor.setActionDif(2);

    carSpeed -= car_speed_dec_manual;
    if (carSpeed < 0) {
      carSpeed = 0;
    }
  }

  /**
   * Turning costs speed only above a quarter of the maximum, and never pushes it below
   * car_speed_min.
   */
  private void decelerateByTurn() {
    if (carSpeed > car_speed_max >> 2) {
      carSpeed -= car_speed_dec_turn;
      if (carSpeed < car_speed_min) {
        carSpeed = car_speed_min;
      }
    }

  }

//自己处理
  private void decelerateByCollideWall() {
    // The percentage can only lower speed: 12000 at 60 percent becomes 7200, then is raised to
    // car_speed_min if it falls below.
    carSpeed = Math.min(carSpeed, carSpeed * this.car_speed_dec_collideWall / 100);
    if (carSpeed < car_speed_min) {
      carSpeed = car_speed_min;
    }

  }

//自己处理
  private void dizzy() {
    // Loses a thirty-second of its speed per frame, for example 16000 to 15500, but never drops
    // below car_speed_min.
    racerActor.setActionDif(12);
    carSpeed -= carSpeed >> 5;
    if (carSpeed < car_speed_min) {
      carSpeed = car_speed_min;
    }
  }

  private void inSky() {
    racerActor.setActionDif(12);
  }

  /***
   * 每帧更新小车：目标、碰撞、控制命令与道具计时
   */

  public void updateCar() {

    carAngleTry = carAngle;
    aimCar = -1;

    /*** 刷新攻击目标 ***/
    if (this.curItem == 2) {
      for (int i = 0; i < MainCanvas.scene.aiCars.length; i++) {
        if (car_id != i &&
            (MainCanvas.scene.aiCars[i].order == order - 1
             ||
             (currentCarSegment.segmentId == MainCanvas.scene.aiCars[i].currentCarSegment.segmentId)

            )) {
          aimCar = i;
        }
      }
    }

    /**香蕉清理**/
    if (banana != null &&
        this.banana_section != currentCarSegment.getSectionId()) {
      banana = null;
    }

    /*** 刷新碰撞关系  ***/
    for (int i = 0; i < MainCanvas.scene.aiCars.length; i++) {
      if (car_id != i) {
        Car carOp = MainCanvas.scene.aiCars[i];
        /**碰撞检测**/
        vCollide.setValue(carPosition);
        int count = 3;
        boolean collided = false;
        for (int c = 0; c <= count; c++) {
          XN = carPosition.x + ( (carSpeed * c / count / 1000 * Maths.cos(90 + carAngle)) >> 16); ///XN表示本轮应该移动到的位置
          ZN = carPosition.z + ( (carSpeed * c / count / 1000 * Maths.sin( -90 + carAngle)) >> 16);
          vCollide.setValue(XN, vCollide.y, ZN);
          long dis = vCollide.distanceTo(carOp.carPosition);
          if (dis < carWidth + carOp.carWidth) {
            collided = true;
            break;

          }
        }

        if (collided) {
          int angleT = Maths.getNearestXZAngle(carOp.carPosition.dec(carPosition));
          int clipAngle = Maths.clipAngle(angleT, carAngle);
          // Only a car within 90 of this car's heading, that is in front, is handled, and the loop
          // stops after the first such car; the two working headings are swapped to imitate a
          // glancing hit.
          if (clipAngle < 90) {
            carAngleTry = carOp.carAngle;
            carOp.carAngleTry = carAngle;

            /*** 判断是否触发眩晕  ***/
            boolean goDizzy = false;
            // A stun needs speed above 1200 times the other car's security and 5 times own
            // security at least 6 times theirs; at 60 against 50 that is 300 against 300, needing
            // over 60000 speed, and the stun lasts (300 - 300) / 4 + 5 = 5 frames.
            if (carSpeed > carOp.car_security * 1200 && car_security * 5 >= carOp.car_security * 6) {
              goDizzy = true;
            }
            if (carOp.shield_counter > 0) {
              goDizzy = false;
            }
            if (goDizzy) {
              car_state = 11;
              car_target = carOp.car_id;
              if (isPlayer && carOp.dizzy_counter == 0) {
                MainCanvas.level_stun++;
              }
              carOp.dizzy_counter = (car_security * 5 - carOp.car_security * 6) / 4 + 5;
              if (carOp.acc_counter > 0) {
                carOp.acc_counter = 0;
                carOp.car_speed_max = carOp.temp_car_speed_max;
                carOp.car_speed_step = carOp.temp_car_speed_step;

              }
              carOp.car_power = carOp.car_power * 4 / 5;

              // Speeds are blended four fifths to one fifth: 10000 hitting 5000 leaves this car at
              // 6000 and pushes the other to 9000.
              int newSpeed = carOp.carSpeed * 4 / 5 + carSpeed / 5;
              int newSpeedOp = carOp.carSpeed / 5 + carSpeed * 4 / 5;
              carSpeed = newSpeed;
              carOp.carSpeed = newSpeedOp;
            }

            /*** 判断角度调整方向(当前如果以前方向，则越来越向右凑 ***/
            if (Maths.left_Right(angleT, carAngle)) { ///好比角度1 ＝1 角度2=2； 左转后 角度1将为0，角度2为1，角度1会小于角度2
              ///所以 如果角度1小于 角度2 则我们压缩角度1进一步小于角度2
              carAngleTry = Maths.standirdAngle(carAngleTry - 10);
              collideX = -carWidth / 2;

            }
            else {
              carAngleTry = Maths.standirdAngle(carAngleTry + 10);
              collideX = carWidth / 2;
            }

            collideActor = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_zhuangji, false);
            collideActor.setAction(0, false);
            break;
          }

        }
      }

    }

    /*** 处理命令  ***/
    int command = 0;

    // Left, right and down act while held; select, up and the 1/3 keys act only on the press, so
    // holding up still gives plain acceleration. Earlier keys in this chain win over later ones.
    if (isPlayer) {
      if (MainCanvas.isPressed(Device.VKEY_LEFT) || MainCanvas.isHolding(Device.VKEY_LEFT)) {
        command = CMD_LEFT;
      }
      else if (MainCanvas.isPressed(Device.VKEY_RIGHT) ||
               MainCanvas.isHolding(Device.VKEY_RIGHT)) {
        command = CMD_RIGHT;
      }
      else if (MainCanvas.isPressed(Device.VKEY_DOWN) || MainCanvas.isHolding(Device.VKEY_DOWN)) {
        command = CMD_DEC;
      }
      else if (MainCanvas.isPressed(Device.VKEY_SELECT)) {
        command = CMD_USEITEM;
      }
      else if (MainCanvas.isPressed(Device.VKEY_UP)) {
        command = CMD_POWER_ACC;
      }
      else if (MainCanvas.isPressed(Device.VKEY_NUM1) ||
               MainCanvas.isPressed(Device.VKEY_NUM3)) {
        command = CMD_SWITCHITEM;
      }

    }
    else { //AI控制逻辑
      int turn_speed_min = 0;
      int turn_angle_min = 0;

      // An idle AI rolls twice against aiCarTargetRatio to start lowering (-1) or raising (1) it,
      // checking first the direction favoured by which side of 50 the ratio is on.
      if (aiCarTargetCommand == 0) {
        if (aiCarTargetRatio > 50) {
          if (GameUtil.getRandom(100) < aiCarTargetRatio) {
            if (GameUtil.getRandom(100) < aiCarTargetRatio) {
              aiCarTargetCommand = -1; //turn to offset
            }
          }
          else if (GameUtil.getRandom(100) > aiCarTargetRatio) {
            if (GameUtil.getRandom(100) > aiCarTargetRatio) {
              aiCarTargetCommand = 1; //turn to center
            }
          }
        }
        else {
          if (GameUtil.getRandom(100) > aiCarTargetRatio) {
            if (GameUtil.getRandom(100) > aiCarTargetRatio) {
              aiCarTargetCommand = 1; //turn to center
            }
          }
          else if (GameUtil.getRandom(100) < aiCarTargetRatio) {
            if (GameUtil.getRandom(100) < aiCarTargetRatio) {
              aiCarTargetCommand = -1; //turn to offset
            }
          }
        }

      }
      else if (aiCarTargetCommand == 1) { //turn to center
        // A 3 in 100 roll stops the drift; otherwise the ratio moves by a random fraction of its
        // distance to 100, or to 0 when lowering, divided by 20.
        if (GameUtil.getRandom(100) < 3) {
          aiCarTargetCommand = 0;
        }
        else {
          aiCarTargetRatio += GameUtil.getRandom(100 - aiCarTargetRatio) / 20;
        }

      }
      else if (aiCarTargetCommand == -1) {
        if (GameUtil.getRandom(100) < 3) {
          aiCarTargetCommand = 0;
        }
        else {
          aiCarTargetRatio -= GameUtil.getRandom(aiCarTargetRatio) / 20;
        }

      }
      // Higher AI levels steer only at higher speeds and allow a wider heading error before
      // turning: a third of max with 6, half with 7, two thirds with 8.
      switch (aiLevel) {
        case 1: //low
          turn_speed_min = car_speed_max / 3;
          turn_angle_min = 6;
          break;
        case 2: //middle
          turn_speed_min = car_speed_max / 2;
          turn_angle_min = 7;
          break;
        case 3: //higt
          turn_speed_min = car_speed_max * 2 / 3;
          turn_angle_min = 8;
          break;
        default:
          turn_speed_min = car_speed_max * 2 / 3;
          turn_angle_min = 8;
          break;
      }
      if (carSpeed > turn_speed_min) {
        // The target's stored y is the negated z, so adding carPosition.z gives the negated z
        // difference, matching the flipped-z 2D frame of the target point.
        int angleDest = Maths.getNearestAngle(aiCarTarget.x - carPosition.x, aiCarTarget.y + carPosition.z);
        if (carAngleTry != angleDest) {
          int offset = Maths.clipAngle(carAngleTry, angleDest);
          if (Maths.left_Right(carAngleTry, angleDest)) {
            if (offset > turn_angle_min) {
              command = CMD_RIGHT;
            }
            if (carAngleTry > angleDest) {
              carAngleTry = angleDest;
            }

          }
          else {
            if (offset > turn_angle_min) {
              command = CMD_LEFT;
            }
            if (carAngleTry > angleDest) {
              carAngleTry = angleDest;
            }
          }
        }
      }
      // Without an active boost the AI spends power by band and place: more stored power and a
      // lower place make the power command likelier. For example, with 7000 power in fourth place
      // above half speed it needs a roll under 25 of 1000.
      if (acc_counter == 0) {
        int chance = GameUtil.getRandom(1000);
        if (car_power > 8000) {
          if (order == 0) {
            if (carSpeed < car_speed_max / 2) {
              command = CMD_POWER_ACC;
            }
          }
          else {
            command = CMD_POWER_ACC;
          }
        }
        else if (car_power > 6000) {
          if (order <= 1) {
            if (carSpeed < car_speed_max / 2) {
              command = CMD_POWER_ACC;
            }
          }
          else {
            if (carSpeed < car_speed_max / 2) {
              command = CMD_POWER_ACC;
            }
            else if (chance < 25) {
              command = CMD_POWER_ACC;
            }
          }
        }
        else if (car_power > 4000) {
          if (order <= 2) {
            if (carSpeed < car_speed_max / 2) {
              command = CMD_POWER_ACC;
            }
          }
          else {
            if (carSpeed < car_speed_max * 2 / 5) {
              command = CMD_POWER_ACC;
            }
            else if (chance < 15) {
              command = CMD_POWER_ACC;
            }
          }
        }
        else if (car_power > 2000) {
          if (order <= 3) {
            if (carSpeed < car_speed_max * 2 / 5) {
              command = CMD_POWER_ACC;
            }
          }
          else {
            if (carSpeed < car_speed_max * 2 / 5) {
              command = CMD_POWER_ACC;
            }
            else if (chance < 5) {
              command = CMD_POWER_ACC;
            }
          }
        }

      }
      else {
        // While boosting, an AI at top speed may brake to end the boost and save power, more often
        // in the lower power bands; below top speed it keeps accelerating.
        if (carSpeed < car_speed_max) {
          //极力加速
        }
        else {
          int chance = GameUtil.getRandom(1000);
          if (car_power > 8000) {
            ;
          }
          else if (car_power > 6000) {
            ;
          }
          else if (car_power > 4000) {
            if (order <= 1 && chance < 25) { //第一或者第二
              command = CMD_DEC;
            }
          }
          else if (car_power > 2000) {
            if (order <= 3 && chance < 20) { //前四名
              command = CMD_DEC;
            }
          }
          else {
            if (chance < 15) {
              command = CMD_DEC;
            }

          }
        }
      }

      /*** 在最后一个Lap有爆发力，不断加速 ***/
      if (currentlap == UserConsts.TRACK_NBLAP[UserFile.currentLevel] - 1 &&
          currentCarSegment.segmentId > Section.nbSegment - 30
          && car_power > 2000) {
        command = CMD_POWER_ACC;
      }

      /*** 使用道具
       0: 护盾
       1: 加速带
       2: 炸弹
       3: 雷电
       4: 香蕉
       ***/
      if (curItem >= 0) {
        int chance = GameUtil.getRandom(1000);
        switch (curItem) {
          case 0:
            if (order < MainCanvas.scene.aiCars.length / 2) {
              if (chance < 100) {
                command = CMD_USEITEM;
              }
            }
            else {
              if (chance < 8) {
                command = CMD_USEITEM;
              }
            }
            break;
          case 1:
            if (car_power > 4000) {
              if (chance < 200) {
                command = CMD_USEITEM;
              }
            }
            else if (car_power > 2000) {
              if (carSpeed < car_speed_max * 2 / 5) {
                if (chance < 100) {
                  command = CMD_USEITEM;
                }
              }
              else {
                if (chance < 10) {
                  command = CMD_USEITEM;
                }

              }
            }
            else {
              if (carSpeed < car_speed_max * 2 / 5) {
                if (chance < 45) {
                  command = CMD_USEITEM;
                }
              }
            }
            if (currentlap == UserConsts.TRACK_NBLAP[UserFile.currentLevel] - 1 &&
                currentCarSegment.segmentId > Section.nbSegment - 30) {
              command = CMD_USEITEM;
            }

            break;
          case 2:
            if (aimCar >= 0) {
              if (chance < 90) {
                command = CMD_USEITEM;
              }
            }
            break;
          case 3:
            if (chance < 85) {
              command = CMD_USEITEM;
            }
            break;
          case 4:
            if (chance < 45) {
              command = CMD_USEITEM;
            }
            break;
        }
      }

      // A per-level table indexed by race place and current order gives the percent chance that
      // the chosen command is replaced by plain acceleration, which slows the AI.
      switch (aiLevel) {
        case 1: //low

          if (GameUtil.getRandom(100) < UserConsts.AI_ADJUST_LOW[UserFile.racePlace][order]) {
            command = 0;
          }
          break;
        case 2: //middle

          if (GameUtil.getRandom(100) < UserConsts.AI_ADJUST_MEDIUM[UserFile.racePlace][order]) {
            command = 0;
          }
          break;
        case 3: //higt

          if (GameUtil.getRandom(100) < UserConsts.AI_ADJUST_HIGH[UserFile.racePlace][order]) {
            command = 0;
          }
          break;
        default:
          break;
      }

      /*** 开场阶段 AI大多不触发爆发加速 ***/
      if (MainCanvas.frame_playing >= UserConsts.COUNT_GO && MainCanvas.frame_playing < 62 && command == CMD_POWER_ACC) {
        if (GameUtil.getRandom(100) < 98) {
          command = 0;
        }

      }
    }

    /*** 根据时间进行道具效果恢复处理 ***/
    if (acc_counter > 0) {
      car_power -= UserConsts.CONSUME_POWER;
      if (car_power < 0) {
        car_power = 0;
      }
      if (car_power == 0 || acc_counter == 0) {
        acc_counter = 0;
        car_speed_max = temp_car_speed_max;
        car_speed_step = temp_car_speed_step;
      }

    }

    if (shield_counter > 0) {
      shield_counter--;
    }

    if (!in_sky && dizzy_counter > 0) {
      dizzy_counter--;
    }

    if (lightning_counter > 0) {
      lightning_counter--;
      if (lightning_counter == 0) {
        lightningActor = null;
      }
    }

    // Before the countdown reaches COUNT_GO the car does not move, although the command,
    // collisions and timers above are still processed; after the level ends, carLogic keeps
    // running.
    if ( (
        MainCanvas.level_state == MainCanvas.LEVEL_START &&
        MainCanvas.frame_playing >= UserConsts.COUNT_GO) ||
        MainCanvas.level_state == MainCanvas.LEVEL_END
        ) {
      carLogic(command);

    }

    /*** 人物动画前进  ***/
    racerActor.nextFrame(true);

  }

  /**
   * Draws the car at screen point (x, y): size picks the sprite scale, and angleIndex picks the
   * turning pose unless the car is stunned. It also steps and frees the one-shot effect actors, so
   * their animations advance only when the car is drawn.
   */
  public void disPlay(Graphics g, int x, int y, int size, int angleIndex) {

    /*** 绘制小车  ***/
    if (size > 1) {
      // The racer needs a size above 1 to be drawn; effects below are drawn at any size. The first
      // SCALE entry whose quarter is below size chooses the variant, otherwise ACTOR_girl_10 is
      // used.
      boolean show = false;
      for (int i = 0; i < 7; i++) {
        if (size > UserConsts.SCALE[i] / 4) {
          racerActor.setActorID(i + car_racerType * 7, false, false, false);
          show = true;
          break;
        }
      }
      if (!show) {
        racerActor.setActorID(UserConsts.ACTOR_girl_10 + car_racerType * 7, false, false, false);
      }

      if (dizzy_counter == 0 && lightning_counter == 0) {

        // Negative angle indices map to base + 5 - index and positive ones to base + 1 + index. At
        // 0 the action set by accelerate is kept, using the same Driving bases.
        if (acc_counter > 0 && shield_counter > 0) {
          if (angleIndex < 0) {
            racerActor.setAction(UserConsts.ACTION_racer_100_M_Acc_Driving + 5 - angleIndex, false);
          }
          else if (angleIndex > 0) {
            racerActor.setAction(UserConsts.ACTION_racer_100_M_Acc_Driving + 1 + angleIndex, false);
          }
        }
        else if (acc_counter > 0) {
          if (angleIndex < 0) {
            racerActor.setAction(UserConsts.ACTION_racer_100_Acc_Driving + 5 - angleIndex, false);
          }
          else if (angleIndex > 0) {
            racerActor.setAction(UserConsts.ACTION_racer_100_Acc_Driving + 1 + angleIndex, false);
          }
        }
        else if (shield_counter > 0) {
          if (angleIndex < 0) {
            racerActor.setAction(UserConsts.ACTION_racer_100_M_Driving + 5 - angleIndex, false);
          }
          else if (angleIndex > 0) {
            racerActor.setAction(UserConsts.ACTION_racer_100_M_Driving + 1 + angleIndex, false);
          }

        }
        else {
          if (angleIndex < 0) {
            racerActor.setAction(UserConsts.ACTION_racer_100_Driving + 5 - angleIndex, false);
          }
          else if (angleIndex > 0) {
            racerActor.setAction(UserConsts.ACTION_racer_100_Driving + 1 + angleIndex, false);
          }

        }
      }

      racerActor.setPosition(x, y);
      racerActor.display(g);
    }

    for (int i = 0; i < effectActor.length; i++) {
      if (effectActor[i] != null) {
        this.effectActor[i].setPosition(x, y);
        this.effectActor[i].display(g);
        if (effectActor[i].nextFrame(false)) {
          effectActor[i] = null;
        }
      }

    }

    // Rub and car-hit effects are drawn only when the racer actor ID mod 7 is 0 or 1, and each is
    // cleared when its animation reports completion.
    if (racerActor.getActorID() % 7 <= 1) { //画地面撞击特效
      if (this.rubActor != null) {
        this.rubActor.setPosition(x, y);
        this.rubActor.display(g);
        if (rubActor.nextFrame(false)) {
          rubActor = null;
        }
      }

      if (this.collideActor != null) {
        this.collideActor.setPosition(x + this.collideX, y);
        this.collideActor.display(g);
        if (collideActor.nextFrame(false)) {
          collideActor = null;
        }
      }

    }

    // The lightning effect loops while lightning_counter is still positive and is cleared when an
    // animation pass ends after the counter runs out; it is skipped when the actor ID mod 7 is 6.
    if (racerActor.getActorID() % 7 <= 5 || racerActor.getActorID() % 7 == 0) {
      if (this.lightningActor != null) {
        lightningActor.setPosition(x, y);
        lightningActor.display(g);
        if (lightningActor.nextFrame(false)) {
          if (lightning_counter > 0) {
            lightningActor.nextFrame(true);
          }
          else {
            lightningActor = null;
          }
        }
      }

    }

    // Action variant 1 is used when the actor ID mod 7 is 5 or 6, variant 0 otherwise; in both
    // cases the actor is cleared when its animation ends.
    if (this.bombActor != null) {
      if (racerActor.getActorID() % 7 > 4 && racerActor.getActorID() % 7 != 0) {
        bombActor.setActionDif(1);
        bombActor.setPosition(x, y);
        bombActor.display(g);
        if (bombActor.nextFrame(false)) {
          bombActor = null;
        }
      }
      else {
        bombActor.setActionDif(0);
        bombActor.setPosition(x, y);
        bombActor.display(g);
        if (bombActor.nextFrame(false)) {
          bombActor = null;
        }
      }

    }

    // The reticle is drawn once for each car aiming at this one, and only when the player is the
    // aimer or the target.
    for (int i = 0; i < MainCanvas.scene.aiCars.length; i++) {
      if (MainCanvas.scene.aiCars[i].aimCar == car_id) {
        if (isPlayer || MainCanvas.scene.aiCars[i].isPlayer) {
          this.aimActor.setPosition(x, y);
          this.aimActor.display(g);
          this.aimActor.nextFrame(true);

        }
      }
    }

    /**绘制小车标记箭头**/
    arrowActor.setPosition(x, y);
    arrowActor.display(g);

  }

  /**
   * After this the car must not be updated or drawn, since carPosition and both segment references
   * are null.
   */
  public void releaseRes() {
    super.releaseRes();
    aiCarTarget = null;
    carPosition = null;
    currentCarSegment = null;
    nextCarSegment = null;
    aiCarTarget = null;
  }

}

/*
 * Holds a camera as a position plus a yaw `look` and a pitch `up` in degrees. It culls and clips
 * meshes against a near plane, collects the surviving triangles and sprites in a paint buffer,
 * sorts them far to near and draws them on a 240x320 screen through MainCanvas.myGraphics. A frame
 * runs resetPaintBuffer, then projectModel or projectMesh for each model, then orderPaintBuffer,
 * then flushPaintBuffer. The movement, rotation and position setters call rebuidDirection, so the
 * view vector, the four side vectors and the near-plane point follow the camera. vPaint3D carries
 * the current triangle from projectMesh into addToPaintBuffer, and vPaint2D carries projected
 * vertices into the paint methods.
 */
package d3;

import com.MainCanvas;
import com.UserConsts;

import javax.microedition.lcdui.Graphics;

public class Camera {

  private Vector3D position;

  /**
   * Copy of position handed out by getPosition; every position setter refreshes it right after
   * changing position.
   */
  private Vector3D positionTemp;
  private int cameraStep = 128;

  /**
   * World-space view vector of length FLAT_NEAR, rebuilt from look and up by rebuidDirection.
   */
  public Vector3D direction;

  // for direction check
  public Vector3D directionL;
  /**
   * The side vectors are the view vector turned 45 degrees about Y or X; projectMesh rejects faces
   * whose normal has a positive inner product with both members of a pair.
   */
  public Vector3D directionR;
  public Vector3D directionU;
  public Vector3D directionD;

  /**
   * Static, so setFlat changes it for every camera. It sets both the near-plane distance and the
   * projection scale.
   */
  private static int FLAT_NEAR = 64;
  /**
   * position + direction, a point on the near plane, used to sort vertices into in front and
   * behind.
   */
  public Vector3D position_NEAR = null;

  private static int FLAT_FAR = 2048;

  private static final int viewAngle = 45;

  /**
   * look stays in 0..359; up is clamped to -90..90 by rotateUD.
   */
  private int look;
  private int up;

  private int MESH_MAX = 400;

  /**
   * Entries are either pooled three-vertex copies holding clipped geometry or the caller's own
   * sprite meshes.
   */
  private Mesh[] paintBuffer;

  /**
   * Pool of preallocated triangles, reused every frame so that clipping allocates no meshes.
   */
  private Mesh[] paintBufferContainer;

  /**
   * Draw order filled by orderPaintBuffer, holding indexes into paintBuffer and paintBufferDeeps.
   */
  private short[] paintBufferIndexs;

  /**
   * Squared camera distance per entry, cast to int, used as the sort key.
   */
  private int[] paintBufferDeeps;

  private int paintBufferLen;

  private int paintBufferContainerLen;

  public final Vector2D[] vPaint2D = new Vector2D[3];

  public final Vector3D[] vPaint3D = new Vector3D[3];

  /**
   * Returned by projectPoint and overwritten on each call, so callers copy it at once.
   */
  public final Vector2D vector2DTemp = new Vector2D();

  private void init() {

    MESH_MAX = 400;

    paintBuffer = new Mesh[MESH_MAX];

    paintBufferContainer = new Mesh[MESH_MAX];

    paintBufferIndexs = new short[MESH_MAX];

    paintBufferDeeps = new int[MESH_MAX];

    paintBufferLen = 0;
    paintBufferContainerLen = 0;

    position = new Vector3D();
    positionTemp = new Vector3D();
    direction = new Vector3D();

    directionL = new Vector3D();
    directionR = new Vector3D();
    directionU = new Vector3D();
    directionD = new Vector3D();
    position_NEAR = new Vector3D();

    look = 0;
    up = 0;

    // Runs after position, direction and position_NEAR are allocated, because it writes into all
    // three.
    rebuidDirection();

    for (int i = 0; i < vPaint2D.length; i++) {
      vPaint2D[i] = new Vector2D();
      vPaint3D[i] = new Vector3D();
    }

    // One pooled triangle per buffer slot, matching the 400-entry limit in addToPaintBuffer.
    for (int i = 0; i < paintBufferContainer.length; i++) {
      paintBufferContainer[i] = new Mesh(3);
    }

  }

  /** Creates a new instance of Camera */
  public Camera() {
    init();
  }

  public void setFlat(int near) {
    FLAT_NEAR = near;
  }

  /**
   * Yaw comes from Maths.getNearestXZAngle, and a result of -1 leaves the camera unchanged. Pitch
   * is Maths.arcsin of y/|v|, passed as a 16.16 fixed-point ratio. A zero-length vector keeps the
   * old pitch.
   */
  public void setDirection(Vector3D v) {
    long abR = v.absoluteValue();

    int lookT = Maths.getNearestXZAngle(v);

    if (lookT == -1) {
      return;
    }

    look = lookT;

    if (abR != 0) {
      up = Maths.arcsin((v.y << 16) / abR);
    }
    rebuidDirection();
  }

  public int getStep() {
    return cameraStep;
  }

  /**
   * Turns look two thirds of the way along the shorter arc toward v's heading. Example: look 350,
   * target 10 gives change -340; the short arc is 20, two thirds is 13, and look becomes
   * (360+350+13)%360 = 3.
   */
  public void naviDirection(Vector3D v) {
    int angle_look = Maths.getNearestXZAngle(v);

    if (angle_look == -1) {
      return;
    }

    int change = angle_look - look;

    int maxChange = Math.abs(change);

    if (maxChange > 180) {
      maxChange = 360 - maxChange;

      maxChange = maxChange * 2 / 3;

      change = change > 0 ? -maxChange : maxChange;
    } else if (change != 0) {
      maxChange = maxChange * 2 / 3;

      change = change > 0 ? maxChange : -maxChange;
    }

    // Adding 360 keeps the sum non-negative before %, since change never exceeds 120 in size.
    look = 360 + look + change;
    look %= 360;
  }

  /**
   * Same turn as above, but the step is the integer part of Maths.sqrt of the short-arc gap, so
   * large gaps close far more slowly than two thirds per call.
   */
  public void naviDirection(int angle_look) {
    if (angle_look == -1) {
      return;
    }

    int change = angle_look - look;

    int maxChange = Math.abs(change);

    if (maxChange > 180) {
      maxChange = 360 - maxChange;

      maxChange = (int) Maths.sqrt(maxChange);

      change = change > 0 ? -maxChange : maxChange;
    } else if (change != 0) {
      maxChange = (int) Maths.sqrt(maxChange);

      change = change > 0 ? maxChange : -maxChange;
    }

    look = 360 + look + change;
    look %= 360;
  }

  public void projectModel(Model model) {
    Mesh[] meshData = model.meshData;

    if (meshData != null) {
      for (int i = 0; i < meshData.length; i++) {
        projectMesh(meshData[i]);
      }
    }
  }

  private static int[] indexIn = new int[3];

  private static int[] indexOut = new int[3];

  private Vector3D V_A = new Vector3D();

  private Vector3D V_B = new Vector3D();

  private Vector3D V_C = new Vector3D();

  private Vector3D V_CS1 = new Vector3D();

  private Vector3D V_CS2 = new Vector3D();

  /**
   * Uses the face only if at least one vertex lies in front of the near plane. Sprites are then
   * buffered whole. Faces pass a side-vector test, are split into triangles, and each triangle is
   * clipped at the near plane before buffering.
   */
  public void projectMesh(Mesh mesh) {
    // 拣选剔除

    Vector3D v1, v2;
    long innerL, innerR;

    for (int i = 0; i < mesh.getStripLen(); i++) {
      Vector3D vn = mesh.vertexs[i].dec(position_NEAR);

      if (vn.innerProduct(direction) > 0) {
        break;
      }
      if (i == mesh.getStripLen() - 1) {
        return;
      }
    }

    // Non-negative mesh types are sprites: they skip the normal test and clipping and are buffered
    // with their first three vertices.
    if (mesh.getMeshType() >= 0) {
      vPaint3D[0].setValue(mesh.vertexs[0]);
      vPaint3D[1].setValue(mesh.vertexs[1]);
      vPaint3D[2].setValue(mesh.vertexs[2]);

      addToPaintBuffer(mesh);

      return;
    }

    v1 = mesh.vertexs[1].dec(mesh.vertexs[0]);
    v2 = mesh.vertexs[2].dec(mesh.vertexs[1]);

    // Face normal from the cross product of edges 0→1 and 1→2.
    Vector3D vn = v1.outerProduct(v2);

    innerL = vn.innerProduct(directionL);
    if (innerL > 0 && vn.innerProduct(directionR) > 0) {
      return;
    }

    innerR = vn.innerProduct(directionU);
    if (innerR > 0 && vn.innerProduct(directionD) > 0) {
      return;
    }

    // i = 0 takes vertices 0,1,2 and i = 1 takes 2,3,0, so a four-vertex strip is drawn as two
    // triangles that share the 2–0 edge.
    for (int i = 0; i <= mesh.getStripLen() - 3; i++) {
      if (i == 0) {
        vPaint3D[0].setValue(mesh.vertexs[0]);
        vPaint3D[1].setValue(mesh.vertexs[1]);
        vPaint3D[2].setValue(mesh.vertexs[2]);
      } else if (i == 1) {
        vPaint3D[0].setValue(mesh.vertexs[2]);
        vPaint3D[1].setValue(mesh.vertexs[3]);
        vPaint3D[2].setValue(mesh.vertexs[0]);
      } else {
        System.out.println("[NOT ALLOWED]");
      }

      int nbFront = 0;
      int nbBehind = 0;

      // split the vertices into those in front of and behind the near plane
      for (int j = 0; j < 3; j++) {
        vn = vPaint3D[j].dec(position_NEAR);

        if (vn.innerProduct(direction) > 0) {
          indexIn[nbFront] = j;
          nbFront++;
        } else {
          indexOut[nbBehind] = j;
          nbBehind++;
        }
      }

      // With no vertex in front, none of the branches runs and the triangle is dropped.
      if (nbFront == 3) {
        addToPaintBuffer(mesh);

        continue;
      } else if (nbFront == 2) {

        // Two vertices in front: cutting off C leaves a quadrilateral A, B, CS1, CS2, which is
        // buffered as two triangles. A null from Maths.getCross abandons the rest of this
        // triangle.
        V_A.setValue(vPaint3D[indexIn[0]]);
        V_B.setValue(vPaint3D[indexIn[1]]);
        V_C.setValue(vPaint3D[indexOut[0]]);

        Vector3D V_Temp = Maths.getCross(V_B, V_C, direction, position_NEAR);

        if (V_Temp == null) {
          continue;
        }

        V_CS1.setValue(V_Temp);

        // Maths.isDeasil on the original vertex positions picks which of the two vertex orders
        // below is used for the new triangles.
        boolean deasil = Maths.isDeasil(indexIn[0], indexIn[1], indexOut[0]);

        vPaint3D[0].setValue(V_A);
        if (deasil) {
          vPaint3D[1].setValue(V_B);
          vPaint3D[2].setValue(V_CS1);
          addToPaintBuffer(mesh);

          V_Temp = Maths.getCross(V_A, V_C, direction,
          position_NEAR);
          if (V_Temp == null) {
            continue;
          }

          V_CS2.setValue(V_Temp);
          vPaint3D[1].setValue(V_CS1);
          vPaint3D[2].setValue(V_CS2);
          addToPaintBuffer(mesh);

        } else {
          vPaint3D[1].setValue(V_CS1);
          vPaint3D[2].setValue(V_B);
          addToPaintBuffer(mesh);

          V_Temp = Maths.getCross(V_A, V_C, direction,
          position_NEAR);
          if (V_Temp == null) {
            continue;
          }

          V_CS2.setValue(V_Temp);
          vPaint3D[1].setValue(V_CS2);
          vPaint3D[2].setValue(V_CS1);
          addToPaintBuffer(mesh);
        }

      } else if (nbFront == 1) {
        // One vertex in front: the triangle shrinks to A and the two points on edges A–B and A–C.
        V_A.setValue(vPaint3D[indexIn[0]]);
        V_B.setValue(vPaint3D[indexOut[0]]);
        V_C.setValue(vPaint3D[indexOut[1]]);

        boolean deasil = Maths.isDeasil(indexIn[0], indexOut[0], indexOut[1]);

        Vector3D V_Temp = Maths.getCross(V_A, V_B, direction,
        position_NEAR);
        if (V_Temp == null) {
          continue;
        }

        V_CS1.setValue(V_Temp);

        V_Temp = Maths.getCross(V_A, V_C, direction,
        position_NEAR);
        if (V_Temp == null) {
          continue;
        }

        V_CS2.setValue(V_Temp);
        vPaint3D[0].setValue(V_A);

        if (deasil) {
          vPaint3D[1].setValue(V_CS1);
          vPaint3D[2].setValue(V_CS2);
        } else {
          vPaint3D[1].setValue(V_CS2);
          vPaint3D[2].setValue(V_CS1);
        }

        addToPaintBuffer(mesh);

      }

    }
  }

  /**
   * Draws in paintBufferIndexs order, so orderPaintBuffer must run first. Each entry's vertices
   * are projected into vPaint2D and handed to the sprite or triangle painter.
   */
  public void flushPaintBuffer() {

    MainCanvas.myGraphics.setClip(0, 0, 240, 320);
    for (int i = 0; i < paintBufferLen; i++) {
      Mesh meshPaint = paintBuffer[paintBufferIndexs[i]];

      for (int j = 0; j < meshPaint.getStripLen(); j++) {
        vPaint2D[j].setValue(projectPoint(meshPaint.vertexs[j]));
      }

      if (meshPaint.getMeshType() >= 0) {
        paintBillBoard(meshPaint);
      } else {
        paintTriangle(meshPaint.getColor());
      }
    }
  }

  /**
   * Insertion sort on paintBufferIndexs by descending depth, so far entries are drawn first. A car
   * is never inserted ahead of a road entry. Example: depths [5,9,7] become order [1,2,0], which
   * draws 9, 7, 5.
   */
  public void orderPaintBuffer() {

    for (short i = 0; i < paintBufferLen; i++) {
      paintBufferIndexs[i] = i;
    }

    for (short i = 1; i < paintBufferLen; i++) {

      long deep = paintBufferDeeps[paintBufferIndexs[i]];

      for (int j = 0; j < i; j++) {
        // 比这项更远就插在j之前（车不排到墙之前）
        if (!(paintBuffer[paintBufferIndexs[i]].getMeshType() == UserConsts.OBJECT_CAR
            && paintBuffer[paintBufferIndexs[j]].getMeshType() == UserConsts.OBJECT_ROAD)
            && deep > paintBufferDeeps[paintBufferIndexs[j]]) {

          for (int k = i; k > j; k--) {
            paintBufferIndexs[k] = paintBufferIndexs[k - 1];
          }

          // Writing i is correct because paintBufferIndexs[i] still equals i when iteration i
          // starts; earlier iterations only shift slots below i.
          paintBufferIndexs[j] = i;

          break;

        } else {
          if (j + 1 >= i) {
            paintBufferIndexs[i] = i;
          }
        }
      }
    }
  }

  private long largestValue = 0;

  // screen center
  private int offsetX = 120;
  /**
   * Screen centre of the 240x320 screen. Projected y points up, so it is subtracted from offsetY.
   */
  private int offsetY = 160;

  private void paintTriangle(int stripColor) {
    // 显示用三角形

    Graphics g = MainCanvas.myGraphics;

    xTemp1 = vPaint2D[0].getX() + offsetX;
    yTemp1 = offsetY - vPaint2D[0].getY();
    xTemp2 = vPaint2D[1].getX() + offsetX;
    yTemp2 = offsetY - vPaint2D[1].getY();
    xTemp3 = vPaint2D[2].getX() + offsetX;
    yTemp3 = offsetY - vPaint2D[2].getY();

    largestValue = 0;

    if (largestValue < Math.abs(xTemp1)) {
      largestValue = Maths.abs(xTemp1);
    }
    if (largestValue < Math.abs(xTemp2)) {
      largestValue = Maths.abs(xTemp2);
    }
    if (largestValue < Math.abs(xTemp3)) {
      largestValue = Maths.abs(xTemp3);
    }

    if (largestValue < Math.abs(yTemp1)) {
      largestValue = Maths.abs(yTemp1);
    }
    if (largestValue < Math.abs(yTemp2)) {
      largestValue = Maths.abs(yTemp2);
    }
    if (largestValue < Math.abs(yTemp3)) {
      largestValue = Maths.abs(yTemp3);
    }

    // skip triangles with coordinates too far off screen
    if (largestValue > 800000L) {
      return;
    }

    g.setClip(0, 0, 240, 320); // 贴回全图范围

    g.setColor(stripColor);

    g.fillTriangle((int) xTemp1, (int) yTemp1, (int) xTemp2, (int) yTemp2, (int) xTemp3, (int) yTemp3);
  }

  private long xTemp1, yTemp1, xTemp2, yTemp2, xTemp3, yTemp3, xmin, ymin, xmax, ymax;

  /**
   * Anchors the sprite at the bottom centre of the bounding box of its three projected vertices.
   */
  private void paintBillBoard(Mesh mesh) {
    Graphics g = MainCanvas.myGraphics;

    xTemp1 = vPaint2D[0].getX() + offsetX;
    yTemp1 = offsetY - vPaint2D[0].getY();
    xTemp2 = vPaint2D[1].getX() + offsetX;
    yTemp2 = offsetY - vPaint2D[1].getY();
    xTemp3 = vPaint2D[2].getX() + offsetX;
    yTemp3 = offsetY - vPaint2D[2].getY();


    xmin = xTemp1;
    xmax = xTemp1;

    if (xmin > xTemp2) {
      xmin = xTemp2;
    }
    if (xmax < xTemp2) {
      xmax = xTemp2;
    }

    if (xmin > xTemp3) {
      xmin = xTemp3;
    }
    if (xmax < xTemp3) {
      xmax = xTemp3;
    }

    ymin = yTemp1;
    ymax = yTemp1;

    if (ymin > yTemp2) {
      ymin = yTemp2;
    }
    if (ymax < yTemp2) {
      ymax = yTemp2;
    }

    if (ymin > yTemp3) {
      ymin = yTemp3;
    }
    if (ymax < yTemp3) {
      ymax = yTemp3;
    }

    int x = (int) (xmin + xmax >> 1);

    int y = (int) ymax;

    int width = (int) (xmax - xmin);
    int height = (int) (ymax - ymin);

    if (mesh.getMeshType() != UserConsts.OBJECT_CAR) {
      // pick the frame matching the on-screen height
      for (int i = 0; i < 7; i++) {
        // Uses the first of seven scale steps whose threshold the on-screen height exceeds; if
        // none is exceeded, nothing is drawn.
        if (height > UserConsts.SCALE[i] * 2 / 5) {
          mesh.setAction(i);
          mesh.display(g, x,
              y);
          mesh.update();
          break;
        }
      }
    }
    // its car
    else {
      int carAngle = ((Car) mesh).carAngle;

      int carImgIndex = 0;

      // Picks a car frame from -3 to 3, one step per 15 degrees between carAngle and look, with
      // the sign set by Maths.left_Right. Example: a clipped angle of 40 gives step 2.
      if (Maths.left_Right(carAngle, look)) {
        carImgIndex -= Maths.clipAngle(carAngle, look) / 15;

        if (carImgIndex < -3) {
          carImgIndex = -3;
        }

      } else {
        carImgIndex += Maths.clipAngle(carAngle, look) / 15;

        if (carImgIndex > 3) {
          carImgIndex = 3;
        }
      }

      Car car = (Car) mesh;
      // The car is drawn with its vertical centre half a height above the bottom of the box.
      car.disPlay(g, x, y - height / 2, height, carImgIndex);
    }
  }

  /**
   * Moves the point into camera space by translating, then undoing yaw and then pitch, the reverse
   * of rebuidDirection. It then scales by FLAT_NEAR/|z|. Example: FLAT_NEAR 64, x 100, z -200
   * gives x 32.
   */
  private Vector2D projectPoint(Vector3D v) {

    Vector3D vRel = v.dec(position);

    // camera rotate relative to the axis
    vRel.rotateY(-look);
    vRel.rotateX(-up);

    // 得出放大率
    long z = vRel.z;

    long x, y;

    // 防止出错
    if (z != 0) {
      x = FLAT_NEAR * vRel.x / Math.abs(z);
      y = FLAT_NEAR * vRel.y / Math.abs(z);
    } else {
      x = Integer.MAX_VALUE;
      y = Integer.MAX_VALUE;
    }

    vector2DTemp.setValue(x, y);

    return vector2DTemp;
  }

  /**
   * Empties both the buffer and the pool, so pooled triangles from the last frame are overwritten.
   */
  public void resetPaintBuffer() {
    paintBufferLen = 0;

    paintBufferContainerLen = 0;
  }

  private static Vector3D v_add = new Vector3D();

  /**
   * Records the current vPaint3D triangle with a squared-distance depth. Once 400 entries exist,
   * further meshes are dropped with a message.
   */
  private void addToPaintBuffer(Mesh mesh) {
    if (paintBufferLen >= paintBufferDeeps.length) {
      System.out.println("[BUFFER OVERFLOWED]");
      return;
    }

    // 与相机距离的平方，用作排序深度
    long dis;

    // For OBJECT_ROAD the depth is the farthest vertex. Other types use the midpoint of vertices 0 and
    // 2.
    if (mesh.meshType == UserConsts.OBJECT_ROAD) {
      v_add.setValue(vPaint3D[0].x, vPaint3D[0].y, vPaint3D[0].z);

      long disT = position.squareDistanceTo(v_add);
      dis = disT;

      v_add.setValue(vPaint3D[1].x, vPaint3D[1].y, vPaint3D[1].z);
      disT = position.squareDistanceTo(v_add);
      if (dis < disT) {
        dis = disT;
      }

      v_add.setValue(vPaint3D[2].x, vPaint3D[2].y, vPaint3D[2].z);
      disT = position.squareDistanceTo(v_add);

      if (dis < disT) {
        dis = disT;
      }
    } else {
      v_add.setValue(vPaint3D[0].x + vPaint3D[2].x >> 1, vPaint3D[0].y
          + vPaint3D[2].y >> 1, vPaint3D[0].z + vPaint3D[2].z >> 1);

      dis = position.squareDistanceTo(v_add);
    }

    // The listed sprite types are stored by reference, so they are later drawn from their own
    // vertices rather than from vPaint3D. Every other type gets a pooled copy of the clipped
    // geometry plus its colour and type.
    if (mesh.getMeshType() != UserConsts.OBJECT_CAR && mesh.getMeshType() != UserConsts.OBJECT_TREE && mesh.getMeshType() != UserConsts.OBJECT_GOLD
            && mesh.getMeshType() != UserConsts.OBJECT_ITEM && mesh.getMeshType() != UserConsts.OBJECT_BANANA) {
      paintBuffer[paintBufferLen] = paintBufferContainer[paintBufferContainerLen];

      paintBufferContainerLen++;

      paintBuffer[paintBufferLen].vertexs[0].setValue(vPaint3D[0]);
      paintBuffer[paintBufferLen].vertexs[1].setValue(vPaint3D[1]);
      paintBuffer[paintBufferLen].vertexs[2].setValue(vPaint3D[2]);
      paintBuffer[paintBufferLen].setColor(mesh.getColor());
      paintBuffer[paintBufferLen].setMeshType(mesh.getMeshType());
    } else {
      // cars and sprites are buffered as they are
      paintBuffer[paintBufferLen] = mesh;
    }

    paintBufferDeeps[paintBufferLen] = (int) dis;

    paintBufferLen++;
  }

  public void moveForward(int step) {
    // With look 0, the Maths.sin term is zero and the camera moves along -z, the initial view
    // direction.
    position.translate_SD(-step * Maths.sin(look), 0, -step * Maths.cos(look));
    positionTemp.setValue(position);

    rebuidDirection();
  }

  public void moveUpward(int step) {
    position.translate(0, step, 0);
    positionTemp.setValue(position);

    rebuidDirection();
  }

  public void setPosition(Vector3D v) {
    position.setValue(v);
    positionTemp.setValue(position);

    rebuidDirection();
  }

  public void setPosition(long x, long y, long z) {
    position.setValue(x, y, z);
    positionTemp.setValue(position);

    rebuidDirection();
  }

  public Vector3D getPosition() {
    return positionTemp;
  }

  public int getLook() {
    return look;
  }

  public int getUp() {
    return up;
  }

  public void rotateUD(int angle) {

    up += angle;
    if (up > 90) {
      up = 90;
    }
    if (up < -90) {
      up = -90;
    }

    rebuidDirection();
  }

  public void rotateLR(int angle) {

    // Example: look 10 turned by -30 gives -20, then (-20+360)%360 = 340.
    look += angle;
    // Java's % keeps the sign, so a negative turn is brought back into 0..359.
    look = (look % 360 + 360) % 360;

    rebuidDirection();
  }

  private void rebuidDirection() {
    // Starts from -z at FLAT_NEAR, pitches by up, then yaws by look.
    direction.setValue(0, 0, -FLAT_NEAR);

    direction.rotateX(up);
    direction.rotateY(look);

    directionL.setValue(direction);
    directionR.setValue(direction);
    directionU.setValue(direction);
    directionD.setValue(direction);

    directionL.rotateY(-45);
    directionR.rotateY(45);
    directionU.rotateX(-45);
    directionD.rotateX(45);

    // near plane point
    position_NEAR.setValue(position);
    position_NEAR.translate(direction);
  }

  /**
   * Nulls the vectors and buffers; after this the movement and projection methods would meet null
   * fields, so the camera must not be used again.
   */
  public void releaseRes() {
    position = null;

    direction = null;

    directionL = null;
    directionR = null;
    directionU = null;
    directionD = null;
    position_NEAR = null;

    paintBuffer = null;

    paintBufferContainer = null;

    paintBufferIndexs = null;

    paintBufferDeeps = null;

  }
}

/*
 * Builds a world object from constant vertex and strip tables, then keeps it positioned by moving
 * its vertices and its anchor objectPos together. initModel picks the tables by mainType and
 * subType, makes one coloured Mesh per strip for mainType 0 or a single three-vertex Mesh carrying
 * a billboard Actor for mainType 1, copies the vertices in, then scales them, moves them to pos
 * and turns them about the y axis. initModel must run before any transform, since it creates
 * objectPos; releaseRes clears both.
 */
package d3;

import com.MainCanvas;
import com.UserConsts;
import com.UserFile;

import d2.Actor;

public class Model {
	public boolean visible;
	
	protected int mainType;		
	protected int subType;
	
	public Vector3D pos;
	protected Vector3D objectPos;
	
	protected int length;
	protected int width;
	protected int height;
	
	protected int angle;
	
	public Mesh[] meshData;
	
	public int[] modelColor;
	
	public int isAlive;
	
	public Model(int mainType, int subType, Vector3D pos, int length, int width, int height, int angle) {
		this.mainType = mainType;
		this.subType = subType;
		this.pos = new Vector3D(pos);
		this.length = length;
		this.width = width;
		this.height = height;
		// Stored negated, and applied once by rotateY at the end of initModel.
		this.angle = -angle;
		
		isAlive = 0;
		visible = true;
	}
	
	public void initModel() {
		objectPos = new Vector3D();
		
		int[][] points = null;
		int[][] strips = null;
		switch (mainType) {
		case 0:
			switch (subType) {
			case UserConsts.OBJECT_BUILDING_CUBE1:
				points = UserConsts.VERTEX_CUBE1;
				strips = UserConsts.STRIP_CUBE;
				// Colour sets are chosen by race place; entry i of the set colours mesh i.
				modelColor = UserConsts.COLOR_CUBE1[UserFile.racePlace];
				break;
			case UserConsts.OBJECT_BUILDING_CUBE2:
				points = UserConsts.VERTEX_CUBE2;
				strips = UserConsts.STRIP_CUBE;
				modelColor = UserConsts.COLOR_CUBE2[UserFile.racePlace];
				break;
			case UserConsts.OBJECT_BUILDING_CUBE3:
				points = UserConsts.VERTEX_CUBE2;
				strips = UserConsts.STRIP_CUBE;
				modelColor = UserConsts.COLOR_CUBE3[UserFile.racePlace];
				break;
			case UserConsts.OBJECT_GRANDSTAND:
				points = UserConsts.VERTEX_GRANDSTAND;
				strips = UserConsts.STRIP_GRANDSTAND;
				modelColor = UserConsts.COLOR_GRANDSTAND[UserFile.racePlace];
				break;
			case UserConsts.OBJECT_DOOR:
				points = UserConsts.VERTEX_DOOR;
				strips = UserConsts.STRIP_DOOR;
				modelColor = UserConsts.COLOR_DOOR[UserFile.racePlace];
				break;
			case UserConsts.OBJECT_FINISH:
				points = UserConsts.VERTEX_FINISH;
				strips = UserConsts.STRIP_FINISH;
				modelColor = UserConsts.COLOR_FINISH;
				break;
			}
			break;
		case 1:
			switch (subType) {
			case UserConsts.OBJECT_TREE:
				points = UserConsts.VERTEX_TRIANGLE;
				strips = UserConsts.STRIP_TRIANGLE;
				break;
			case UserConsts.OBJECT_GOLD:
			case UserConsts.OBJECT_ITEM:
			case UserConsts.OBJECT_BANANA:
				// Pickups get a fixed height of 10, replacing the constructor value before
				// scaling; trees keep theirs.
				height = 10;
				points = UserConsts.VERTEX_TRIANGLE;
				strips = UserConsts.STRIP_TRIANGLE;
				break;
			}
				
			break;

		}
		
		switch (mainType) {
		case 0:
			meshData = new Mesh[strips.length];
			for (int i = 0; i < meshData.length; i++) {
				meshData[i] = new Mesh(strips[i].length);
				
				if (modelColor != null) {
					meshData[i].setColor(modelColor[i]);
				}
			}
			break;
		case 1:
			// Sprite objects use one three-vertex mesh tagged with the subType.
			meshData = new Mesh[1];
			meshData[0] = new Mesh(3);
			meshData[0].setMeshType(subType);
			
			switch (subType) {
			case UserConsts.OBJECT_TREE:
				meshData[0].actorBillBoard = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_City_tree + UserFile.racePlace, false);
				break;
			case UserConsts.OBJECT_GOLD:
				meshData[0].actorBillBoard = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_Gold, false);
				break;
			case UserConsts.OBJECT_ITEM:
				meshData[0].actorBillBoard = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_Goods, false);
				break;
			case UserConsts.OBJECT_BANANA:
				meshData[0].actorBillBoard = new Actor(MainCanvas.ani_effect, UserConsts.ACTOR_banana, false);
				break;
			}
			
			break;

		}
		
		
		// Each mesh vertex j takes the point named by strips[i][j]; a mesh of n vertices reads
		// only the first n indices of its strip.
		for (int i = 0; i < meshData.length; i++) {
			for (int j = 0; j < meshData[i].getStripLen(); j++) {
				final int index = strips[i][j];
				meshData[i].vertexs[j].setValue(
						points[index][0],
						points[index][1],
						points[index][2]
				);
			}
		}
		
		// Order matters: rotateY turns about objectPos, which translate has just moved by pos, so
		// the object spins in place rather than around the origin.
		scale(length, height, width);
		translate(pos);
		rotateY(angle);
	}
	
	/**
	 * Moves objectPos and every vertex by the same amount so the two stay in step.
	 */
	public void translate(long x, long y, long z) {
		objectPos.translate(x, y, z);
		translateVertex(x, y, z);
	}
	
	private void translateVertex(long x, long y, long z) {
		for (int i = 0; i < meshData.length; i++) {
			for (int j = 0; j < meshData[i].getStripLen(); j++) {
				meshData[i].vertexs[j].translate(x, y, z);
			}
		}
	}
	
	public void translate(Vector3D v) {
		objectPos.translate(v);
		translateVertex(v);
	}
	
	private void translateVertex(Vector3D v) {
		for (int i = 0; i < meshData.length; i++) {
			for (int j = 0; j < meshData[i].getStripLen(); j++) {
				meshData[i].vertexs[j].translate(v);
			}
		}
	}
	
	/**
	 * Moves the vertices by minus objectPos, scales them, then scales objectPos too and moves the
	 * vertices by that scaled anchor, so the object's position is scaled along with its shape,
	 * unlike the rotations, which return it to where it was.
	 */
	public void scale(int xP, int yP, int zP) {
		final long xT = objectPos.x;
		final long yT = objectPos.y;
		final long zT = objectPos.z;
		translate(-xT, -yT, -zT);
		
		for (int i = 0; i < meshData.length; i++) {
			for (int j = 0; j < meshData[i].getStripLen(); j++) {
				meshData[i].vertexs[j].scale(xP, yP, zP);
			}
		}
		
		
		objectPos.translate(xT, yT, zT);
		objectPos.scale(xP, yP, zP);
		translateVertex(objectPos);
	}
	
	
	/**
	 * Rotates about objectPos: translating by its negative puts the anchor at the origin, the
	 * vertices turn there, and translating back restores it; rotateY and rotateZ follow the same
	 * steps.
	 */
	public void rotateX(int angle) {
		final long xT = objectPos.x;
		final long yT = objectPos.y;
		final long zT = objectPos.z;
		translate(-xT, -yT, -zT);
		
		for (int i = 0; i < meshData.length; i++) {
			for (int j = 0; j < meshData[i].getStripLen(); j++) {
				meshData[i].vertexs[j].rotateX(angle);
			}
		}
		
		translate(xT, yT, zT);
	}
	
	public void rotateY(int angle) {
		final long xT = objectPos.x;
		final long yT = objectPos.y;
		final long zT = objectPos.z;
		translate(-xT, -yT, -zT);
		
		for (int i = 0; i < meshData.length; i++) {
			for (int j = 0; j < meshData[i].getStripLen(); j++) {
				meshData[i].vertexs[j].rotateY(angle);
			}
		}
		
		translate(xT, yT, zT);
	}
	
	public void rotateZ(int angle) {
		final long xT = objectPos.x;
		final long yT = objectPos.y;
		final long zT = objectPos.z;
		translate(-xT, -yT, -zT);
		
		for (int i = 0; i < meshData.length; i++) {
			for (int j = 0; j < meshData[i].getStripLen(); j++) {
				meshData[i].vertexs[j].rotateZ(angle);
			}
		}
		
		translate(xT, yT, zT);
	}
	
	
	
	/**
	 * Clears meshes and objectPos, so no transform may be called until initModel runs again.
	 */
	public void releaseRes() {
		if (meshData != null) {
			for (int i = 0; i < meshData.length; i++) {
				meshData[i].releaseRes();
				meshData[i] = null;
			}
			meshData = null;
		}
		
		objectPos = null;
	}
}

/*
 * Holds one strip of vertices with a colour and a type tag, and for sprite objects a billboard
 * Actor that update, setAction and display drive; those three need actorBillBoard set first.
 */
package d3;

import d2.Actor;

import javax.microedition.lcdui.Graphics;

public class Mesh {
	public Vector3D[] vertexs;
	public Actor actorBillBoard;
	private int meshColor;
	protected int meshType = -1;
	
	public Mesh(int stripLenT) {
		vertexs = new Vector3D[stripLenT];
		for (int i = 0; i < vertexs.length; i++) {
			vertexs[i] = new Vector3D();
		}
	}
	
	public int getStripLen() {
		return vertexs.length;
	}
	
	
	public void setMeshType(int type) {
		this.meshType = type;
	}
	
	public int getMeshType() {
		return meshType;
	}
	
	public void setColor(int color) {
		this.meshColor = color;
	}
	
	public int getColor() {
		return meshColor;
	}
	
	public void update() {
		actorBillBoard.nextFrame(true);
	}
	
	/**
	 * Saves the frame index before switching action and restores it, so the animation carries on
	 * at the same frame.
	 */
	public void setAction(int actionId) {
		final int frame = actorBillBoard.getFrameID();
		actorBillBoard.setAction(actionId, false);
		actorBillBoard.setFrame(frame);
	}
	
	public void display(Graphics g, int x, int y) {
		actorBillBoard.setPosition(x, y);
		actorBillBoard.display(g);
	}
	
	public void releaseRes() {
		if (vertexs == null) {
			return;
		}
		
		for (int i = 0; i < vertexs.length; i++) {
			vertexs[i] = null;
		}
		vertexs = null;
	}
}

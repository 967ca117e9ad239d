/*
 * Groups world models under a section id and builds one chain of segments shared by every Section
 * through static fields. addSegment tags each segment with its section's id and appends it at the
 * tail; circleSegements closes the chain into a ring once all segments are in, and
 * releaseStaticRes walks the chain to free it.
 */
package d3;

public class Section {
	public static Segment linkHead;
	public static int nbSegment;
	
	private int sectionId;
	private Model[] models;
	
	public Section(int id) {
		this.sectionId = id;
	}
	
	public void addSegment(Segment segment) {
		segment.setId(sectionId);
		
		if (linkHead == null) {
			linkHead = segment;
			System.out.println("set linkHead");
		} else {
			// getLast walks to a null next, so each append costs a full walk and works only before
			// circleSegements closes the ring.
			Segment s = getLast();
			s.setNext(segment);
		}
		nbSegment++;
	}
	
	public static void circleSegements() {
		getLast().setNext(linkHead);
	}
	
	private static Segment getLast() {
		Segment s = linkHead;
		if (s == null) {
			return null;
		}
		
		while (s.getNext() != null) {
			s = s.getNext();
		}
		
		return s;
	}
	
	public void setModels(Model[] ms) {
		this.models = ms;
	}
	
	public Model[] getModels() {
		return models;
	}
	
	public void addModel(Model m) {
		Model[] newModels = null;
		if (models == null) {
			newModels = new Model[1];
			newModels[0] = m;
		} else {
			// Grows the array by exactly one per call, copying the existing references.
			newModels = new Model[models.length + 1];
			System.arraycopy(models, 0, newModels, 0, models.length);
			newModels[models.length] = m;
		}
		
		
		models = newModels;
	}
	
	/**
	 * If m appears more than once, only the last occurrence is removed; if it is absent, nothing is.
	 */
	public void removeModel(Model m) {
		if (models == null) {
			return;
		}
		
		Model[] newModels = new Model[models.length - 1];
		int index = -1;		
		for (int i = 0; i < models.length; i++) {
			if (models[i] == m) {
				index = i;
			}
		}
		if (index < 0) {
			return;
		}
		// Copies the elements before and after index, leaving an array one shorter.
		System.arraycopy(models, 0, newModels, 0, index);
		System.arraycopy(models, index + 1, newModels, index, models.length - 1 - index);
		
		models = newModels;
	}
	
	/**
	 * index must lie within 0..models.length-1, else System.arraycopy throws.
	 */
	public void removeModel(int index) {
		if (models == null) {
			return;
		}
		
		Model[] newModels = new Model[models.length - 1];
		System.arraycopy(models, 0, newModels, 0, index);
		System.arraycopy(models, index + 1, newModels, index, models.length - 1 - index);
		
		models = newModels;
	}
	
	public int getId() {
		return sectionId;
	}
	
	/**
	 * Drops only the references; each Model's own releaseRes is not called here.
	 */
	public void releaseRes() {
		if (models != null) {
			for (int i = 0; i < models.length; i++) {
				models[i] = null;
			}
			models = null;
		}
	}
	
	public static void releaseStaticRes() {
		Segment s = linkHead;
		if (s == null) {
			return;
		}
		
		while (s != null) {
			Segment next = s.getNext();
			s.releaseRes();
			s = next;
		}
		
		linkHead = null;
		
		System.out.println("clear linkHead");
	}
}

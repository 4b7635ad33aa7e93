package com.pelvofen.widget.imagemap;

/**
 * One tappable area of a picture: a polygon in the picture's own coordinate space.
 */
public class PolyArea {

	public int id;

	public String name;

	public String aname;

	private final float[] xs;

	private final float[] ys;

	public PolyArea(int id, String name, String aname, float[] xs, float[] ys) {
		this.id = id;
		this.name = name;
		this.aname = aname;
		this.xs = xs;
		this.ys = ys;
	}

	/**
	 * Even-odd ray casting: true when the point lies inside the polygon.
	 */
	public boolean isInArea(float x, float y) {
		boolean in = false;
		int n = xs.length;
		for (int i = 0, j = n - 1; i < n; j = i++) {
			if ((ys[i] > y) != (ys[j] > y)
					&& x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
				in = !in;
			}
		}
		return in;
	}
}

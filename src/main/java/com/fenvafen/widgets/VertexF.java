/*
 * Holds a float x, y point and a link to the next one.
 */
package com.fenvafen.widgets;

  class VertexF {
	public float x;
	public float y;
	public VertexF next;

	public VertexF() {
		super();
	}

	public VertexF(float x, float y) {
		super();
		this.x = x;
		this.y = y;
	}

}

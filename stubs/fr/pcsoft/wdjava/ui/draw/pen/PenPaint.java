// Stand-in for the runtime: what a pen paints with.
package fr.pcsoft.wdjava.ui.draw.pen;

public interface PenPaint
{
	/** Frees what the paint holds. */
	void release();
}

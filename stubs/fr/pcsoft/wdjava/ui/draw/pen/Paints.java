// Stand-in for the runtime: the shared paints.
package fr.pcsoft.wdjava.ui.draw.pen;

final class Paints
{
	/** The default paint: shared, so it holds nothing to free. */
	static final PenPaint DEFAULT = () -> { };
}

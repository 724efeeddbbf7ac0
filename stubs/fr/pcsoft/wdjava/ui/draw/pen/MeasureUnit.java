// Stand-in for the runtime: the unit of a measure.
package fr.pcsoft.wdjava.ui.draw.pen;

enum MeasureUnit
{
	px, pt
}

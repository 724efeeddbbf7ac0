// Stand-in for the runtime: a length or a ratio with its unit.
package fr.pcsoft.wdjava.ui.draw.pen;

final class Measure
{
	float value;
	MeasureUnit unit;

	Measure(float value)
	{
		this(value, MeasureUnit.px);
	}

	Measure(float value, MeasureUnit unit)
	{
		this.value = value;
		this.unit = unit;
	}

	void release()
	{
		unit = null;
	}
}

// Stand-in for the runtime: how a line ends.
package fr.pcsoft.wdjava.ui.dessin.peintre;

public enum CapStyle
{
	BUTT, ROUND, SQUARE
}

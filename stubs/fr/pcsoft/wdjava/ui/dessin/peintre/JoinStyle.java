// Stand-in for the runtime: how two lines join.
package fr.pcsoft.wdjava.ui.dessin.peintre;

public enum JoinStyle
{
	MITER, ROUND, BEVEL
}

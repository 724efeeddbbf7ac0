// Stand-in for the runtime: a traversal (FOR EACH) over values.
package fr.pcsoft.wdjava.core.parcours;

public interface IWDParcours
{
	int getIndex();

	void release();

	void reset();

	/** Moves to the next step; false once the traversal is over. */
	boolean testParcours();
}

// Stand-in for the runtime: a UI element that runs the app's code of its events.
package fr.pcsoft.wdjava.ui;

public interface UIElement
{
	/** Runs the element's code of that event number. */
	void appelPCode(int evenement);
}

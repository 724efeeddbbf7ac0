// Stand-in for the runtime: a UI element that runs its WLanguage events.
package fr.pcsoft.wdjava.ui;

public interface UIElement
{
	/** Runs the element's WLanguage code of that event number. */
	void appelPCode(int evenement);
}

// Stand-in for the runtime: a colour gradient; the stand-in renders none.
package fr.pcsoft.wdjava.ui.style.degrade;

public interface IWDDegrade
{
}

// Stand-in for the runtime: where the data of a binding source is kept.
package fr.pcsoft.wdjava.core.binding;

public enum StorageType
{
	MEMORY
}

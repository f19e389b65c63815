/*
 * Contract for a selectable option: it lists its siblings, rebuilds itself from a label, and
 * exposes its icon, display text, API value and key.
 */
package com.ralrivia.android.smartgrid.view.airconditionergraph;

public interface IOptionDescribable
{
	public IOptionDescribable factory(String defaultItem);
	public IOptionDescribable[] all();
	public int toIcon();
	public String display();
	public Object apiValue();
	public String value();
	public IOptionDescribable factoryWithDefault(String defaultItem);
}

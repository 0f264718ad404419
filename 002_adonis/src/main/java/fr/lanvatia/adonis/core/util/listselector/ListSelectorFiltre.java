/*
 * Filter base that holds the search pattern. setPattern ignores null or blank values, keeping the
 * previous pattern, which starts empty.
 */
package fr.lanvatia.adonis.core.util.listselector;

import org.eclipse.jface.viewers.ViewerFilter;

public abstract class ListSelectorFiltre extends ViewerFilter {
	private String pattern = "";

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String newPattern) {
		if (newPattern != null && !newPattern.trim().equals("")) {
			this.pattern = newPattern;
		}
	}

}

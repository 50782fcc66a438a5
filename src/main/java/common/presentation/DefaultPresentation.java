/*
 * Supplies the baseline look values: heading font sizes as plain point numbers, and colours as SWT
 * system colour constants that callers turn into Color objects with Display.getSystemColor.
 * Subclasses override single getters, and a getter that calls another one follows whatever
 * override is in force.
 */
package common.presentation;

import org.eclipse.swt.SWT;

/**
 * This specifies the default look of the GUI
 *
 */
public class DefaultPresentation implements UIPresentation {
	
	/**
	 * @see common.presentation.UIPresentation#getLargeHeadingFontSize()
	 */
	public int getLargeHeadingFontSize() {
		return LARGE_HEADING_FONT_SIZE;
	}

	/**
	 * @see common.presentation.UIPresentation#getNormalHeadingFontSize()
	 */
	public int getNormalHeadingFontSize() {
		return NORMAL_HEADING_FONT_SIZE;
	}

	/**
	 * @see common.presentation.UIPresentation#getLabelledCompositeBackground()
	 */
	public int getLabelledCompositeBackground() {
		return SWT.COLOR_LIST_BACKGROUND;
	}



	/**
	 * @see common.presentation.UIPresentation#getLargeLabelBackground()
	 */
	public int getLargeLabelBackground() {
		return SWT.COLOR_WIDGET_NORMAL_SHADOW;
	}

	/**
	 * @see common.presentation.UIPresentation#getLargeLabelForeground()
	 */
	public int getLargeLabelForeground() {
		return SWT.COLOR_TITLE_FOREGROUND;
	}


	/**
	 * @see common.presentation.UIPresentation#getWidgetBackground()
	 */
	public int getWidgetBackground() {
		return SWT.COLOR_WIDGET_BACKGROUND;
	}
	
	/**
	 * Public so that subclasses can derive their sizes from these values; MacPresentation's normal
	 * heading, for example, is 12 + 4 = 16.
	 */
	public static final int LARGE_HEADING_FONT_SIZE = 16;
	public static final int NORMAL_HEADING_FONT_SIZE = 12;

	/**
	 * @see common.presentation.UIPresentation#getSelvoVexBackround()
	 */
	public int getSelvoVexBackround() {
		// Delegates instead of naming a colour, so a subclass that overrides
		// getLargeLabelBackground changes this value as well unless it also overrides this getter,
		// as MacWhitePresentation does.
		return getLargeLabelBackground();
	}

}

package common.presentation;

import org.eclipse.swt.SWT;

/**
 * This specifies the look of the GUI for a Mac
 */
public class MacPresentation extends DefaultPresentation {

	/**
	 * @see common.presentation.DefaultPresentation#getLargeHeadingFontSize()
	 */
	public int getLargeHeadingFontSize() {
		return LARGE_HEADING_FONT_SIZE;
	}


	/**
	 * @see common.presentation.DefaultPresentation#getNormalHeadingFontSize()
	 */
	public int getNormalHeadingFontSize() {
		// 12 + 4 = 16, the same as the large heading size.
		return NORMAL_HEADING_FONT_SIZE + 4;
	}

	/**
	 * @see common.presentation.UIPresentation#getLabelledCompositeBackground()
	 */
	public int getLabelledCompositeBackground() {
		// Calls the runtime class, so in MacWhitePresentation this becomes white as well.
		return getLargeLabelBackground();
	}



	/**
	 * @see common.presentation.UIPresentation#getLargeLabelBackground()
	 */
	public int getLargeLabelBackground() {
		return SWT.COLOR_WIDGET_BACKGROUND;
	}

	/**
	 * @see common.presentation.UIPresentation#getLargeLabelForeground()
	 */
	public int getLargeLabelForeground() {
		return SWT.COLOR_WIDGET_NORMAL_SHADOW;
	}
}

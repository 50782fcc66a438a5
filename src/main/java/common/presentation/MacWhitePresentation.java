package common.presentation;

import org.eclipse.swt.SWT;

/**
 * This specifies the look of the GUI for a Mac with a white theme
 */
public class MacWhitePresentation extends MacPresentation implements UIPresentation {


	/**
	 * @see common.presentation.UIPresentation#getLargeLabelBackground()
	 */
	public int getLargeLabelBackground() {
		return SWT.COLOR_WHITE;
	}

	/**
	 * @see common.presentation.UIPresentation#getSelvoVexBackround()
	 */
	public int getSelvoVexBackround() {
		// Overridden because the inherited version would follow the white label background.
		return SWT.COLOR_WIDGET_BACKGROUND;
	}
}

package common.presentation;

/**
 * This specifies the look of a GUI
 */
public interface UIPresentation {
	/**
	 * Apart from the two font sizes, each getter returns an SWT system colour constant.
	 */
	public int getLargeHeadingFontSize();
	public int getNormalHeadingFontSize();
	public int getSelvoVexBackround();
	public int getLabelledCompositeBackground();
	public int getLargeLabelBackground();
	public int getLargeLabelForeground();
	public int getWidgetBackground();
}

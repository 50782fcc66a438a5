package common.presentation;

/**
 * Creates the appropriate definition of the GUI for the current Platform
 */
public class PresentationFactory {
	private static UIPresentation presentation;
	private static MacType selectedType = MacType.Grey;

	/**
	 * If modifying this, be sure that it is thread-safe
	 * @return the correct presentation based upon the platform
	 */
	public static synchronized UIPresentation getPresentation() {
		// Built once and cached until reload clears it.
		if (presentation == null) {
			// This is an exact match on os.name, and selectedType is ignored on every other
			// platform.
			if (getPlatformIdentifier().equals("Mac OS X")) {
				switch (selectedType) {
					case Grey:
						presentation = new MacPresentation();
						break;
					case White:
						presentation = new MacWhitePresentation();
						break;
					case Original:
						presentation = new DefaultPresentation();
						break;
				}
			} else {
				presentation = new DefaultPresentation();
			}
		}
		return presentation;
	}

	/**
	 * Gets the id of the Platform on which are running.
	 * @return the OS name
	 */
	private static String getPlatformIdentifier () {
		return System.getProperty ("os.name");
	}

	/**
	 * Only later getPresentation calls see the new type, and widgets already built keep their
	 * colours.
	 */
	public static void reload(MacType selectedType) {
		PresentationFactory.selectedType = selectedType;
		presentation = null;
	}


	public enum MacType {
		Grey,
		White,
		Original;
	}
}

/*
 * Checks how PresentationFactory picks a presentation from the os.name property and a MacType, and
 * which colours and font size each presentation class returns. The first test changes the global
 * os.name property and the factory's cached choice, so a finally block puts both back.
 */
package common.presentation;

import static org.junit.Assert.*;

import org.eclipse.swt.SWT;
import org.junit.Test;

import common.presentation.PresentationFactory.MacType;

public class PresentationFactoryTest {

	@Test
	public void picksPresentationByPlatformAndMacType() {
		// Kept so the finally block can restore the real property for the tests that follow.
		String os = System.getProperty("os.name");
		try {
			System.setProperty("os.name", "Linux");
			PresentationFactory.reload(MacType.White);
			assertEquals(DefaultPresentation.class, PresentationFactory.getPresentation().getClass());
			System.setProperty("os.name", "Mac OS X");
			// Cached until reload.
			assertEquals(DefaultPresentation.class, PresentationFactory.getPresentation().getClass());
			// With os.name now a Mac name, the MacType decides: Grey and White give their Mac
			// classes, while Original falls back to the default.
			PresentationFactory.reload(MacType.Grey);
			assertEquals(MacPresentation.class, PresentationFactory.getPresentation().getClass());
			PresentationFactory.reload(MacType.White);
			assertEquals(MacWhitePresentation.class, PresentationFactory.getPresentation().getClass());
			PresentationFactory.reload(MacType.Original);
			assertEquals(DefaultPresentation.class, PresentationFactory.getPresentation().getClass());
		} finally {
			System.setProperty("os.name", os);
			// Reloads under the real os.name so later callers of getPresentation do not see the
			// Mac OS X choice made here.
			PresentationFactory.reload(MacType.Grey);
		}
	}

	@Test
	public void backgroundsFollowTheRuntimeClass() {
		assertEquals(SWT.COLOR_WIDGET_NORMAL_SHADOW, new DefaultPresentation().getSelvoVexBackround());
		assertEquals(SWT.COLOR_WIDGET_BACKGROUND, new MacPresentation().getSelvoVexBackround());
		assertEquals(SWT.COLOR_WHITE, new MacWhitePresentation().getLabelledCompositeBackground());
		assertEquals(SWT.COLOR_WIDGET_BACKGROUND, new MacWhitePresentation().getSelvoVexBackround());
		assertEquals(16, new MacPresentation().getNormalHeadingFontSize());
	}
}

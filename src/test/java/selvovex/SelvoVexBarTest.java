/*
 * Tests the SelvoVex bar of collapsible categories, once inside the SelvoVexTest window and
 * otherwise built alone in a shell over RecordingData. The helpers rely on a fixed widget layout:
 * each category's child 0 is its button and child 1 is the composite of its items, and each item
 * is a composite holding an icon CLabel and then a caption Label. A category counts as open when
 * its item composite asks for a height above zero. The @After method disposes whichever shell the
 * test made.
 */
package selvovex;

import static org.junit.Assert.*;
import static sandbox.HelloTest.find;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

import util.HandyImageRegistry;

public class SelvoVexBarTest {

	private Display display = Display.getDefault();
	private Shell shell;
	private SelvoVex bar;

	/**
	 * MockOutlookData that records the callbacks it gets, and vetoes the category or item named
	 * by veto.
	 */
	private static class RecordingData extends MockOutlookData {
		/**
		 * Callbacks in the order received: a category's name, or category/caption for an item.
		 */
		List<String> calls = new ArrayList<String>();
		String veto = "";

		RecordingData(SelvoVex bar) {
			super(bar);
		}

		public void categorySelected(Category category) {
			calls.add(category.getCategoryName());
		}

		public void itemSelected(Category category, Item item) {
			calls.add(category.getCategoryName() + "/" + item.getCaption());
		}

		public boolean vetoCategorySelection(Category category) {
			return veto.equals(category.getCategoryName());
		}

		public boolean vetoItemSelection(Category category, Item item) {
			return veto.equals(item.getCaption());
		}
	}

	@After
	public void close() {
		shell.dispose();
	}

	@Test
	public void startOpensJobsAndSelectButtonOpensReporting() {
		// The full demo window, whose contents include the bar and a Select item button next to it
		// under the same parent.
		SelvoVexTest window = new SelvoVexTest();
		window.setBlockOnOpen(false);
		window.open();
		shell = window.getShell();
		bar = find(shell, SelvoVex.class);
		List<String> names = new ArrayList<String>();
		for (Control category : bar.getChildren())
			names.add(((SelvoVexCategory) category).getCategory().getCategoryName());
		// Three categories in this order, with the first one open at start.
		assertEquals(Arrays.asList("Jobs", "Reporting", "other"), names);
		assertOpen(0);
		List<String> captions = new ArrayList<String>();
		for (Control button : items(0))
			captions.add(((Label) ((Composite) button).getChildren()[1]).getText());
		assertEquals(Arrays.asList("Status", "Jobs", "Help"), captions);

		Button select = (Button) bar.getParent().getChildren()[1];
		assertEquals("Select item", select.getText());
		// Selecting the button opens the Reporting category, index 1.
		select.notifyListeners(SWT.Selection, new Event());
		assertOpen(1);
	}

	@Test
	public void categoryButtonOpensItsCategoryAndClosesTheOther() {
		RecordingData data = setup();
		// Opening other reports only its category, with no item callback.
		button(2).notifyListeners(SWT.Selection, new Event());
		assertOpen(2);
		assertEquals(Arrays.asList("other"), data.calls);
		// A vetoed category's button adds no callback.
		data.veto = "Reporting";
		button(1).notifyListeners(SWT.Selection, new Event());
		assertEquals(Arrays.asList("other"), data.calls);
	}

	@Test
	public void clickOnItemGreysTheOthersAndReportsItOnce() {
		RecordingData data = setup();
		CLabel status = icon(0), jobs = icon(1);
		// Hovers each icon in turn; the hovered one shows its plain image rather than the
		// -unselected variant.
		status.notifyListeners(SWT.MouseEnter, new Event());
		jobs.notifyListeners(SWT.MouseEnter, new Event());
		assertSame(HandyImageRegistry.getImage("icons/memory.png"), jobs.getImage());
		assertNotEquals(ImageDescriptor.getMissingImageDescriptor(), HandyImageRegistry.getImageDescriptor("icons/memory.png"));
		// A click is MouseDown then MouseUp on the same icon. It greys the status icon and reports
		// Jobs/Jobs once.
		jobs.notifyListeners(SWT.MouseDown, new Event());
		jobs.notifyListeners(SWT.MouseUp, new Event());
		assertSame(HandyImageRegistry.getImage("icons/folder3.png-unselected"), status.getImage());
		assertEquals(Arrays.asList("Jobs/Jobs"), data.calls);
		// Leaving the icon swaps it to its -unselected image, even though it is the chosen item.
		jobs.notifyListeners(SWT.MouseExit, new Event());
		assertSame(HandyImageRegistry.getImage("icons/memory.png-unselected"), jobs.getImage());

		// A press that leaves the icon before the release is no click, and a vetoed item is not
		// reported.
		data.calls.clear();
		status.notifyListeners(SWT.MouseDown, new Event());
		status.notifyListeners(SWT.MouseExit, new Event());
		status.notifyListeners(SWT.MouseUp, new Event());
		data.veto = "Jobs";
		jobs.notifyListeners(SWT.MouseDown, new Event());
		jobs.notifyListeners(SWT.MouseUp, new Event());
		assertEquals(Arrays.asList(), data.calls);
	}

	@Test
	public void setSelectedItemOpensItsCategoryAndReportsIt() {
		RecordingData data = setup();
		// Selecting an item from code opens its category and reports the category before the item.
		data.setSelectedItem(data.getItemToSelect());
		assertOpen(1);
		assertEquals(Arrays.asList("Reporting", "Reporting/Completed Jobs"), data.calls);
		assertSame(category(1).getCategory(), bar.findCategoryForItem(data.getItemToSelect()));

		Item unknown = Factory.createItem("Unknown", "icons/memory.png");
		// An item that belongs to no category has no category to find.
		assertNull(bar.findCategoryForItem(unknown));
		StringWriter log = new StringWriter();
		// Captures SelvoVex's log4j output; the appender is removed in finally so it does not
		// collect logging from later tests.
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		Logger.getLogger(SelvoVex.class).addAppender(appender);
		try {
			bar.setSelectedItem(unknown);
		} finally {
			Logger.getLogger(SelvoVex.class).removeAppender(appender);
		}
		// The unknown item leaves Reporting open and is logged as a warning.
		assertOpen(1);
		assertTrue(log.toString().startsWith("WARN"));
	}

	/**
	 * Builds the bar as SelvoVexTest.createContents does, over a recording data.
	 */
	private RecordingData setup() {
		shell = new Shell(display);
		shell.setLayout(new FillLayout());
		bar = new SelvoVex(shell);
		RecordingData data = new RecordingData(bar);
		// Setup reports the first category and its first item, so the list is cleared before
		// returning and each test sees only its own calls.
		bar.setup(data);
		shell.open();
		assertEquals(Arrays.asList("Jobs", "Jobs/Status"), data.calls);
		data.calls.clear();
		return data;
	}

	private SelvoVexCategory category(int index) {
		return (SelvoVexCategory) bar.getChildren()[index];
	}

	private Button button(int category) {
		return (Button) category(category).getChildren()[0];
	}

	private Control[] items(int category) {
		return ((Composite) category(category).getChildren()[1]).getChildren();
	}

	private CLabel icon(int item) {
		return (CLabel) ((Composite) items(0)[item]).getChildren()[0];
	}

	/**
	 * Only the open category's items take room.
	 */
	private void assertOpen(int open) {
		for (int i = 0; i < bar.getChildren().length; i++) {
			// The preferred height of the item composite is above zero only for the open category.
			int height = category(i).getChildren()[1].computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
			assertEquals(category(i) + " open", i == open, height > 0);
		}
	}
}

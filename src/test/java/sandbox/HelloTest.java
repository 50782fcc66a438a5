/*
 * Tests the Hello file browser window end to end. Each test gets a fresh temporary folder holding
 * three small text files and two empty subfolders, an open window that does not block, and the
 * first Tree and Table found in its shell. Tests act for the user by setting selections and firing
 * SWT events at the listeners directly, and they reach the window's actions through its menu bar.
 */
package sandbox;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sandbox.actions.CopySelectedNamesToClipboardAction;
import sandbox.actions.ExitAction;
import sandbox.actions.OpenAction;
import util.HandyImageRegistry;

/**
 * Drives Hello as its main builds it, over a folder made under /home for each test.
 * Its find serves the other window tests too.
 */
public class HelloTest {

	private Display display = Display.getDefault();
	private File folder;
	private Hello window;
	private Tree tree;
	private Table table;

	@Before
	public void open() throws IOException {
		// Made under /home because the tree's top level lists /home, so selectInTree can find this
		// folder there.
		folder = Files.createTempDirectory(Paths.get("/home"), "hello").toFile();
		// Each file holds its own name as text, so notes.txt is 9 bytes long.
		for (String name : new String[] {"todo.txt", "a.txt", "notes.txt"})
			write(new File(folder, name), name);
		new File(folder, "music").mkdir();
		new File(folder, "films").mkdir();
		// HandyImageRegistry is static, and Hello adds its images to it again.
		HandyImageRegistry.dispose();
		window = new Hello();
		// Without this, open would run the event loop and not return until the window closed.
		window.setBlockOnOpen(false);
		window.open();
		tree = find(window.getShell(), Tree.class);
		table = find(window.getShell(), Table.class);
	}

	@After
	public void close() throws IOException {
		window.close();
		// One level of deletion is enough because the subfolders are left empty.
		for (File file : folder.listFiles())
			file.delete();
		folder.delete();
	}

	@Test
	public void startShowsTreeOfHomeAndTable() {
		assertEquals("It's a wrap", window.getShell().getText());
		List<String> menus = new ArrayList<String>();
		for (IContributionItem menu : window.getMenuBarManager().getItems())
			menus.add(((MenuManager) menu).getMenuText());
		assertTrue(menus.containsAll(Arrays.asList("&File", "&Edit")));
		List<String> home = new ArrayList<String>();
		// The tree's top items must equal the entries of /home when compared as sets, and that
		// includes this test's folder.
		for (File file : new File("/home").listFiles())
			home.add(file.getName());
		List<String> top = new ArrayList<String>();
		for (TreeItem item : tree.getItems())
			top.add(item.getText());
		assertTrue(top.containsAll(home) && home.containsAll(top));
		assertEquals("Name", table.getColumn(0).getText());
		assertEquals("Size", table.getColumn(1).getText());
		assertNotNull(find(window.getShell(), CLabel.class));
		ImageDescriptor missing = ImageDescriptor.getMissingImageDescriptor();
		assertNotEquals(missing, HandyImageRegistry.getImageDescriptor("folder"));
		assertNotEquals(missing, HandyImageRegistry.getImageDescriptor("file"));
		assertNotEquals(missing, action(ExitAction.class).getImageDescriptor());
	}

	@Test
	public void browseListsSubFoldersInTreeAndFolderFirstInTable() {
		TreeItem item = selectInTree();
		// Firing Expand makes the item list its children: only the two subfolders, none of the
		// files.
		tree.notifyListeners(SWT.Expand, event(item));
		List<String> children = new ArrayList<String>();
		for (TreeItem child : item.getItems())
			children.add(child.getText());
		assertEquals(2, children.size());
		assertTrue(children.containsAll(Arrays.asList("music", "films")));

		// Three files plus two folders give five rows, and the folders take rows 0 and 1.
		assertEquals(5, table.getItemCount());
		assertTrue(new File(folder, table.getItem(0).getText()).isDirectory());
		assertTrue(new File(folder, table.getItem(1).getText()).isDirectory());
		// listFiles may happen to give folders first, but the sorter must always put them there.
		assertTrue(new FileViewSorter(null).compare(null, new File(folder, "a.txt"), new File(folder, "music")) > 0);
		TableItem notes = row("notes.txt");
		// Column 1 shows the size in bytes, 9 for notes.txt.
		assertEquals("9", notes.getText(1));
	}

	@Test
	public void selectingRowsShowsCountInStatusLine() {
		selectInTree();
		selectRows(row("a.txt"), row("notes.txt"));
		assertEquals("Number of selected items 2",
				find(window.getShell(), CLabel.class).getText());
	}

	@Test
	public void copyPutsSelectedPathsOnClipboard() {
		selectInTree();
		IAction copy = action(CopySelectedNamesToClipboardAction.class);
		// Seeds the clipboard so the next run, made with no rows selected, can be shown to leave
		// it unchanged.
		window.getClipboard().setContents(new Object[] {"kept"}, new Transfer[] {TextTransfer.getInstance()});
		copy.run();
		assertEquals("kept", window.getClipboard().getContents(TextTransfer.getInstance()));

		selectRows(row("a.txt"), row("todo.txt"));
		copy.run();
		// The expected text is each selected row's absolute path followed by a newline, in the
		// table's selection order.
		String expected = "";
		for (TableItem item : table.getSelection())
			expected += new File(folder, item.getText()).getAbsolutePath() + "\n";
		assertTrue(expected.contains("a.txt") && expected.contains("todo.txt"));
		assertEquals(expected, window.getClipboard().getContents(TextTransfer.getInstance()));
	}

	@Test
	public void openLaunchesAssociatedProgramOnSelectedFile() throws Exception {
		IAction open = action(OpenAction.class);
		assertFalse(open.isEnabled());
		selectInTree();
		// OPEN_LOG names a file that the launched program is expected to write the opened path
		// into; deleting it first stops an earlier run's log from passing the test.
		File log = new File(System.getenv("OPEN_LOG"));
		log.delete();
		selectRows(row("todo.txt"));
		assertTrue(open.isEnabled());
		open.run();
		String expected = new File(folder, "todo.txt").getAbsolutePath() + "\n";
		// Pumps SWT events for up to 10 seconds until the log appears, then waits 200 ms to give
		// the writer time to finish before the file is read.
		for (long end = System.currentTimeMillis() + 10000; !log.exists() && System.currentTimeMillis() < end;)
			display.readAndDispatch();
		Thread.sleep(200);
		assertEquals(expected, new String(Files.readAllBytes(log.toPath())));
		// An empty selection fires Selection with no item, and Open must be disabled again.
		selectRows();
		assertFalse(open.isEnabled());
	}

	@Test
	public void exitClosesWindow() {
		action(ExitAction.class).run();
		assertNull(window.getShell());
	}

	/**
	 * Selects the top-level item named after the test folder and fires Selection itself, because
	 * setSelection alone does not notify listeners; the test fails if the folder is missing.
	 */
	private TreeItem selectInTree() {
		for (TreeItem item : tree.getItems()) {
			if (item.getText().equals(folder.getName())) {
				tree.setSelection(item);
				tree.notifyListeners(SWT.Selection, event(item));
				return item;
			}
		}
		fail(folder + " is not in the tree");
		// Never reached, because fail throws; the return is there for the compiler.
		return null;
	}

	private TableItem row(String name) {
		for (TableItem item : table.getItems())
			if (item.getText().equals(name))
				return item;
		fail(name + " is not in the table");
		return null;
	}

	private void selectRows(TableItem... rows) {
		table.setSelection(rows);
		// The event carries the first row, or no item when rows is empty.
		table.notifyListeners(SWT.Selection, event(rows.length > 0 ? rows[0] : null));
	}

	private static Event event(org.eclipse.swt.widgets.Item item) {
		Event event = new Event();
		event.item = item;
		return event;
	}

	/**
	 * Returns the first action of the given type in any top-level menu. Each menu bar item is cast
	 * to MenuManager and each of its items to ActionContributionItem, so any other kind of item
	 * there would throw ClassCastException.
	 */
	private IAction action(Class<?> type) {
		for (IContributionItem menu : window.getMenuBarManager().getItems())
			for (IContributionItem item : ((MenuManager) menu).getItems())
				if (type.isInstance(((ActionContributionItem) item).getAction()))
					return ((ActionContributionItem) item).getAction();
		throw new AssertionError(type + " is in no menu");
	}

	private static void write(File file, String text) throws IOException {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}

	/**
	 * Searches depth-first from parent's children, testing each control before descending into it
	 * when it is a Composite. Returns the first match, or null when there is none.
	 */
	public static <T> T find(Composite parent, Class<T> type) {
		for (Control kid : parent.getChildren()) {
			if (type.isInstance(kid))
				return type.cast(kid);
			if (kid instanceof Composite) {
				T found = find((Composite) kid, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}

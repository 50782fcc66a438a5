/*
 * Builds and runs a two-pane file browser: a directory tree on the left drives a file table on the
 * right. Selecting a directory in the tree makes it the table's input. Selecting table rows
 * updates the status line and notifies the open action. The menu bar and the table's context menu
 * share the same action objects. Those actions call back into getSelectedFile, getSelectedFiles
 * and getClipboard, so they act on the table's current selection.
 */
package sandbox;

import java.io.File;
import java.util.Iterator;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableColumn;

import sandbox.actions.CopySelectedNamesToClipboardAction;
import sandbox.actions.ExitAction;
import sandbox.actions.OpenAction;

import util.HandyImageRegistry;

public class Hello extends ApplicationWindow {

	/**
	 * Created lazily by getClipboard and disposed in main after the window closes.
	 */
	private Clipboard clipboard;

	private TableViewer tableViewer;

	// Actions
	private OpenAction openAction;
	private ExitAction exitAction;
	private CopySelectedNamesToClipboardAction copyAction;

	/**
	 * With super(null) the window has no parent shell. The add calls request a status line, a menu
	 * bar and a flat, wrapping toolbar before the shell is created.
	 */
	public Hello() {
		super(null);
		addStatusLine();
		addMenuBar();
		addToolBar(SWT.FLAT|SWT.WRAP);
	}

	/**
	 * Display.getCurrent belongs to the calling thread, so the first call should come from the UI
	 * thread.
	 */
	public Clipboard getClipboard() {
		if(clipboard == null)
			clipboard = new Clipboard(Display.getCurrent());
		return clipboard;
	}

	/**
	 * The three actions are created here, so the fields are set before createContents builds the
	 * context menu and listeners from them. The View menu stays empty.
	 */
	protected MenuManager createMenuManager() {
		// Create Menu bar
		MenuManager bar = new MenuManager("");

		// Menus
		MenuManager fileMenu = new MenuManager("&File");
		MenuManager editMenu = new MenuManager("&Edit");
		MenuManager viewMenu = new MenuManager("&View");

		// Actions
		exitAction = new ExitAction(this);
		openAction = new OpenAction(this);
		copyAction = new CopySelectedNamesToClipboardAction(this);

		// Hook up the actions to the menus
		fileMenu.add(exitAction);
		fileMenu.add(openAction);
		editMenu.add(copyAction);

		bar.add(fileMenu);
		bar.add(editMenu);
		bar.add(viewMenu);

		return bar;
	}

	@Override
	protected ToolBarManager createToolBarManager(int style) {
		return super.createToolBarManager(style);	
	}

	/**
	 * The "folder" and "file" image keys are registered before either viewer asks
	 * FileLabelProvider for icons.
	 */
	protected Control createContents(Composite parent) {
		// Composite
		SashForm composite = new SashForm(parent, SWT.HORIZONTAL | SWT.SMOOTH);

		getShell().setText("It's a wrap");

		// Images
		HandyImageRegistry.addImage(getClass(), "icons/folder3.png", "folder");
		HandyImageRegistry.addImage(getClass(), "icons/favorites.png", "file");

		// Tree Viewer
		TreeViewer dirList = new TreeViewer(composite);
		dirList.setContentProvider(new FileProvider());
		dirList.setLabelProvider(new FileLabelProvider());
		// The tree's top level lists every entry under /home, while expanding a node shows only
		// its subdirectories.
		dirList.setInput(new File("/home"));

		// Create the table viwer to list files
		tableViewer = new TableViewer(composite, SWT.BORDER | SWT.MULTI);
		tableViewer.setContentProvider(new FileContentProvider());
		tableViewer.setLabelProvider(new FileLabelProvider());
		// Sorts directories ahead of files. The null registry is passed straight to the ViewSorter
		// constructor.
		tableViewer.setSorter(new FileViewSorter(null));
		createTableColumns(tableViewer);

		// Listeners
		addListeners(dirList, tableViewer);

		// Must run after the actions exist, since the context menu reuses the menu bar's action
		// objects.
		addContextMenu();

		return composite;
	}

	private void addContextMenu() {
		MenuManager contextMenu = new MenuManager();
		contextMenu.add(openAction);
		contextMenu.add(copyAction);
		contextMenu.add(exitAction);
		tableViewer.getTable().setMenu(contextMenu.createContextMenu(tableViewer.getTable()));
	}

	/**
	 * Only the first selected tree element becomes the table input, and FileContentProvider then
	 * lists its entries.
	 */
	private void addListeners(TreeViewer dirList, final TableViewer tableV) {
		dirList.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				tableV.setInput(selection.getFirstElement());
			}
		});

		tableV.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				setStatus("Number of selected items "+selection.size());
			}});

		// openAction is itself a selection listener, so it hears every change to the table
		// selection.
		tableV.addSelectionChangedListener(openAction);
	}

	/**
	 * Column order matches FileLabelProvider: index 0 is the name and index 1 is the right-aligned
	 * size.
	 */
	private void createTableColumns(TableViewer tableViewer) {
		// Create the names column
		TableColumn nameCol = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		nameCol.setText("Name");
		nameCol.setWidth(200);
		TableColumn sizeCol = new TableColumn(tableViewer.getTable(), SWT.RIGHT);
		sizeCol.setText("Size");
		sizeCol.setWidth(100);
		tableViewer.getTable().setHeaderVisible(true);
	}

	public static void main(String[] args) {
		Hello window = new Hello();
		// open blocks until the window closes, so the disposal below runs only after the event
		// loop ends.
		window.setBlockOnOpen(true);
		window.open();
		// The clipboard must go before the display it belongs to
		window.getClipboard().dispose();
		Display.getCurrent().dispose();
	}

	// Services to the Actions
	public File getSelectedFile() {
		// Gives null when nothing is selected, because getFirstElement returns null for an empty
		// selection.
		return (File) ((IStructuredSelection)tableViewer.getSelection()).getFirstElement();
	}

	/**
	 * Copies the selection, in iteration order, into an array sized to match it. An empty
	 * selection gives an empty array.
	 */
	public File[] getSelectedFiles() {
		IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
		File[] files = new File[selection.size()];
		int i=0;
		for(Iterator it = selection.iterator(); it.hasNext();) {
			File file = (File)it.next();
			files[i++] = file;
		}
		return files;
	}
}

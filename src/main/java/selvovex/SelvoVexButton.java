/*
 * Draws one item as an image label above a caption, showing the selected image while the pointer
 * is over it and the unselected image otherwise. A press followed by a release without leaving the
 * label counts as a click. On a click the listener resets every sibling button to its unselected
 * image and reports the item to the SelvoVex that owns the enclosing category. Images come from
 * HandyImageRegistry, keyed by image name and registered on first use; a greyed copy is made when
 * no unselected resource exists.
 */
package selvovex;

import common.presentation.PresentationFactory;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;

import util.HandyImageRegistry;

public class SelvoVexButton extends Composite {
    private CLabel button;
    private Label label;
    private Item item;

    public SelvoVexButton(Composite parent, Item item) {
        super(parent, SWT.NONE);
		this.item = item;
        Factory.giveComponentGridLayout(this);
        button = new CLabel(this, SWT.CENTER);
        // The image label and the caption both take the presentation's bar background, so the item
        // blends into its category.
        button.setBackground(Display.getCurrent().getSystemColor(PresentationFactory.getPresentation().getSelvoVexBackround()));
        Image image = getUnselectedImage();
        // Image.setBackground sets the colour used for transparent pixels; select and deselect
        // repeat this step for each image they show.
        image.setBackground(button.getBackground());
        button.setImage(image);
        button.setLayoutData(Factory.getHorizFillGridData());
        SelvoVexButtonListener l = new SelvoVexButtonListener();
        button.addMouseTrackListener(l);
        button.addMouseListener(l);
        label = new Label(this, SWT.CENTER);
        label.setText(item.getCaption());
        label.setLayoutData(Factory.getHorizFillGridData());
        label.setBackground(Display.getCurrent().getSystemColor(PresentationFactory.getPresentation().getSelvoVexBackround()));
        setLayoutData(Factory.getHorizFillGridData());
    }

	private Image getSelectedImage() {
		// Registers the image on first request under its own name, loading the resource relative
		// to this class.
		if (!HandyImageRegistry.imageExists(item.getSelectedImageName())) {
			HandyImageRegistry.addImage(getClass(), item.getSelectedImageName(), item.getSelectedImageName());
		}
        return HandyImageRegistry.getImage(item.getSelectedImageName());
    }

    private Image getUnselectedImage() {
		String unSelectedImageName = item.getUnSelectedImageName();
		if (!HandyImageRegistry.imageExists(unSelectedImageName)) {
			//the image doesn't exist.  If it is not an image supplied by the user then we should create it.
			//otherwise we should just add it to the registry
			if (getClass().getResourceAsStream(unSelectedImageName) == null) {
				//the user doesn't have an 'unselected' version of this image, so we'll create one
				ImageDescriptor selectedIcon = ImageDescriptor.createFromFile(getClass(), item.getSelectedImageName());
				ImageData imageData = selectedIcon.getImageData();
				Image image = new Image(Display.getCurrent(), imageData);
				// SWT.IMAGE_GRAY makes a greyed copy; only its ImageData is kept, so both
				// temporary Images are disposed before the data is registered.
				Image greyImage = new Image(Display.getCurrent(), image, SWT.IMAGE_GRAY);
				ImageData unSelectedData = greyImage.getImageData();
				image.dispose();
				greyImage.dispose();
				HandyImageRegistry.addImage(unSelectedData, unSelectedImageName);
			} else {
				HandyImageRegistry.addImage(getClass(), unSelectedImageName, unSelectedImageName);
			}

		}

        return HandyImageRegistry.getImage(unSelectedImageName);
    }

    private void deselect() {
        Image image = getUnselectedImage();
        image.setBackground(button.getBackground());
        button.setImage(image);
    }

    private void select() {
        Image image = getSelectedImage();
        image.setBackground(button.getBackground());
        button.setImage(image);
    }

	public String toString() {
		return "OBB: " + label.getText();
	}


	private class SelvoVexButtonListener extends SelectionAdapter implements MouseListener, MouseTrackListener {
		public void mouseEnter(MouseEvent e) {
			select();
		}

		public void mouseExit(MouseEvent e) {
			deselect();
			// Leaving cancels a pending press, so releasing the button outside the label does not
			// select the item.
			selectionBegin = false;
		}

		public void mouseHover(MouseEvent e) {
		}

		public void mouseDoubleClick(MouseEvent e) {
		}

		private boolean selectionBegin;
		public void mouseDown(MouseEvent e) {
			selectionBegin = true;
		}

		/**
		 * Selects only when the press started on this label and the pointer has not left it since.
		 */
		public void mouseUp(MouseEvent e) {
			if (selectionBegin) {
				widgetSelected(convertMouseEventToSelectionEvent(e));
			}
		}

		/**
		 * Copies the mouse fields into an untyped Event because SelectionEvent is built from one;
		 * the widget becomes the event source that widgetSelected compares against.
		 */
		private SelectionEvent convertMouseEventToSelectionEvent(MouseEvent e) {
			Event event = new Event();
			event.button = e.button;
			event.data = e.data;
			event.display = e.display;
			event.stateMask = e.stateMask;
			event.time = e.time;
			event.widget = e.widget;
			event.x = e.x;
			event.y = e.y;
			return new SelectionEvent(event);
		}

		public void widgetSelected(SelectionEvent event) {
			Composite itemParent = getParent();
			for (int i = 0; i < itemParent.getChildren().length; i++) {
				Control kid = itemParent.getChildren()[i];
				if (kid instanceof SelvoVexButton) {
					SelvoVexButton obb = (SelvoVexButton) kid;
					// The source is the pressed CLabel, so every other button in the same content
					// composite is reset, while this one keeps the selected image set on
					// mouseEnter.
					if (obb.button != event.getSource()) {
						obb.deselect();
					}
				}
			}
			// This button's parent is the category's content composite, and that composite's
			// parent is the SelvoVexCategory.
			Composite categoryParent = itemParent.getParent();
			if (categoryParent instanceof SelvoVexCategory) {
				SelvoVexCategory obc = (SelvoVexCategory) categoryParent;
				// item is this button's own item, sent once to the bar that owns the category.
				obc.getSelvoVex().fireModelUpdate(item);
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}
	}



}

/*
 * Adds one image to the static HandyImageRegistry by each of its four addImage routes (class
 * resource, URL, ImageData, ImageDescriptor). Then checks that each key is found and yields an
 * image, and that dispose empties the registry.
 */
package util;

import static org.junit.Assert.*;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

import sandbox.Hello;

public class HandyImageRegistryTest {

	@Test
	public void addsByEachRouteAndDisposeDropsAll() {
		// SWT images need a Display, so one is made before any image.
		Display.getDefault();
		// Starts from an empty registry, since other tests may have filled it.
		HandyImageRegistry.dispose();
		ImageData data = new ImageData(4, 4, 24, new PaletteData(0xff, 0xff00, 0xff0000));
		ImageDescriptor descriptor = ImageDescriptor.createFromImageData(data);
		HandyImageRegistry.addImage(Hello.class, "icons/folder3.png", "class");
		HandyImageRegistry.addImage(Hello.class.getResource("icons/favorites.png"), "url");
		HandyImageRegistry.addImage(data, "data");
		HandyImageRegistry.addImage(descriptor, "descriptor");
		for (String key : new String[] {"class", "url", "data", "descriptor"}) {
			assertTrue(key, HandyImageRegistry.imageExists(key));
			assertNotNull(key, HandyImageRegistry.getImage(key));
		}
		assertNotEquals(ImageDescriptor.getMissingImageDescriptor(), HandyImageRegistry.getImageDescriptor("class"));
		// A descriptor added directly comes back as the same instance.
		assertSame(descriptor, HandyImageRegistry.getImageDescriptor("descriptor"));
		assertFalse(HandyImageRegistry.imageExists("unknown"));

		HandyImageRegistry.dispose();
		assertFalse(HandyImageRegistry.imageExists("class"));
	}
}

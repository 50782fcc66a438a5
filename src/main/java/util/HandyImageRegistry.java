package util;

import java.net.URL;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * An easy interface to the ImageRegistry
 * 
 */
public class HandyImageRegistry {

	/**
	 * One registry shared by the whole program, built on first use on the current display, so
	 * first use must be on the UI thread.
	 */
	private static ImageRegistry registry;

	private static final Logger log = Logger.getLogger(HandyImageRegistry.class);

	/**
	 * Adds image from ImageData
	 */
	public static void addImage(ImageData imageData, String key) {
		// The image is created on the current display and handed to the registry.
		getRegistry().put(key, new Image(Display.getCurrent(), imageData));
	}

	/**
	 * Adds image from a resource relative to the given class
	 */
	public static void addImage(Class clazz, String filename, String key) {
		// The path is resolved relative to clazz's package, e.g. sandbox.Hello with
		// "icons/folder3.png" gives sandbox/icons/folder3.png.
		addImage(clazz.getResource(filename), key);
	}

	/**
	 * Adds image from URL
	 */
	public static void addImage(URL imageURL, String key) {
		// Only the descriptor is stored; the image is built on the first getImage.
		getRegistry().put(key, ImageDescriptor.createFromURL(imageURL));
	}

	public static void addImage(ImageDescriptor imageDesc, String key) {
		getRegistry().put(key, imageDesc);
	}

	/**
	 * Gets the SWT image for the given key
	 */
	public static Image getImage(String key) {
		log.debug("Getting image with key "+key);
		// Returns null for a key that was never added.
		return getRegistry().get(key);
	}

	/**
	 * Gets the image descriptor for the given key
	 */
	public static ImageDescriptor getImageDescriptor(String key) {
		return getRegistry().getDescriptor(key);
	}

	/**
	 * Gets the registry, creating it on first use
	 */
	private static ImageRegistry getRegistry() {
		if(registry == null)
			registry = new ImageRegistry();
		return registry;
	}

	/**
	 * Checks if the image exists
	 */
	public static boolean imageExists(String key) {
		// Builds the image for a descriptor-backed key as a side effect.
		return getImage(key) != null;
	}

	/**
	 * Disposes and drops the registry
	 */
	public static void dispose() {
		// The next call to getRegistry starts a new empty registry.
		if(registry != null)
			registry.dispose();
		registry = null;
	}
}

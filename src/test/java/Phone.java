import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The phone a test holds: MicroEmulator without a window, running the MIDlet as a user starts it,
 * with taps and commands going in and the screen coming out.
 */
final class Phone {

	private Phone() {
	}

	/** Starts The_One_Way; extra emulator options go before the device and class name. */
	static The_One_Way start(String... options) {
		String[] args = new String[options.length + 6];
		System.arraycopy(options, 0, args, 0, options.length);
		System.arraycopy(new String[] { "--resizableDevice", "240", "400", "--appclassloader", "system",
				"The_One_Way" }, 0, args, options.length, 6);
		Headless.main(args);
		return (The_One_Way) MIDletBridge.getCurrentMIDlet();
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	/** Waits until a screen of the given class is shown. */
	static <T> T waitFor(Class<T> screen, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			Displayable d = current();
			if (d != null && d.getClass() == screen) {
				return screen.cast(d);
			}
			sleep(10);
		}
		throw new AssertionError("no " + screen.getName() + " within " + millis + " ms; showing " + current());
	}

	static void tap(int x, int y) {
		DisplayAccess d = display();
		d.pointerPressed(x, y);
		d.pointerReleased(x, y);
		settle(d);
	}

	static void press(int x, int y) {
		DisplayAccess d = display();
		d.pointerPressed(x, y);
		settle(d);
	}

	static void release(int x, int y) {
		DisplayAccess d = display();
		d.pointerReleased(x, y);
		settle(d);
	}

	/** Waits until the display's event queue has handled what was put in before. */
	static void settle(DisplayAccess d) {
		final Object done = new Object();
		final boolean[] ran = new boolean[1];
		d.getDisplay().callSerially(new Runnable() {
			public void run() {
				synchronized (done) {
					ran[0] = true;
					done.notifyAll();
				}
			}
		});
		synchronized (done) {
			long end = System.currentTimeMillis() + 5000;
			while (!ran[0] && !ended() && System.currentTimeMillis() < end) {
				try {
					done.wait(50);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		if (!ran[0] && !ended()) {
			throw new AssertionError("the event queue did not settle");
		}
	}

	/** Picks the current screen's command with this label, as its soft key does. */
	static void command(String label) throws Exception {
		DisplayAccess access = display();
		Displayable d = access.getCurrent();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		Vector<?> list = (Vector<?>) commands.invoke(d);
		for (int i = 0; i < list.size(); i++) {
			Command c = (Command) list.elementAt(i);
			if (c.getLabel().equals(label)) {
				access.commandAction(c, d);
				settle(access);
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + d);
	}

	/** True once the MIDlet has ended and the emulator's launcher has taken over. */
	static boolean ended() {
		return !(MIDletBridge.getCurrentMIDlet() instanceof The_One_Way);
	}

	/** What the current screen paints, row by row. */
	static int[] screen() {
		Image image = Image.createImage(240, 400);
		Graphics g = image.getGraphics();
		display().paint(g);
		int[] rgb = new int[240 * 400];
		image.getRGB(rgb, 0, 240, 0, 0, 240, 400);
		return rgb;
	}

	/** The colour the current screen paints at x, y. */
	static int pixel(int x, int y) {
		return screen()[y * 240 + x] & 0xffffff;
	}

	/** Waits until the screen shows this colour at x, y; a game loop may be mid-frame at first. */
	static void waitForColour(int x, int y, int colour, long millis) {
		long end = System.currentTimeMillis() + millis;
		int seen = pixel(x, y);
		while (seen != colour && System.currentTimeMillis() < end) {
			sleep(10);
			seen = pixel(x, y);
		}
		if (seen != colour) {
			throw new AssertionError("at " + x + "," + y + " expected " + Integer.toHexString(colour) + " but was "
					+ Integer.toHexString(seen));
		}
	}

	/** The colour of a resource image, one flat colour for each placeholder. */
	static int colourOf(String resource) throws Exception {
		int[] rgb = new int[1];
		Image.createImage(resource).getRGB(rgb, 0, 1, 0, 0, 1, 1);
		return rgb[0] & 0xffffff;
	}

	/** Reads a field of the game's own state; tests never write one. */
	static Object read(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name + " in " + owner.getClass());
	}

	static int readInt(Object owner, String name) {
		return ((Integer) read(owner, name)).intValue();
	}

	static boolean readFlag(Object owner, String name) {
		return ((Boolean) read(owner, name)).booleanValue();
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}

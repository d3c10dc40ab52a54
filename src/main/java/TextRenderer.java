import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's text renderer. init picks the one Font it draws and measures with; strings are drawn
 * in the Graphics' current colour.
 */
public class TextRenderer {

	private static Font font;

	// Called once from the MIDlet's constructor, before any screen draws text
	public static void init() {

		// The same face, style and size InfoScreen lays its lines out with
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	} // end init()

	// Draws text at x, y with the given anchor; the last argument is ignored
	public static void drawString(Graphics g, String text, int x, int y, int anchor, int unused) {

		g.setFont(font);
		g.drawString(text, x, y, anchor);
	} // end drawString()

	// Width of text in pixels
	public static int stringWidth(String text) {

		return font.stringWidth(text);
	} // end stringWidth()

	// Height of one line in pixels
	public static int getHeight() {

		return font.getHeight();
	} // end getHeight()

}

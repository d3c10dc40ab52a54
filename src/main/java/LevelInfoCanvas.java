/*
 * Level info screen: draws the same background, three flags and flag-score text as the other info
 * screens, and any tap moves to level one. Images load once in the constructor; if loading throws,
 * only a message is printed. paint holds no state and redraws the same frame each time.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Level info screen with the same flag text as the other info screens. A tap anywhere goes to the
 * level one screen.
 */
public class LevelInfoCanvas extends Canvas {

	private final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private final Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private final Font italicFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_SMALL);

	Display display;
	The_One_Way game;

	Image bgImage;
	Image flagImage1;
	Image flagImage2;
	Image flagImage3;

	public LevelInfoCanvas(Display display, The_One_Way game) {
		super();
		this.display = display;
		this.game = game;
		// Image Loading
		try {
			bgImage = Image.createImage("/on_off_bg.jpg");
			flagImage1 = Image.createImage("/flag2.png");
			flagImage2 = Image.createImage("/flag5.png");
			flagImage3 = Image.createImage("/flag7.png");
		} catch (IOException ie) {
			System.out.println("our of memory to load level info Backgroud");
		}

	}// constructor

	/**
	 * Any tap, wherever it lands, clears the screens and opens level one, because there is no hit
	 * box.
	 */
	protected void pointerPressed(int x, int y) {

		game.resetScreens();
		game.showLevelOneScreen();
	}

	protected void paint(Graphics g) {
		
		g.drawImage(bgImage, 0, 0, Graphics.LEFT | Graphics.TOP);
		// Flags are at (-2, 225), (212, 225) and (120, 120). The "=10" label at (140, 155) sits to
		// the right of the middle flag.
		g.drawImage(flagImage1, -2, 225, Graphics.LEFT | Graphics.TOP);
		g.drawImage(flagImage2, 212, 225, Graphics.LEFT | Graphics.TOP);
		g.drawImage(flagImage3, 120, 120, Graphics.LEFT | Graphics.TOP);
		
		g.setFont(italicFont);
		// This pale yellow colour and the italic font cover all three strings that follow.
		g.setColor(255,255,129);
		g.drawString("Collect The Flag and Get Score 200", 30, 200, Graphics.LEFT | Graphics.TOP);
		g.drawString("Each Flag have 10 Points.", 30, 220, Graphics.LEFT | Graphics.TOP);
		g.drawString("=10", 140, 155, Graphics.LEFT | Graphics.TOP);

	}
}

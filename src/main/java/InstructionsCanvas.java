/*
 * Instructions screen: paint draws a background, a back-button sprite and a short block of black
 * text, and a tap inside the back box returns to the menu. Images are loaded once in the
 * constructor. Every tap's coordinates are printed, but only taps inside the box change screens.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class InstructionsCanvas extends Canvas {

	Image background;
	private Sprite sprites[];
	The_One_Way game;
	private Font font;
	
	public InstructionsCanvas(Display display, The_One_Way game) {
		super();
		this.sprites = new Sprite[1];
		this.game = game;
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		try {
			background = Image.createImage("/Info_About_bg.jpg");
			sprites[0] = new Sprite(Image.createImage("/back-b..png"));
			// Inside the back box in pointerPressed, x 182 to 240 and y 376 to 400
			sprites[0].setPosition(220, 380);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}// constructor

	protected void pointerPressed(int x, int y) {

		System.out.println(x + "," + y);
				
		// Inclusive box, wider than the one on the about screen. For example, a tap at (190, 390)
		// is accepted here.
		if (x >= 182 && x <= 240 && y >= 376 && y <= 400) {
			System.out.println(x + "," + y);
			
			game.resetScreens();
            game.showMenuScreen();
           
		}

	} // end pointerPressed

	protected void paint(Graphics g) {
		
		
		// MIDP treats anchor 0 as top-left, so the background is drawn from the origin.
		g.drawImage(background, 0, 0, 0);
		for (int i = 0; i < 1; i++) {
			sprites[i].paint(g); 
		
		}
		
		g.setFont(font);
		// Black text. The heading is at x 95, and the body lines are at x 10, each 20 pixels below
		// the last.
		g.setColor(0,0,0);

		g.drawString("Target", 95, 100, Graphics.LEFT | Graphics.TOP);
		g.drawString("The Car is going on one way", 10, 120, Graphics.LEFT | Graphics.TOP);
		g.drawString("so save your car by traffic", 10, 140, Graphics.LEFT | Graphics.TOP);
		g.drawString("and collect flags to get", 10, 160, Graphics.LEFT | Graphics.TOP);
		g.drawString("points and play next exiting", 10, 180, Graphics.LEFT | Graphics.TOP);
		g.drawString("levels.", 10, 200, Graphics.LEFT | Graphics.TOP);
		
}
}

/*
 * Shows a fixed about screen: paint draws a background, a logo, a back-button sprite and blocks of
 * text at hard-coded pixel positions, and pointerPressed leaves for the menu when a tap lands
 * inside the back box. The constructor loads all three images once, before the canvas is shown,
 * and paint only draws them. Positions are fixed numbers, not derived from getWidth or getHeight.
 * The game object does the screen switching, and this canvas keeps no other state.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class AboutCanvas extends Canvas {

	Image bgImage;
	Image logoImage;
	The_One_Way game;

	/**
	 * One-slot array, so the loop in paint runs only for i equal to 0.
	 */
	private Sprite backSprites[];

	private final Font boldFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_BOLD, Font.SIZE_SMALL); // TITLE FONT.
	private final Font plainFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private final Font italicFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_ITALIC, Font.SIZE_SMALL); // CONTENT FONT.

	public AboutCanvas(Display display, The_One_Way game) {
		super();
		this.backSprites = new Sprite[1];
		this.game = game;
		try {

			// Image Loading
			bgImage = Image.createImage("/on_off_bg.jpg");
			logoImage = Image.createImage("/logo.png");
			// The sprite sits at (220, 380), inside the tap box that pointerPressed checks (x 200
			// to 240, y 375 to 400).
			backSprites[0] = new Sprite(Image.createImage("/back-b..png"));
			backSprites[0].setPosition(220, 380);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}// constructor

	/**
	 * Taps outside the back box are ignored. A tap inside resets the screens and opens the menu
	 * screen.
	 */
	protected void pointerPressed(int x, int y) {

		// Coordinates for back button
		if (x >= 200 && x <= 240 && y >= 375 && y <= 400) {

			// Reached only for taps inside the inclusive box. For example, (210, 390) passes and
			// (199, 390) does not. The coordinates are printed before the screen changes.
			System.out.println(x + "," + y); 
			
			game.resetScreens();
			game.showMenuScreen();
		}

	}

	protected void paint(Graphics g) {
		g.drawImage(bgImage, 0, 0, Graphics.LEFT | Graphics.TOP);
		
		g.drawImage(logoImage, 71, 100, Graphics.LEFT | Graphics.TOP);
		for (int i = 0; i < 1; i++) {
			backSprites[i].paint(g);
		}

		// Description
		g.setFont(boldFont);
		// This colour stays in effect for every later drawString in this method, since nothing
		// resets it. Only the font switches, between bold headings and italic body text.
		g.setColor(225, 255, 225);
		g.drawString("Description:", 82, 25, Graphics.LEFT | Graphics.TOP);
		g.setFont(italicFont);
		g.drawString("Enjoy with the exciting", 70, 45, Graphics.LEFT
				| Graphics.TOP);
		g.drawString("game of The One Way", 70, 65, Graphics.LEFT
				| Graphics.TOP);
		g.drawString("with great fun.", 70, 85, Graphics.LEFT | Graphics.TOP);

		// Copyright notice
		g.setFont(boldFont);
		// This block starts at x 5, left of the description column at x 70 to 82, and its lines
		// step down by 15 to 20 pixels.
		g.drawString("Copyright 2013", 5, 135, Graphics.LEFT | Graphics.TOP);
		g.drawString("Acme Studio", 5, 155, Graphics.LEFT | Graphics.TOP);
		g.setFont(italicFont);
		g.drawString("Division of", 5, 175, Graphics.LEFT | Graphics.TOP);
		g.drawString("Acme training,", 5, 190, Graphics.LEFT | Graphics.TOP);
		g.drawString("Sample City,Country", 5, 205, Graphics.LEFT | Graphics.TOP);
		g.drawString("For more details please contact us", 5, 220,
				Graphics.LEFT | Graphics.TOP);
		g.drawString("at contact@acme.example", 5, 235, Graphics.LEFT
				| Graphics.TOP);
		g.drawString("The One Way Version 1.0.0", 5, 255, Graphics.LEFT
				| Graphics.TOP);

		// Disclaimer
		g.setFont(boldFont);
		// The disclaimer lines continue downward in steps of about 17 to 19 pixels and end near y
		// 352, above the back button at y 380.
		g.drawString("Disclaimer:", 5, 270, Graphics.LEFT | Graphics.TOP);
		g.setFont(italicFont);
		g.drawString("This application is purely for fun ", 5, 287, Graphics.LEFT
				| Graphics.TOP);
		g.drawString("& Entertainment.", 5, 304, Graphics.LEFT | Graphics.TOP);
		g.drawString("Any resemblances with our application", 5, 322, Graphics.LEFT
				| Graphics.TOP);
		g.drawString("should  be  considered  as  merely", 5, 341, Graphics.LEFT
				| Graphics.TOP);
		g.drawString("coincident and unintentional.", 2, 352, Graphics.LEFT
				| Graphics.TOP);

	}
}

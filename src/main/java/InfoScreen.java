/*
 * Scrollable text screen laid out for a 240 by 400 touch display: wrapText splits a string into
 * the lines array, and paint draws the visible slice starting at scrollOffset. Touch and key
 * handlers move scrollOffset and repaint. paint records in visibleEnd the first line it could not
 * fit, and the handlers compare that with totalLines to decide whether scrolling down is allowed,
 * so wrapText and at least one paint must run before down-scrolling works. A tap on the back area
 * hands control back to the owner's menu screen.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class InfoScreen extends Canvas {
	 
	 String emptyMessage = "No Data ";
	 String title;
	 /**
	  * Starts with five slots; ensureCapacity adds five more whenever the next line index reaches
	  * the length.
	  */
	 String lines[] = new String[5];
	 /**
	  * Number of filled lines set by wrapText; paint treats zero as empty and shows emptyMessage
	  * instead.
	  */
	 int lineCount;
	 /**
	  * Index of the first line paint draws; the scroll handlers keep it at zero or above and stop
	  * raising it once the last line is visible.
	  */
	 int scrollOffset;
	 int totalLines;
	 /**
	  * Written by paint as one past the last line index it drew.
	  */
	 int visibleEnd;
	 int screenWidth;
	 int screenHeight;
	 int lineHeight;
	 int margin = 6;
	 int bgColors[] = {255, 255, 255};
	 int textColors[] = {255, 255, 255};
	 Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
	   Font.SIZE_SMALL);
	 Command leftCommand;
	 Command rightCommand;
	 CommandListener listener;
	 Image bg, upArrow, downArrow,backButton;
	 
	 The_One_Way owner;	
	 public InfoScreen(CommandListener listener,String title,The_One_Way owner) {
		 	this.owner = owner;
		    this.title = title;
		    // Fixed layout size; the hard-coded coordinates in paint and pointerPressed all assume
		    // 240 by 400.
		    screenWidth = 240;
		    screenHeight = 400;
		    // Each text row advances by the font height plus the 6 pixel margin.
		    lineHeight = font.getHeight() + margin;
		    this.listener = listener;
		    setFullScreenMode(true);
		  // Load failures are ignored; a null bg makes paint fill with bgColors instead of drawing
		  // the images.
		  try{
			  bg=Image.createImage("/Info_About_bg.jpg");
			  backButton = Image.createImage("/back-b..png");
		  }catch(Exception e){
			 
		  }
		  try {
			  	upArrow   = Image.createImage("/Up-arrow.png");
		        downArrow = Image.createImage("/Down-arrow.png");
		    } catch (IOException  e){}
		   
	}
	 
    	 public void setCommandListener(CommandListener listener) {
	  }
	 
	 	 public void setTitle(String title)
	 	 {
	 		 this.title = title;
	 	 }
	 	 
	 	 public void paint(Graphics g) {
	 		int yPos = 0;
	 		int anchor = Graphics.TOP | Graphics.LEFT;
	 		g.setFont(font);
	 		if (bg == null) {
			    g.setColor(bgColors[0], bgColors[1], bgColors[2]);
			    g.fillRect(0, yPos, screenWidth, screenHeight);
			} else {
				g.drawImage(bg, 0, 0, anchor);
				g.drawImage(backButton, 210, 370, anchor);
			}
	 		// Anchor 0 is treated by MIDP as TOP|LEFT. The down arrow at x 50 and the up arrow at
	 		// x 150 line up with the touch bands in pointerPressed.
	 		g.drawImage(upArrow, 150, 350, 0);
			g.drawImage(downArrow, 50, 350, 0);
			g.setColor(255, 255, 255);
			if (title != null)
			{
				TextRenderer.drawString(g, title, ((screenWidth
			      - font.stringWidth(title)) / 2), yPos + (margin / 2), anchor, 1);
				yPos = TextRenderer.getHeight() + margin / 2;
			}
			// Text rows start 85 pixels below the title height plus 3.
			yPos +=85; 
			if (lineCount != 0) {
				g.setColor(255, 255, 255);
				int i = scrollOffset;   
				// Rows stop once the next would reach y 325 (screenHeight minus 75), keeping clear
				// of the arrows. Example: with a title 20 high and lineHeight 20, rows start at
				// 108 and the last drawn is at 288, so ten rows show.
				for (; i < lineCount && yPos + lineHeight < screenHeight-75; i++)
				{
					System.out.println("aform"+lines[i]);
					if(title=="HIGH SCORE"){
						TextRenderer.drawString(g, lines[i], (this.getWidth()/2), yPos-7,
						      Graphics.TOP | Graphics.HCENTER, 1);
					}else{
						TextRenderer.drawString(g, lines[i], 20, yPos-7, anchor, 1);
					}
					yPos += lineHeight;
				}
				// i is the first undrawn index, so totalLines greater than visibleEnd means more
				// lines lie below.
				visibleEnd = i;
			} else {
				g.setColor(255, 255, 255);
				g.drawString(emptyMessage, (screenWidth - font
				      .stringWidth(emptyMessage)) / 2 - 20, yPos + margin / 2, anchor);
			}
			g.setColor(0,0,0);
			if (leftCommand != null)
			{
				TextRenderer.drawString(g, leftCommand
				      .getLabel(), 0, (screenHeight + 1), Graphics.BOTTOM | Graphics.LEFT, 1);
			}
			if (rightCommand != null)
			{
				TextRenderer.drawString(g, rightCommand
				      .getLabel(), screenWidth
				      - TextRenderer.stringWidth(rightCommand
				            .getLabel()), (screenHeight + 1), Graphics.BOTTOM | Graphics.LEFT, 1);
			}
		}
	 	 
	 	 /**
	 	  * Greedy word wrap that also resets scrolling to the top. A word joins the current line
	 	  * if its width is at most screenWidth minus the used width minus 20; each placed word
	 	  * adds its width plus 10. Example: words 60 wide give used widths 70, 140, 210, then the
	 	  * fourth fails 60 <= 10 and starts a new line, so three fit per line. A newline places
	 	  * its word, then forces a break.
	 	  */
	 	 public void wrapText(String text) {
		    int wordLength = 0;
		    scrollOffset = 0;
		    lineCount = 0;
		    lines[lineCount] = "";
		    int lineWidth = 0;
		    // The trailing space makes the last word pass through the separator branch. A null
		    // text becomes "null".
		    char data[] = (text + " ").toCharArray();
		    for (int i = 0; i < data.length; i++) {
		     if (data[i] != ' ' && data[i] != '\n') {
		       wordLength++;
		     } else {
		       // The word is the wordLength characters ending just before the separator.
		       String chunk = String.valueOf(data, i - wordLength, wordLength);
		       int chunkWidth = TextRenderer.stringWidth(chunk);
		       if (chunkWidth > screenWidth - lineWidth - 20) {
		         lineWidth = 0;
		         lineCount++;
		         // Called before each write to lines[lineCount], so that index is always inside
		         // the array.
		         ensureCapacity(lineCount);
		         lines[lineCount] = "";
		       }
		       lines[lineCount] += chunk + " ";
		       lineWidth += (chunkWidth + 10);
		       if (data[i] == '\n') {
		         lineWidth = 0;
		         lineCount++;
		         ensureCapacity(lineCount);
		         lines[lineCount] = "";
		       }
		       wordLength = 0;
		     }
		    }
		    // Counts a partly filled last line; after a trailing newline lineWidth is zero, so the
		    // empty line opened there is not counted.
		    if (lineWidth > 0) lineCount++;
		    ensureCapacity(lineCount);
		    totalLines = lineCount;
		   }
	 	 
	 	 public void ensureCapacity(int ln) {
		    // Growing only on equality works because callers raise lineCount one step at a time.
		    if (ln == lines.length) {
		     String nw[] = new String[lines.length + 5];
		     System.arraycopy(lines, 0, nw, 0, lines.length);
		     lines = nw;
		     System.gc();
		    }
		   }
	 	 
	 	 public void pointerPressed(int pointerX,int pointerY)
		   {

	 		 System.out.println("Info X"+pointerX+"Info Y"+pointerY);
	 		 
	 		// The left band around the down arrow scrolls down only while lines remain past
	 		// visibleEnd; the right band around the up arrow scrolls up, never below zero.
	 		if(pointerX > 40 && pointerX < 70 && pointerY >345 && pointerY < 390 )
			{
				if (totalLines > visibleEnd)  scrollOffset++;
				
			}
	 		else if (pointerX > 135 && pointerX < 175 && pointerY >345 && pointerY < 390 )
			{
				if (scrollOffset > 0) scrollOffset--;
				
			}
	 		// Back area around the image drawn at 210,370, checked independently of the scroll
	 		// bands; resetScreens runs before the menu is shown.
	 		if(pointerX >= 202 && pointerX <= 240 && pointerY >= 366 && pointerY <= 400)
	 		{
	 			System.out.println("pointerX"+pointerX+"pointerY"+pointerY);
	 			owner.resetScreens();
	 			owner.showMenuScreen();
	 		}
	 		repaint();  
		   }

	 	 
	 	 /**
	 	  * UP and DOWN game actions scroll with the same limits as the touch arrows.
	 	  */
	 	 public void keyPressed(int keyCode) {
		    int gameAction = getGameAction(keyCode);
		    if (gameAction == Canvas.DOWN) {
		     if (totalLines > visibleEnd)   scrollOffset++;
		    } else if (gameAction == Canvas.UP) {
		     if (scrollOffset > 0) scrollOffset--;
		    } else if (keyCode == -6) {
		     // left soft key
		     if (leftCommand != null) listener.commandAction(leftCommand, this);
		    } else if (keyCode == -7) {
		     // right soft key
		     if (rightCommand != null) listener.commandAction(rightCommand, this);
		    }
		    repaint();
		   }

	 	 
	 	 /**
	 	  * Repaints when the canvas becomes visible, which also refreshes visibleEnd.
	 	  */
	 	 public void showNotify() {
		    repaint();
		   }

	 
}

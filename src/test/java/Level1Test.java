import javax.microedition.lcdui.game.GameCanvas;

/** Level 1: from the menu's Play and the flag screen; won, it leads to the score screen and level 2. */
public class Level1Test extends LevelRules {

	GameCanvas open() {
		game.showMenuScreen();
		Phone.waitFor(MenuCanvas.class, 3000);
		Phone.tap(100, 50); // Play
		Phone.waitFor(LevelInfoCanvas.class, 3000);
		Phone.tap(120, 200);
		return Phone.waitFor(RacingCanvas.class, 3000);
	}

	String wonImage() {
		return "/level-complete.png";
	}

	Class<?>[] afterWin() {
		return new Class<?>[] { ScoreInfoCanvas.class, RaceCanvas.class };
	}
}

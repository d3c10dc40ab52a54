import javax.microedition.lcdui.game.GameCanvas;

/** Level 2: after the score screen; won, it leads to the flag screen and level 3. */
public class Level2Test extends LevelRules {

	GameCanvas open() {
		game.showScoreInfoScreen();
		Phone.waitFor(ScoreInfoCanvas.class, 3000);
		Phone.tap(120, 200);
		return Phone.waitFor(RaceCanvas.class, 3000);
	}

	String wonImage() {
		return "/level-complete.png";
	}

	Class<?>[] afterWin() {
		return new Class<?>[] { FlagInfoCanvas.class, RacingCanvas2.class };
	}
}

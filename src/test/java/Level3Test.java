import javax.microedition.lcdui.game.GameCanvas;

/** Level 3: after the flag screen; won, it goes back to the menu. */
public class Level3Test extends LevelRules {

	GameCanvas open() {
		game.showFlagInfoScreen();
		Phone.waitFor(FlagInfoCanvas.class, 3000);
		Phone.tap(120, 200);
		return Phone.waitFor(RacingCanvas2.class, 3000);
	}

	String wonImage() {
		return "/Congratulation.png";
	}

	Class<?>[] afterWin() {
		return new Class<?>[] { MenuCanvas.class };
	}
}

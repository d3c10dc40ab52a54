import java.util.TimerTask;

/**
 * Countdown tick on the owner's secondsLeft. The tick that reaches 0 sets the time-out, and the
 * following tick finishes the game.
 */
class CountdownTask3 extends TimerTask {

	final RacingCanvas2 owner;

	CountdownTask3(RacingCanvas2 owner) {

		this.owner = owner; // parent class
	} // end CountdownTask3() constructor

	public void run() {

		if (owner.secondsLeft > 0) {

			// Post-decrement prints the old value. For example, 5 is printed and secondsLeft
			// becomes 4.
			System.out.println("Value : " + owner.secondsLeft--);

			owner.seconds = owner.secondsLeft;

			if (owner.secondsLeft == 0) {
				owner.timedOut = true;
			}

		} else {

			System.out.println("Timer Finished");
			// Runs on every tick while the count is 0 or less, so it repeats until the task is
			// cancelled.
			owner.finishGame(); // behaves as a callBack

			System.out.println("Game Finished");
		}

	} // end run()

}

import java.util.TimerTask;

/**
 * Countdown tick that counts only while the owner is not paused. A tick during a pause does
 * nothing; once the count is spent, a tick calls endGame.
 */
class ScoreTask extends TimerTask {

	final RacingCanvas owner;

	ScoreTask(RacingCanvas owner) {

		this.owner = owner; // parent class
	} // end ScoreTask() constructor

	public void run() {

		if (owner.secondsLeft > 0 && !owner.paused) {

			// Prints the value before decrementing, so 3 is printed and 2 is stored.
			System.out.println("Value : " + owner.secondsLeft--);

			owner.seconds = owner.secondsLeft;

			if (owner.secondsLeft == 0) {
				owner.timeUp = true;

			}

		} else if (owner.secondsLeft <= 0) {

			owner.endGame(); // behaves as a callBack

			System.out.println("Game Finished");
		}

	} // end run()

}

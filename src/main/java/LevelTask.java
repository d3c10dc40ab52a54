import java.util.TimerTask;

/**
 * Countdown tick on the owner's secondsLeft. The tick that reaches 0 sets time-up, and every later
 * tick calls stopGame.
 */
class LevelTask extends TimerTask {

	final RaceCanvas owner;

	LevelTask(RaceCanvas owner) {

		this.owner = owner; // parent class
	} // end LevelTask() constructor

	public void run() {

		if (owner.secondsLeft > 0) {

			// Prints the value before decrementing, so 3 is printed and 2 is stored.
			System.out.println("Value : " + owner.secondsLeft--);

			owner.seconds = owner.secondsLeft;

			if (owner.secondsLeft == 0) {
				owner.timeUp = true;
			}

		} else {

			System.out.println("Timer Finished");
			owner.stopGame(); // behaves as a callBack

			System.out.println("Game Finished");
		}

	} // end run()

}

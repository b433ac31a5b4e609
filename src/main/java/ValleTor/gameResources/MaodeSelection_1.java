package ValleTor.gameResources;

import java.util.TimerTask;

/**
 * The task body is empty; ticks do nothing.
 */
class MaodeSelection_1 extends TimerTask {
	ModeSelection modeSelection;
	  public MaodeSelection_1(ModeSelection ms){
		  modeSelection=ms;
	  }
	@Override
	public void run() {
	}

}

/*
 * Timer task that repaints the game canvas on each tick and counts ticks to end two timed phases.
 * After readyTime ticks of boolready it starts play, and after gameOverTime ticks of boolGameOver
 * it calls changeScreen. With gameTimerSpeed 50, readyTime is 30 ticks.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationGame extends TimerTask{
	

	int count=0;
	int readyTime;
	int gameOverTime;
	int nextLevel;
	GameCanvas lc;
	public AnimationGame(GameCanvas lc) {
		this.lc=lc;
		
		readyTime=1500/GameCanvas.gameTimerSpeed;
		gameOverTime=1500/GameCanvas.gameTimerSpeed;
		nextLevel=2000/GameCanvas.gameTimerSpeed;
		
		
	}
	public void run() {
			
		lc.mypaint();
		if(GameCanvas.boolready){
			count++;
			
		if(count==readyTime){
				count=0;
				GameCanvas.boolready=false;
				lc.selectedMenu=1;
			
			GameCanvas.beginGame=true;
		}
		
		}
			if(GameCanvas.boolGameOver){
				count++;
				
				if(count==gameOverTime){
					
					lc.changeScreen();
					count=0;
				}
				
			}
	
	}
	
	
	
}

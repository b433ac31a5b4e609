/*
 * Draws two mode buttons side by side on the row at a third of the screen height, with a ring
 * sprite laid over the button at modeRingPOS. resetItems puts the ring on the left button.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ModeSelection
{
	private int screenW=Constants.CANVAS_WIDTH;
	private int screenH=Constants.CANVAS_HEIGHT;
	Timer AnimationTimer;
	public static Sprite automode;
	public static Sprite manualmode;
	public static Sprite modering;
	public static int modeRingPOS;
	public void resetItems()
	{
		// The left button is drawn at manualMode width/3, so the ring starts on it.
		modeRingPOS=GameCanvas.manualMode.getWidth()/3;
	}
	public void createSprite()
	{
		// Each sprite uses its whole image as a single frame.
		automode=new Sprite(GameCanvas.autoMode,GameCanvas.autoMode.getWidth(),GameCanvas.autoMode.getHeight());
		manualmode=new Sprite(GameCanvas.manualMode,GameCanvas.manualMode.getWidth(),GameCanvas.manualMode.getHeight());
		modering=new Sprite(GameCanvas.modeRing,GameCanvas.modeRing.getWidth(),GameCanvas.modeRing.getHeight());
	}
    public void drawModebtns(Graphics g)
    {
    	automode.setFrame(0);
    	automode.setPosition(GameCanvas.manualMode.getWidth()/3, screenH/3);
    	automode.paint(g);
    	
    	manualmode.setFrame(0);
    	// The right button mirrors the left one's margin. For example, with screenW 240 and a
    	// button width of 90, the left button sits at x 30 and the right one at 240-30-90 = 120,
    	// leaving 30 px at each edge.
    	manualmode.setPosition(screenW-GameCanvas.manualMode.getWidth()/3-GameCanvas.manualMode.getWidth(), screenH/3);
    	manualmode.paint(g);
    	
	     modering.setFrame(0);
	     modering.setPosition(modeRingPOS, screenH/3);
	     modering.paint(g);
    	
    }
    public void startTimer() {
		// The null check keeps a second call from starting another timer; the task runs every 50
		// ms.
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			 AnimationTimer.schedule(new AnimationModeSelection(this), 1, 50 );
		}
	}
  
	static class AnimationModeSelection extends TimerTask {
		ModeSelection modeSelection;
		public AnimationModeSelection(ModeSelection ms){
			modeSelection=ms;
		}
		@Override
		public void run() {
		}

	}
}

/*
 * Holds the player's ship sprite and its position in static posX/posY, which Enemy2 also moves
 * forward and back. A timer steps the sprite through a 10-frame run cycle. The tick period is 45
 * ms on screens larger than 320x240 and 40 ms otherwise. In manual mode HandleOk raises
 * Background_2.accBg by 2, and keyReleased sets accBg, GameCanvas.boolup and Enemy2.countermoveXF
 * back to zero. createSprite must run before resetItems or draw, because both use SpriteShip.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Player {
 
    private Concept con = null;
 
 
    public static Sprite SpriteShip;
   private int screenW=Constants.CANVAS_WIDTH;
   private int screenH=Constants.CANVAS_HEIGHT;
   
   public static int posX;
  public static int posY;

 
    Timer AnimationTimer;
 
 
   
    public int jumpstate;
    int Balltimer;

    int frameno, up;
    /**
     * A value from 1 to 9, rolled in the constructor and again on each reset.
     */
    public static int player_Auto_Speed;
    public boolean hit;
    
    public static boolean handleOk;
    int booljump[] ={ 1, 2, 3 };
  
    /**
     * Ten frame indices, so the ship image needs at least 10 frames.
     */
    int setframesequence_run[] = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
   
  
    public Player(Concept con)
    {
    if(screenH<=320) up=3;
    	else up=4;
    	
    	player_Auto_Speed=randam(1, 10);
    	this.con = con;
    }

    public void resetItems()
    {
    	// The start x, ship height/8, is also the lower limit Enemy2 uses before pushing the
    	// player back.
    	posX=GameCanvas.imgShip.getHeight()/8;
    	// The ship sits on the same ground line as the racers, raised by half the ship image's
    	// height.
    	posY=screenH-50+GameCanvas.AdsHeightDisplacement-GameCanvas.imgShip.getHeight()/2;
    	player_Auto_Speed=randam(1, 10);
    	SpriteShip.setFrameSequence(setframesequence_run);
    	
    	handleOk=true;
    	hit=false;
        frameno = 0;
        jumpstate = 0;
       
    }
    public void createSprite(Sprite s)
    {
    	 SpriteShip = s;
    	 SpriteShip.setFrameSequence(setframesequence_run);
    	
    }
    public void setframes()
    {
    	SpriteShip.setFrameSequence(setframesequence_run);
    }
 
   
 
    public void draw(Graphics g) {
    	
    	SpriteShip.setPosition( posX,posY);
    	SpriteShip.paint(g);

    }
  public void  HandleDown()
  {}
   
    
    // Random number from st (inclusive) to end (exclusive)
    public static int randam(int st,int end)
    {
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + no % (end - st);
    }
    
    public void HandleOk()
    {
    	if(GameCanvas.gameMode==1){
    		System.out.println("OK pRESSED....");
    		// Each OK press in manual mode adds 2 to the background speed, and keyReleased sets it
    		// back to 0.
    		Background_2.accBg=Background_2.accBg+2;
    	}
    }
    public void keyReleased()
    {
    	Background_2.accBg=0;
    	GameCanvas.boolup=0;
    	Enemy2.countermoveXF = 0;
        
    	
    }
   
    public void startTimer() {
    	// Larger screens get a slower 45 ms tick; everything else gets 40 ms.
    	if(screenH>320 && screenW>240)
		Balltimer=45;
		else 
			Balltimer=40;
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			 AnimationTimer.schedule(new AnimationShip(this), 10,Balltimer );
		}
	}
    static class AnimationShip extends TimerTask
    {
    	Player player;
    	public AnimationShip(Player p)
    	{
    		player=p;
    	}
		
		public void run() {
		
			// nextFrame loops back to the first frame of the sequence after the last one, so the
			// run cycle repeats.
			player.SpriteShip.nextFrame();
	
		}
 
    }
}

/*
 * Draws the end-of-bet result over a centred background image. It shows a win or loss line chosen
 * from Concept.gameWin, the coin count from BetScreen.coinNo_, and a prompt just above the banner.
 * The right soft key or a tap on the back image calls AppMidlet.StartMenuScreen. OK, or a tap in
 * the bottom banner area, opens MenuCanvas.addURL1. The banner height used for layout and hit
 * tests stays 0 until MenuCanvas.addImg has loaded.
 */
package MelnoVio;

import ValleTor.gameResources.BetScreen;
import ValleTor.gameResources.Concept;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DrawResultPage 
{
	
	public GameCanvas GC;
	
	
	
	
	int selectedMenu=1;
	boolean[] isAsdOn = { false, true };
	
	
	
	ApplicationMidlet AppMidlet;
	
	int screenH;
	int screenW;
	
	
	private int selectedMenuMinValue;
	private int MaxMenuItem=0;
	private int selectedMenuMaxValue;
	
	Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
	
	
	public DrawResultPage(GameCanvas GC,ApplicationMidlet AppMidlet){
		screenH=Constants.CANVAS_HEIGHT;
		screenW=Constants.CANVAS_WIDTH;
		this.GC=GC;	
		this.AppMidlet=AppMidlet;
	
	}
	/**
	 * With the defaults (isAsdOn {false,true}, MaxMenuItem 0) the range is 1..1. Turning the first
	 * flag on lowers the minimum to 0, and turning the second flag off drops the maximum to
	 * MaxMenuItem.
	 */
	void selectedMenuMinMaxValue(){
		if(isAsdOn[0]){
			selectedMenuMinValue=0;
		}
		else{
			selectedMenuMinValue=1;
		}
		if(isAsdOn[1]){
			selectedMenuMaxValue=MaxMenuItem+1;
		}
		else{
			selectedMenuMaxValue=MaxMenuItem;
		}
		
	}
	
	
	/**
	 * Text is top-anchored around the vertical centre: the result line sits three font heights
	 * above it, COINS one height above, and the number starts at the centre. With a 20-pixel font,
	 * screenH 320 and a 50-pixel banner, the prompt's top is at 320-50-20=250.
	 */
	void drawResultPage(Graphics g){
		g.drawImage(GameCanvas.imgrscreen, screenW/2, screenH/2,Graphics.VCENTER|Graphics.HCENTER);
		g.setFont(ResultFont);
		g.setColor(25,25,25);
		if(Concept.gameWin){
			g.drawString("You Won The Bet",screenW/2, screenH/2-3*ResultFont.getHeight(),Graphics.TOP|Graphics.HCENTER);
		}else{
		g.drawString("You Lost The Bet",screenW/2, screenH/2-3*ResultFont.getHeight(), Graphics.TOP|Graphics.HCENTER);
		}
		g.drawString("COINS",screenW/2, screenH/2-ResultFont.getHeight(), Graphics.TOP|Graphics.HCENTER);
		g.drawString(""+BetScreen.coinNo_,screenW/2, screenH/2, Graphics.TOP|Graphics.HCENTER);
		g.setFont(ResultFont);
		g.setColor(25,25,25);
		// Until the banner has loaded, the line sits on the bottom edge.
		g.drawString("Press Back to Play",screenW/2, screenH-addHeight()-ResultFont.getHeight(), Graphics.TOP|Graphics.HCENTER);
		 drawAdd(g);
		
		
	}
	// The banner's height, or 0 while it has not loaded.
	private int addHeight() {
		return MenuCanvas.addImg==null?0:MenuCanvas.addImg.getHeight();
	}
	/**
	 * The two-pixel bar sits just above the bottom banner, shifted by
	 * GameCanvas.AdsHeightDisplacement. Drawing errors are swallowed.
	 */
	private void drawAdd(Graphics g) {
		
		
		try{
			
			if (MenuCanvas.addImg1 != null){
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - MenuCanvas.addImg1.getHeight()-2+GameCanvas.AdsHeightDisplacement, screenW, 2);
				
				
			}
			
			
		}catch(Exception e){}
		
	}
	
	
	protected void keyPressed(int keyCode) {
			switch (keyCode) {
			case Constants.RIGHT_SOFT_KEY:
				HandleRight();
				break;
			case Constants.LEFT_SOFT_KEY:
				HandleLeft();
				break;
			case Constants.OK_KEY:
				HandelOKKey();
				break;
			case Constants.DOWN_KEY:
				HandleDown();
				break;
			case Constants.UP_KEY:
				HandleUp();
				break;
			default:
				break;
			}
		
	}
	private void HandleUp() {
	
			
	}
	private void HandleDown() {
		
	}
	private void HandelOKKey() {
		
		if(selectedMenu==0||selectedMenu==1){
			
			
		}
		try{
			// A failure to open the URL is ignored.
			GC.AppMidlet.platformRequest(MenuCanvas.addURL1);
		}catch(Exception ee){}
	}
	private void HandleLeft() {
		
	}
	private void HandleRight() {
		AppMidlet.StartMenuScreen();
	}
	
	
	protected void pointerPressed(int x,int y){
		
		
	}
	protected void pointerReleased(int x,int y){
		
		// The back corner is tested first, so a tap there opens the menu even though it also lies
		// in the bottom ad band. With no banner loaded yet the ad bands are empty.
		int addHeight=addHeight();
		if(x>screenW-LoadingCanvas.back.getWidth()&&y>screenH-LoadingCanvas.back.getHeight()){
			AppMidlet.StartMenuScreen();
		}
		else if((x>0&&x<screenW&&y>screenH-addHeight&&y<screenH-LoadingCanvas.back.getHeight())||(x>0&&x<screenW-LoadingCanvas.back.getWidth()&&y>screenH-addHeight&&y<screenH)){
			keyPressed(Constants.OK_KEY);
		}
		else if(x>0&&x<screenW&&y>0&&y<addHeight){
			
		}
		
		
	}
	protected void pointerDragged(int x,int y){
		
		
	}
	
}

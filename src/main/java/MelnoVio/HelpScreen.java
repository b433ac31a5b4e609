/*
 * Shows usage instructions as wrapped rows in a clipped window between the two ad bands, scrolling
 * them upward when they do not fit. Ad bars and a back image are drawn on top. Wrapping goes
 * through DisclamerScreen.getTextRows, whose '!' marker splits the text into numbered steps. The
 * scroll offset in ReduceHieghtBy advances five pixels per draw call, so the motion depends on
 * draw being called repeatedly. OK, or a tap in either ad band, calls MC.openTopURl, and the right
 * soft key or the back image sets MC.Currentscreen to MC.MScreen.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {
	public MenuCanvas MC;
	int screenH;
	int screenW;
	int Helpj;
	int Helpy;
	/**
	 * Upward scroll offset in pixels. It is kept across draw calls and returns to 0 after a full
	 * pass.
	 */
	int ReduceHieghtBy=0;
	
	String HelpText="How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Game to begi n. ! 3. Choose mode and bet  amount ! 4. Press run button in manual  mode ! 5. Put the bet and win the race.";

	
	String[] Helparray;
	Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	 public HelpScreen (MenuCanvas MC){
		screenH=Constants.CANVAS_HEIGHT;
		screenW=Constants.CANVAS_WIDTH;
		this.MC=MC;
	}
	void draw(Graphics g){
	
		
		Helparray=DisclamerScreen.getTextRows(HelpText, HelpFont, screenW);
	
		// Restarting at 55 each call means that after the loop Helpy is the unscrolled y just
		// below the last row.
		Helpy=55;
		Helpj=0;
		g.setFont(HelpFont);
		g.setColor(58,224,35);
		
		// The clip starts at 55-displacement and takes that margin off both edges, for example
		// 320-2*55=210 pixels high for screenH 320 with no displacement.
		g.setClip(0,55-MC.AdsHeightDisplacement,screenW,screenH-2*(55-MC.AdsHeightDisplacement));
		while(Helpj<Helparray.length){
			g.drawString(Helparray[Helpj],2,Helpy-ReduceHieghtBy,0);
			Helpy+=HelpFont.getHeight();
			Helpj++;
		}
		// scroll the text upward when it does not fit, restarting once it has scrolled past
		if(Helpy>(screenH-50+MC.AdsHeightDisplacement)){
			// With 12 rows of 13 pixels, Helpy ends at 55+156=211. On a 200-pixel screen that
			// exceeds 150, so the offset grows by 5 per frame until 211-160=51 falls below 55 and
			// the offset resets.
			ReduceHieghtBy+=5;
			if(Helpy-ReduceHieghtBy<(55-MC.AdsHeightDisplacement)){
				ReduceHieghtBy=0;
				Helpy=55;
			}
			
		}
		// Restores the full-canvas clip so the bars and back image are not cut off.
		g.setClip(0,0,screenW,screenH);
		drawAdd(g);
		drawBack(g);
	}
	
	/**
	 * Bars appear only once their banner images load; here the bottom bar is black.
	 */
	private void drawAdd(Graphics g) {
		
		
		try{
			if (MenuCanvas.addImg != null){
				g.setColor(246, 234, 46);
				g.fillRect(0, 50-MC.AdsHeightDisplacement, screenW, 2);
			}
			
			if (MenuCanvas.addImg1 != null){
				g.setColor(0,0,0);
				g.fillRect(0, (screenH - 50+MC.AdsHeightDisplacement-2), screenW, 2);
				
			}
			
		}catch(Exception e){}
		
	}
	void drawBack(Graphics g){
		g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
	}
	void loadImage()
	{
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
		
		// The OK key and taps in both ad bands all end up here.
		MC.openTopURl();
	
	}
	private void HandleLeft() {
		
	}
	private void HandleRight() {
		MC.Currentscreen=MC.MScreen;
	}
	void calculateSelectionitem(int x,int y){
		
		if(y<50){
			System.out.println("Top ADS");
			
		}
		else if(y>=screenH-50){
			System.out.println("Bottum ADS");

			
		}
		
	}
	protected void pointerPressed(int x,int y){
		calculateSelectionitem(x,y);
	}
	protected void pointerReleased(int x,int y){
		// Hit areas use fixed 50-pixel bands and leave the back image's corner out of the bottom
		// band. Taps in the text area do nothing.
		if((x>0&&x<screenW&&y>screenH-50&&y<screenH-LoadingCanvas.back.getHeight())||(x>0&&x<screenW-LoadingCanvas.back.getWidth()&&y>screenH-50&&y<screenH)){
			keyPressed(Constants.OK_KEY);
		}
		else if(x>0&&x<screenW&&y>0&&y<50){
			keyPressed(Constants.OK_KEY);
		}
		else if(x>screenW-LoadingCanvas.back.getWidth()&&y>screenH-LoadingCanvas.back.getHeight()){
			MC.Currentscreen=MC.MScreen;
		}
		
		
	}
	protected void pointerDragged(int x,int y){
		
		
	}
/**
 * Same splitting rules as DisclamerScreen.getTextRows; draw calls that version, not this one.
 */
public static String[] getTextRows(String text, Font font,
		int width) {
	char spaceChar = ' ';
	String ispaceChar = "";
	String temp = "!";
	Vector rowsVector = new Vector();
	StringBuffer currentRowText = new StringBuffer();
	int prevIndex = 0;
	int currIndex = text.indexOf(spaceChar);
	
	if (currIndex == -1) {
		currIndex = text.length();
	}
	int rowWidth = 0;
	int tokenWidth = 0;
	int whitespaceWidth = font.stringWidth(" ");
	String currentToken = null;
	while (currIndex != -1) {
		currentToken = text.substring(prevIndex, currIndex);
		ispaceChar="";
		if(currIndex<text.length()-3)
		{
			ispaceChar=text.substring(currIndex+1,currIndex+2);
		}
		ispaceChar.trim();
		

		tokenWidth = font.stringWidth(currentToken);

		rowWidth += tokenWidth;
		if (currentRowText.length() > 0) {
			rowWidth += whitespaceWidth;
		}
		if (((currentRowText.length() > 0) && (rowWidth > width))||temp.equalsIgnoreCase(ispaceChar) ) {

			if(temp.equalsIgnoreCase(ispaceChar)){
				
				currentRowText.append(currentToken);
			
			}
			
			rowsVector.addElement(currentRowText.toString());
			currentRowText.setLength(0);
			
			if(!temp.equalsIgnoreCase(ispaceChar)){
				
				currentRowText.append(currentToken);
			}
			rowWidth = temp.equalsIgnoreCase(ispaceChar) ? 0 : tokenWidth;
		} else {
			if (currentRowText.length() > 0) {
				currentRowText.append(spaceChar);
			}
			currentRowText.append(currentToken);
		}
		if (currIndex == text.length()) {
			break;
		}
		if(temp.equalsIgnoreCase(ispaceChar)){
			
			prevIndex = currIndex + 2;
		}
		else{
			
		prevIndex = currIndex + 1;
		}
		
		currIndex = text.indexOf(spaceChar, prevIndex);
		if (currIndex == -1) {
			currIndex = text.length();
		}
	}

	if (currentRowText.length() > 0) {
		rowsVector.addElement(currentRowText.toString());
	}
	String[] rowsArray = new String[rowsVector.size()];
	rowsVector.copyInto(rowsArray);
	return rowsArray;
}
	}

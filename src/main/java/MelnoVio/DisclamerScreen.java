/*
 * Renders a fixed disclaimer paragraph, wrapped to the canvas width, then separator bars for any
 * loaded ad banners and a back image in the lower-right corner. draw wraps the text again through
 * getTextRows on every call and shifts the rows up by MC.AdsHeightDisplacement. Key presses and
 * pointer releases reach the same handlers. OK opens MenuCanvas.addURL1 through the MIDlet, and
 * the right soft key or a tap on the back image sets MC.Currentscreen to MC.MScreen.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen
{
	
	public MenuCanvas MC;
	int screenH;
	int screenW;
	int Disclaimerj;
	int Disclaimery;
	
	String DisclaimerText="This app is for fun and entertainment. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
	String[] Disclaimerarray;
	Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public DisclamerScreen(MenuCanvas MC){
		screenH=Constants.CANVAS_HEIGHT;
		screenW=Constants.CANVAS_WIDTH;
		this.MC=MC;
	}
	void draw(Graphics g){
		g.setColor(58,224,35);
		Disclaimerarray=DisclamerScreen.getTextRows(DisclaimerText, DisclaimerFont, screenW);
		// Rows are spaced by the font height; with a displacement of 0 the first row's top is at
		// y=55, five pixels below the top bar at y=50.
		Disclaimery=55-MC.AdsHeightDisplacement;
		Disclaimerj=0;
		g.setFont(DisclaimerFont);
		while(Disclaimerj<Disclaimerarray.length){
			g.drawString(Disclaimerarray[Disclaimerj],2,Disclaimery,0);
			Disclaimery+=DisclaimerFont.getHeight();
			Disclaimerj++;
		}
		drawAdd(g);
		drawBack(g);
	}
/**
 * Each two-pixel bar is drawn only once its banner image has loaded, and the displacement moves
 * the two bars in opposite directions. Exceptions are swallowed so the back image still paints.
 */
private void drawAdd(Graphics g) {
		
		
		try{
			if (MenuCanvas.addImg != null){
				g.setColor(246, 234, 46);
				g.fillRect(0, 50-MC.AdsHeightDisplacement, screenW, 2);
			}
			
			if (MenuCanvas.addImg1 != null){
				g.setColor(246, 234, 46);
				g.fillRect(0, (screenH - 50-2)+MC.AdsHeightDisplacement, screenW, 2);
				
			}
			
		}catch(Exception e){}
		
	}
	void drawBack(Graphics g){
		// Anchored at its top-left, so subtracting the image size puts its bottom-right corner at
		// the canvas corner.
		g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
	}
	void loadImage(){
	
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
	/**
	 * A failure of platformRequest is only logged.
	 */
	private void HandelOKKey() {
		
		try{
			MC.AppMidlet.platformRequest(MenuCanvas.addURL1);
		}catch(Exception ee){
			System.out.println("Add");
		}
	}
	private void HandleLeft() {
		
	}
	private void HandleRight() {
		MC.Currentscreen=MC.MScreen;
	}
	/**
	 * Only logs which band a press falls in: y below 50 is the top band, and y at or above
	 * screenH-50 is the bottom band.
	 */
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
		// The bottom band is two rectangles that leave out the back image's corner. With
		// screenH=320 and a 40x30 back image, (10,310) hits the second rectangle, while
		// (screenW-5,310) fails both and reaches the back-image test.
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
	 * Packs space-separated words greedily into rows no wider than width. A single word wider than
	 * width still gets a row of its own. A '!' right after a space forces a break: the word before
	 * it closes the row and the '!' is dropped. Empty text yields an empty array.
	 */
	public static String[] getTextRows(String text, Font font,
		int width) {
	char spaceChar = ' ';
	String ispaceChar = "";
	String temp = "!";
	Vector rowsVector = new Vector();
	StringBuffer currentRowText = new StringBuffer();
	int prevIndex = 0;
	// Text without spaces is handled as one token ending at text.length().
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
		// The next character is only checked while enough text remains after it, so a '!' in the
		// last two characters is not read as a break.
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
		// With width 100, a row at 80 plus a 5-pixel space and a 30-pixel word gives 115, so the
		// row is emitted and the word opens the next row.
		if (((currentRowText.length() > 0) && (rowWidth > width))||temp.equalsIgnoreCase(ispaceChar) ) {

			if(temp.equalsIgnoreCase(ispaceChar)){
				
				currentRowText.append(currentToken);
			
			}
			
			rowsVector.addElement(currentRowText.toString());
			currentRowText.setLength(0);
			
			if(!temp.equalsIgnoreCase(ispaceChar)){
				
				currentRowText.append(currentToken);
			}
			// The new row's width starts as just this token, with no leading space, or at 0 when a
			// forced break closed the old row with the token.
			rowWidth = temp.equalsIgnoreCase(ispaceChar) ? 0 : tokenWidth;
		} else {
			if (currentRowText.length() > 0) {
				currentRowText.append(spaceChar);
			}
			currentRowText.append(currentToken);
		}
		// The final token ends at text.length(), so this is the loop's only exit; currIndex is
		// never -1 inside it.
		if (currIndex == text.length()) {
			break;
		}
		if(temp.equalsIgnoreCase(ispaceChar)){
			
			// Skips both the space and the '!' marker.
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
